/*
 * Shows the details of one limit-coin order. The store id, order number and a from-submit flag
 * come from the arguments, and onBindView posts the order number to the server. A successful reply
 * fills the store info, usage time, order info and a grid of usable machines. The reply is kept in
 * mData for the phone button, and the machine adapter is created only after that reply arrives.
 * When the screen was opened from submitting an order, back returns to EcBottomDelegate and posts
 * a HomeEvent instead of the normal back step.
 */
package com.cyvonor.qigyou.ec.main.limitcoin;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.limitcoin.LimitOrderDetailEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.adapter.LimitSuitUseMachineAdapter;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.loader.AtmosLoader;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 套餐使用详情
 */

public class LimitCoinDetailDelegate extends AtmosDelegate {

    private String mStoreId =null;
    private String mOrderId =null;

    @BindView(R2.id.tv_store_name)
    AppCompatTextView tvStoreName = null;
    @BindView(R2.id.tv_store_address)
    AppCompatTextView tvStoreAddress =null;
    @BindView(R2.id.tv_store_phone)
    AppCompatTextView tvStorePhone = null;
    @BindView(R2.id.tv_use_time)
    AppCompatTextView tvUseTime = null;
    @BindView(R2.id.tv_show_more)
    AppCompatTextView tvShowMore = null;
    @BindView(R2.id.rlv_limit)
    RecyclerView rlvMachine = null;
    @BindView(R2.id.tv_all_machine)
    AppCompatTextView tvAllMachine = null;
    @BindView(R2.id.tv_order_no)
    AppCompatTextView tvOrderNo = null;
    @BindView(R2.id.tv_limit_coin)
    AppCompatTextView tvLimitCoin = null;
    @BindView(R2.id.tv_money)
    AppCompatTextView tvPayMoney = null;
    @BindView(R2.id.tv_order_date)
    AppCompatTextView tvOrderDate = null;
    @BindView(R2.id.tv_coin_num)
    AppCompatTextView tvCoinNum = null;

    private LimitOrderDetailEntity mData =null;
    private LimitSuitUseMachineAdapter mMachineAdapter =null;
    /**
     * Name-length limit used by setSpanSze: names longer than 9 characters take two of the grid's
     * three columns.
     */
    private static final int MAX = 9;
    /**
     * Read from "from_submit" in onCreate; it decides what onBackPressedSupport does.
     */
    private boolean isFromSubmit = false;
    @OnClick(R2.id.iv_back)
    void onBack(){
         // Uses the activity's back press rather than pop, so the back arrow takes the same path
         // as the system back key.
         _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_store_phone)
    void onPhone(){
        if (mData == null) {
            return;
        }
        IntentUtils.startToCallTelPage(getProxyActivity(),mData.getBody().getStorePhone());
    }

    @OnClick(R2.id.tv_show_more)
    void onShowMore(){
        // Flips the adapter's show-more flag. The label names the next action: "展开更多" (expand)
        // while collapsed and "收起" (collapse) while expanded.
        if(mMachineAdapter.isShowMore()){
            mMachineAdapter.setShowMore(false);
            tvShowMore.setText("展开更多");
        }else{
            mMachineAdapter.setShowMore(true);
            tvShowMore.setText("收起");
        }
        // Redraws the grid after the flag changes.
        mMachineAdapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.tv_order_use_info)
    void onOrderUseInfo(){
        getSupportDelegate().start(LimitCoinUseInfoDelegate.create(mStoreId,mOrderId));
    }

    /**
     * The keys "store_id", "order_id" and "from_submit" must match those read in onCreate.
     */
    public static LimitCoinDetailDelegate create(String storeId,String orderId,boolean isFromSubmit) {
        Bundle bundle = new Bundle();
        bundle.putString("store_id", storeId);
        bundle.putString("order_id", orderId);
        bundle.putBoolean("from_submit",isFromSubmit);
        LimitCoinDetailDelegate delegate = new LimitCoinDetailDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStoreId = bundle.getString("store_id");
            mOrderId = bundle.getString("order_id");
            isFromSubmit = bundle.getBoolean("from_submit");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_my_limit_coin_order_detail;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initData();
    }


    private void initData() {
        AtmosLoader.showLoading(getContext());
        JSONObject object = new JSONObject();
        // The request body is the JSON object {"orderNo": mOrderId}.
        object.put("orderNo", mOrderId);
        HttpHelper.RestClientPostRaw(object, "/min-order/mobile/restrictOrder/queryRestrictOrderDetail", new ISuccess() {

            @Override
            public void onSuccess(String response) {
                AtmosLoader.stopLoading();
                Type type = new TypeToken<LimitOrderDetailEntity>() {
                }.getType();
                Gson gson = new Gson();
                mData = gson.fromJson(response, type);
                // On a non-zero code the views are left as laid out, and no machine adapter is
                // created.
                if (mData.getHeader().getCode() == 0) {
                    initViewData();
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

    private void initViewData() {
        tvCoinNum.setText(String.valueOf(mData.getBody().getRemainCoin()));
        tvStoreName.setText(mData.getBody().getStoreName());
        tvStoreAddress.setText(mData.getBody().getStoreAddress());
        tvStorePhone.setText(mData.getBody().getStorePhone());
        // A usableMachine value of 1 shows the all-machines text and hides both the grid and the
        // toggle. Any other value shows the grid, and shows the toggle only for more than 4 names:
        // 5 names show it, 4 hide it.
        if (mData.getBody().getUsableMachine() == 1) {
            tvShowMore.setVisibility(View.GONE);
            rlvMachine.setVisibility(View.GONE);
            tvAllMachine.setVisibility(View.VISIBLE);
        } else {
            rlvMachine.setVisibility(View.VISIBLE);
            tvAllMachine.setVisibility(View.GONE);
            if (mData.getBody().getRestrictDeviceNameList() != null && mData.getBody().getRestrictDeviceNameList().size() > 4) {
                tvShowMore.setVisibility(View.VISIBLE);
            } else {
                tvShowMore.setVisibility(View.GONE);
            }
        }
        // dateType 1 formats the use hour into a string resource. dateType 2 formats the begin and
        // end times. Any other value shows dateDes as plain text. The two resource strings pass
        // through Html.fromHtml, so markup in them is rendered.
        if (mData.getBody().getDateType() == 1) {
            tvUseTime.setText(Html.fromHtml(  String.format(getString(R.string.limit_coin_suit_use_hour),String.valueOf(mData.getBody().getUseHour()))));
        } else if (mData.getBody().getDateType() == 2) {
            tvUseTime.setText(Html.fromHtml( String.format(getString(R.string.limit_coin_suit_use_time),mData.getBody().getUsePeriodBeginTime(), mData.getBody().getUsePeriodEndTime())));
        } else {
            tvUseTime.setText(mData.getBody().getDateDes());
        }

        tvOrderNo.setText(mData.getBody().getOrderNo());
        // The remaining coin count gets a "币" (coin) suffix, and the pay price a "元" (yuan)
        // suffix.
        tvLimitCoin.setText(String.valueOf(mData.getBody().getRemainCoin())+"币");
        tvPayMoney.setText(String.valueOf(mData.getBody().getPayPrice())+"元");
        tvOrderDate.setText(mData.getBody().getPayTime());
        initUserMachine();
    }

    private void initUserMachine() {
        mMachineAdapter = new LimitSuitUseMachineAdapter(getContext());
        mMachineAdapter.setData(mData.getBody().getRestrictDeviceNameList());
        // Starts collapsed, so the first onShowMore tap expands the grid.
        mMachineAdapter.setShowMore(false);
        GridLayoutManager manager = new GridLayoutManager(getContext(),3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Sizes each cell from the same list given to the adapter, so grid positions and
                // names line up.
                return setSpanSze(position,mData.getBody().getRestrictDeviceNameList());
            }
        });
        rlvMachine.setLayoutManager(manager);
        rlvMachine.setAdapter(mMachineAdapter);
    }

    /**
     * Returns the column span for one name. For example, a 10-character name (10 > 9) returns 2
     * and a 9-character name returns 1.
     */
    private int setSpanSze(int position, List<String> restrictDeviceNameList) {
        if(restrictDeviceNameList.get(position).length() > MAX){
            return 2;
        }else{
            return 1;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onBackPressedSupport() {
        // After submitting an order, back posts a HomeEvent with position 3 and pops to
        // EcBottomDelegate, keeping it (false = not inclusive). Returning true stops the default
        // back handling; returning false lets it run.
        if (isFromSubmit) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 3);
            EventBus.getDefault().post(new HomeEvent(bundle));
            getSupportDelegate().popTo(EcBottomDelegate.class, false);
            return true;
        } else {
            return false;
        }
    }

}
