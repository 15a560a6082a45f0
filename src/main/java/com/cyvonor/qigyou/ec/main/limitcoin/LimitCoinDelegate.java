/*
 * Shows one store's limit-coin orders. The store id comes from the fragment arguments, and
 * onBindView builds the list and then posts that id to the server. The parsed reply fills the
 * store name, the coin total and the list. The reply is kept in mData, which the rule button and
 * item clicks read later, so the rule button does nothing until a reply has arrived. The rule,
 * usage-info and detail screens are each opened by pushing a new delegate.
 */
package com.cyvonor.qigyou.ec.main.limitcoin;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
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
import com.cyvonor.qigyou.ec.entity.limitcoin.LimitCoinListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.limitcoin.adapter.LimitCoinAdapter;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.loader.AtmosLoader;

import java.lang.reflect.Type;

/**
 * 套餐信息列表
 */

public class LimitCoinDelegate extends AtmosDelegate {

    @BindView(R2.id.iv_use_info)
    AppCompatImageView ivUseInfo =null;
    @BindView(R2.id.iv_use_rule)
    AppCompatImageView ivUseRule = null;
    @BindView(R2.id.rlv_limit_order)
    RecyclerView rlvLimitOrder = null;
    @BindView(R2.id.lin_has_no_suit)
    LinearLayoutCompat linHasNoSuit = null;
    @BindView(R2.id.tv_store_name)
    AppCompatTextView tvStoreName = null;
    @BindView(R2.id.tv_coin_num)
    AppCompatTextView tvCoinNum = null;

    /**
     * Created in initRecycler before any request is sent, so setData can always hand it rows.
     */
    private LimitCoinAdapter mAdapter = null;
    /**
     * Read from the "store_id" argument in onCreate; it stays null when no arguments were set.
     */
    private String mStoreId = null;
    /**
     * Last parsed reply; null until the list request succeeds.
     */
    private LimitCoinListEntity mData = null;

    @OnClick(R2.id.iv_back)
    void onBack(){
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.iv_use_rule)
    void onRule(){
        // Until a reply has been parsed there is no rule text to show, so the tap is ignored.
        if (mData == null) {
            return;
        }
        getSupportDelegate().start(LimitCoinRuleDelegate.create(mData.getBody().getRule()));
    }

    @OnClick(R2.id.iv_use_info)
    void onUseInfo(){
        // Passes an empty order number, whereas the detail screen passes its own order number.
        getSupportDelegate().start(LimitCoinUseInfoDelegate.create(mStoreId,""));
    }
    @Override
    public Object setLayout() {
        return R.layout.delegate_limit_coin;
    }

    /**
     * The "store_id" key must match the one onCreate reads back.
     */
    public static LimitCoinDelegate create(String storeId) {
        Bundle bundle = new Bundle();
        bundle.putString("store_id", storeId);
        LimitCoinDelegate delegate = new LimitCoinDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStoreId = bundle.getString("store_id");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The recycler and adapter must exist before the request, because the success path calls
        // setData, which uses mAdapter.
        initRecycler();
        initMyLimitCoinsData();
    }

    private void initRecycler() {
        mAdapter = new LimitCoinAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rlvLimitOrder.setAdapter(mAdapter);
        rlvLimitOrder.setLayoutManager(manager);
        // The position indexes mData's body list, which is the same list setData gave the adapter,
        // so rows and orders line up.
        mAdapter.setonItemClickListener(new LimitCoinAdapter.OnItemClickListener() {
            @Override
            public void onDetailClick(View view, int position) {
                getSupportDelegate().start(LimitCoinDetailDelegate.create(mStoreId,mData.getBody().getList().get(position).getOrderNo(),false));
            }
        });
    }

    private void initMyLimitCoinsData() {
        // Every one of the three callbacks below calls stopLoading, so the loader closes on
        // success, error or failure.
        AtmosLoader.showLoading(getContext());
        JSONObject object = new JSONObject();
        // The request body is the JSON object {"storeUuid": mStoreId}.
        object.put("storeUuid",mStoreId);
        HttpHelper.RestClientPostRaw(object, "/min-order/mobile/restrictOrder/myRestrictCoinList", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                AtmosLoader.stopLoading();
                Type type = new TypeToken<LimitCoinListEntity>() {
                }.getType();
                Gson gson = new Gson();
                mData = gson.fromJson(response, type);
                // A header code of 0 fills the screen. Any other code shows the empty state:
                // "未选择门店" ("no store selected"), the empty placeholder and a coin count of 0.
                if (mData.getHeader().getCode() == 0) {
                    //设置门店名称
                    setData();
                }else{
                    tvStoreName.setText("未选择门店");
                    linHasNoSuit.setVisibility(View.VISIBLE);
                    rlvLimitOrder.setVisibility(View.GONE);
                    tvCoinNum.setText("0");
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                AtmosLoader.stopLoading();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                AtmosLoader.stopLoading();
            }
        });
    }

    private void setData() {
        tvStoreName.setText(mData.getBody().getStoreName());
        tvCoinNum.setText(String.valueOf(mData.getBody().getTotalRestrictCoin()));
        // A null or empty list shows the placeholder. For example, a list of size 0 hides the
        // recycler.
        if (mData.getBody().getList() != null && mData.getBody().getList().size() > 0) {
            mAdapter.setData(mData.getBody().getList());
            mAdapter.notifyDataSetChanged();
            rlvLimitOrder.setVisibility(View.VISIBLE);
            linHasNoSuit.setVisibility(View.GONE);
        } else {
            linHasNoSuit.setVisibility(View.VISIBLE);
            rlvLimitOrder.setVisibility(View.GONE);
        }
    }
}
