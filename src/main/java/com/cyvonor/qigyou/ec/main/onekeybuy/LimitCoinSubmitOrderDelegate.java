/*
 * Runs the checkout screen for a limit-coin package: it shows the package passed in through
 * create(), lets the user change the quantity, sends the order to the server, and then starts the
 * payment. The suit entity read in onCreate feeds initView and setData, and also supplies the
 * order parameters in onSubmitOrder. A server query fills the pay-type list, with the first entry
 * preselected. If that query fails, the layout falls back to the built-in pay options. After an
 * order is created, the selected pay type picks the route: the WeChat mini program for type 1, or
 * getPayInfo for types 2 and 3. EventBus payment events then refresh the loading state and open
 * the detail screen for the order.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.onekeybuy.LimitCoinSuitDetailEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupCreateOrderEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupPayInfoEntity;
import com.cyvonor.qigyou.ec.main.limitcoin.LimitCoinDetailDelegate;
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

public class LimitCoinSubmitOrderDelegate extends AtmosDelegate {

    @Override
    public Object setLayout() {
        return R.layout.delegate_limit_coin_submit_order;
    }

    @BindView(R2.id.tv_store_name)
    AppCompatTextView tvStoreName;
    @BindView(R2.id.tv_phone_num)
    AppCompatTextView tvPhoneNum;
    @BindView(R2.id.iv_package_pic)
    AppCompatImageView ivPackagePic;
    @BindView(R2.id.tv_package_name)
    AppCompatTextView tvPackageName;
    @BindView(R2.id.tv_package_price)
    AppCompatTextView tvPackagePrice;
    @BindView(R2.id.tv_point)
    AppCompatTextView tvPoint;
    @BindView(R2.id.tv_limit_coin)
    AppCompatTextView tvLimitCoin;
    @BindView(R2.id.tv_pay_money)
    AppCompatTextView tvPayMoney;

    @BindView(R2.id.tv_order_minus)
    AppCompatTextView tvOrderMinus;
    @BindView(R2.id.tv_order_num)
    AppCompatTextView tvOrderNum;
    @BindView(R2.id.tv_order_plus)
    AppCompatTextView tvOrderPlus;
    @BindView(R2.id.tv_order_amount_money)
    AppCompatTextView tvOrderAmountMoney;
    @BindView(R2.id.tv_order_submit)
    AppCompatTextView tvOrderSubmit;
    @BindView(R2.id.rlv_pay_types)
    RecyclerView rlvPayTypes;

    @BindView(R2.id.lin_pay_content)
    LinearLayoutCompat linPayContent = null;
    @BindView(R2.id.lin_ali_check)
    LinearLayoutCompat linAliCheck = null;
    @BindView(R2.id.lin_wx_check)
    LinearLayoutCompat linWxCheck = null;
    @BindView(R2.id.cb_ali_check)
    AppCompatCheckBox cbAliCheck = null;
    @BindView(R2.id.cb_wx_check)
    AppCompatCheckBox cbWxCheck = null;
    @BindView(R2.id.lin_default_pay_content)
    LinearLayoutCompat linDefaultPayContent;
    @BindView(R2.id.lin_cloud_check)
    LinearLayoutCompat linCloudCheck = null;
    @BindView(R2.id.cb_cloud_check)
    AppCompatCheckBox cbCloudCheck = null;

    /**
     * Server-provided pay options; stays null until initPayTypeSetting's query parses successfully
     * with a non-empty list, and onSubmitOrder refuses to run while it is null.
     */
    private List<OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean> mPayTypeData;
    private OrderPayTypesAdapter mPayTypeAdapter;

    /**
     * Quantity being bought; it starts at 1, onMinus never lowers it below 1, and onPlus has no
     * upper limit.
     */
    private int mCurPackageCount = 1;
    /**
     * 限量币套餐详情信息
     */
    private LimitCoinSuitDetailEntity mLimitSuit;

    /**
     * Must be used to build this delegate, because onCreate reads the suit back from the
     * "lim_suit" argument and initView dereferences it without a null check.
     */
    public static LimitCoinSubmitOrderDelegate create(LimitCoinSuitDetailEntity suitDetailEntity) {
        Bundle args = new Bundle();
        args.putSerializable("lim_suit", suitDetailEntity);
        LimitCoinSubmitOrderDelegate fragment = new LimitCoinSubmitOrderDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mLimitSuit = (LimitCoinSuitDetailEntity) args.getSerializable("lim_suit");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
        initPayTypeSetting();
    }

    /**
     * Fills the static package fields once, then calls setData so the quantity-dependent totals
     * start from a count of 1.
     */
    private void initView() {
        String phoneNum = AtmosPreference.getCustomStringPre("login_user_phone");
        tvStoreName.setText("适用门店：" + mLimitSuit.getBody().getDetail().getStoreShortName());
        tvPhoneNum.setText("手机号：" + phoneNum);

        // The options field is initialised when the object is constructed, so it is already set
        // here even though it is declared further down.
        Glide.with(getProxyActivity())
                .load(mLimitSuit.getBody().getDetail().getPackageImage())
                .error(R.mipmap.default_load_pic)
                .fallback(R.mipmap.default_load_pic)
                .apply(options)
                .into(ivPackagePic);

        tvPackageName.setText(mLimitSuit.getBody().getDetail().getPackageName());
        tvPackagePrice.setText("¥" + mLimitSuit.getBody().getDetail().getPackagePrice());
        // The integral value is passed straight to setText, so it is shown as returned by the
        // entity.
        tvPoint.setText(mLimitSuit.getBody().getDetail().getGiveIntegral());

        setData();
    }

    /**
     * Recomputes every total from the unit price and mCurPackageCount; for example, a price of
     * 29.9 with a count of 3 gives 89.7, which is passed through FusionField.df before the "¥" is
     * prefixed.
     */
    private void setData() {
        tvPayMoney.setText("¥" + FusionField.df.format(mLimitSuit.getBody().getDetail().getPackagePrice() * mCurPackageCount));
        tvOrderAmountMoney.setText("¥" + FusionField.df.format(mLimitSuit.getBody().getDetail().getPackagePrice() * mCurPackageCount));
        // Multiplication binds tighter than string concatenation, so a coin value of 100 with a
        // count of 3 shows "300币", not "1003币".
        tvLimitCoin.setText(mLimitSuit.getBody().getDetail().getPackageCoin() * mCurPackageCount + "币");
        tvOrderNum.setText(String.valueOf(mCurPackageCount));
    }

    @OnClick(R2.id.iv_top_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.tv_order_minus)
    void onMinus() {
        // The guard keeps the quantity at least 1, so tapping minus at 1 changes nothing.
        if (mCurPackageCount > 1) {
            mCurPackageCount = mCurPackageCount - 1;
            setData();
        }
    }

    @OnClick(R2.id.tv_order_plus)
    void onPlus() {
        mCurPackageCount = mCurPackageCount + 1;
        setData();
    }

    private String switchOpen;
    private boolean isChinaUms = false;

    /**
     * Sets up the pay-type list and queries the server for which pay options to show. Every
     * failure path (non-zero code, empty list, any exception while parsing, an error, or a network
     * failure) hides the list and shows the default pay block instead.
     */
    private void initPayTypeSetting() {
        //初始化支付方式
        mPayTypeAdapter = new OrderPayTypesAdapter(getContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlvPayTypes.setAdapter(mPayTypeAdapter);
        rlvPayTypes.setLayoutManager(layoutManager);
        // The query is sent with an empty JSON body.
        JSONObject params = new JSONObject();
        HttpHelper.RestClientPostRaw(params, "/min/min-order/min-external/queryUnionpaySetting",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            final Gson clGson = new Gson();
                            final Type type = new TypeToken<OrderPayTypesEntity>() {
                            }.getType();
                            OrderPayTypesEntity cloudLoginEntity = clGson.fromJson(response, type);
                            if (cloudLoginEntity.getHeader().getCode() == 0) {
                                switchOpen = cloudLoginEntity.getBody().getSwitchOpen();
                                // Only a non-null, non-empty list replaces the default block.
                                // Without that list, mPayTypeData stays null and submitting does
                                // nothing.
                                if (cloudLoginEntity.getBody().getUnionpayPaymentSettings() != null
                                        &&cloudLoginEntity.getBody().getUnionpayPaymentSettings().size() > 0) {
                                    mPayTypeData = cloudLoginEntity.getBody().getUnionpayPaymentSettings();
                                    // Marks only index 0 as selected, so a freshly loaded list
                                    // always starts with its first pay option chosen.
                                    for (int i = 0; i < mPayTypeData.size(); i++) {
                                        if (i == 0) {
                                            mPayTypeData.get(i).setSelect(true);
                                        }
                                    }
                                    mPayTypeAdapter.setData(mPayTypeData);
                                    mPayTypeAdapter.notifyDataSetChanged();
                                } else {
                                    rlvPayTypes.setVisibility(View.GONE);
                                    linDefaultPayContent.setVisibility(View.VISIBLE);
                                }
                            } else {
                                rlvPayTypes.setVisibility(View.GONE);
                                linDefaultPayContent.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            rlvPayTypes.setVisibility(View.GONE);
                            linDefaultPayContent.setVisibility(View.VISIBLE);
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        rlvPayTypes.setVisibility(View.GONE);
                        linDefaultPayContent.setVisibility(View.VISIBLE);
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        rlvPayTypes.setVisibility(View.GONE);
                        linDefaultPayContent.setVisibility(View.VISIBLE);
                    }
                });
        mPayTypeAdapter.setonItemClickListener(new OrderPayTypesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    /**
     * Acts only when ClickUtil reports the tap is not a fast repeat. A logged-out user is sent to
     * one-key login with this delegate, and no order is created.
     */
    @OnClick(R2.id.tv_order_submit)
    void onSubmit() {
        if (ClickUtil.isNotFastClick()) {
            if (LoginManager.getLoginStatus()) {
                onSubmitOrder();
            } else {
                LoginManager.onOneKeyLogin(getContext(), LimitCoinSubmitOrderDelegate.this);
            }
        }
    }

    private String payType = "";//1:微信,2:支付宝,3:云闪付
    private String mOrderNo = "";//订单号

    /**
     * 创建订单
     */
    private void onSubmitOrder() {
        // Returns before showing the loader, so no spinner is left running when the pay list never
        // loaded.
        if (mPayTypeData == null) {
            return;
        }
        LoaderUtils.showLoading(getContext());
        // Maps the selected entry's numeric pay type to the string stored in payType. If several
        // entries are selected, the last one in list order wins. If none is selected, payType
        // keeps its previous value, which starts empty.
        for (OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean payBean : mPayTypeData) {
            if (payBean.isSelect()){
                if (payBean.getPayType() == 1){
                    payType = "1";
                }else if (payBean.getPayType() == 2){
                    payType = "2";
                }else if (payBean.getPayType() == 3){
                    payType = "3";
                }
            }
        }
        // The request body carries the quantity and the package and store details from the suit,
        // plus appType "1" and the chosen payType.
        JSONObject params = new JSONObject();
        params.put("quantity", String.valueOf(mCurPackageCount));//购买数量
        params.put("packageCode", mLimitSuit.getBody().getDetail().getPackageCode());//套餐code
        params.put("storeUuid", mLimitSuit.getBody().getDetail().getStoreId());//门店UUID
        params.put("storeName", mLimitSuit.getBody().getDetail().getStoreShortName());//门店名称
        params.put("appType", "1");
        params.put("payType", payType);//支付方式
        HttpHelper.RestClientPostRaw(params, "/min-order/mobile/restrictOrder/createOrder",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Every callback stops the loader shown before the request, so the spinner
                        // is cleared on success, error and failure alike.
                        LoaderUtils.stopLoading();
                        final Gson clGson = new Gson();
                        final Type type = new TypeToken<GroupCreateOrderEntity>() {
                        }.getType();
                        GroupCreateOrderEntity orderEntity = clGson.fromJson(response, type);
                        if (orderEntity.getHeader().getCode() == 0) {
                            // The order number is kept in a field because the PaySuccessEvent
                            // handler later passes it to the detail screen.
                            mOrderNo = orderEntity.getBody().getOrderNo();
                            //调起支付
                            for (OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean payBean : mPayTypeData) {
                                if (payBean.isSelect()){
                                    if (payBean.getPayType() == 1){
                                        onWxMiniPay(orderEntity.getBody().getOrderNo());
                                    }else if (payBean.getPayType() == 2){
                                        getPayInfo(orderEntity.getBody().getOrderNo());
                                    }else if (payBean.getPayType() == 3){
                                        getPayInfo(orderEntity.getBody().getOrderNo());
                                    }
                                }
                            }
                        } else {
                            // A non-zero header code shows the server's message and stops before
                            // any payment starts.
                            showLongToast(orderEntity.getHeader().getMessage());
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
                });
    }

    /**
     * 微信小程序支付
     */
    private void onWxMiniPay(String orderNo) {
        // Uses the shared WeChat API instance held by LoginManager. If the WeChat client is not
        // installed, a toast is shown and no request is sent.
        IWXAPI wxapi = LoginManager.getInstance().mWXApi;
        if (wxapi.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = FusionCode.WX_USER_NAME; // 填小程序原始id
            // The mini program page receives the order number, the stored login token and an
            // android channel tag as query parameters.
            req.path = "/pages/pay/index?orderId=" + orderNo + "&token=" + AtmosPreference.getCustomStringPre("token") + "&channel=android";  //拉起小程序页面的可带参路径
            req.miniprogramType = 0;
            wxapi.sendReq(req);
        } else {
            Toast.makeText(getContext(), getString(R.string.wechat_client_inavailable), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 获取第三方支付订单信息
     */
    private void getPayInfo(String orderNo) {
        // Shows its own loader because onSubmitOrder's loader was already stopped when the
        // create-order response arrived.
        LoaderUtils.showLoading(getContext());
        JSONObject params = new JSONObject();
        params.put("orderNo", orderNo);
        HttpHelper.RestClientPostRaw(params, "/min-order/mobile/restrictOrder/unifiedOrder",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        LoaderUtils.stopLoading();
                        final Gson clGson = new Gson();
                        final Type type = new TypeToken<GroupPayInfoEntity>() {
                        }.getType();
                        GroupPayInfoEntity payInfoEntity = clGson.fromJson(response, type);
                        if (payInfoEntity.getHeader().getCode() == 0) {
                            //调起支付
                            if (payType.equals("2")) {
                                PayManager.getInstance(getProxyActivity(), LimitCoinSubmitOrderDelegate.this).uniAliMiniProPay(getContext(), payInfoEntity.getBody().getJsonStr());
                            } else if (payType.equals("3")) {
                                PayManager.getInstance(getProxyActivity(), LimitCoinSubmitOrderDelegate.this).uniCloudQuickPay(getContext(), payInfoEntity.getBody().getJsonStr());
                            }
                        }
                    }
                }, new IError() {
                    // Errors and failures only stop the loader; no message is shown to the user.
                    @Override
                    public void onError(int code, String msg) {
                        LoaderUtils.stopLoading();
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        LoaderUtils.stopLoading();
                    }
                });
    }

    // 支付状态回调监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // Ignores events without data and events whose "status" string is empty.
        if (event == null || event.getData() == null) {
            return;
        }
        String status = event.getData().getString("status");
        if (!StringUtil.isNotEmpty(status)) {
            return;
        }
        if (status.equals("1")) {//支付成功
            // Shows the loader only if none is already up, which avoids stacking a second dialog
            // over an existing one.
            if (!LoaderUtils.isLoading()) {
                LoaderUtils.showLoading(getContext());
            }
            // Waits 2000 ms on a background thread so the pay-success step is not taken at once,
            // then stops the loader and posts a PaySuccessEvent with an empty bundle. Because its
            // subscriber uses ThreadMode.MAIN, the navigation still runs on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                        LoaderUtils.stopLoading();
                        Bundle bundle = new Bundle();
                        EventBus.getDefault().post(new PaySuccessEvent(bundle));
                    } catch (Exception e) {
                    }
                }
            }).start();
        } else if (status.equals("2")) {//支付失败
            // Statuses "2" and "3" only show a toast, which leaves the user on this screen to try
            // again; any other status is ignored.
            showLongToast("支付失败");
        } else if (status.equals("3")) {//支付取消
            showLongToast("支付取消");
        }
    }


    // 支付成功回调监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaySuccessEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        // Stops the loader again in case it is still visible, then opens the detail screen for
        // this store and the order number saved from createOrder, passing true as its flag.
        LoaderUtils.stopLoading();
        getSupportDelegate().start(LimitCoinDetailDelegate.create(mLimitSuit.getBody().getDetail().getStoreId(), mOrderNo,true));
        // Unregistering here keeps this delegate from handling further payment events once it has
        // navigated away, and the isRegistered check avoids a redundant unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Rounded corners with a radius of 15, and a 300×300 override, are applied to the package
     * image loaded in initView.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

    @Override
    public void onResume() {
        super.onResume();
        // Both onStart and onResume register the delegate, and the isRegistered check in each
        // makes the second call a no-op, since EventBus rejects registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters when the delegate is destroyed, so EventBus stops holding a reference to it
        // after that point.
        EventBus.getDefault().unregister(this);
    }
}
