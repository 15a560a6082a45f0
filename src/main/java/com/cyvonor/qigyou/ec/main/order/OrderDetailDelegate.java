/*
 * Shows one order's details and lets the user act on it. When the view is bound, the order id is
 * posted to "query_order_one" and the returned order and its store list are stored. loadOrderData
 * then fills the bound views and picks which sections and buttons show, based on the order status
 * and the first detail's status, while initPackageCoin fetches the bonus-coin line in a separate
 * request. Payment posts to "wxpay_unifiedorder" with payType "0" or "1", and the outcome comes
 * back as a PayEvent that reloads the order. The order actions read only the first store and its
 * first detail entry. The back key pops to a screen chosen by the "from" argument.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.onekeybuy.OrderDetailList;
import com.cyvonor.qigyou.ec.entity.onekeybuy.StoreList;
import com.cyvonor.qigyou.ec.entity.order.AliPayEntity;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.entity.order.OrderActivityEntity;
import com.cyvonor.qigyou.ec.entity.order.OrderList;
import com.cyvonor.qigyou.ec.entity.order.OrderListEntity;
import com.cyvonor.qigyou.ec.entity.order.OrderOldStatus;
import com.cyvonor.qigyou.ec.entity.order.OrderSendCoinEntity;
import com.cyvonor.qigyou.ec.entity.order.PayContentEntity;
import com.cyvonor.qigyou.ec.entity.order.PayEntity;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.PackageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.PayManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.BackPackageEvent;
import com.cyvonor.qigyou.event.BackPriceEvent;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.PayEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.network.NetworkUtils;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fields below are shared between the click handlers and the asynchronous response callbacks.
 * mOrder and mOrderDataList stay null until the first successful detail query, so any handler that
 * reads them depends on that response having arrived.
 */
public class OrderDetailDelegate extends AtmosDelegate {

    /**
     * Read from the "order_id" argument in onCreate. It is sent as "orderId" to the detail, pay
     * and cancel requests, but not to the back-price or save-to-card requests, which send the
     * detail id instead.
     */
    private String mOrderID;
    /**
     * Set only in loadOrderData by parsing the order's total price string. It feeds the total, the
     * coupon arithmetic and the payment summary text.
     */
    private Float mTotalPrice;
    /**
     * Read from the "from" argument. onBackPressedSupport compares it against fixed strings to
     * decide where the back key pops to.
     */
    private String mFrom;
    /**
     * getOrderDetailInfo, onAliPay and onWxPay each replace this dialog with a new one, while
     * saveIntoCard reuses whichever instance was created last. By the time that button is
     * reachable, the detail query has already set it once.
     */
    private Dialog mLoadingDialog;
    /**
     * The order from the most recent successful "query_order_one" response. Each reload through
     * initData replaces it.
     */
    private OrderList mOrder;
    /**
     * Assigned from the same response object as mOrder, so it is the same list that
     * mOrder.getStoreList() returns. Code below reads through either reference interchangeably.
     */
    private List<StoreList> mOrderDataList;

    /**
     * Starts from the "order_is_pay_success" argument and is also set by a successful PayEvent.
     * loadOrderData consumes it once: it opens the coin-code screen and then clears the flag.
     */
    private Boolean isPaySuccess = false;

    private OrderActivityEntity mOrderActivityData;

    /**
     * Glide transform shared by every image load on this screen: rounded corners with radius 15,
     * and a request size overridden to 300 by 300.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300,300);

    private Handler cancelOrderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == R.id.cancel_order && !TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token"))
                    && mOrderID != null) {
                cancelOrder();
            }
        }
    };

    /**
     * The two payment rows act as a single choice: each click checks its own box and unchecks the
     * other. onPay reads these boxes to pick the payment path.
     */
    @OnClick(R2.id.rl_wx_check)
    void onWxPayCheck() {
        cbWxCheck.setChecked(true);
        cbAliCheck.setChecked(false);
    }

    @OnClick(R2.id.rl_ali_check)
    void onAliPayCheck() {
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(true);
    }


    /**
     * Logs the origin, then hands the press to the activity, so it goes through the same back
     * handling as the hardware key.
     */
    @OnClick(R2.id.img_back)
    void onBack() {
        Logger.e("==========>" + mFrom);
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_service)
    void onService() {
        IntentUtils.startToQQPage(getSupportDelegate());
    }


    /**
     * Opens the confirm dialog in mode "0". That mode ignores the coin, id and store-name
     * arguments, which is why they are passed empty.
     */
    @OnClick(R2.id.tv_back_price)
    void OnBackPrice() {
        showDialog("", "", "0","");
    }

    /**
     * Opens the confirm dialog in mode "1". The coin count comes from mOrder.getStoreList() and
     * the detail id and store name from mOrderDataList; both references point to the same list, so
     * all three values describe the first detail of the first store.
     */
    @OnClick(R2.id.tv_save_coin)
    void OnSaveCoin() {
        showDialog("" + mOrder.getStoreList().get(0).getOrderDetailsList().get(0).getPackagesGameCurrency(),
                mOrderDataList.get(0).getOrderDetailsList().get(0).getOrderDetailsId(), "1",
                mOrderDataList.get(0).getStoreShortName());
    }

    @OnClick(R2.id.tv_cancel_order)
    void onCancelOrder() {
        showCancelOrderDialog();
    }

    /**
     * Alipay-style payment is checked first. If neither box is checked, the click does nothing.
     */
    @OnClick(R2.id.tv_order_pay)
    void onPay() {
        if (cbAliCheck.isChecked()) {
            onAliPay();
        } else if (cbWxCheck.isChecked()) {
            onWxPay();
        }
    }

    /**
     * Chooses the next screen from the first detail's status. Statuses 5 and 8 open
     * OrderCodeStatusDelegate with the status passed as text and only a few order fields filled.
     * Every other status opens OrderCoinCodeDelegate with the full detail. For example, status 3
     * falls to the default branch and passes the QR key, detail code and buy count, with an empty
     * final argument.
     */
    @OnClick(R2.id.tv_get_code)
    void onGetCode() {
        int orderDetailsStatus = mOrderDataList.get(0).getOrderDetailsList().get(0).getOrderDetailsStatus();
        switch (orderDetailsStatus) {
            case 5:
                getSupportDelegate().start(OrderCodeStatusDelegate
                        .create(false, "", "", "",
                                mOrderID, "5",
                                mOrderDataList.get(0).getStoreShortName(),
                                mOrderDataList.get(0).getStoreId(),
                                "" + mOrderDataList.get(0).getOrderDetailsList().get(0).getPackagesGameCurrency(),
                                "", "", mOrder.getOrderCreateTime()));
                break;

            case 8:
                getSupportDelegate().start(OrderCodeStatusDelegate
                        .create(false, "", "", "",
                                mOrderID, "8",
                                mOrderDataList.get(0).getStoreShortName(),
                                mOrderDataList.get(0).getStoreId(),
                                "" + mOrderDataList.get(0).getOrderDetailsList().get(0).getPackagesGameCurrency(),
                                "", "", mOrder.getOrderCreateTime()));
                break;

            default:
                getSupportDelegate().start(OrderCoinCodeDelegate
                        .create(mOrder.getStoreList().get(0).getOrderDetailsList().get(0).getOrderDetailsId(),
                                mOrder.getOrderId(),
                                mOrder.getOrderStatus(),
                                mOrder.getStoreList().get(0).getStoreShortName(),
                                mOrder.getStoreList().get(0).getStoreId(),
                                "" + mOrder.getStoreList().get(0).getOrderDetailsList().get(0).getPackagesGameCurrency(),
                                mOrder.getStoreList().get(0).getOrderDetailsList().get(0).getQrCodeKey(),
                                mOrder.getStoreList().get(0).getOrderDetailsList().get(0).getOrderDetailsCode(),
                                mOrder.getcTime(),
                                mOrder.getPackageType(), "order",
                                mOrder.getStoreList().get(0).getOrderDetailsList().get(0).getPackagesId(),
                                mOrder.getStoreList().get(0).getOrderDetailsList().get(0).getOrderDetailsBuyCount(), ""));
                break;

        }

    }

    /**
     * Opens the package purchase screen for the first store's id. The true flag is passed through
     * unchanged.
     */
    @OnClick(R2.id.img_package_pic)
    void onPackage() {
        getSupportDelegate().start(PackageForBuyDelegate
                .create(mOrderDataList.get(0).getStoreId(), true));

    }

    @OnClick(R2.id.tv_qq_service_no)
    void onQQService() {
        IntentUtils.startToQQPage(getSupportDelegate());
    }

    @OnClick(R2.id.tv_server_phone_no)
    void onServerPhone() {
        IntentUtils.startToCallTelPage(getProxyActivity(), getString(R.string.server_phone));
    }

    /**
     * Opens the back-price help page in a web view, with the order_back_tips string as its title.
     */
    @OnClick(R2.id.tv_back_tips)
    void onBackTips() {
        getSupportDelegate().start(WebViewDelegate.create("https://static.orderhelp.example/html/index.html#/problem?page=11", getString(R.string.order_back_tips), true));
    }

    /**
     * Posts a HomeEvent asking for position 0 before popping. The false argument to popTo keeps
     * EcBottomDelegate itself on the stack, so it receives the event and becomes visible.
     */
    @OnClick(R2.id.img_home)
    void onHome() {
        Bundle bundle = new Bundle();
        bundle.putInt("position",0);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
    }

    @OnClick(R2.id.iv_point_tips)
    void onPointTips() {
        showPointBuyTipsDialog();
    }

    /**
     * EventBus delivers events to this screen only between onStart and onStop. A PayEvent posted
     * while the screen is stopped does not reach onMessageEvent.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds an information dialog with a single dismiss button. The dialog is shown first, then
     * its window gets the content view and a width of 80% of the screen, with height wrapping the
     * content.
     */
    private void showPointBuyTipsDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_point_un_finish_tips);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvSure = (AppCompatTextView) window.findViewById(R.id.tv_sure);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Factory that packs the three values under the argument keys onCreate reads back. The
     * paySuccess flag makes the first completed load jump straight to the coin-code screen.
     */
    public static OrderDetailDelegate create(String orderID, String from, boolean paySuccess) {
        Bundle args = new Bundle();
        args.putString("order_id", orderID);
        args.putString("from", from);
        args.putBoolean("order_is_pay_success", paySuccess);
        OrderDetailDelegate fragment = new OrderDetailDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments, mOrderID and mFrom stay null and isPaySuccess stays false. The detail
     * query would then post a null order id.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mOrderID = args.getString("order_id");
            mFrom = args.getString("from");
            isPaySuccess = args.getBoolean("order_is_pay_success");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_order_detail;
    }

    public OrderDetailDelegate() {

    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initData();
    }

    /**
     * Single entry point for fetching and rendering the order. The initial bind, a successful
     * PayEvent and a successful save-to-card all call it to refresh the screen.
     */
    private void initData() {
        getOrderDetailInfo();
    }

    /**
     * Shows a blocking loading dialog and posts the order id. All three callbacks dismiss the
     * dialog, so it never outlives the request.
     */
    private void getOrderDetailInfo() {
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        mLoadingDialog.show();
        final WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("orderId", mOrderID);

        HttpHelper.RestClientPost(param,
                "query_order_one",
                getContext(),
                response -> {
                    mLoadingDialog.dismiss();
                    Type type = new TypeToken<OrderListEntity>(){}.getType();
                    OrderListEntity entity = new Gson().fromJson(response, type);
                    // Code "1" is success. Code "-1" shows the server message. Code "1011" opens
                    // the re-login dialog, whose refresh callback is empty, so the order is not
                    // reloaded after logging in. Any other code only removes the dialog and leaves
                    // the screen unfilled.
                    if ("1".equals(entity.getCode())) {
                        mOrder = entity.getData();
                        mOrderDataList = null;
                        // mOrderDataList must be assigned before initPackageCoin runs, because
                        // that request's success handler reads the buy count from this list.
                        mOrderDataList = entity.getData().getStoreList();
                        loadOrderData();
                        // The coin request is keyed by the first detail's package id. It runs
                        // after loadOrderData has drawn the rest of the screen, and its result
                        // only changes the send-coin row.
                        initPackageCoin(entity.getData().getStoreList().get(0).getOrderDetailsList().get(0).getPackagesId());
                    } else if ("-1".equals(entity.getCode())) {
                        showLongToast(entity.getMessage());
                    } else if ("1011".equals(entity.getCode())) {
                        LoginManager.showAgainLoginDialog(getProxyActivity(), this, new ViewCallback() {
                            @Override
                            public void refreshView() {

                            }
                        });
                    }
                },(code, msg) -> {
                    mLoadingDialog.dismiss();
                    showShortToast(getContext(), msg);
                }, ()-> {
                    mLoadingDialog.dismiss();
                    showShortToast(getContext(), getString(R.string.unknow_error));
                });
    }

    /**
     * Asks "get_package_staging" whether this package gives bonus coins and, if so, how to display
     * them. Errors and failures are ignored, so the row keeps its layout visibility. Any code
     * other than "1" also leaves the row unchanged.
     */
    private void initPackageCoin(String storePackageId) {
        final WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("storePackageId", storePackageId);

        HttpHelper.RestClientPost(param,
                "get_package_staging",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<OrderSendCoinEntity>(){}.getType();
                        OrderSendCoinEntity entity = new Gson().fromJson(response, type);
                        if (entity.getCode().equals("1")) {
                            if (entity.getData().getSendCoin()) {
                                linSendCoin.setVisibility(View.VISIBLE);
                                // With a send count and buy count of at most 1 each, the row shows
                                // a single total. For example, coinCount 50 and buyCount 1 give
                                // "50枚". Otherwise the row shows batches times coins per batch.
                                // For example, sendCount 2, buyCount 3 and coinCount 100 give 2*3
                                // = 6 batches of 100/2 = 50, shown as "6x50枚".
                                if (entity.getData().getSendCount() <= 1 &&
                                        mOrderDataList.get(0).getOrderDetailsList().get(0).getOrderDetailsBuyCount() <= 1) {
                                    tvOrderSendCoin.setText(entity.getData().getCoinCount() * mOrderDataList.get(0).getOrderDetailsList().get(0).getOrderDetailsBuyCount() + "枚");
                                } else {
                                    tvOrderSendCoin.setText(entity.getData().getSendCount() * mOrderDataList.get(0).getOrderDetailsList().get(0).getOrderDetailsBuyCount() + "x" + (entity.getData().getCoinCount() / entity.getData().getSendCount()) + "枚");
                                }
                            } else {
                                linSendCoin.setVisibility(View.GONE);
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
                });
    }

    /**
     * Renders mOrder into the views. It writes the fields common to every status first, then runs
     * one block per order-status group, then applies the rules for package type, points and
     * pending payment success. Since later writes win, the order of these steps sets the final
     * state of each view.
     */
    public void loadOrderData() {
        if (mFrom != null && mFrom.equals("orderpay")) {
            mOrder.getVocFlag();
        }

        // The stored phone is written raw here and then rewritten with a prefix in each of the
        // three status branches. With any other status, the raw value remains.
        String phone = AtmosPreference.getCustomStringPre("user_phone");
        tvOrderInfo.setText(phone);

        tvOrderAmountCoins.setText(mOrder.getTotalCoins() + "枚币");

        // The screen shows only the first detail of the first store. An empty list at either level
        // throws IndexOutOfBoundsException here.
        OrderDetailList orderDetail = mOrderDataList.get(0).getOrderDetailsList().get(0);

        Glide.with(this).load(orderDetail.getPackagesSmallUrl()).apply(options).into(ivPackagePic);
        tvPackageName.setText(orderDetail.getPackagesName());

        // Shows coins per unit: the detail's total game currency divided by its buy count. For
        // example, 300 coins bought 3 times shows "100枚游戏币".
        tvPackageCoins.setText((orderDetail.getPackagesGameCurrency() / orderDetail.getOrderDetailsBuyCount()) + "枚游戏币");
        tvPackageNum.setText("x" + mOrderDataList.get(0).getOrderDetailsList().get(0).getOrderDetailsBuyCount());
        tvPackagePrice.setText("¥" + orderDetail.getPackagesPrice());
        // The order total arrives as a string. A value that Float.parseFloat cannot read throws
        // NumberFormatException and stops the rest of the rendering.
        mTotalPrice = Float.parseFloat(mOrder.getOrderTotalPrice());
        tvOrderAmountCoins.setText(mOrder.getTotalCoins() + "枚");
        tvOrderID.setText(mOrder.getOrderId() == null ? "" : mOrder.getOrderId());
        tvOrderCreateTime.setText(mOrder.getOrderCreateTime() == null ? "" : mOrder.getOrderCreateTime());
        tvPointGive.setText("+" + mOrder.getIntergralNum());
        // Three groups are handled: waiting for payment, paid, and trade-success or back. An order
        // status outside these groups keeps whatever the layout and earlier writes set for the
        // buttons and sections.
        if (OrderOldStatus.WAIT_PAYMENT.getType().equals(mOrder.getOrderStatus())) {
            // Waiting for payment is the only state that shows the payment-method picker, the
            // payment timeout area, the pay and cancel buttons and the total bar. Code, save and
            // back-price buttons are hidden.
            linPayContent.setVisibility(View.VISIBLE);
            linOrderPaytimeOut.setVisibility(View.VISIBLE);
            tvOrderStoreOrStatus.setText("适用门店：" + mOrderDataList.get(0).getStoreFullName());
            tvOrderInfo.setText("手机号：" + phone);
            tvOrderAmountPrice.setText("¥" + mTotalPrice);

            // Coupon type 0 is an amount off. The original package price is rebuilt by adding the
            // coupon back: a paid total of 90 with a couponSum of 10 shows "-¥10" and a package
            // amount of df.format(100). Type 1 shows the gifted coins and the total as the package
            // amount. Any other type shows "无" and leaves the package amount untouched.
            if (mOrder.getCouponType() == 0) {
                tvOrderCoupon.setText("-¥" + mOrder.getCouponSum());
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice + mOrder.getCouponSum()));
            } else if (mOrder.getCouponType() == 1) {
                tvOrderCoupon.setText("赠" + mOrder.getGiveCoins() + "枚");
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice));
            } else {
                tvOrderCoupon.setText("无");
            }

            ivPointTips.setVisibility(View.GONE);
            tvPointTips.setText(getString(R.string.point_order_want_get));

            tvOrderPay.setVisibility(View.VISIBLE);
            tvCancelOrder.setVisibility(View.VISIBLE);
            linTotalPrice.setVisibility(View.VISIBLE);
            tvTotalPrice.setText(String.format(getString(R.string.order_total_price), String.valueOf(mTotalPrice)));

            tvService.setVisibility(View.GONE);
            tvGetCode.setVisibility(View.GONE);
            tvSaveCoin.setVisibility(View.GONE);
            tvBackPrice.setVisibility(View.GONE);
        } else if (OrderOldStatus.PAID.getType().equals(mOrder.getOrderStatus())) {
            linPayContent.setVisibility(View.GONE);
            linOrderPaytimeOut.setVisibility(View.GONE);
            tvOrderStoreOrStatus.setText("适用门店：" + mOrderDataList.get(0).getStoreFullName());
            tvOrderInfo.setText("手机号：" + phone);
            tvOrderAmountPrice.setText("¥" + mTotalPrice);

            if (mOrder.getCouponType() == 0) {
                tvOrderCoupon.setText("-¥" + mOrder.getCouponSum());
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice + mOrder.getCouponSum()));
            } else if (mOrder.getCouponType() == 1) {
                tvOrderCoupon.setText("赠" + mOrder.getGiveCoins() + "枚");
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice));
            } else {
                tvOrderCoupon.setText("无");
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

            // Package type 11 never offers save-to-card. The same check is repeated inside the
            // status 2/6 branch so that branch ends in the same state.
            if (mOrder.getPackageType() == 11) {
                tvSaveCoin.setVisibility(View.GONE);
            } else {
                tvSaveCoin.setVisibility(View.VISIBLE);
            }

            // Detail status 2 or 6 collapses the coin and price rows, retitles the amount and
            // coupon rows, shows the back view and hides the whole bottom bar. The package amount
            // row then shows the paid total instead of the pre-coupon price.
            if (orderDetail.getOrderDetailsStatus() == 2 || orderDetail.getOrderDetailsStatus() == 6) {
                ivOrderAmountCoinsLine.setVisibility(View.GONE);
                linOrderAmountCoins.setVisibility(View.GONE);
                ivOrderAmountPriceLine.setVisibility(View.GONE);
                linOrderAmountPrice.setVisibility(View.GONE);

                tvOrderPackageAmountPriceTitle.setText(getString(R.string.order_back_all_price));
                tvOrderCouponTitle.setText(getString(R.string.order_back_coupon));
                linOrderBackShowView.setVisibility(View.VISIBLE);
                tvOrderPackageAmountPrice.setText("￥" + mTotalPrice);
                linBottomView.setVisibility(View.GONE);
                tvBackPrice.setVisibility(View.GONE);
                tvOrderBackTips.setVisibility(View.GONE);

                // In this view, the coupon line says the coupon amount was returned. The wording
                // differs by coupon type 0 or 1, and any other type shows "无".
                if (mOrder.getCouponType() == 0) {
                    tvOrderCoupon.setText("退回" + mOrder.getCouponSum() + "元优惠券");
                } else if (mOrder.getCouponType() == 1) {
                    tvOrderCoupon.setText("退回" + mOrder.getCouponSum() + "元赠币券");
                } else {
                    tvOrderCoupon.setText("无");
                }
                // Status 2 and status 6 each set their own status image and headline, replacing
                // the store name written earlier.
                if (orderDetail.getOrderDetailsStatus() == 2) {
                    ivOrderStatusImg.setImageResource(R.mipmap.order_back_success);
                    tvOrderStoreOrStatus.setText(getString(R.string.order_back_success));
                } else if (orderDetail.getOrderDetailsStatus() == 6) {
                    ivOrderStatusImg.setImageResource(R.mipmap.order_back_now);
                    tvOrderStoreOrStatus.setText(getString(R.string.order_wati_back));
                }

                if (mOrder.getPackageType() == 11) {
                    tvSaveCoin.setVisibility(View.GONE);
                } else {
                    tvSaveCoin.setVisibility(View.VISIBLE);
                }

                linPoint.setVisibility(View.GONE);
            } else if (orderDetail.getOrderDetailsStatus() == 8) {
                tvOrderPay.setVisibility(View.GONE);
                tvGetCode.setVisibility(View.VISIBLE);
                tvSaveCoin.setVisibility(View.GONE);
                tvBackPrice.setVisibility(View.GONE);
                linTotalPrice.setVisibility(View.GONE);
                tvService.setVisibility(View.VISIBLE);
                ivPointTips.setVisibility(View.GONE);
                tvPointTips.setText(getString(R.string.point_order_finish));
            }
        } else if (OrderOldStatus.TRADE_SUCCESS.getType().equals(mOrder.getOrderStatus())
                || OrderOldStatus.BACK.getType().equals(mOrder.getOrderStatus())) {
            linPayContent.setVisibility(View.GONE);
            linOrderPaytimeOut.setVisibility(View.GONE);
            tvOrderStoreOrStatus.setText("适用门店：" + mOrderDataList.get(0).getStoreFullName());
            tvOrderInfo.setText("手机号：" + phone);
            tvOrderAmountPrice.setText("¥" + mTotalPrice);

            if (mOrder.getCouponType() == 0) {
                tvOrderCoupon.setText("-¥" + mOrder.getCouponSum());
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice + mOrder.getCouponSum()));
            } else if (mOrder.getCouponType() == 1) {
                tvOrderCoupon.setText("赠" + mOrder.getGiveCoins() + "枚");
                tvOrderPackageAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice));
            } else {
                tvOrderCoupon.setText("无");
            }

            tvOrderPay.setVisibility(View.GONE);
            tvGetCode.setVisibility(View.VISIBLE);
            tvSaveCoin.setVisibility(View.GONE);
            tvBackPrice.setVisibility(View.GONE);

            linTotalPrice.setVisibility(View.GONE);
            tvService.setVisibility(View.VISIBLE);

            tvCancelOrder.setVisibility(View.GONE);
            ivPointTips.setVisibility(View.GONE);
            tvPointTips.setText(getString(R.string.point_order_finish));

            // Same collapse as in the paid branch for detail status 2 or 6. The back-price and
            // back-tips views are not touched here, because this branch's defaults leave
            // back-price hidden.
            if (orderDetail.getOrderDetailsStatus() == 2 || orderDetail.getOrderDetailsStatus() == 6) {
                ivOrderAmountCoinsLine.setVisibility(View.GONE);
                linOrderAmountCoins.setVisibility(View.GONE);
                ivOrderAmountPriceLine.setVisibility(View.GONE);
                linOrderAmountPrice.setVisibility(View.GONE);
                tvOrderPackageAmountPriceTitle.setText(getString(R.string.order_back_all_price));
                tvOrderCouponTitle.setText(getString(R.string.order_back_coupon));
                linOrderBackShowView.setVisibility(View.VISIBLE);
                tvOrderPackageAmountPrice.setText("￥" + mTotalPrice);
                linBottomView.setVisibility(View.GONE);
                linPoint.setVisibility(View.GONE);

                if (mOrder.getCouponType() == 0) {
                    tvOrderCoupon.setText("退回" + mOrder.getCouponSum() + "元优惠券");
                } else if (mOrder.getCouponType() == 1) {
                    tvOrderCoupon.setText("退回" + mOrder.getCouponSum() + "元赠币券");
                } else {
                    tvOrderCoupon.setText("无");
                }
                if (orderDetail.getOrderDetailsStatus() == 2) {
                    ivOrderStatusImg.setImageResource(R.mipmap.order_back_success);
                    tvOrderStoreOrStatus.setText(getString(R.string.order_back_success));
                } else if (orderDetail.getOrderDetailsStatus() == 6) {
                    ivOrderStatusImg.setImageResource(R.mipmap.order_back_now);
                    tvOrderStoreOrStatus.setText(getString(R.string.order_wati_back));
                }
            } else if (orderDetail.getOrderDetailsStatus() == 3) {
                tvSaveCoin.setVisibility(View.VISIBLE);
                ivPointTips.setVisibility(View.VISIBLE);
                tvPointTips.setText(getString(R.string.point_order_un_finish));

                if (mOrder.getPackageType() == 11) {
                    tvSaveCoin.setVisibility(View.GONE);
                } else {
                    tvSaveCoin.setVisibility(View.VISIBLE);
                }
            }
        }

        // The store-only label depends only on package type 11, whatever the order status.
        if (mOrder.getPackageType() == 11) {
            tvStorePackageOnly.setVisibility(View.VISIBLE);
        } else {
            tvStorePackageOnly.setVisibility(View.GONE);
        }

        // Runs after the status branches, so it sets linPoint's final visibility, including where
        // a branch set it to GONE. The integral count is parsed with 0 as the default, so only a
        // positive count shows the points row and its divider.
        if (StringUtil.IntegerValueOf(mOrder.getIntergralNum(), 0) <= 0){
            linPoint.setVisibility(View.GONE);
            ivPointLine.setVisibility(View.GONE);
        } else {
            linPoint.setVisibility(View.VISIBLE);
            ivPointLine.setVisibility(View.VISIBLE);
        }

        // Runs on the first render after a successful payment, or when the screen was created with
        // paySuccess true. It opens the coin-code screen with the first detail's data and a final
        // argument of "1", where the code button passes "".
        if (isPaySuccess) {
            getSupportDelegate().start(OrderCoinCodeDelegate
                    .create(mOrder.getStoreList().get(0).getOrderDetailsList().get(0).getOrderDetailsId(),
                            mOrder.getOrderId(),
                            mOrder.getOrderStatus(),
                            mOrder.getStoreList().get(0).getStoreShortName(),
                            mOrder.getStoreList().get(0).getStoreId(),
                            "" + mOrder.getStoreList().get(0).getOrderDetailsList().get(0).getPackagesGameCurrency(),
                            mOrder.getStoreList().get(0).getOrderDetailsList().get(0).getQrCodeKey(),
                            mOrder.getStoreList().get(0).getOrderDetailsList().get(0).getOrderDetailsCode(),
                            mOrder.getcTime(),
                            mOrder.getPackageType(), "order",
                            mOrder.getStoreList().get(0).getOrderDetailsList().get(0).getPackagesId(),
                            mOrder.getStoreList().get(0).getOrderDetailsList().get(0).getOrderDetailsBuyCount(), "1"));
            // Cleared so that later reloads, such as after save-to-card, do not open the code
            // screen again.
            isPaySuccess = false;
        }
    }

    /**
     * These view fields start as null and are filled when ButterKnife binds this delegate's views.
     * loadOrderData and the dialogs must therefore run only after binding, which holds because
     * loading starts from onBindView.
     */
    @BindView(R2.id.ll_order_paytime_out)
    LinearLayoutCompat linOrderPaytimeOut = null;          // 待付款时显示的界面

    @BindView(R2.id.tv_order_pay_time_minutes)
    AppCompatTextView tvOrderPayTimeMinute = null;      // 订单支付时间文字

    @BindView(R2.id.img_order_status)
    AppCompatImageView ivOrderStatusImg = null;         // 订单状态图片

    @BindView(R2.id.tv_order_store_or_status)
    AppCompatTextView tvOrderStoreOrStatus = null;      // 订单状态/门店全名

    @BindView(R2.id.tv_order_info)
    AppCompatTextView tvOrderInfo = null;               // 订单信息

    @BindView(R2.id.img_package_pic)
    AppCompatImageView ivPackagePic = null;             // 订单套餐封面

    @BindView(R2.id.tv_package_name)
    AppCompatTextView tvPackageName = null;             // 套餐名称

    @BindView(R2.id.tv_package_coins)
    AppCompatTextView tvPackageCoins = null;            // 套餐含币数量

    @BindView(R2.id.tv_package_price)
    AppCompatTextView tvPackagePrice = null;            // 套餐价格

    @BindView(R2.id.tv_package_num)
    AppCompatTextView tvPackageNum = null;              // 购买数量

    @BindView(R2.id.tv_store_package_only)
    AppCompatTextView tvStorePackageOnly = null;        // 门店专享

    @BindView(R2.id.tv_order_package_amount_price)
    AppCompatTextView tvOrderPackageAmountPrice = null; // 订单金额---套餐

    @BindView(R2.id.tv_order_coupon)
    AppCompatTextView tvOrderCoupon = null;             // 订单金额---优惠券（代金券）

    @BindView(R2.id.tv_order_amount_price)
    AppCompatTextView tvOrderAmountPrice = null;        // 订单金额---总金额

    @BindView(R2.id.tv_order_amount_coins)
    AppCompatTextView tvOrderAmountCoins = null;        // 订单金额---总币数

    @BindView(R2.id.tv_order_id)
    AppCompatTextView tvOrderID = null;                 // 订单编号

    @BindView(R2.id.tv_order_create_time)
    AppCompatTextView tvOrderCreateTime = null;         // 订单创建时间

    @BindView(R2.id.tv_order_package_amount_price_title)
    AppCompatTextView tvOrderPackageAmountPriceTitle = null;    // 订单金额标题

    @BindView(R2.id.tv_order_coupon_title)
    AppCompatTextView tvOrderCouponTitle = null;                // 优惠券（代金券）标题

    @BindView(R2.id.img_order_amount_price_line)
    AppCompatImageView ivOrderAmountPriceLine = null;    // 订单金额价格分割线

    @BindView(R2.id.rl_order_amount_price)
    LinearLayoutCompat linOrderAmountPrice = null;      // 订单金额价格

    @BindView(R2.id.img_order_amount_coins_line)
    AppCompatImageView ivOrderAmountCoinsLine = null;   // 订单金额币数分割线

    @BindView(R2.id.rl_order_amount_coins)
    LinearLayoutCompat linOrderAmountCoins = null;      // 订单金额币数

    @BindView(R2.id.ll_order_back_show_view)
    LinearLayoutCompat linOrderBackShowView = null;     // 退款后显示View

    @BindView(R2.id.ll_bottom_view)
    LinearLayoutCompat linBottomView = null;            // 待付款，待兑换，交易完成状态下的底部View

    @BindView(R2.id.tv_order_back_tips)
    AppCompatTextView tvOrderBackTips = null;           // 订单退款说明

    @BindView(R2.id.tv_service)
    AppCompatTextView tvService = null;                 // 联系客服

    @BindView(R2.id.tv_order_pay)
    AppCompatTextView tvOrderPay = null;                // 立即付款

    @BindView(R2.id.tv_get_code)
    AppCompatTextView tvGetCode = null;                 // 获取劵码

    @BindView(R2.id.tv_back_price)
    AppCompatTextView tvBackPrice = null;               // 申请退款

    @BindView(R2.id.tv_save_coin)
    AppCompatTextView tvSaveCoin = null;                // 存入会员

    @BindView(R2.id.tv_cancel_order)
    AppCompatTextView tvCancelOrder = null;             // 取消订单

    @BindView(R2.id.ll_total_price)
    LinearLayoutCompat linTotalPrice = null;            // 总的金额显示---仅在待付款状态下显示

    @BindView(R2.id.tv_total_price)
    AppCompatTextView tvTotalPrice = null;              // 总计金额

    @BindView(R2.id.ll_points)
    LinearLayoutCompat linPoint = null;                 // 积分

    @BindView(R2.id.iv_point_line)
    AppCompatImageView ivPointLine = null;              // 积分分割线

    @BindView(R2.id.tv_point_give)
    AppCompatTextView tvPointGive = null;               // 赠送积分

    @BindView(R2.id.tv_point_tips)
    AppCompatTextView tvPointTips = null;               // 积分显示/提示

    @BindView(R2.id.iv_point_tips)
    AppCompatImageView ivPointTips = null;              // 积分提示图标

    @BindView(R2.id.rl_pay_content)
    LinearLayoutCompat linPayContent = null;            // 支付方式选择内容

    @BindView(R2.id.rl_ali_check)
    LinearLayoutCompat linAliCheck = null;              // 支付宝支付方式选择

    @BindView(R2.id.rl_wx_check)
    LinearLayoutCompat linWxCheck = null;               // 微信支付方式选择

    @BindView(R2.id.cb_ali_check)
    AppCompatCheckBox cbAliCheck = null;                // 支付宝是否选中CheckBox

    @BindView(R2.id.cb_wx_check)
    AppCompatCheckBox cbWxCheck = null;                 // 微信支付是否选中CheckBox

    @BindView(R2.id.ll_send_coin)
    LinearLayoutCompat linSendCoin = null;              // 购币赠币显示内容

    @BindView(R2.id.tv_order_send_coin)
    AppCompatTextView tvOrderSendCoin = null;           // 购币赠币内容

    /**
     * Shared confirm dialog. Mode "0" asks about the back-price request and mode "1" asks about
     * moving coins into the store card. Any other mode leaves the layout's texts, and its confirm
     * button does nothing.
     */
    private void showDialog(String coins, String orderDetailsId, String type,String storeName) {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_prompt);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView promptTv = (TextView) window.findViewById(R.id.prompt_tv);
        TextView promptTitleTv = (TextView) window.findViewById(R.id.prompt_tv_title);

        if (type.equals("0")) {
            promptTitleTv.setText(getContext().getString(R.string.order_want_back_price));
            promptTv.setText(getContext().getString(R.string.order_sure_back));
        } else if (type.equals("1")) {
            promptTitleTv.setText(getContext().getString(R.string.order_save_coin));
            // The coin count and store name are wrapped in red font tags and rendered as HTML,
            // giving for example a sentence with "100" and the store name highlighted.
            promptTv.setText(Html.fromHtml("确定将此笔订单的<font color=red>" + coins + "</font>枚游戏币转入您的" +
                    "<font color=red>" + storeName +"</font>" +"会员卡吗？"));
        }

        TextView cancelTv = (TextView) window.findViewById(R.id.cancel_tv);
        TextView confirmTv = (TextView) window.findViewById(R.id.confirm_tv);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode "0" hands the dialog to onBackPrice, which dismisses it only when a
                // response body arrives. Mode "1" starts the save request and closes the dialog at
                // once.
                if (type.equals("0")) {
                    onBackPrice(dialog);
                } else if (type.equals("1")) {
                    saveIntoCard(orderDetailsId);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Posts raw JSON to the back-price endpoint. The first detail's id is sent under the key
     * "orderId", with the order_want_back_price string as the reason. Header code 0 shows success,
     * pops this screen and posts BackPriceEvent. Code -1011 shows the message and opens re-login,
     * whose refresh also pops. Any other code shows the server message.
     */
    private void onBackPrice(Dialog dialog) {
        JSONObject param = new JSONObject();
        param.put("orderId", mOrder.getStoreList().get(0).getOrderDetailsList().get(0).getOrderDetailsId());
        param.put("reason", getContext().getString(R.string.order_want_back_price));

        HttpHelper.RestClientPostRaw(param,
                "/min-order/mobile/order/createRefundInfo",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Type type = new TypeToken<BaseOrderEntity>(){}.getType();
                        BaseOrderEntity entity = new Gson().fromJson(response, type);
                        if (entity.getHeader().getCode() == 0) {
                            showLongToast(getString(R.string.order_want_back_success));
                            getSupportDelegate().pop();
                            Bundle bundle = new Bundle();
                            EventBus.getDefault().post(new BackPriceEvent(bundle));
                        }  else if (entity.getHeader().getCode() == -1011){
                            showLongToast(entity.getHeader().getMessage());
                            LoginManager.showAgainLoginDialog(getProxyActivity(), OrderDetailDelegate.this, new ViewCallback() {
                                @Override
                                public void refreshView() {
                                    getSupportDelegate().pop();
                                }
                            });
                        } else {
                            showLongToast(entity.getHeader().getMessage());
                        }
                    }
                },
                new IError() {
                    // Only the error callback tells the user the request failed. On failure
                    // nothing is shown and the confirm dialog stays open.
                    @Override
                    public void onError(int code, String msg) {
                        showLongToast(getString(R.string.order_want_back_failed));
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * First step of the Alipay-style path. It checks connectivity, then asks "wxpay_unifiedorder"
     * to prepare the order with payType "0". Code 4001 continues to getAliPayUrl, while codes -1,
     * 1011 and 4002 show the server message. Every callback dismisses the loading dialog before
     * handling the result.
     */
    private void onAliPay() {
        //检查网络
        if (!NetworkUtils.isNetworkConnected(Atmos.getApplicationContext())) {
            showLongToast(getString(R.string.my_net_connect));
        } else {
            mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
            mLoadingDialog.show();
            if (!TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token")) && !TextUtils.isEmpty(mOrderID)) {
                final WeakHashMap<String, Object> param = new WeakHashMap<>();
                param.put("orderId", mOrderID);
                param.put("payType", "0");    //0 支付宝支付，1 微信支付
                HttpHelper.RestClientPost(param,
                        "wxpay_unifiedorder",
                        getContext(),
                        (response) -> {
                            mLoadingDialog.dismiss();
                            Type type = new TypeToken<PayContentEntity>(){}.getType();
                            PayContentEntity payContentEntity = new Gson().fromJson(response, type);
                            if ("-1".equals(payContentEntity.getCode())) {
                                showLongToast(payContentEntity.getMessage());
                            } else if ("1011".equals(payContentEntity.getCode())) {
                                showLongToast(payContentEntity.getMessage());
                            } else if ("4001".equals(payContentEntity.getCode())) {
                                if (!TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token"))) {
                                    getAliPayUrl(mOrderID);
                                }
                            } else if ("4002".equals(payContentEntity.getCode())) {
                                showLongToast(payContentEntity.getMessage());
                            }
                        },
                        (code, msg) -> {
                            mLoadingDialog.dismiss();
                            showShortToast(getContext(), msg);
                        },
                        () -> {
                            mLoadingDialog.dismiss();
                            showShortToast(getContext(), getString(R.string.unknow_error));
                        });
            }
        }
    }

    /**
     * WeChat-style path. It posts the same endpoint with payType "1", and on code 4001 passes the
     * returned PayEntity to PayManager's wxPay. Unlike onAliPay, it does not check connectivity
     * first. The result reaches this screen later as a PayEvent.
     */
    private void onWxPay() {
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        mLoadingDialog.show();
        if (!TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token")) && !TextUtils.isEmpty(mOrderID)) {
            final WeakHashMap<String, Object> param = new WeakHashMap<>();
            param.put("orderId", mOrderID);
            param.put("payType", "1");    //0 支付宝支付，1 微信支付

            HttpHelper.RestClientPost(param,
                    "wxpay_unifiedorder",
                    getContext(),
                    (response) -> {
                        mLoadingDialog.dismiss();
                        Type type = new TypeToken<PayContentEntity>(){}.getType();
                        PayContentEntity payContentEntity = new Gson().fromJson(response, type);
                        if ("-1".equals(payContentEntity.getCode())) {
                            showLongToast(payContentEntity.getMessage());
                        } else if ("1011".equals(payContentEntity.getCode())) {
                            showLongToast(payContentEntity.getMessage());
                        }  else if ("4001".equals(payContentEntity.getCode())) {
                            if (!TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token"))) {
                                PayEntity payEntity = payContentEntity.getData();
                                PayManager.getInstance(getProxyActivity(), OrderDetailDelegate.this).wxPay(payEntity);
                            }
                        } else if ("4002".equals(payContentEntity.getCode())) {
                            showLongToast(payContentEntity.getMessage());
                        }
                    },
                    (code, msg) -> {
                        mLoadingDialog.dismiss();
                        showShortToast(getContext(), msg);
                    },
                    () -> {
                        mLoadingDialog.dismiss();
                        showShortToast(getContext(), getString(R.string.unknow_error));
                    });
        }
    }

    /**
     * Second step of the Alipay-style path. It fetches the pay URL and version and gives them to
     * PayManager.aliPay, but only while a token is stored. Non-success codes show the server
     * message, and the error and failure callbacks do nothing, so a network problem here is
     * silent.
     */
    private void getAliPayUrl(String orderId) {
        final WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("orderId", orderId);
        HttpHelper.RestClientPost(param, "get_alipay_url", getContext(),
                response -> {
                        Type type = new TypeToken<AliPayEntity>(){}.getType();
                        AliPayEntity aliPayEntity = new Gson().fromJson(response, type);
                        if ("1".equals(aliPayEntity.getCode())) {
                            String alipayUrl = aliPayEntity.getData().getAlipayUrl();
                            String alipayVersion = aliPayEntity.getData().getAlipayVersion();
                            if (!TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token"))) {
                                PayManager.getInstance(getProxyActivity(), OrderDetailDelegate.this).aliPay(alipayUrl, alipayVersion);
                            }
                        } else if ("-1".equals(aliPayEntity.getCode())) {
                            showLongToast(aliPayEntity.getMessage());
                        } else if ("1011".equals(aliPayEntity.getCode())) {
                            showLongToast(aliPayEntity.getMessage());
                        }  else if ("4001".equals(aliPayEntity.getCode()) || "4002".equals(aliPayEntity.getCode())) {
                            showLongToast(aliPayEntity.getMessage());
                        }
                },
                (code, msg) -> {

                },
                () -> {

                });
    }

    /**
     * Delivered on the main thread. Status "1" reloads the order and sets isPaySuccess, so the
     * render triggered by that reload opens the coin-code screen; this relies on the response
     * arriving after this method returns. Status "2" shows a failure message and status "3" a
     * cancel message. Other or empty statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        if (event != null && event.getData() != null) {
            String status = event.getData().getString("status");
            if (StringUtil.isNotEmpty(status)) {
                if (status.equals("1")) {
                    initData();
                    isPaySuccess = true;
                } else if (status.equals("2")) {
                    showLongToast("支付失败");
                } else if (status.equals("3")) {
                    showLongToast("支付取消");
                }
            }
        }
    }

    /**
     * Posts the order id to "cancel_order" behind a progress dialog, which every callback removes.
     * Code "1" shows a message, leaves through the activity's back handling and posts
     * BackPriceEvent. Code "-1" shows the server message. Code "1011" opens re-login with an empty
     * refresh.
     */
    private void cancelOrder() {
        showProgressDialog(getString(R.string.order_cancel_wating));
        final WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("orderId", mOrderID);
        HttpHelper.RestClientPost(param,
                "cancel_order",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        removeProgressDialog();
                        Type type = new TypeToken<BaseEntity>(){}.getType();
                        BaseEntity entity = new Gson().fromJson(response, type);
                        if ("1".equals(entity.getCode())) {
                            showLongToast(getString(R.string.order_cancel_order));
                            _mActivity.onBackPressed();
                            Bundle bundle = new Bundle();
                            EventBus.getDefault().post(new BackPriceEvent(bundle));
                        } else if ("-1".equals(entity.getCode())) {
                            showLongToast(entity.getMessage());
                        } else if ("1011".equals(entity.getCode())) {
                            LoginManager.showAgainLoginDialog(getProxyActivity(), OrderDetailDelegate.this, new ViewCallback() {
                                @Override
                                public void refreshView() {

                                }
                            });
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        removeProgressDialog();
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        removeProgressDialog();
                    }
                });
    }

    /**
     * Reuses the existing loading dialog and posts the detail id as "orderId" to the
     * coin-store-card endpoint. On header code 0 it reloads the order through initData and posts
     * BackPriceEvent. Code -1011 shows the message and opens re-login, which pops this screen on
     * refresh. Every other outcome shows a message.
     */
    private void saveIntoCard(String orderDetailsId) {
        mLoadingDialog.show();
        JSONObject param = new JSONObject();
        param.put("orderId", orderDetailsId);

        HttpHelper.RestClientPostRaw(param,
                "/min-order/mobile/order/coinStoreCard",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mLoadingDialog.dismiss();
                        Type type = new TypeToken<BaseOrderEntity>(){}.getType();
                        BaseOrderEntity entity = new Gson().fromJson(response, type);
                        if (entity.getHeader().getCode() == 0) {
                            // initData creates and shows a fresh loading dialog for the reload, so
                            // this screen redraws with the order's updated status.
                            initData();
                            EventBus.getDefault().post(new BackPriceEvent(new Bundle()));
                        } else if (entity.getHeader().getCode() == -1011){
                            showLongToast(entity.getHeader().getMessage());
                            LoginManager.showAgainLoginDialog(getProxyActivity(), OrderDetailDelegate.this, new ViewCallback() {
                                @Override
                                public void refreshView() {
                                    getSupportDelegate().pop();
                                }
                            });
                        } else {
                            showLongToast(entity.getHeader().getMessage());
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mLoadingDialog.dismiss();
                        showShortToast(getContext(), msg);
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        mLoadingDialog.dismiss();
                        showShortToast(getContext(), getString(R.string.unknow_error));
                    }
                });
    }

    /**
     * Cancel-order confirmation sized to 80% of the screen width. The view bound to R.id.cancel is
     * the one that closes the dialog and calls cancelOrder; the view bound to R.id.confirm only
     * closes it.
     */
    private void showCancelOrderDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_cancel_order);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView cancelTv = (TextView) window.findViewById(R.id.cancel);
        TextView confirmTv = (TextView) window.findViewById(R.id.confirm);

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                cancelOrder();
            }
        });
    }

    /**
     * Returning true consumes the back press after popping to the screen that matches mFrom: the
     * package screen with BackPackageEvent, the order list with BackPriceEvent, or the bottom tab
     * host. Any other value returns false, leaving the press to the default handling.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (mFrom.equals("orderPay")) {
            getSupportDelegate().popTo(PackageForBuyDelegate.class, false);
            EventBus.getDefault().post(new BackPackageEvent(new Bundle()));
            return true;
        } else if (mFrom.equals("orderList")) {
            getSupportDelegate().popTo(OrderListDelegate.class, false);
            EventBus.getDefault().post(new BackPriceEvent(new Bundle()));
            return true;
        } else if (mFrom.equals("orderMemPro")) {
            getSupportDelegate().popTo(EcBottomDelegate.class, false);
            return true;
        }

        return false;
    }

    float downViewX = 0;
    private float downX;
    private float downY;

}
