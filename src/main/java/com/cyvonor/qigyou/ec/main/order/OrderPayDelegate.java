/*
 * Shows the amount due for a submitted order, lets the user pay it by Alipay or WeChat Pay, and
 * then routes to the next screen. A static create overload packs the order id, total, detail id
 * and origin flags into arguments, which onCreate unpacks; onBindView then loads the stored token
 * and fills in the price text. Each pay button posts orderId and payType to wxpay_unifiedorder.
 * For Alipay a 4001 reply triggers a second request for a payment URL, while for WeChat the reply
 * data goes straight to PayManager. While started, the screen listens for PayEvent status to open
 * order details, and a back press asks for confirmation before popping to the screen the user came
 * from.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.order.AliPayEntity;
import com.cyvonor.qigyou.ec.entity.order.PayContentEntity;
import com.cyvonor.qigyou.ec.entity.order.PayEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.onekeybuy.PackageDetailDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.PackageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.snapped.SnappedHomeDelegate;
import com.cyvonor.qigyou.ec.manager.PayManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.event.BackPackageEvent;
import com.cyvonor.qigyou.event.BackSnappedEvent;
import com.cyvonor.qigyou.event.PayEvent;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.network.NetworkUtils;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：订单-支付页面
 */
public class OrderPayDelegate extends AtmosDelegate {
    /**
     * Order id from the arguments; neither pay handler sends a request unless both this and token
     * are non-empty.
     */
    private String mOrderID;
    /**
     * Total shown on screen; Bundle.getFloat gives 0.0 when the key is absent.
     */
    private float mOrderTotalPrice;
    private String mOrderDetailID;
    private boolean mFromCard;
    /**
     * Origin flags choose where success and back navigation lead; in both places the order-list
     * origin is checked before the mem-pro origin.
     */
    private boolean mFromOrderList;
    private boolean mFromMemPro;
    /**
     * Login token from preferences, loaded in initData; when it is empty no pay request is sent.
     */
    private String token;
    private String mPayType;//0:支付宝；1:微信支付
    /**
     * Replaced on each pay click and dismissed by whichever request callback runs.
     */
    private Dialog mLoadingDialog;

    @BindView(R2.id.tv_want_pay)
    AppCompatTextView tvWantPay =null;

    @OnClick(R2.id.iv_back)
    void OnBack(){
        _mActivity.onBackPressed();
    }

    //支付宝支付
    @OnClick(R2.id.lin_ali_pay)
    void OnAliPay(){
        // The Alipay path checks connectivity first; when offline it shows a toast and creates no
        // dialog.
        if (!NetworkUtils.isNetworkConnected(Atmos.getApplicationContext())) {
            showLongToast(getString(R.string.my_net_connect));
        } else {
            mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
            mLoadingDialog.show();
            if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(mOrderID)){
                    // payType "0" marks the order as Alipay on the unified-order endpoint that
                    // WeChat also uses.
                    mPayType = "0";
                    WeakHashMap<String,Object> params = new WeakHashMap<>();
                    params.put("orderId",mOrderID);
                    params.put("payType",mPayType);
                    HttpHelper.RestClientPost(params, "wxpay_unifiedorder", getContext(), content -> {
                        // Dismissed before the code check, so every reply, including codes that
                        // match no branch, closes the dialog.
                        mLoadingDialog.dismiss();
                        Type type = new TypeToken<PayContentEntity>(){}.getType();
                        PayContentEntity payContentEntity = new Gson().fromJson(content,type);
                        // -1, 1011 and 4002 show the server message, 4001 continues to the Alipay
                        // URL request, and any other code does nothing.
                        if("-1".equals(payContentEntity.getCode())){
                            showLongToast(payContentEntity.getMessage());
                        }else if("1011".equals(payContentEntity.getCode())){
                            showLongToast(payContentEntity.getMessage());
                        }else if("4001".equals(payContentEntity.getCode())){
                            if(!TextUtils.isEmpty(token)){
                                getAliPayUrl();
                            }
                        }else if("4002".equals(payContentEntity.getCode())){
                            showLongToast(payContentEntity.getMessage());
                        }
                    }
                            , (code, msg) -> {
                                // String.valueOf shows a null message as the text null instead of
                                // throwing.
                                mLoadingDialog.dismiss();
                                showLongToast(String.valueOf(msg));
                            },()->{
                                // This callback is reported to the user as a connection problem.
                                mLoadingDialog.dismiss();
                                showLongToast(getString(R.string.my_net_connect));
                            });

            }
        }
    }

    /**
     * Second Alipay step: posts the order id to get_alipay_url and, on code 1, passes the URL and
     * version from data to PayManager after rechecking the token.
     */
    private void getAliPayUrl(){
        WeakHashMap<String,Object> params = new WeakHashMap<>();
        params.put("orderId",mOrderID);
        HttpHelper.RestClientPost(params, "get_alipay_url",getContext(),content->{
            Type type = new TypeToken<AliPayEntity>(){}.getType();
            AliPayEntity aliPayEntity = new Gson().fromJson(content,type);
            // Only code 1 reads data; each other listed code only shows the message.
            if("1".equals(aliPayEntity.getCode())){
                String alipayUrl = aliPayEntity.getData().getAlipayUrl();
                String alipayVersion = aliPayEntity.getData().getAlipayVersion();
                if(!TextUtils.isEmpty(token)){
                    PayManager.getInstance(getProxyActivity(),this).aliPay(alipayUrl,alipayVersion);
                }
            }else if("-1".equals(aliPayEntity.getCode())){
                showLongToast(aliPayEntity.getMessage());
            }else if("1011".equals(aliPayEntity.getCode())){
                showLongToast(aliPayEntity.getMessage());
            }else if("4001".equals(aliPayEntity.getCode())){
                showLongToast(aliPayEntity.getMessage());
            }else if("4002".equals(aliPayEntity.getCode())){
                showLongToast(aliPayEntity.getMessage());
            }
        },(code,msg)->{},()->{});
    }

    //微信支付
    @OnClick(R2.id.lin_wx_pay)
    void OnWxPay(){
        // Unlike the Alipay handler, there is no connectivity check; the dialog appears at once.
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        mLoadingDialog.show();
        if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(mOrderID)){
            // payType "1" selects WeChat on the same endpoint the Alipay handler calls.
            mPayType = "1";
            WeakHashMap<String,Object> params = new WeakHashMap<>();
            params.put("orderId",mOrderID);
            params.put("payType",mPayType);
            HttpHelper.RestClientPost(params, "wxpay_unifiedorder", getContext(), content -> {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<PayContentEntity>(){}.getType();
                PayContentEntity payContentEntity = new Gson().fromJson(content,type);
                if("-1".equals(payContentEntity.getCode())){
                    showLongToast(payContentEntity.getMessage());
                }else if("1011".equals(payContentEntity.getCode())){
                    showLongToast(payContentEntity.getMessage());
                }else if("4001".equals(payContentEntity.getCode())){
                    if(!TextUtils.isEmpty(token)){
                        // For WeChat the 4001 reply already carries the payment parameters in
                        // data, so no second request is made.
                        PayEntity payEntity = payContentEntity.getData();
                        PayManager.getInstance(getProxyActivity(),this).wxPay(payEntity);
                    }
                }else if("4002".equals(payContentEntity.getCode())){
                    showLongToast(payContentEntity.getMessage());
                }
            }
                    , (code, msg) -> {
                        mLoadingDialog.dismiss();
                        showLongToast(String.valueOf(msg));
                    },()->{
                        mLoadingDialog.dismiss();
                        showLongToast(getString(R.string.my_net_connect));
                    });

        }
    }

    /**
     * Starts as empty, but onCreate overwrites it with getString, which returns null when one of
     * the two shorter create overloads was used.
     */
    private String mFromWhere = "";
    /**
     * Sets neither from_mem_pro nor form_where, so onCreate reads false and null for them.
     */
    @SuppressWarnings("all")
    public static OrderPayDelegate create(String orderID, float orderTotalPrice, String orderDetailID,  boolean fromCard, boolean fromOrderList){
        final Bundle bundle = new Bundle();
        bundle.putString("order_id",orderID);
        bundle.putFloat("order_total_price",orderTotalPrice);
        bundle.putString("order_detail_id",orderDetailID);
        bundle.putBoolean("order_from_card",fromCard);
        bundle.putBoolean("order_from_list",fromOrderList);
        final OrderPayDelegate delegate = new OrderPayDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }
    /**
     * Adds the membership-content flag: success then opens details tagged orderMemPro, and back
     * pops to PackageDetailDelegate.
     */
    public static OrderPayDelegate create(String orderID, float orderTotalPrice, String orderDetailID, boolean fromCard, boolean fromOrderList, boolean fromMemPro) {
        final Bundle bundle = new Bundle();
        bundle.putString("order_id",orderID);
        bundle.putFloat("order_total_price",orderTotalPrice);
        bundle.putString("order_detail_id",orderDetailID);
        bundle.putBoolean("order_from_card",fromCard);
        bundle.putBoolean("order_from_list",fromOrderList);
        bundle.putBoolean("from_mem_pro",fromMemPro);
        final OrderPayDelegate delegate = new OrderPayDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }
    /**
     * formWhere is stored under form_where, the same key onCreate reads; "snapped" leads back to
     * SnappedHomeDelegate, and any other non-empty value leads back to PackageForBuyDelegate.
     */
    public static OrderPayDelegate create(String orderID, float orderTotalPrice, String orderDetailID, boolean fromCard, boolean fromOrderList,boolean fromMemPro, String formWhere) {
        final Bundle bundle = new Bundle();
        bundle.putString("order_id",orderID);
        bundle.putFloat("order_total_price",orderTotalPrice);
        bundle.putString("order_detail_id",orderDetailID);
        bundle.putBoolean("order_from_card",fromCard);
        bundle.putBoolean("order_from_list",fromOrderList);
        bundle.putBoolean("from_mem_pro",fromMemPro);
        bundle.putString("form_where",formWhere);
        final OrderPayDelegate delegate = new OrderPayDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read once here; if none were set, the fields keep null, 0, false and ""
        // respectively.
        final Bundle args = getArguments();
        if (args != null) {
            mOrderID = args.getString("order_id");
            mOrderTotalPrice = args.getFloat("order_total_price");
            mOrderDetailID = args.getString("order_detail_id");
            mFromCard = args.getBoolean("order_from_card");
            mFromOrderList = args.getBoolean("order_from_list");
            mFromMemPro = args.getBoolean("from_mem_pro");
            mFromWhere = args.getString("form_where");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_order_pay_page;
    }

    /**
     * 初始化Views和数据
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initView();
        initData();
    }
    private void initData(){
        // The token is reread each time the view binds, so a login change between visits is picked
        // up.
        token = AtmosPreference.getCustomStringPre("token");
        // String.valueOf on the float gives, for example, 99.5 for 99.5f and 100.0 for 100f, and
        // that text fills the price format string.
        tvWantPay.setText(String.format(getString(R.string.order_success_want_pay_price),String.valueOf(mOrderTotalPrice)));
    }

    /**
     * Runs on the main thread so it can navigate. Status 1 opens OrderDetailDelegate for this
     * order, tagged orderList, else orderMemPro, else orderPay; 2 and 3 show failure and
     * cancellation toasts; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event){
        if(event !=null && event.getData() !=null){
            String status = event.getData().getString("status");
            if(StringUtil.isNotEmpty(status)){
                if (status.equals("1")) {
                    if (mFromOrderList) {
                        getSupportDelegate().start(OrderDetailDelegate.create(mOrderID, "orderList", true));
                    }else {
                        //判断是否是来自开通内容
                        if (mFromMemPro) {
                            getSupportDelegate().start(OrderDetailDelegate.create(mOrderID, "orderMemPro", true));
                        }else {
                            getSupportDelegate().start(OrderDetailDelegate.create(mOrderID, "orderPay", true));
                        }
                    }

                } else if (status.equals("2")) {
                    showLongToast("支付失败");
                } else if (status.equals("3")) {
                    showLongToast("支付取消");
                }
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so a PayEvent posted while this screen is
        // stopped does not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackPressedSupport() {
        DialogUtil.showPromptDialog(getContext(), getString(R.string.pay_order_submited), getString(R.string.pay_back_tips), getString(R.string.sure), getString(R.string.cancel),
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                },
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        // Destinations follow the same priority as onMessageEvent: order list,
                        // then mem-pro, then form_where. The snapped and package-buy paths also
                        // post an event carrying an empty Bundle.
                        if (mFromOrderList) {
                            getSupportDelegate().popTo(OrderListDelegate.class, false);
                        } else {
                            //判断是否是来自开通内容
                            if (mFromMemPro) {
                                getSupportDelegate().popTo(PackageDetailDelegate.class, false);
                            } else {
                                if (StringUtil.isNotEmpty(mFromWhere)) {
                                    if (mFromWhere.equals("snapped")) {
                                        getSupportDelegate().popTo(SnappedHomeDelegate.class, false);
                                        EventBus.getDefault().post(new BackSnappedEvent(new Bundle()));
                                    }else {
                                        getSupportDelegate().popTo(PackageForBuyDelegate.class, false);
                                        EventBus.getDefault().post(new BackPackageEvent(new Bundle()));
                                    }
                                }else {
                                    getSupportDelegate().popTo(PackageForBuyDelegate.class, false);
                                    EventBus.getDefault().post(new BackPackageEvent(new Bundle()));
                                }
                            }
                        }
                    }
                });
        return true;
    }

    private void initView(){

    }
}
