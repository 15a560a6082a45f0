/*
 * Shows one member order's details and lets the user pay for it, cancel it, ask for a refund, move
 * its coins onto a store card, or open its code pages. onBindView starts two requests at once:
 * getChianumsPay sets the isChinaUms flag and the cloud pay row, and getOrderDetailInfo fills
 * mOrderData. loadOrderData then sets up every view by order status and calls getOrderActivity,
 * which loads banner entries into mOrderActivityData. Most click handlers and later requests read
 * mOrderData, so they assume a detail load has already succeeded. Payment results arrive as
 * PayEvent over EventBus, which is registered only between onStart and onStop, and onResume
 * reloads the order while the screen is visible.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.order.AliPayNewEntity;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.entity.order.ChinaPayEntity;
import com.cyvonor.qigyou.ec.entity.order.ChinaUmsEntity;
import com.cyvonor.qigyou.ec.entity.order.OrderDetailNewEntity;
import com.cyvonor.qigyou.ec.entity.order.OrderNewActivityEntity;
import com.cyvonor.qigyou.ec.entity.order.OrderNewStatus;
import com.cyvonor.qigyou.ec.entity.order.PayEntity;
import com.cyvonor.qigyou.ec.entity.order.WxPayEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.PackageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.PayManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.BackPriceEvent;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.OrderRefreshEvent;
import com.cyvonor.qigyou.event.PayEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.manager.ApkManager;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailNewDelegate extends AtmosDelegate {

    /**
     * Coin-to-card tip panel. loadOrderData shows it for paid or sent orders whose write-off type
     * is not "2" and whose body asks for the tip. onClose hides it.
     */
    @BindView(R2.id.cl_send_coin_tips)
    ConstraintLayout clSaveTips;
    @BindView(R2.id.iv_close)
    AppCompatImageView ivClose;
    @BindView(R2.id.lin_order_paytime_out)
    LinearLayoutCompat linOrderPaytimeOut;
    @BindView(R2.id.cl_order_paytime_out_and_tips)
    ConstraintLayout clOrderPayTimeOutAndTips;
    @BindView(R2.id.tv_order_pay_time_minute)
    AppCompatTextView tvOrderPayTimeMinute;
    @BindView(R2.id.iv_order_status_img)
    AppCompatImageView ivOrderStatusImg;
    @BindView(R2.id.tv_order_store_or_status)
    AppCompatTextView tvOrderStoreOrStatus;
    @BindView(R2.id.tv_order_info)
    AppCompatTextView tvOrderInfo;
    @BindView(R2.id.iv_package_pic)
    AppCompatImageView ivPackagePic;
    @BindView(R2.id.tv_package_name)
    AppCompatTextView tvPackageName;
    @BindView(R2.id.tv_package_coins)
    AppCompatTextView tvPackageCoins;
    @BindView(R2.id.tv_package_price)
    AppCompatTextView tvPackagePrice;
    @BindView(R2.id.tv_package_num)
    AppCompatTextView tvPackageNum;
    @BindView(R2.id.tv_store_package_only)
    AppCompatTextView tvStorePackageOnly;
    @BindView(R2.id.tv_order_package_amount_price)
    AppCompatTextView tvOrderPackageAmountPrice;
    @BindView(R2.id.tv_order_coupon)
    AppCompatTextView tvOrderCoupon;
    @BindView(R2.id.tv_order_amount_price)
    AppCompatTextView tvOrderAmountPrice;
    @BindView(R2.id.tv_order_amount_coins)
    AppCompatTextView tvOrderAmountCoins;
    @BindView(R2.id.tv_order_id)
    AppCompatTextView tvOrderID;
    @BindView(R2.id.tv_order_create_time)
    AppCompatTextView tvOrderCreateTime;
    @BindView(R2.id.tv_order_time_title)
    AppCompatTextView tvOrderTimeTitle;
    @BindView(R2.id.tv_cancel_order)
    AppCompatTextView tvCancelOrder;
    @BindView(R2.id.tv_order_package_amount_price_title)
    AppCompatTextView tvOrderPackageAmountPriceTitle;
    @BindView(R2.id.tv_order_coupon_title)
    AppCompatTextView tvOrderCouponTitle;
    @BindView(R2.id.iv_order_amount_price_line)
    AppCompatImageView ivOrderAmountPriceLine;
    @BindView(R2.id.lin_order_amount_price)
    LinearLayoutCompat linOrderAmountPrice;
    @BindView(R2.id.iv_order_amount_coins_line)
    AppCompatImageView ivOrderAmountCoinsLine;
    @BindView(R2.id.lin_order_amount_coins)
    LinearLayoutCompat linOrderAmountCoins;
    /**
     * Refund summary block. Only the refund branch of loadOrderData makes it visible.
     */
    @BindView(R2.id.lin_order_back_showView)
    LinearLayoutCompat linOrderBackShowView;
    /**
     * Bottom action bar. The refund branch hides it, and no other code here sets it visible again
     * for the life of the view.
     */
    @BindView(R2.id.lin_bottom_view)
    LinearLayoutCompat linBottomView;
    @BindView(R2.id.tv_order_back_tips)
    AppCompatTextView tvOrderBackTips;
    @BindView(R2.id.cl_coupon_return_tips)
    ConstraintLayout clCouponTips;
    @BindView(R2.id.iv_left_activity)
    AppCompatImageView ivLeftActivity;
    @BindView(R2.id.iv_right_activity)
    AppCompatImageView ivRightActivity;
    @BindView(R2.id.tv_service)
    AppCompatTextView tvService;
    @BindView(R2.id.tv_order_pay)
    AppCompatTextView tvOrderPay;
    @BindView(R2.id.tv_get_code)
    AppCompatTextView tvGetCode;
    @BindView(R2.id.tv_back_price)
    AppCompatTextView tvBackPrice;
    @BindView(R2.id.tv_save_coin)
    AppCompatTextView tvSaveCoin;
    @BindView(R2.id.tv_can_use_date)
    AppCompatTextView tvCanUseDate;

    @BindView(R2.id.lin_total_price)
    LinearLayoutCompat linTotalPrice;
    @BindView(R2.id.tv_total_price)
    AppCompatTextView tvTotalPrice;

    //绿积分
    @BindView(R2.id.lin_point)
    LinearLayoutCompat linPoint;
    /**
     * Divider that is toggled together with linPoint, from the bonus-point count at the end of
     * loadOrderData.
     */
    @BindView(R2.id.iv_point_line)
    AppCompatImageView ivPointLine;
    @BindView(R2.id.tv_point_give)
    AppCompatTextView tvPointGive;
    @BindView(R2.id.tv_point_tips)
    AppCompatTextView tvPointTips;
    @BindView(R2.id.iv_point_tips)
    AppCompatImageView ivPointTips;
    /**
     * Shown instead of the bonus-point value when an unpaid, paid or sent order has no store
     * member card. getMemCard hides it again after a card is issued.
     */
    @BindView(R2.id.lin_no_card)
    LinearLayoutCompat linNoCardView;
    @BindView(R2.id.tv_get_card_tips)
    AppCompatTextView tvGetCardTips;
    @BindView(R2.id.tv_go_to_get_card)
    AppCompatTextView tvGoToGetCard;

    /**
     * Payment method block. Only the wait-payment branch makes it visible.
     */
    @BindView(R2.id.lin_pay_content)
    LinearLayoutCompat linPayContent;
    /**
     * Rows for the three payment methods. loadOrderData can hide two of them to lock the method to
     * the order's pay type, and getChianumsPay controls the cloud row when no pay type is set.
     */
    @BindView(R2.id.lin_ali_check)
    LinearLayoutCompat linAliCheck;
    @BindView(R2.id.lin_wx_check)
    LinearLayoutCompat linWxCheck;
    /**
     * The three checkboxes act as one radio group. Each click handler and each pay-type branch
     * checks exactly one of them, and onPay reads them to choose the payment flow.
     */
    @BindView(R2.id.cb_ali_check)
    AppCompatCheckBox cbAliCheck;
    @BindView(R2.id.cb_wx_check)
    AppCompatCheckBox cbWxCheck;

    @BindView(R2.id.lin_cloud_check)
    LinearLayoutCompat linCloudCheck;
    @BindView(R2.id.cb_cloud_check)
    AppCompatCheckBox cbCloudCheck;

    /**
     * Sent-coin row. loadOrderData hides it, with its divider, at the start of every load, and
     * nothing in this class shows it.
     */
    @BindView(R2.id.lin_send_coin)
    LinearLayoutCompat linSendCoin;
    @BindView(R2.id.tv_order_send_coin)
    AppCompatTextView tvOrderSendCoin;

    /**
     * Row for the complimentary QD amount. It stays visible only when that count parses above
     * zero.
     */
    @BindView(R2.id.lin_send_qd)
    LinearLayoutCompat linSendQd;
    @BindView(R2.id.tv_order_send_qd)
    AppCompatTextView tvOrderSendQd;

    @BindView(R2.id.iv_line_send_coin)
    AppCompatImageView ivLineSendCoin;
    @BindView(R2.id.iv_line_send_qd)
    AppCompatImageView ivLineSendQd;

    /**
     * Last parsed detail response. Each reload replaces it, and it stays null until the first
     * response arrives. Pay, code, refund and card actions all read its body.
     */
    private OrderDetailNewEntity mOrderData;
    /**
     * Banner entries from getOrderActivity. The left and right banner clicks iterate over it, and
     * they are reachable only after this has been assigned.
     */
    private OrderNewActivityEntity mOrderActivityData;
    /**
     * Order id from the arguments. It is sent to the detail and cancel endpoints and is checked
     * for emptiness before a WeChat payment starts.
     */
    private String mOrderID;
    /**
     * Order number from the arguments. The banner lookup, the mini program path and the union pay
     * request use it; the other pay requests use the number from the loaded body.
     */
    private String mOrderNo;
    /**
     * Entry point passed by the caller. onBackPressedSupport chooses where the stack returns to
     * from this value.
     */
    private String mFrom;
    /**
     * Starts from the arguments and is set to true by a PayEvent with status "1". getOrderActivity
     * consumes it once, to open the coin code page instead of the center banner dialog.
     */
    private Boolean isPaySuccess = false;
    /**
     * Loading dialog shared by the detail load and the pay requests. Each of those calls replaces
     * it, and saveIntoCard reuses whichever instance is current.
     */
    private Dialog mLoadingDialog;
    /**
     * Payable amount parsed from the detail body. Every price label in loadOrderData is built from
     * it.
     */
    private Float mTotalPrice;
    private Dialog centerDialog;
    /**
     * Glide options for the package picture: corners rounded with a 15-pixel radius, and the image
     * sized to 300 by 300.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

    private boolean isRun = true;

    /**
     * Together with the two handlers below, this keeps exactly one payment checkbox checked,
     * whichever row is tapped.
     */
    @OnClick(R2.id.lin_wx_check)
    void onWxPayCheck() {
        cbWxCheck.setChecked(true);
        cbAliCheck.setChecked(false);
        cbCloudCheck.setChecked(false);
    }

    @OnClick(R2.id.lin_ali_check)
    void onAliPayCheck() {
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(true);
        cbCloudCheck.setChecked(false);
    }

    @OnClick(R2.id.lin_cloud_check)
    void onCloudPayCheck() {
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(false);
        cbCloudCheck.setChecked(true);
    }

    @OnClick(R2.id.iv_close)
    void onClose(){
        clSaveTips.setVisibility(View.GONE);
    }

    /**
     * Logs the entry point, then hands the press to the hosting activity's back handling.
     */
    @OnClick(R2.id.lin_top_navigate)
    void onBack() {
        Logger.e("==========>"+mFrom);
            _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_service)
    void onService() {
        IntentUtils.startToQQPage(getSupportDelegate());
    }

    /**
     * A refund confirmation needs no coin count, key or store name, so this passes empty strings
     * with type "0".
     */
    @OnClick(R2.id.tv_back_price)
    void OnBackPrice() {
        showDialog("", "","0","");
    }

    @OnClick(R2.id.tv_save_coin)
    void OnSaveCoin() {
        // Type "1" builds the transfer dialog from the order's total coins and store name. The
        // order id goes in as the key that saveIntoCard later sends.
        showDialog(mOrderData.getBody().getTotalCoins()+"",mOrderData.getBody().getOrderId(),"1",mOrderData.getBody().getStoreName());
    }

    @OnClick(R2.id.tv_cancel_order)
    void onCancelOrder() {
        showCancelOrderDialog();
    }

    /**
     * Starts the flow for whichever payment box is checked. If none is checked, nothing happens.
     */
    @OnClick(R2.id.tv_order_pay)
    void onPay() {
        if (cbAliCheck.isChecked()) {
            getAliPayUrl();
        } else if (cbWxCheck.isChecked()) {
            // isChinaUms comes from getChianumsPay. It stays false while that request is pending
            // or after it fails, so WeChat then goes through the direct onWxPay flow.
            if (isChinaUms){
                onWxMiniPay();
            }else {
                onWxPay();
            }
        }else if (cbCloudCheck.isChecked()){
            getUnionPayOrder();
        }
    }

    @OnClick(R2.id.tv_get_code)
    void onGetCode() {
        // Chooses the code page by the order status string. Statuses "5" and "8" open the status
        // page with empty placeholder arguments, and "7" only shows a toast.
        switch (mOrderData.getBody().getOrderStatus()){
            case "5":
                getSupportDelegate().start(OrderCodeStatusDelegate.create(false,
                        "","","",mOrderData.getBody().getOrderNo(),"5",
                        mOrderData.getBody().getStoreName(),mOrderData.getBody().getStoreId(),mOrderData.getBody().getTotalCoins()+"",
                        "","",mOrderData.getBody().getCreateTime()));
                break;
            case "7":
                Toast.makeText(getContext(),"提币码已过期，请联系客服重新发码！",Toast.LENGTH_SHORT).show();
                break;
            case "8":
                getSupportDelegate().start(OrderCodeStatusDelegate.create(false,
                        "","","",mOrderData.getBody().getOrderNo(),"8",
                        mOrderData.getBody().getStoreName(),mOrderData.getBody().getStoreId(),mOrderData.getBody().getTotalCoins()+"",
                        "","",mOrderData.getBody().getCreateTime()));
                break;
            default:
                // Every other status opens the coin code page with the order's full data.
                // Write-off type and buy count are parsed with 0 as the fallback.
                getSupportDelegate().start(OrderCoinCodeDelegate.
                        create(mOrderData.getBody().getOrderId(), mOrderData.getBody().getOrderNo(),
                                mOrderData.getBody().getOrderStatus(), mOrderData.getBody().getStoreName(),
                                mOrderData.getBody().getStoreId(), mOrderData.getBody().getTotalCoins() + "",
                                mOrderData.getBody().getCoinsCodeKey(), mOrderData.getBody().getCoinsCode(),
                                mOrderData.getBody().getCoinCodeOverTime(), StringUtil.IntegerValueOf(mOrderData.getBody().getWriteOffType(), 0), "order",
                                String.valueOf(mOrderData.getBody().getPackageId()),
                                StringUtil.IntegerValueOf(mOrderData.getBody().getBuyCount(),0), mOrderData.getBody().getLimitType()));
                break;
        }
    }

    @OnClick(R2.id.iv_package_pic)
    void onPackage() {
        // Opens the purchase page for the order's store. The second argument is passed as true.
        getSupportDelegate().start(PackageForBuyDelegate.create(mOrderData.getBody().getStoreId(), true));
    }

    @OnClick(R2.id.iv_qq_server)
    void onQQService() {
        IntentUtils.startToQQPage(getSupportDelegate());
    }

    @OnClick(R2.id.iv_server_phone)
    void onServerPhone() {
        // Dials the service number held in the string resources.
        IntentUtils.startToCallTelPage(getProxyActivity(), getString(R.string.server_phone));
    }

    @OnClick(R2.id.tv_back_info)
    void onBackTips() {
        // Opens the refund help page in a web view, titled with the order_back_tips string.
        getSupportDelegate().start(WebViewDelegate.create("https://help.example/html/index.html#/problem?page=11",
                getString(R.string.order_back_tips), true));
    }

    @OnClick(R2.id.lin_bottom_home)
    void onHome() {
        // Posts a HomeEvent for tab position 0 before popping back to the bottom navigation page,
        // so the home tab is selected when it reappears.
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class,false);
    }

    @OnClick(R2.id.iv_left_activity)
    void onLeftActivity() {
        // mOrderActivityData is set by the time this runs, because the banner becomes visible only
        // after getOrderActivity assigns it. Each entry at position "1" starts its own web page.
        for (OrderNewActivityEntity.BodyBean data : mOrderActivityData.getBody()) {
            if (data.getPosition().equals("1")) {
                getSupportDelegate().start(WebViewDelegate.create(data.getAppPrizeUrl(), data.getName(), true));
            }
        }
    }

    @OnClick(R2.id.iv_right_activity)
    void onRightActivity() {
        for (OrderNewActivityEntity.BodyBean data : mOrderActivityData.getBody()) {
            if (data.getPosition().equals("3")) {
                getSupportDelegate().start(WebViewDelegate.create(data.getAppPrizeUrl(), data.getName(), true));
            }
        }
    }

    @OnClick(R2.id.iv_point_tips)
    void onPointTips() {
        showPointBuyTipsDialog();
    }

    /**
     * Builds the delegate with its argument bundle. onCreate reads these same four keys back, so
     * the key strings in both places must match.
     */
    public static OrderDetailNewDelegate create(String orderID, String orderNo, String formType, boolean isPay) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderID);
        bundle.putString("order_no", orderNo);
        bundle.putString("from", formType);
        bundle.putBoolean("order_is_pay_success", isPay);
        OrderDetailNewDelegate delegate = new OrderDetailNewDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // Without arguments the ids and entry point stay null and isPaySuccess keeps its false
        // default.
        if (bundle != null) {
            mOrderID = bundle.getString("order_id");
            mOrderNo = bundle.getString("order_no");
            mFrom = bundle.getString("from");
            isPaySuccess = bundle.getBoolean("order_is_pay_success");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_order_detail;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The two requests are not ordered. getChianumsPay checks whether mOrderData already has a
        // pay type, so whichever response lands second does not undo the pay-row choice made by
        // loadOrderData.
        getChianumsPay();
        initData();
    }

    private void initData() {
        // Both banners start hidden on every load; getOrderActivity shows the ones it has entries
        // for.
        ivLeftActivity.setVisibility(View.GONE);
        ivRightActivity.setVisibility(View.GONE);
        getOrderDetailInfo();
    }

    private boolean isChinaUms=false;

    private void getChianumsPay(){
        final JSONObject data = new JSONObject();
        // The request carries the app's version code and the client name, so the server answer can
        // differ per build.
        data.put("version", String.valueOf(ApkManager.getVersionCode(getContext())));
        data.put("client", "android");
        HttpHelper.RestClientPostRaw(data,"/min-order/min-external/getChianumsPay", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<ChinaUmsEntity>() {}.getType();
                ChinaUmsEntity entity = new Gson().fromJson(response,type);
                // Only header code 0 changes anything. Error, failure and other codes leave
                // isChinaUms and the cloud row as they were.
                if (entity.getHeader().getCode() == 0) {
                    // An order already loaded with pay type "1" to "3" keeps the rows
                    // loadOrderData chose for it; only the flag changes then.
                    boolean payTypeSet = mOrderData != null && mOrderData.getBody() != null
                            && String.valueOf(mOrderData.getBody().getOrderPayType()).matches("[1-3]");
                    // When the flag is on and no pay type is set, the cloud row appears. This path
                    // never checks the cloud box, so the user has to pick it.
                    if (entity.getBody().isIsChianums()){
                        isChinaUms = true;
                        if (!payTypeSet) {
                            linCloudCheck.setVisibility(View.VISIBLE);
                        }
                    }else {
                        isChinaUms = false;
                        if (!payTypeSet) {
                            linCloudCheck.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    private void getOrderActivity() {
        final JSONObject data = new JSONObject();
        // Banner entries are looked up by order number, not by order id.
        data.put("orderNo", mOrderNo);
        HttpHelper.RestClientPostRaw(data,"/mobile/business/activity/lottery/isLottery", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<OrderNewActivityEntity>() {}.getType();
                Gson gson = new Gson();
                mOrderActivityData = gson.fromJson(response, type);
                // Entries are matched by position string. "1" fills the left banner, "3" the
                // right, and "2" either opens the code page or shows the center dialog.
                if (mOrderActivityData.getHeader().getCode() == 0) {
                    for (final OrderNewActivityEntity.BodyBean data : mOrderActivityData.getBody()) {
                        if (data.getPosition().equals("1")) {
                            ivLeftActivity.setVisibility(View.VISIBLE);
                            // Animated loading is chosen by the text after the last dot. "a/b.gif"
                            // splits to "gif" and loads as a GIF, while "b.GIF" or "b.gif?x=1" do
                            // not match and load as ordinary images.
                            if (data.getImgUrl().split("\\.")[data.getImgUrl().split("\\.").length-1].equals("gif")){
                                Glide.with(getContext()).asGif().load(data.getImgUrl()).into(ivLeftActivity);
                            }else {
                                Glide.with(getContext()).load(data.getImgUrl()).into(ivLeftActivity);
                            }
                        } else if (data.getPosition().equals("3")) {
                            ivRightActivity.setVisibility(View.VISIBLE);
                            if (data.getImgUrl().split("\\.")[data.getImgUrl().split("\\.").length-1].equals("gif")){
                                Glide.with(getContext()).asGif().load(data.getImgUrl()).into(ivRightActivity);
                            }else {
                                Glide.with(getContext()).load(data.getImgUrl()).into(ivRightActivity);
                            }
                        } else if (data.getPosition().equals("2")) {
                            // A just-finished payment opens the coin code page in place of the
                            // banner dialog. The coin argument here is the game coin count, not
                            // the total coins used by onGetCode.
                            if (isPaySuccess) {
                                getSupportDelegate().start(OrderCoinCodeDelegate.
                                        create(mOrderData.getBody().getOrderId(), mOrderData.getBody().getOrderNo(),
                                                mOrderData.getBody().getOrderStatus(), mOrderData.getBody().getStoreName(),
                                                mOrderData.getBody().getStoreId(), mOrderData.getBody().getGameCoinsNum() + "",
                                                mOrderData.getBody().getCoinsCodeKey(), mOrderData.getBody().getCoinsCode(),
                                                mOrderData.getBody().getCoinCodeOverTime(), StringUtil.IntegerValueOf(mOrderData.getBody().getWriteOffType(), 0), "order",
                                                String.valueOf(mOrderData.getBody().getPackageId()),StringUtil.IntegerValueOf(mOrderData.getBody().getBuyCount(),0), mOrderData.getBody().getLimitType()));
                                // Clearing the flag means the next reload, for example from
                                // onResume, shows the center dialog instead of opening the code
                                // page again.
                                isPaySuccess = false;
                            } else {
                                showCenterActivityDialog(data);
                            }
                        }
                    }
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    private void getOrderDetailInfo() {
        // The local final copy is what the callbacks dismiss. A pay call that replaces
        // mLoadingDialog meanwhile therefore does not leave this dialog on screen.
        final Dialog loadingDialog = DialogUtil.createLoadingDialog(getContext());
        mLoadingDialog = loadingDialog;
        mLoadingDialog.show();
        final JSONObject data = new JSONObject();
        data.put("orderId", mOrderID);
        HttpHelper.RestClientPostRaw(data,"/min-order/mobile/order/queryMemberOrderById", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                loadingDialog.dismiss();
                Type type = new TypeToken<OrderDetailNewEntity>() {}.getType();
                Gson gson = new Gson();
                // The new response replaces mOrderData even when its header reports an error, so
                // handlers read that body after a failed reload.
                mOrderData = gson.fromJson(response, type);
                if (mOrderData.getHeader().getCode() == 0) {
                    loadOrderData();
                } else {
                    // Code -1011 shows the server message and opens the re-login dialog. Its
                    // refresh callback pops this page.
                    if (mOrderData.getHeader().getCode() == -1011) {
                        showLongToast(mOrderData.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), OrderDetailNewDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    } else {
                        showLongToast(mOrderData.getHeader().getMessage());
                    }
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                loadingDialog.dismiss();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                loadingDialog.dismiss();
            }
        });
    }

    public void loadOrderData() {
        // The sent-coin row and its line are hidden first on every load, so a reload cannot leave
        // them showing.
        linSendCoin.setVisibility(View.GONE);
        ivLineSendCoin.setVisibility(View.GONE);
        // The phone number comes from stored preferences, not from the order. The status branches
        // below add a label to it.
        String phone = AtmosPreference.getCustomStringPre("user_phone");
        tvOrderInfo.setText(phone);
        tvOrderAmountCoins.setText(mOrderData.getBody().getTotalCoins() + "枚币");
        Glide.with(this).load(mOrderData.getBody().getImgUrl()).apply(options).
                into(ivPackagePic);
        tvPackageName.setText(mOrderData.getBody().getPackageName());
        tvPackageCoins.setText(mOrderData.getBody().getGameCoinsNum() + "枚游戏币");
        tvPackageNum.setText("x" + mOrderData.getBody().getBuyCount());
        tvPackagePrice.setText("¥" + mOrderData.getBody().getPackagePrice());
        // Float parsing: "30.00" becomes 30.0. A missing or non-numeric payable amount throws
        // here, and the rest of the method does not run.
        mTotalPrice = Float.parseFloat(mOrderData.getBody().getPayableAmt());
        tvOrderAmountCoins.setText(mOrderData.getBody().getTotalCoins() + "枚");
        tvOrderID.setText(mOrderData.getBody().getOrderNo() == null ? "" : mOrderData.getBody().getOrderNo());
        // The creation timestamp string is parsed as a Long and formatted by StringUtil. A null
        // value leaves the field empty.
        tvOrderCreateTime.setText(mOrderData.getBody().getCreateTimestamp() != null ? StringUtil.getDateByTimestamp(Long.valueOf(mOrderData.getBody().getCreateTimestamp())) : "");
        tvPointGive.setText("+" + mOrderData.getBody().getBonusPoints());

        // The QD row is shown only when the complimentary count parses above zero. A missing or
        // non-numeric value counts as 0 and hides the row and its line.
        if (StringUtil.IntegerValueOf(mOrderData.getBody().getComplimentaryQd(),0) > 0){
            tvOrderSendQd.setText(mOrderData.getBody().getComplimentaryQdStr());
        }else {
            ivLineSendQd.setVisibility(View.GONE);
            linSendQd.setVisibility(View.GONE);
        }

        // A pay type of "1", "3" or "2" locks the order to WeChat, Ali or cloud pay: only that row
        // is shown and it is checked. Any other value leaves the rows and boxes as they were.
        if (mOrderData.getBody().getOrderPayType().equals("1")){
            linAliCheck.setVisibility(View.GONE);
            linWxCheck.setVisibility(View.VISIBLE);
            linCloudCheck.setVisibility(View.GONE);
            cbWxCheck.setChecked(true);
            cbAliCheck.setChecked(false);
            cbCloudCheck.setChecked(false);
        }else if (mOrderData.getBody().getOrderPayType().equals("3")){
            linWxCheck.setVisibility(View.GONE);
            linAliCheck.setVisibility(View.VISIBLE);
            linCloudCheck.setVisibility(View.GONE);
            cbWxCheck.setChecked(false);
            cbAliCheck.setChecked(true);
            cbCloudCheck.setChecked(false);
        }else if (mOrderData.getBody().getOrderPayType().equals("2")){
            linWxCheck.setVisibility(View.GONE);
            linAliCheck.setVisibility(View.GONE);
            linCloudCheck.setVisibility(View.VISIBLE);
            cbWxCheck.setChecked(false);
            cbAliCheck.setChecked(false);
            cbCloudCheck.setChecked(true);
        }


        // Hidden by default. Only the paid or sent branch shows it, when the limit type is "2".
        tvCanUseDate.setVisibility(View.GONE);
        //未支付
        if (OrderNewStatus.WAIT_PAYMENT.getType().equals(mOrderData.getBody().getOrderStatus())) {
            // Without a store member card, the point value is replaced by the get-card prompt.
            if (!mOrderData.getBody().isHasStoreMemberCard()){
                tvPointGive.setVisibility(View.GONE);
                linNoCardView.setVisibility(View.VISIBLE);
            }else {
                tvPointGive.setVisibility(View.VISIBLE);
                linNoCardView.setVisibility(View.GONE);
            }
            linPayContent.setVisibility(View.VISIBLE);
            clOrderPayTimeOutAndTips.setVisibility(View.VISIBLE);
            linOrderPaytimeOut.setVisibility(View.VISIBLE);
            tvOrderStoreOrStatus.setText("适用门店：" + mOrderData.getBody().getStoreName());
            tvOrderInfo.setText("手机号：" + phone);
            // Plain Float text, for example "¥30.0". The coupon type 1 or 2 branch replaces it
            // with the discounted, formatted amount.
            tvOrderAmountPrice.setText("¥" + mTotalPrice);
            // Coupon types "1" and "2" take money off. With a payable amount of 30.0 and a coupon
            // price of "5", the coupon shows "-¥5", the package total shows 30.0 through
            // FusionField.df, and the pay amount and bottom total use 25.0 through the same
            // format.
            if (StringUtil.isNotEmpty(mOrderData.getBody().getCouponType())&&(mOrderData.getBody().getCouponType().equals("1") ||mOrderData.getBody().getCouponType().equals("2"))){
                tvOrderCoupon.setText("-¥" + mOrderData.getBody().getCouponPrice());
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice));
                // The coupon price is subtracted and the result is formatted with FusionField.df.
                tvOrderAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice - StringUtil.DoubleValueOf(mOrderData.getBody().getCouponPrice(),0.0)));
                tvTotalPrice.setText(String.format(getString(R.string.order_total_price),FusionField.df.format(mTotalPrice - StringUtil.DoubleValueOf(mOrderData.getBody().getCouponPrice(),0.0))));
            }else if (StringUtil.isNotEmpty(mOrderData.getBody().getCouponType())&&mOrderData.getBody().getCouponType().equals("4")){
                // Type "4" gives coins instead of money. Coupon price "2" times coin worth "10" is
                // the double 20.0, so the label reads 赠20.0枚 and the price is left unchanged.
                tvOrderCoupon.setText("赠"+ StringUtil.DoubleValueOf(mOrderData.getBody().getCouponPrice(),0.0)*StringUtil.IntegerValueOf(mOrderData.getBody().getCoinWorth(),0) +"枚");
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice));
                // Without a money coupon, the bottom total shows the raw Float text, such as
                // "30.0", and does not use the order_total_price template.
                tvTotalPrice.setText(String.valueOf(mTotalPrice));
            }else{
                tvOrderCoupon.setText("无");
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice));
                tvTotalPrice.setText(String.valueOf(mTotalPrice));
            }
            // Unpaid orders show the "points you will get" text, with no tips icon.
            ivPointTips.setVisibility(View.GONE);
            tvPointTips.setText(getString(R.string.point_order_want_get));
            tvOrderPay.setVisibility(View.VISIBLE);
            tvCancelOrder.setVisibility(View.VISIBLE);
            linTotalPrice.setVisibility(View.VISIBLE);
            tvService.setVisibility(View.GONE);
            tvGetCode.setVisibility(View.GONE);
            tvSaveCoin.setVisibility(View.GONE);
            tvBackPrice.setVisibility(View.GONE);
        } else if (OrderNewStatus.PAID.getType().equals(mOrderData.getBody().getOrderStatus()) ||
                OrderNewStatus.SEND.getType().equals(mOrderData.getBody().getOrderStatus())) {
            // Paid and sent orders repeat the member card check used for unpaid orders.
            if (!mOrderData.getBody().isHasStoreMemberCard()){
                tvPointGive.setVisibility(View.GONE);
                linNoCardView.setVisibility(View.VISIBLE);
            }else {
                tvPointGive.setVisibility(View.VISIBLE);
                linNoCardView.setVisibility(View.GONE);
            }
            linPayContent.setVisibility(View.GONE);
            clOrderPayTimeOutAndTips.setVisibility(View.VISIBLE);
            linOrderPaytimeOut.setVisibility(View.GONE);
            // The coupon-return tip is shown here. No other branch in this method hides it again.
            clCouponTips.setVisibility(View.VISIBLE);
            tvOrderStoreOrStatus.setText("适用门店：" + mOrderData.getBody().getStoreName());
            tvOrderInfo.setText("手机号：" + phone);
            tvOrderAmountPrice.setText("¥" + mTotalPrice);
            if (StringUtil.isNotEmpty(mOrderData.getBody().getCouponType())&&(mOrderData.getBody().getCouponType().equals("1") ||mOrderData.getBody().getCouponType().equals("2"))){
                tvOrderCoupon.setText("-¥" + mOrderData.getBody().getCouponPrice());
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice));
                tvOrderAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice - StringUtil.DoubleValueOf(mOrderData.getBody().getCouponPrice(),0.0)));
            }else if (StringUtil.isNotEmpty(mOrderData.getBody().getCouponType())&&mOrderData.getBody().getCouponType().equals("4")){
                tvOrderCoupon.setText("赠"+ StringUtil.DoubleValueOf(mOrderData.getBody().getCouponPrice(),0.0)*StringUtil.IntegerValueOf(mOrderData.getBody().getCoinWorth(),0) +"枚");
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice));
            }else{
                tvOrderCoupon.setText("无");
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice));
            }
            ivPointTips.setVisibility(View.VISIBLE);
            tvPointTips.setText(getString(R.string.point_order_un_finish));
            tvOrderPay.setVisibility(View.GONE);
            tvCancelOrder.setVisibility(View.GONE);
            tvGetCode.setVisibility(View.VISIBLE);
            tvSaveCoin.setVisibility(View.VISIBLE);
            tvBackPrice.setVisibility(View.VISIBLE);
            tvOrderBackTips.setVisibility(View.VISIBLE);
            linTotalPrice.setVisibility(View.GONE);
            tvService.setVisibility(View.VISIBLE);
            // Write-off type "2" hides the save-coin button. Any other value shows it, plus the
            // coin-to-card tip if the body asks for that.
            if (mOrderData.getBody().getWriteOffType().equals("2"))
                tvSaveCoin.setVisibility(View.GONE);
            else {
                if (mOrderData.getBody().isNeedCoinToCardTip()){
                    clSaveTips.setVisibility(View.VISIBLE);
                }else {
                    clSaveTips.setVisibility(View.GONE);
                }
                tvSaveCoin.setVisibility(View.VISIBLE);
            }

            // Limit type "2" shows the use window, taken from the code expiry field, followed by a
            // fixed suffix.
            if (mOrderData.getBody().getLimitType().equals("2")){
                tvCanUseDate.setVisibility(View.VISIBLE);
                tvCanUseDate.setText(mOrderData.getBody().getCoinCodeOverTime() + "期间使用");
            }else {
                tvCanUseDate.setVisibility(View.GONE);
            }

            //已核销
        } else if (OrderNewStatus.GETED.getType().equals(mOrderData.getBody().getOrderStatus())) {
            // Orders in this status show no payment block, countdown or tips area; only service
            // stays available at the bottom.
            linPayContent.setVisibility(View.GONE);
            clOrderPayTimeOutAndTips.setVisibility(View.GONE);
            linOrderPaytimeOut.setVisibility(View.GONE);
            tvOrderStoreOrStatus.setText("适用门店：" + mOrderData.getBody().getStoreName());
            tvOrderInfo.setText("手机号：" + phone);
            tvOrderAmountPrice.setText("¥" + mTotalPrice);
            if (StringUtil.isNotEmpty(mOrderData.getBody().getCouponType())&&(mOrderData.getBody().getCouponType().equals("1") ||mOrderData.getBody().getCouponType().equals("2"))){
                tvOrderCoupon.setText("-¥" + mOrderData.getBody().getCouponPrice());
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice));
                tvOrderAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice - StringUtil.DoubleValueOf(mOrderData.getBody().getCouponPrice(),0.0)));
            }else if (StringUtil.isNotEmpty(mOrderData.getBody().getCouponType())&&mOrderData.getBody().getCouponType().equals("4")){
                tvOrderCoupon.setText("赠"+ StringUtil.DoubleValueOf(mOrderData.getBody().getCouponPrice(),0.0)*StringUtil.IntegerValueOf(mOrderData.getBody().getCoinWorth(),0) +"枚");
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice));
            }else {
                tvOrderCoupon.setText("无");
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice));
            }
            tvOrderPay.setVisibility(View.GONE);
            tvSaveCoin.setVisibility(View.GONE);
            tvBackPrice.setVisibility(View.GONE);
            linTotalPrice.setVisibility(View.GONE);
            tvService.setVisibility(View.VISIBLE);
            tvCancelOrder.setVisibility(View.GONE);
            ivPointTips.setVisibility(View.GONE);
            tvPointTips.setText(getString(R.string.point_order_finish));
        } else if (OrderNewStatus.GONE.getType().equals(mOrderData.getBody().getOrderStatus())) {
            // The code button keeps the visibility set by earlier loads, and the save-coin button
            // follows the write-off type as in the paid branch.
            linPayContent.setVisibility(View.GONE);
            clOrderPayTimeOutAndTips.setVisibility(View.GONE);
            linOrderPaytimeOut.setVisibility(View.GONE);
            tvOrderStoreOrStatus.setText("适用门店：" + mOrderData.getBody().getStoreName());
            tvOrderInfo.setText("手机号：" + phone);
            tvOrderAmountPrice.setText("¥" + mTotalPrice);
            if (StringUtil.isNotEmpty(mOrderData.getBody().getCouponType())&&(mOrderData.getBody().getCouponType().equals("1") ||mOrderData.getBody().getCouponType().equals("2"))){
                tvOrderCoupon.setText("-¥" + mOrderData.getBody().getCouponPrice());
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice));
                tvOrderAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice - StringUtil.DoubleValueOf(mOrderData.getBody().getCouponPrice(),0.0)));
            }else if (StringUtil.isNotEmpty(mOrderData.getBody().getCouponType())&&mOrderData.getBody().getCouponType().equals("4")){
                tvOrderCoupon.setText("赠"+ StringUtil.DoubleValueOf(mOrderData.getBody().getCouponPrice(),0.0)*StringUtil.IntegerValueOf(mOrderData.getBody().getCoinWorth(),0) +"枚");
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice));
            }else {
                tvOrderCoupon.setText("无");
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice));
            }
            tvSaveCoin.setVisibility(View.VISIBLE);
            tvOrderPay.setVisibility(View.GONE);
            tvBackPrice.setVisibility(View.GONE);
            linTotalPrice.setVisibility(View.GONE);
            tvService.setVisibility(View.VISIBLE);
            tvCancelOrder.setVisibility(View.GONE);
            ivPointTips.setVisibility(View.GONE);
            tvPointTips.setText(getString(R.string.point_order_finish));
            if (mOrderData.getBody().getWriteOffType().equals("2"))
                tvSaveCoin.setVisibility(View.GONE);
            else
                tvSaveCoin.setVisibility(View.VISIBLE);
            //退款流程
        } else if (OrderNewStatus.BACKED.getType().equals(mOrderData.getBody().getOrderStatus()) ||
                OrderNewStatus.BACKING.getType().equals(mOrderData.getBody().getOrderStatus())) {
            // The refund view hides the amount rows and bottom bar, and relabels the price and
            // coupon titles as refund totals. Nothing in the other branches restores these views
            // if a later reload finds a different status.
            linPayContent.setVisibility(View.GONE);
            clOrderPayTimeOutAndTips.setVisibility(View.GONE);
            linOrderPaytimeOut.setVisibility(View.GONE);
            ivOrderAmountCoinsLine.setVisibility(View.GONE);
            linOrderAmountCoins.setVisibility(View.GONE);
            ivOrderAmountPriceLine.setVisibility(View.GONE);
            linOrderAmountPrice.setVisibility(View.GONE);
            tvOrderPackageAmountPriceTitle.setText(getString(R.string.order_back_all_price));
            tvOrderCouponTitle.setText(getString(R.string.order_back_coupon));
            linOrderBackShowView.setVisibility(View.VISIBLE);
            // Shows the undiscounted Float amount, for example "￥30.0", with the full-width yuan
            // sign.
            tvOrderPackageAmountPrice.setText("￥" + mTotalPrice);
            linBottomView.setVisibility(View.GONE);
            tvBackPrice.setVisibility(View.GONE);
            tvOrderBackTips.setVisibility(View.GONE);
            tvSaveCoin.setVisibility(View.GONE);
            tvOrderTimeTitle.setText("申请时间");
            // The time row is relabelled and shows the update time, which stands for the refund
            // application time.
            tvOrderCreateTime.setText(mOrderData.getBody().getUpdateTime());
            // For refunds the coupon row names the returned coupon and its price instead of a
            // discount, for example 退回5元优惠券.
            if (StringUtil.isNotEmpty(mOrderData.getBody().getCouponType()) && (mOrderData.getBody().getCouponType().equals("1") || mOrderData.getBody().getCouponType().equals("2"))) {
                tvOrderCoupon.setText("退回" + mOrderData.getBody().getCouponPrice() + "元优惠券");
            } else if (StringUtil.isNotEmpty(mOrderData.getBody().getCouponType()) && mOrderData.getBody().getCouponType().equals("4")) {
                tvOrderCoupon.setText("退回" + mOrderData.getBody().getCouponPrice() + "元赠币券");
            } else {
                tvOrderCoupon.setText("无");
            }

            if (OrderNewStatus.BACKED.getType().equals(mOrderData.getBody().getOrderStatus())) {
                ivOrderStatusImg.setImageResource(R.mipmap.order_back_success);
                tvOrderStoreOrStatus.setText(getString(R.string.order_back_success));
            } else if (OrderNewStatus.BACKING.getType().equals(mOrderData.getBody().getOrderStatus())) {
                ivOrderStatusImg.setImageResource(R.mipmap.order_back_now);
                tvOrderStoreOrStatus.setText(getString(R.string.order_wati_back));
            }
            // The point row is hidden here, but the bonus-point check at the end of the method
            // runs afterwards. A refund order with bonus points "5" therefore ends with the row
            // visible again.
            linPoint.setVisibility(View.GONE);
        }else if (OrderNewStatus.SAVED.getType().equals(mOrderData.getBody().getOrderStatus())) {
            // This status shows the code button but no save-coin or refund buttons, and the point
            // text marks the order as finished.
            linPayContent.setVisibility(View.GONE);
            clOrderPayTimeOutAndTips.setVisibility(View.GONE);
            linOrderPaytimeOut.setVisibility(View.GONE);
            tvOrderStoreOrStatus.setText("适用门店：" + mOrderData.getBody().getStoreName());
            tvOrderInfo.setText("手机号：" + phone);
            tvOrderAmountPrice.setText("¥" + mTotalPrice);
            if (StringUtil.isNotEmpty(mOrderData.getBody().getCouponType())&&(mOrderData.getBody().getCouponType().equals("1") ||mOrderData.getBody().getCouponType().equals("2"))){
                tvOrderCoupon.setText("-¥" + mOrderData.getBody().getCouponPrice());
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice));
                tvOrderAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice - StringUtil.DoubleValueOf(mOrderData.getBody().getCouponPrice(),0.0)));
            }else if (StringUtil.isNotEmpty(mOrderData.getBody().getCouponType())&&mOrderData.getBody().getCouponType().equals("4")){
                tvOrderCoupon.setText("赠"+ StringUtil.DoubleValueOf(mOrderData.getBody().getCouponPrice(),0.0)*StringUtil.IntegerValueOf(mOrderData.getBody().getCoinWorth(),0) +"枚");
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice));
            }else {
                tvOrderCoupon.setText("无");
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice));
            }
            tvOrderPay.setVisibility(View.GONE);
            tvGetCode.setVisibility(View.VISIBLE);
            tvSaveCoin.setVisibility(View.GONE);
            tvBackPrice.setVisibility(View.GONE);
            linTotalPrice.setVisibility(View.GONE);
            tvService.setVisibility(View.VISIBLE);
            ivPointTips.setVisibility(View.GONE);
            tvPointTips.setText(getString(R.string.point_order_finish));
        }

        // The store-only package label follows write-off type "2" for every status.
        if (mOrderData.getBody().getWriteOffType().equals("2"))
            tvStorePackageOnly.setVisibility(View.VISIBLE);
        else
            tvStorePackageOnly.setVisibility(View.GONE);

        // Points at or below zero, or a value that does not parse, hide the point row and its
        // line.
        if (StringUtil.IntegerValueOf(mOrderData.getBody().getBonusPoints(),0) <= 0){
            linPoint.setVisibility(View.GONE);
            ivPointLine.setVisibility(View.GONE);
        }else {
            linPoint.setVisibility(View.VISIBLE);
            ivPointLine.setVisibility(View.VISIBLE);
        }

        // Banners are fetched again after each detail load, so every reload, including the one
        // from onResume, also re-runs the position "2" logic.
        getOrderActivity();
    }

    /**
     * Kept in a field so the click listener can dismiss the dialog after navigating.
     */
    private void showCenterActivityDialog(OrderNewActivityEntity.BodyBean data) {
        centerDialog = new Dialog(getContext(), R.style.dialog);
        centerDialog.setCancelable(true);
        centerDialog.show();
        Window window = centerDialog.getWindow();
        window.setContentView(R.layout.dialog_order_center_activity);
        // The dialog is 80% of the screen width and as tall as its content.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatImageView ivCenterActivity = window.findViewById(R.id.iv_center_activity);
        if (data.getImgUrl().split("\\.")[data.getImgUrl().split("\\.").length-1].equals("gif")){
            Glide.with(getContext()).asGif().load(data.getImgUrl()).into(ivCenterActivity);
        }else {
            Glide.with(getContext()).load(data.getImgUrl()).into(ivCenterActivity);
        }
        // A tap opens the entry's prize page and closes the dialog.
        ivCenterActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().start(WebViewDelegate.create(data.getAppPrizeUrl(), data.getName(), true));
                centerDialog.dismiss();
            }
        });
    }

    /**
     * One prompt layout serves two actions. Type "0" is the refund confirmation and type "1" the
     * coin-to-card transfer. Any other type leaves the default texts and a confirm button that
     * does nothing.
     */
    private void showDialog(String coins, String key,String type,String storeName) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_prompt);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        //获取控件
        TextView tv = window.findViewById(R.id.prompt_tv);
        TextView tvTitle = window.findViewById(R.id.prompt_tv_title);
        if (type.equals("0")){
            tvTitle.setText(getContext().getString(R.string.order_want_back_price));
            tv.setText(getContext().getString(R.string.order_sure_back));
        }else if (type.equals("1")){
            tvTitle.setText(getContext().getString(R.string.order_save_coin));
            // The coin count and store name are shown in red through inline HTML font tags.
            tv.setText(Html.fromHtml("确定将此笔订单的<font color=red>" + coins + "</font>枚游戏币转入您的<font color=red>" + storeName + "</font>会员卡吗？"));
        }


        TextView tv_cancel = window.findViewById(R.id.cancel_tv);
        TextView tv_confirm = window.findViewById(R.id.confirm_tv);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The refund dialog stays open until the request succeeds, because onBackPrice
                // dismisses it. The transfer dialog closes as soon as its request is sent.
                if (type.equals("0")){
                    onBackPrice(dialog);
                }else if (type.equals("1")){
                    saveIntoCard(key);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends the order id with the refund reason string. The success path pops this page and posts
     * BackPriceEvent so that other pages listening for it can refresh.
     */
    private void onBackPrice(Dialog dialog) {
        final JSONObject data = new JSONObject();
        data.put("orderId", mOrderData.getBody().getOrderId());
        data.put("reason", getContext().getString(R.string.order_want_back_price));
        HttpHelper.RestClientPostRaw(data,"/min-order/mobile/order/createRefundInfo", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // The check avoids dismissing a dialog that the user has already closed.
                if (dialog.isShowing())
                    dialog.dismiss();

                Type type = new TypeToken<BaseOrderEntity>() {}.getType();
                Gson gson = new Gson();
                BaseOrderEntity baseData = gson.fromJson(response, type);
                if (baseData.getHeader().getCode() == 0) {
                    showLongToast(getString(R.string.order_want_back_success));
                    getSupportDelegate().pop();
                    final Bundle mArgs = new Bundle();
                    EventBus.getDefault().post(new BackPriceEvent(mArgs));
                } else if (baseData.getHeader().getCode() == -1011) {
                    showLongToast(baseData.getHeader().getMessage());
                    LoginManager.showAgainLoginDialog(getProxyActivity(), OrderDetailNewDelegate.this, new ViewCallback() {
                        @Override
                        public void refreshView() {
                            getSupportDelegate().pop();
                        }
                    });
                } else {
                    showLongToast(baseData.getHeader().getMessage());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // An error response keeps the dialog open and shows the refund failed toast. A
                // transport failure shows nothing.
                showLongToast(getString(R.string.order_want_back_failed));
            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    //小程序支付
    private void onWxMiniPay() {
        // Channel "4" and "6" orders cannot be paid here; a toast points the user back to where
        // the order was created.
        if (mOrderData.getBody().getChannelType().equals("4")){ //小程序
            showLongToast("该订单由小程序创建，请到小程序继续支付。或取消订单后在本平台重新下单");
        }else if (mOrderData.getBody().getChannelType().equals("6")){ //公众号
            showLongToast("该订单由公众号H5创建，请到公众号继续支付。或取消订单后在本平台重新下单");
        }else {
            // The WeChat API instance is shared through LoginManager. The mini program is launched
            // only when the WeChat app is installed.
            IWXAPI mWXApi = LoginManager.getInstance().mWXApi;
            boolean isSupport = mWXApi.isWXAppInstalled();
            if (isSupport){
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = FusionCode.WX_USER_NAME; // 填小程序原始id
                // The mini program page receives the order number, the stored login token, the
                // channel and type 1 as query parameters.
                req.path = "/pages/pay/index?orderId="+ mOrderNo+"&token="+ AtmosPreference.getCustomStringPre("token")+"&channel=android&type=1";//拉起小程序页面的可带参路径
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
                mWXApi.sendReq(req);
            }else {
                Toast.makeText(getContext(), getString(R.string.wechat_client_inavailable), Toast.LENGTH_LONG).show();
            }
        }

    }

    //微信主动支付
    private void onWxPay() {
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        mLoadingDialog.show();
        // Without a stored token or an order id the method returns before any request, and the
        // loading dialog shown just above stays open.
        if (TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token")) || TextUtils.isEmpty(mOrderID))
            return;
        final JSONObject data = new JSONObject();
        data.put("orderNo", mOrderData.getBody().getOrderNo());
        HttpHelper.RestClientPostRaw(data,"/min-order/mobile/order/wechatPayOrder", response -> {
                    mLoadingDialog.dismiss();
                    Type type = new TypeToken<WxPayEntity>() {}.getType();
                    Gson gson = new Gson();
                    WxPayEntity wxPayEntity = gson.fromJson(response, type);
                    if (wxPayEntity.getHeader().getCode() == 0) {
                        // The token is checked again after the response, and the WeChat payment
                        // starts only if one is still stored.
                        if (TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token")))
                            return;
                        PayEntity payData = wxPayEntity.getBody();
                        PayManager.getInstance(getProxyActivity(), OrderDetailNewDelegate.this).wxPay(payData);
                    } else {
                        if (wxPayEntity.getHeader().getCode() == -1011) {
                            showLongToast(wxPayEntity.getHeader().getMessage());
                            LoginManager.showAgainLoginDialog(getProxyActivity(), OrderDetailNewDelegate.this, new ViewCallback() {
                                @Override
                                public void refreshView() {
                                    getSupportDelegate().pop();
                                }
                            });
                        } else {
                            showLongToast(wxPayEntity.getHeader().getMessage());
                        }
                    }
                }
                , (code, msg) -> mLoadingDialog.dismiss()
                , () -> mLoadingDialog.dismiss());
    }

    /**
     * Asks the server for Ali payment data and hands it to PayManager. The result comes back later
     * as a PayEvent.
     */
    private void getAliPayUrl() {
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        mLoadingDialog.show();
        final JSONObject data = new JSONObject();
        data.put("orderNo", mOrderData.getBody().getOrderNo());
        HttpHelper.RestClientPostRaw(data,"/min-order/mobile/order/aliPayOrder", response -> {
                    mLoadingDialog.dismiss();
                    Type type = new TypeToken<AliPayNewEntity>() {}.getType();
                    Gson gson = new Gson();
                    AliPayNewEntity entity = gson.fromJson(response, type);
                    if (entity.getHeader().getCode() == 0) {
                        // A header message of "chinaums" switches to the mini program payment with
                        // the returned JSON string. Otherwise the returned URL and version start
                        // the direct Ali payment, which also requires a stored token.
                        if (entity.getHeader().getMessage().equals("chinaums")){
                            PayManager.getInstance(getProxyActivity(), this).uniAliMiniProPay(getContext(), entity.getBody().getJsonStr());
                        }else {
                            String aliPayUrl = entity.getBody().getAlipayUrl();
                            String aliPayVersion = entity.getBody().getAlipayVersion();
                            if (TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token")))
                                return;
                            PayManager.getInstance(getProxyActivity(), this).aliPay(aliPayUrl, aliPayVersion);
                        }
                    } else {
                        if (entity.getHeader().getCode() == -1011) {
                            showLongToast(entity.getHeader().getMessage());
                            LoginManager.showAgainLoginDialog(getProxyActivity(), OrderDetailNewDelegate.this, new ViewCallback() {
                                @Override
                                public void refreshView() {
                                    getSupportDelegate().pop();
                                }
                            });
                        } else {
                            showLongToast(entity.getHeader().getMessage());
                        }
                    }
                }
                , (code, msg) -> mLoadingDialog.dismiss()
                , () -> mLoadingDialog.dismiss());
    }

    /**
     * Requests cloud payment data by the order number from the arguments. A non-zero header code
     * only shows its message; there is no re-login handling here.
     */
    private void getUnionPayOrder(){
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        mLoadingDialog.show();
        final JSONObject data = new JSONObject();
        data.put("orderNo", mOrderNo);
        HttpHelper.RestClientPostRaw(data,"/min-order/mobile/order/unionPayOrder", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<ChinaPayEntity>() {}.getType();
                Gson gson = new Gson();
                ChinaPayEntity wxPayEntity = gson.fromJson(response, type);
                if (wxPayEntity.getHeader().getCode() == 0) {
                    PayManager.getInstance(getProxyActivity(), OrderDetailNewDelegate.this)
                            .uniCloudQuickPay(getContext(),wxPayEntity.getBody().getJsonStr());
                } else {
                    showLongToast(wxPayEntity.getHeader().getMessage());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Uses the base class progress dialog, not mLoadingDialog. On success it pops this page and
     * posts BackPriceEvent so other pages can refresh.
     */
    private void cancelOrder() {
        showProgressDialog(getString(R.string.order_cancel_wating));
        final JSONObject data = new JSONObject();
        data.put("orderId", mOrderID);
        HttpHelper.RestClientPostRaw(data,"/min-order/mobile/order/cancelMemberOrderById", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                removeProgressDialog();
                Type type = new TypeToken<BaseOrderEntity>() {}.getType();
                Gson gson = new Gson();
                BaseOrderEntity orderData = gson.fromJson(response, type);
                if (orderData.getHeader().getCode() == 0) {
                    showLongToast(getString(R.string.order_cancel_success));
                    getSupportDelegate().pop();
                    final Bundle mArgs = new Bundle();
                    EventBus.getDefault().post(new BackPriceEvent(mArgs));
                } else {
                    if (orderData.getHeader().getCode() == -1011) {
                        showLongToast(orderData.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), OrderDetailNewDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    } else {
                        showLongToast(orderData.getHeader().getMessage());
                    }
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                removeProgressDialog();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                removeProgressDialog();
            }
        });
    }

    /**
     * The orderId sent is the key passed into showDialog, which is the detail body's order id.
     */
    private void saveIntoCard(String orderDetailsId) {
        // Reuses the current loading dialog. This relies on getOrderDetailInfo or a pay call
        // having created one earlier.
        mLoadingDialog.show();
        final JSONObject data = new JSONObject();
        data.put("orderId", orderDetailsId);
        HttpHelper.RestClientPostRaw(data,"/min-order/mobile/order/coinStoreCard", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<BaseOrderEntity>() {}.getType();
                Gson gson = new Gson();
                BaseOrderEntity data = gson.fromJson(response, type);
                if (data.getHeader().getCode() == 0) {
                    // A successful transfer reloads this page and posts BackPriceEvent so other
                    // pages can refresh as well.
                    initData();
                    EventBus.getDefault().post(new BackPriceEvent(new Bundle()));
                }else if (data.getHeader().getCode() == -1011){
                    showLongToast(data.getHeader().getMessage());
                    LoginManager.showAgainLoginDialog(getProxyActivity(), OrderDetailNewDelegate.this, new ViewCallback() {
                        @Override
                        public void refreshView() {
                            getSupportDelegate().pop();
                        }
                    });
                } else {
                    showLongToast(data.getHeader().getMessage());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
                // Errors show the message from the error callback. Transport failures show the
                // generic unknown error string.
                showShortToast(getContext(),msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                showShortToast(getContext(),getString(R.string.unknow_error));
            }
        });
    }


    /**
     * Cancel confirmation dialog. The view with id confirm only closes it, while the view with id
     * cancel closes it and sends the cancel request.
     */
    private void showCancelOrderDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_cancel_order);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        TextView cancel = window.findViewById(R.id.cancel);
        TextView confirm = window.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cancelOrder();
            }
        });
    }

    /**
     * Tip about points for unfinished orders, opened from the tips icon that only the paid or sent
     * branch shows. Its one button closes it.
     */
    private void showPointBuyTipsDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_point_un_finish_tips);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    //绿卡未支付提示
    private void showGetCardInfoTips() {
        // Cannot be dismissed by back or an outside tap; only tv_sure closes it.
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_get_card_info_tips);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    //点击去领卡提示
    private void showGetCardTips(String storeId) {
        // Cannot be dismissed by back or an outside tap. tv_sure closes it and requests a member
        // card for the given store; tv_cancel only closes it.
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_get_card_tips);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);
        AppCompatTextView tvCancel = window.findViewById(R.id.tv_cancel);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getMemCard(storeId);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses the map-based RestClientPost call with a named endpoint and a context, unlike the JSON
     * body posts used elsewhere in this class.
     */
    private void getMemCard(String storeId) {
        LoaderUtils.showLoading(getContext());
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("storeId", storeId);
        HttpHelper.RestClientPost(map, "get_member_card", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                LoaderUtils.stopLoading();
                Type type = new TypeToken<BaseEntity>() {

                }.getType();
                Gson gson = new Gson();
                BaseEntity entity = gson.fromJson(response, type);
                // Status "10000" means the card was issued. The point value then replaces the
                // get-card prompt without a full reload.
                if (entity.getStatus().equals("10000")) {
                    tvPointGive.setVisibility(View.VISIBLE);
                    linNoCardView.setVisibility(View.GONE);
                } else {
                    BaseDelegate.showLongToast(entity.getMsg());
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
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while this delegate is the visible one. Returning from a payment app or a
        // child page therefore re-fetches the order and its banners.
        if (getSupportDelegate().isSupportVisible()) {
            initData();
        }
    }

    /**
     * When it receives a message whose what equals R.id.cancel_order, it cancels the order, but
     * only while a token is stored and the loaded order has an order number.
     */
    private Handler cancelOrderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == R.id.cancel_order) {
                if (!TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token"))) {
                    if (mOrderData.getBody().getOrderNo() == null)
                        return;
                    cancelOrder();
                }
            }
        }
    };


    @Override
    public boolean onBackPressedSupport() {
        // "orderPay" returns to the bottom page with tab position 3, and "orderList" returns to
        // the order list and posts BackPriceEvent. "orderMemPro" returns to the bottom page, and
        // "message" pops one level. Any other value returns false, so the default back handling
        // applies.
        if (mFrom.equals("orderPay")) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 3);
            EventBus.getDefault().post(new HomeEvent(bundle));
            getSupportDelegate().popTo(EcBottomDelegate.class, false);
            return true;
        }else if (mFrom.equals("orderList")){
            getSupportDelegate().popTo(OrderListDelegate.class,false);
            EventBus.getDefault().post(new BackPriceEvent(new Bundle()));
            return true;
        }else if (mFrom.equals("orderMemPro")){
            getSupportDelegate().popTo(EcBottomDelegate.class, false);
            return true;
        }else if (mFrom.equals("message")){
            getSupportDelegate().pop();
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // Status "1" only sets the flag. The code page opens on the next reload, when
        // getOrderActivity finds a position "2" entry.
        if (event == null || event.getData() == null)
            return;
        final String finishMsg = event.getData().getString("status");
        if (StringUtil.isNotEmpty(finishMsg)) {
            if (finishMsg.equals("1")){
                isPaySuccess = true;
            }else if (finishMsg.equals("2")){
                showLongToast("支付失败");
            }else if (finishMsg.equals("3")){
                showLongToast("支付取消");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event){
        if (event == null || event.getData() == null)
            return;
        // A login event with data reloads the order, so a page opened before re-login picks up the
        // new session.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderRefreshEvent event){
        if (event == null || event.getData() == null)
            return;
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so pay, login and refresh events sent
        // while the page is stopped are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
