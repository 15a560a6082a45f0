/*
 * Shows a group-buy package for purchase, lets the user pick a pickup store and a payment method,
 * creates the order on the server and then hands payment off to the WeChat mini program or to
 * PayManager. The payment choice comes either from a server-fetched list (mPayTypeData) or, when
 * that list is absent, from three mutually exclusive checkboxes. payType carries the chosen code
 * "1", "2" or "3" from submission into getPayInfo. Store choice and payment results arrive as
 * EventBus events. A PayEvent with status "1" leads, after two seconds, to a PaySuccessEvent that
 * opens the order detail screen for mOrderNo and ends this delegate's subscription.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupCreateOrderEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupOrderDetailEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupPayInfoEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupSuitEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.event.GroupStoreCheckedEvent;
import com.cyvonor.qigyou.ec.main.order.adapter.OrderPayTypesAdapter;
import com.cyvonor.qigyou.ec.main.order.entity.OrderPayTypesEntity;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.PayManager;
import com.cyvonor.qigyou.ec.util.ClickUtil;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.event.PayEvent;
import com.cyvonor.qigyou.event.PaySuccessEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("AlibabaAvoidManuallyCreateThread")
public class GroupBuySubmitOrderDelegate extends AtmosDelegate {
    @BindView(R2.id.lin_default_pay_content)
    LinearLayoutCompat linDefaultPayContent;
    @BindView(R2.id.rlv_pay_types)
    RecyclerView rlvPayTypes;

    @BindView(R2.id.lin_address_list)
    LinearLayoutCompat linAddressList;
    @BindView(R2.id.tv_store_name)
    AppCompatTextView tvStoreName;
    @BindView(R2.id.tv_store_address)
    AppCompatTextView tvStoreAddress;

    @BindView(R2.id.iv_package_pic)
    AppCompatImageView ivPackagePic;
    @BindView(R2.id.tv_package_name)
    AppCompatTextView tvPackageName;
    @BindView(R2.id.tv_package_coins)
    AppCompatTextView tvPackageCoins;
    @BindView(R2.id.tv_package_price)
    AppCompatTextView tvPackagePrice;
    @BindView(R2.id.tv_group_person)
    AppCompatTextView tvGroupPerson;
    @BindView(R2.id.tv_group_price)
    AppCompatTextView tvGroupPrice;
    @BindView(R2.id.tv_group_pay_money)
    AppCompatTextView tvGroupPayMoney;
    @BindView(R2.id.tv_group_coin)
    AppCompatTextView tvGroupCoin;
    @BindView(R2.id.tv_order_amount_money)
    AppCompatTextView tvOrderAmountMoney;
    @BindView(R2.id.tv_order_submit)
    AppCompatTextView tvOrderSubmit;

    private OrderPayTypesAdapter mPayTypeAdapter;
    /**
     * Null until the pay-type query returns a non-empty list. onSubmitOrder and its create-order
     * callback test this for null to choose between the list and the default checkboxes.
     */
    private List<OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean> mPayTypeData;
    private GroupSuitEntity mGroupSuit;
    /**
     * Both stay empty until a GroupStoreCheckedEvent supplies a store. An empty storeName blocks
     * submission in onSubmitOrder and keeps the pick-a-store prompt on screen.
     */
    private String storeName = "", storeAddress = "";
    private String storeUuid = "";
    /**
     * Code sent to the server as payType and read again by getPayInfo: "1" takes the WeChat mini
     * program route, while "2" and "3" take routes handled through PayManager. It keeps its
     * previous value, "" at first, when nothing matches.
     */
    private String payType = "";
    /**
     * Set from the create-order response. It is used by the order detail query on resume and by
     * the detail screen opened after payment success, and it stays empty before any order is
     * created.
     */
    private String mOrderNo = "";
    /**
     * onCreate overwrites this "" with null when the one-argument create builds the delegate,
     * because Bundle.getString returns null for the absent key.
     */
    private String mCollageNo = "";

    @OnClick(R2.id.btn_toolbar_back)
    void onBack(){
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.lin_address_list)
    void onCheckStore(){
        // Opens the store picker with the package code and the current store id. The chosen store
        // is applied here when a GroupStoreCheckedEvent reaches onStoreCheckedEvent.
        getSupportDelegate().start(GroupBuyStoreCheckDelegate.create(mGroupSuit.getPackageCode(),storeUuid));
    }

    @BindView(R2.id.lin_check_box)
    LinearLayoutCompat linPayContent = null;
    @BindView(R2.id.lin_pay_ali_check)
    LinearLayoutCompat linAliCheck = null;
    @BindView(R2.id.lin_pay_wx_check)
    LinearLayoutCompat linWxCheck = null;
    @BindView(R2.id.cb_ali_check)
    AppCompatCheckBox cbAliCheck = null;
    @BindView(R2.id.cb_wx_check)
    AppCompatCheckBox cbWxCheck = null;
    @BindView(R2.id.lin_pay_cloud_check)
    LinearLayoutCompat linCloudCheck = null;
    @BindView(R2.id.cb_cloud_check)
    AppCompatCheckBox cbCloudCheck = null;

    /**
     * The three default pay rows act as one radio group: each click checks its own box and clears
     * the other two, so after any click exactly one is checked when onSubmitOrder reads them.
     */
    @OnClick(R2.id.lin_pay_wx_check)
    void onWxPayCheck(){
        cbWxCheck.setChecked(true);
        cbAliCheck.setChecked(false);
        cbCloudCheck.setChecked(false);
    }

    @OnClick(R2.id.lin_pay_ali_check)
    void onAliPayCheck(){
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(true);
        cbCloudCheck.setChecked(false);
    }

    @OnClick(R2.id.lin_pay_cloud_check)
    void onCloudCheck(){
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(false);
        cbCloudCheck.setChecked(true);
    }

    @OnClick(R2.id.tv_order_submit)
    void onSubmit(){
        // Rapid repeat taps are ignored. A logged-out user is sent to one-key login instead of
        // submitting.
        if (ClickUtil.isNotFastClick()){
            if (LoginManager.getLoginStatus()){
                onSubmitOrder();
            }else {
                LoginManager.onOneKeyLogin(getContext(),this);
            }
        }
    }

    @SuppressWarnings("unused")
    @Override
    public Object setLayout() {
        return R.layout.delegate_group_buy_submit_order;
    }

    /**
     * Passes only the package, so no collage number is supplied and mCollageNo ends up null.
     */
    public static GroupBuySubmitOrderDelegate create(GroupSuitEntity suit){
        Bundle bundle = new Bundle();
        bundle.putSerializable("group_suit",suit);
        GroupBuySubmitOrderDelegate delegate = new GroupBuySubmitOrderDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Same as the one-argument factory, plus the collage number that onCreate reads back and
     * createOrder sends as collageNo.
     */
    public static GroupBuySubmitOrderDelegate create(GroupSuitEntity suit, String collageNo){
        Bundle bundle = new Bundle();
        bundle.putSerializable("group_suit",suit);
        bundle.putString("coll_no",collageNo);
        GroupBuySubmitOrderDelegate delegate = new GroupBuySubmitOrderDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    private String switchOpen;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are required: onBindView, the store picker and submission all dereference
        // mGroupSuit, which is only set here.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mGroupSuit = (GroupSuitEntity) bundle.getSerializable("group_suit");
            mCollageNo = bundle.getString("coll_no");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Starts the asynchronous pay-type query first. The package fields below are filled from
        // the arguments at once, without waiting for the query.
        initPayTypeSetting();
        // storeName is "" on first display, so the prompt shows and the address row is hidden. A
        // store picked before the view is rebuilt is shown instead.
        if (StringUtil.isEmpty(storeName)){
            tvStoreName.setText("请选择取币门店");
            tvStoreAddress.setVisibility(View.GONE);
        }else {
            tvStoreName.setText(storeName);
            tvStoreAddress.setVisibility(View.VISIBLE);
        }

        Glide.with(getContext()).load(mGroupSuit.getPackageMainPic()).fallback(R.mipmap.default_load_pic).into(ivPackagePic);
        tvPackageName.setText(mGroupSuit.getPackageName());
        tvPackageCoins.setText(mGroupSuit.getCoin()+"枚游戏币");
        tvPackagePrice.setText("￥"+mGroupSuit.getCollagePriceStr());
        tvGroupPerson.setText(mGroupSuit.getCollageNeedPerson()+"人拼团");
        tvGroupPrice.setText(mGroupSuit.getCollagePriceStr()+"元");
        tvGroupPayMoney.setText(mGroupSuit.getCollagePriceStr()+"元");
        tvGroupCoin.setText(mGroupSuit.getCoin()+"枚币");
        tvOrderAmountMoney.setText("￥"+mGroupSuit.getCollagePriceStr());
    }

    /**
     * Binds the pay-type list and asks the server for its pay settings, with an empty JSON body.
     * Only a response with header code 0 and a non-empty settings list shows the list, with its
     * first entry preselected. A non-zero code, a null or empty list, any exception while parsing,
     * an error or a network failure all hide the list and reveal the default checkbox block,
     * leaving mPayTypeData null.
     */
    private void initPayTypeSetting(){
        mPayTypeAdapter = new OrderPayTypesAdapter(getContext());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rlvPayTypes.setAdapter(mPayTypeAdapter);
        rlvPayTypes.setLayoutManager(mLayoutManager);
        HttpHelper.RestClientPostRaw(new JSONObject(),"/min/min-order/min-external/queryUnionpaySetting",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Type type = new TypeToken<OrderPayTypesEntity>() {}.getType();
                            OrderPayTypesEntity payTypesEntity = new Gson().fromJson(response, type);
                            if (payTypesEntity.getHeader().getCode() == 0) {
                                switchOpen = payTypesEntity.getBody().getSwitchOpen();
                                if (payTypesEntity.getBody().getUnionpayPaymentSettings() != null
                                        && payTypesEntity.getBody().getUnionpayPaymentSettings().size() > 0) {
                                    mPayTypeData = payTypesEntity.getBody().getUnionpayPaymentSettings();
                                    // Marks only index 0 as selected; the other entries keep the
                                    // selection state they were parsed with.
                                    for (int i = 0; i < mPayTypeData.size();i++){
                                        if (i == 0)mPayTypeData.get(i).setSelect(true);
                                    }
                                    mPayTypeAdapter.setData(mPayTypeData);
                                    mPayTypeAdapter.notifyDataSetChanged();
                                }else {
                                    //使用之前默认的方式支付
                                    rlvPayTypes.setVisibility(View.GONE);
                                    linDefaultPayContent.setVisibility(View.VISIBLE);
                                }
                            }else {
                                //使用之前默认的方式支付
                                rlvPayTypes.setVisibility(View.GONE);
                                linDefaultPayContent.setVisibility(View.VISIBLE);
                            }
                        }catch (Exception e){
                            //使用之前默认的方式支付
                            rlvPayTypes.setVisibility(View.GONE);
                            linDefaultPayContent.setVisibility(View.VISIBLE);
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        //使用之前默认的方式支付
                        rlvPayTypes.setVisibility(View.GONE);
                        linDefaultPayContent.setVisibility(View.VISIBLE);
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        //使用之前默认的方式支付
                        rlvPayTypes.setVisibility(View.GONE);
                        linDefaultPayContent.setVisibility(View.VISIBLE);
                    }
                }
        );

        mPayTypeAdapter.setonItemClickListener(new OrderPayTypesAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    /**
     * Requires a chosen store, otherwise only a toast is shown. It shows the loader, resolves
     * payType and posts the order with appType "2". On header code 0 it stores the order number
     * and starts payment. Every callback stops the loader first; a non-zero code, an error or a
     * failure shows a toast.
     */
    private void onSubmitOrder(){
        if (StringUtil.isNotEmpty(storeName)){
            LoaderUtils.showLoading(getContext());
            // Takes the pay type from the selected entry of the fetched list, or from the checked
            // default box when there is no list. If nothing is selected, or the type is outside
            // 1–3, payType keeps its previous value ("" at first).
            if (mPayTypeData != null) {
            // If several list entries are selected, the last selected one in list order decides
            // payType.
            for (OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean payTypesBean : mPayTypeData) {
                if (payTypesBean.isSelect()) {
                    if (payTypesBean.getPayType() == 1) {
                        payType = "1";
                    } else if (payTypesBean.getPayType() == 2) {
                        payType = "2";
                    } else if (payTypesBean.getPayType() == 3) {
                        payType = "3";
                    }
                }
            }
            } else if (cbWxCheck.isChecked()) {
                payType = "1";
            } else if (cbAliCheck.isChecked()) {
                payType = "2";
            } else if (cbCloudCheck.isChecked()) {
                payType = "3";
            }
            // Example: a store is chosen and the list's first entry, of pay type 1, is selected.
            // The body then carries payType "1", and a successful response leads to onWxMiniPay.
            JSONObject object = new JSONObject();
            object.put("collageNo",mCollageNo);
            object.put("packageCode",mGroupSuit.getPackageCode());
            object.put("storeUuid",storeUuid);
            object.put("storeName",storeName);
            object.put("appType","2");
            object.put("payType",payType);
            HttpHelper.RestClientPostRaw(object,
                    "/min-order/mobile/collageOrder/createOrder",
                    new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            LoaderUtils.stopLoading();
                            Type type = new TypeToken<GroupCreateOrderEntity>() {}.getType();
                            GroupCreateOrderEntity createOrderEntity = new Gson().fromJson(response, type);
                            if (createOrderEntity.getHeader().getCode() == 0){
                                mOrderNo = createOrderEntity.getBody().getOrderNo();
                                // Routing repeats the selection check instead of reading payType.
                                // With the list, each selected entry starts its own route: 1 goes
                                // to the WeChat mini program, 2 or 3 go to getPayInfo. Without the
                                // list, payType decides the same way, and any other code starts no
                                // payment.
                                if (mPayTypeData != null) {
                                for (OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean payTypesBean : mPayTypeData) {
                                    if (payTypesBean.isSelect()) {
                                        if (payTypesBean.getPayType() == 1) {
                                            onWxMiniPay(createOrderEntity.getBody().getOrderNo());
                                        } else if (payTypesBean.getPayType() == 2) {
                                            getPayInfo(createOrderEntity.getBody().getOrderNo());
                                        } else if (payTypesBean.getPayType() == 3) {
                                            getPayInfo(createOrderEntity.getBody().getOrderNo());
                                        }
                                    }
                                }
                                } else if (payType.equals("1")) {
                                    onWxMiniPay(createOrderEntity.getBody().getOrderNo());
                                } else if (payType.equals("2") || payType.equals("3")) {
                                    getPayInfo(createOrderEntity.getBody().getOrderNo());
                                }
                            }else {
                                // A non-zero header code shows the server's message, and the order
                                // number stays as it was.
                                showLongToast(createOrderEntity.getHeader().getMessage());
                            }
                        }
                    }, new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            LoaderUtils.stopLoading();
                            showLongToast(msg);
                        }
                    }, new IFailure() {
                        @Override
                        public void onFailure() {
                            LoaderUtils.stopLoading();
                            showLongToast(getString(R.string.unknow_error));
                        }
                    }
            );
        }else {
            showLongToast("请选择取币门店");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onStoreCheckedEvent(GroupStoreCheckedEvent event) {
        // Store fields are replaced only for a non-null event that carries data. An empty name
        // resets the row to the prompt, which also makes onSubmitOrder refuse to submit.
        if (event != null && event.getData() != null) {
            storeUuid = event.getData().getString("storeId");
            storeName = event.getData().getString("storeName");
            storeAddress = event.getData().getString("storeAddress");
            if (StringUtil.isNotEmpty(storeName)){
                tvStoreName.setText(storeName);
                tvStoreAddress.setText(storeAddress);
                tvStoreAddress.setVisibility(View.VISIBLE);
            }else {
                tvStoreName.setText("请选择取币门店");
                tvStoreAddress.setVisibility(View.GONE);
            }
        }
    }

    //提交微信支付信息
    private void onWxMiniPay(String orderNo) {
        // Uses LoginManager's shared WeChat API object. When the WeChat app is not installed, only
        // a toast is shown.
        IWXAPI mWXApi = LoginManager.getInstance().mWXApi;
        if (mWXApi.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = FusionCode.WX_USER_NAME;
            // The mini program path carries the order number, the stored login token and fixed
            // channel and type parameters as a query string. For order A1 it begins
            // /pages/pay/index?orderId=A1&token=.
            req.path = "/pages/pay/index?orderId=" + orderNo +
                    "&token=" + AtmosPreference.getCustomStringPre("token") +
                    "&channel=android" + "&type=5";
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            mWXApi.sendReq(req);
        } else {
            Toast.makeText(getContext(), getString(R.string.wechat_client_inavailable), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks the server for unified pay data for the order, then passes the body's jsonStr to
     * PayManager. payType "2" uses uniAliMiniProPay and "3" uses uniCloudQuickPay. A non-zero
     * code, an error or a failure only stops the loader, with no message, and any other payType
     * does nothing.
     */
    private void getPayInfo(String order){
        LoaderUtils.showLoading(getContext());
        JSONObject object = new JSONObject();
        object.put("orderNo",order);
        HttpHelper.RestClientPostRaw(object,
                "/min-order/mobile/collageOrder/unifiedOrder",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        LoaderUtils.stopLoading();
                        Type type = new TypeToken<GroupPayInfoEntity>() {}.getType();
                        GroupPayInfoEntity createOrderEntity = new Gson().fromJson(response, type);
                        if (createOrderEntity.getHeader().getCode() == 0){
                            if (payType.equals("2")){
                                PayManager.getInstance(getProxyActivity(), GroupBuySubmitOrderDelegate.this)
                                        .uniAliMiniProPay(getContext(),
                                                createOrderEntity.getBody().getJsonStr());
                            }else if (payType.equals("3")){
                                PayManager.getInstance(getProxyActivity(), GroupBuySubmitOrderDelegate.this)
                                        .uniCloudQuickPay(getContext(),
                                                createOrderEntity.getBody().getJsonStr());
                            }
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoaderUtils.stopLoading();
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        LoaderUtils.stopLoading();
                    }
                }
        );
    }

    /**
     * Queries the current order's status and turns it into a PayEvent handled by
     * onMessageEvent(PayEvent). When mOrderNo is still empty, the request goes out with an empty
     * order number.
     */
    private void getOrderDetailInfo(){
        // Shows the loader only if none is open, so payment's loader is reused rather than opened
        // a second time.
        if (!LoaderUtils.isLoading())LoaderUtils.showLoading(getContext());
        JSONObject object = new JSONObject();
        object.put("orderNo",mOrderNo);
        HttpHelper.RestClientPostRaw(object,
                "/min-order/mobile/collageOrder/queryCollageOrderDetail",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        LoaderUtils.stopLoading();
                        Type type = new TypeToken<GroupOrderDetailEntity>() {}.getType();
                        GroupOrderDetailEntity orderDetailEntity = new Gson().fromJson(response, type);
                        if (orderDetailEntity.getHeader().getCode() == 0){
                            Bundle eventBundle = new Bundle();
                            // Status mapping: order status "1" is posted as "2", shown as a
                            // failure toast. Every other order status is posted as "1", which
                            // leads to the success path.
                            if (orderDetailEntity.getBody().getOrderDetail().getOrderStatus().equals("1")){
                                eventBundle.putString("status","2");
                            }else {
                                eventBundle.putString("status","1");
                            }
                            EventBus.getDefault().post(new PayEvent(eventBundle));
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoaderUtils.stopLoading();
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        LoaderUtils.stopLoading();
                    }
                }
        );
    }

    /**
     * Handles payment outcome codes. "1" keeps the loader up for two seconds on a worker thread,
     * then stops it and posts PaySuccessEvent. "2" and "3" show the failure and cancel toasts. Any
     * other value, or an empty status, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        if (event != null && event.getData() != null) {
            String status = event.getData().getString("status");
            if (StringUtil.isNotEmpty(status)){
                if (status.equals("1")){
                    //支付成功
                    if (!LoaderUtils.isLoading()) LoaderUtils.showLoading(getContext());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // An exception here, including an interrupt during the sleep, is
                                // swallowed, and then no PaySuccessEvent is posted.
                                Thread.sleep(2000);
                                LoaderUtils.stopLoading();
                                // The success handler is MAIN-mode, so EventBus delivers this post
                                // on the main thread even though it comes from the worker.
                                EventBus.getDefault().post(new PaySuccessEvent(new Bundle()));
                            }catch (Exception e){
                            }
                        }
                    }).start();
                } else if (status.equals("2")) {
                        //支付失败
                        showLongToast("支付失败");
                } else if (status.equals("3")) {
                        //支付取消
                    showLongToast("支付取消");
                }

            }
        }

    }

    /**
     * Opens the order detail screen for mOrderNo with "submit" and unregisters. Later events are
     * not handled here until onStart or onResume registers again.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaySuccessEvent event) {
        if (event != null && event.getData() != null) {
            LoaderUtils.stopLoading();
            getSupportDelegate().start(GroupBuyOrderDetailDelegate.create(mOrderNo,"submit"));
            //如果已经注册 则取消注册
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume while visible re-queries the order status, so the outcome is checked again
        // whenever this screen returns to the front.
        if (getSupportDelegate().isSupportVisible()) getOrderDetailInfo();
        //检查是否已经注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //检查是否已经注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销注册
        EventBus.getDefault().unregister(this);
    }
}
