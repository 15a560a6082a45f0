/*
 * Shows the limit-coin usage record for a store, optionally narrowed to one order. create packs
 * the store and order ids into the arguments, and onCreate reads them back. onBindView then picks
 * the order-level or store-level heading before posting a query and setting up the list. The
 * success callback parses the reply with Gson, fills in the store name, order number, coin totals
 * and the adapter, and switches between the list and the empty-state view. The error and failure
 * callbacks only hide the loading dialog.
 */
package com.cyvonor.qigyou.ec.main.limitcoin;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.limitcoin.LimitCoinUseInfoEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.limitcoin.adapter.LimitCoinListAdapter;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.loader.AtmosLoader;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;

public class LimitCoinUseInfoDelegate extends AtmosDelegate {

    @BindView(R2.id.tv_store_name)
    AppCompatTextView tvStoreName;
    @BindView(R2.id.tv_limit_coin_order)
    AppCompatTextView tvLimitCoinOrder;
    @BindView(R2.id.lin_order_content)
    LinearLayoutCompat linOrderContent;
    @BindView(R2.id.tv_order_coins)
    AppCompatTextView tvOrderCoins;
    @BindView(R2.id.tv_used_coins)
    AppCompatTextView tvUsedCoins;
    @BindView(R2.id.rlv_limit_coin_info)
    RecyclerView rlvLimitCoinInfo;
    @BindView(R2.id.lin_has_no_suit)
    LinearLayoutCompat linHasNoSuit;
    @BindView(R2.id.tv_limit_coin_use_title)
    AppCompatTextView tvLimitCoinUseTitle;

    private LimitCoinListAdapter mAdapter;
    private String mStoreUUid;
    private String mOrderId;
    private LimitCoinUseInfoEntity mData;
    @Override
    public Object setLayout() {
        return R.layout.delegate_limit_coin_use_info;
    }

    /**
     * These keys must match the ones read in onCreate. Without an order id, the screen later shows
     * the store-wide heading and hides the order block.
     */
    public static LimitCoinUseInfoDelegate create(String store_id, String order_id) {
        Bundle args = new Bundle();
        args.putString("store_id",store_id);
        args.putString("order_id",order_id);
        LimitCoinUseInfoDelegate fragment = new LimitCoinUseInfoDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments both ids stay null, and those nulls are what initData puts into the
        // request body.
        if(args != null){
            mStoreUUid = args.getString("store_id");
            mOrderId = args.getString("order_id");
        }

    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        if(StringUtil.isNotEmpty(mOrderId)){
            linOrderContent.setVisibility(View.VISIBLE);
            tvLimitCoinOrder.setVisibility(View.VISIBLE);
            tvLimitCoinUseTitle.setText("订单使用记录");
        }else{
            linOrderContent.setVisibility(View.GONE);
            tvLimitCoinOrder.setVisibility(View.GONE);
            tvLimitCoinUseTitle.setText("限定币使用记录");
        }
        // initData runs before initRecycler, yet onSuccess uses mAdapter, which only initRecycler
        // assigns. The success callback therefore depends on arriving after onBindView has
        // returned.
        initData();
        initRecycler();
    }
    private void initRecycler() {
        mAdapter = new LimitCoinListAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rlvLimitCoinInfo.setAdapter(mAdapter);
        rlvLimitCoinInfo.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.line_recycler));
        rlvLimitCoinInfo.addItemDecoration(dividerItemDecoration);
    }

    private void initData() {
        // Each of the three callbacks below stops this loader, so any new callback path must do
        // the same or the dialog stays up.
        AtmosLoader.showLoading(getContext());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeUuid", mStoreUUid);
        jsonObject.put("orderNo", mOrderId);
        HttpHelper.RestClientPostRaw(jsonObject, "/min-order/mobile/restrictOrder/queryOrderRestrictRecord", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                AtmosLoader.stopLoading();
                Type type = new TypeToken<LimitCoinUseInfoEntity>() {}.getType();
                Gson gson = new Gson();
                mData = gson.fromJson(response, type);
                // A header code of 0 is treated as success. Any other code shows the fallback
                // store label and the empty-state view.
                if (mData.getHeader().getCode() == 0) {
                    tvStoreName.setText("门店：" + mData.getBody().getStoreName());
                    tvLimitCoinOrder.setText("单号：" + mOrderId);
                    mAdapter.setData(mData.getBody().getDetail());
                    mAdapter.notifyDataSetChanged();
                    tvOrderCoins.setText(mData.getBody().getTotalCoin());
                    // Used coins are the total minus the remainder, each parsed with 0 as the
                    // fallback value. For example, a total of "50" and a remainder of "20" shows
                    // "30".
                    tvUsedCoins.setText(String.valueOf(StringUtil.IntegerValueOf(mData.getBody().getTotalCoin(), 0)-StringUtil.IntegerValueOf(mData.getBody().getRemainCoin(), 0)));
                    // Only a non-empty detail list shows the RecyclerView; an empty list shows the
                    // no-record view instead.
                    if(mData.getBody().getDetail().size() > 0){
                        linHasNoSuit.setVisibility(View.GONE);
                        rlvLimitCoinInfo.setVisibility(View.VISIBLE);
                    }else{
                        linHasNoSuit.setVisibility(View.VISIBLE);
                        rlvLimitCoinInfo.setVisibility(View.GONE);
                    }

                } else {
                    //获取数据失败
                    tvStoreName.setText("未选择门店");
                    linHasNoSuit.setVisibility(View.VISIBLE);
                    rlvLimitCoinInfo.setVisibility(View.GONE);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // On error and on failure the views stay as laid out, and no message is shown.
                AtmosLoader.stopLoading();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                AtmosLoader.stopLoading();
            }
        });
    }
}
