/*
 * Lists the limit-coin packages of one store. create puts the store id into the arguments,
 * onCreate reads it back, and onBindView posts a request with that id as storeUuid and sets up the
 * RecyclerView. When the parsed response has header code 0, the list fills the adapter and either
 * the RecyclerView or the empty-state view is shown. A tap on a row's detail or buy control opens
 * LimitCoinSuitDetailDelegate for that row's package code through the parent delegate.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.onekeybuy.LimitCoinSuitEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.onekeybuy.adapter.LimitCoinSuitAdapter;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.lang.reflect.Type;

public class LimitCoinSuitDelegate extends AtmosDelegate {

    /**
     * Stays null if no arguments were set, and is then sent as the storeUuid value.
     */
    private String mStoreId;
    /**
     * Holds the last parsed response; the click handlers index its list by adapter position, so it
     * has to match what the adapter is showing.
     */
    private LimitCoinSuitEntity mData;
    private LimitCoinSuitAdapter mAdapter;

    @BindView(R2.id.rlv_limit_suit)
    RecyclerView rlvLimitSuit;

    @BindView(R2.id.lin_has_no_suit)
    LinearLayoutCompat linHasNoSuit;

    @Override
    public Object setLayout() {
        return R.layout.delegate_limit_coin_suit;
    }

    public static LimitCoinSuitDelegate create(String storeId) {
        Bundle bundle = new Bundle();
        // The key "store_id" must match the one onCreate reads; getString works there because the
        // stored value is a String.
        bundle.putSerializable("store_id", storeId);
        LimitCoinSuitDelegate delegate = new LimitCoinSuitDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mStoreId = args.getString("store_id");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The success callback calls mAdapter, so initRecycler must have run by the time the
        // response is handled.
        initSuitData();
        initRecycler();
    }

    private void initRecycler() {
        mAdapter = new LimitCoinSuitAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rlvLimitSuit.setAdapter(mAdapter);
        rlvLimitSuit.setLayoutManager(manager);
        mAdapter.setonItemClickListener(new LimitCoinSuitAdapter.OnItemClickListener() {
            @Override
            public void onDetailClick(View v, int pos) {
                // The detail page is started on the parent delegate's support delegate, not this
                // one; pos indexes mData's list, so for a tap on the third row the package code
                // comes from index 2.
                getParentDelegate().getSupportDelegate().start(
                        LimitCoinSuitDetailDelegate.create(mData.getBody().getList().get(pos).getPackageCode()));
            }

            @Override
            public void onBuyClick(View v, int pos) {
                // Buy opens the same detail page as the detail tap; it does not start a purchase
                // from here.
                getParentDelegate().getSupportDelegate().start(
                        LimitCoinSuitDetailDelegate.create(mData.getBody().getList().get(pos).getPackageCode()));
            }
        });
    }

    private void initSuitData() {
        JSONObject obj = new JSONObject();
        // The request body is a JSON object with the single key storeUuid.
        obj.put("storeUuid", mStoreId);

        HttpHelper.RestClientPostRaw(obj,
                "/mobile/business/restrict/package/min-external/queryRestrictPackageList",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The anonymous TypeToken subclass supplies the type that Gson needs to
                        // build a LimitCoinSuitEntity.
                        Type type = new TypeToken<LimitCoinSuitEntity>(){}.getType();
                        Gson gson = new Gson();
                        mData = gson.fromJson(response, type);
                        // Only header code 0 changes the views; any other code, and the empty
                        // error and failure callbacks, leave visibility as the layout set it.
                        if (mData.getHeader().getCode() == 0) {
                            // A null or empty list hides the RecyclerView and shows the
                            // empty-state layout.
                            if (mData.getBody().getList() != null
                                    && mData.getBody().getList().size() > 0) {
                                mAdapter.setData(mData.getBody().getList());
                                // notifyDataSetChanged is needed after setData so the RecyclerView
                                // redraws its rows.
                                mAdapter.notifyDataSetChanged();
                                rlvLimitSuit.setVisibility(View.VISIBLE);
                                linHasNoSuit.setVisibility(View.GONE);
                            } else {
                                rlvLimitSuit.setVisibility(View.GONE);
                                linHasNoSuit.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                }
        );
    }
}
