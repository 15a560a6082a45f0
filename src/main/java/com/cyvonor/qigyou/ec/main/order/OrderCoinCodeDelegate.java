/*
 * Shows the redemption screen for one order. Store name, coin amount, QR image, exchange code and
 * a time line all come from the arguments Bundle. onBindView starts three independent requests
 * (banner adverts, the per-send coin list and activity images) and then a background loop. Every
 * 10 seconds that loop makes timeHandler reload the order. When the order reports the GETED
 * status, this screen is replaced by OrderCodeStatusDelegate. The slot-machine, red-package and
 * card-flip helpers share mOrderActivityEntity, mTigerDialog and the animator fields; the polling
 * loop and EventBus registration end in onDestroy.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.banner.BannerEntity;
import com.cyvonor.qigyou.ec.entity.order.OrderActivityEntity;
import com.cyvonor.qigyou.ec.entity.order.OrderDetailNewEntity;
import com.cyvonor.qigyou.ec.entity.order.OrderNewActivityEntity;
import com.cyvonor.qigyou.ec.entity.order.OrderNewStatus;
import com.cyvonor.qigyou.ec.entity.order.OrderSendCoinEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponGetNewDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuyHomeDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuySuitDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSalesKillDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSearchResultDelegate;
import com.cyvonor.qigyou.ec.main.mime.SendCoinDelegate;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.order.adapter.OrderSendCoinAdapter;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.AbScreenUtils;
import com.cyvonor.qigyou.ec.util.ClickUtil;
import com.cyvonor.qigyou.ec.widget.tiger.widget.OnWheelScrollListener;
import com.cyvonor.qigyou.ec.widget.tiger.widget.WheelView;
import com.cyvonor.qigyou.ec.widget.tiger.widget.adapters.AbstractWheelAdapter;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.BackPriceEvent;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.OrderRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.banner.HolderCreator;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.zxing.ZXingUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * No field is written to savedInstanceState, so every value shown here is rebuilt from the
 * arguments Bundle each time onCreate runs.
 */
public class OrderCoinCodeDelegate extends AtmosDelegate {

    @BindView(R2.id.tv_coin_code_status)
    AppCompatTextView tvCoinCodeStatus = null;
    @BindView(R2.id.tv_coin_code_use_store)
    AppCompatTextView tvCoinCodeUseStore = null;
    @BindView(R2.id.tv_coin_code_num)
    AppCompatTextView tvCoinCodeNum = null;
    @BindView(R2.id.iv_qr_code)
    AppCompatImageView ivQrCode = null;
    @BindView(R2.id.tv_coin_code_number)
    AppCompatTextView tvCoinCodeNumber = null;
    @BindView(R2.id.tv_coin_code_how_to_use)
    AppCompatTextView tvCoinCodeHowToUse = null;
    @BindView(R2.id.tv_outer_time)
    AppCompatTextView tvOuterTime = null;
    /**
     * Shown instead of linTips when mPackageType is 2; onBindView keeps exactly one of the two
     * visible.
     */
    @BindView(R2.id.tv_store_package_tips)
    AppCompatTextView tvStorePackageTips = null;
    /**
     * Filled by initBanner; looping and page dots are turned on only when the response holds more
     * than one picture.
     */
    @BindView(R2.id.cb_center_banner)
    ConvenientBanner cbCenterBanner = null;
    /**
     * Lists one row per coin send computed in initPackageCoin; the adapter is attached before the
     * request so the later notifyDataSetChanged has a target.
     */
    @BindView(R2.id.rlv_send_coin_list)
    RecyclerView rlvSendCoinList = null;
    /**
     * getOrderActivity makes this visible when the activity response holds a body entry whose
     * position is "1"; onLeftActivity handles taps on it.
     */
    @BindView(R2.id.iv_left_activity)
    AppCompatImageView ivLeftActivity = null;
    /**
     * Same as the left image, but for entries whose position is "3".
     */
    @BindView(R2.id.iv_right_activity)
    AppCompatImageView ivRightActivity = null;
    @BindView(R2.id.tv_get_now)
    AppCompatTextView tvGetNow;
    @BindView(R2.id.lin_tips)
    LinearLayoutCompat linTips;
    @BindView(R2.id.lin_send_coin_suit)
    LinearLayoutCompat linSendCoinSuit;
    private String mOrderStatus;
    private String mOrderStore;
    /**
     * Set only by the longer create overload; with the short overload it stays null and is passed
     * on as null to OrderCodeStatusDelegate.
     */
    private String mOrderStoreId;
    private String mOrderCoin;
    private String mOrderQrCode;
    private String mOrderExchangeCode;
    /**
     * Formatted into tvOuterTime and passed on unchanged to the status screen.
     */
    private String mCTime;
    /**
     * Order key for both the 10-second status poll and the lottery request; null when the short
     * create overload was used.
     */
    private String mOrderId;
    /**
     * Tells flipCard which face is toward the user; it starts false, so the first flip turns the
     * front card away.
     */
    private boolean mIsShowBack;
    /**
     * Both animator sets stay null until setAnimators runs, and flipCard dereferences them, so
     * setAnimators must be called first.
     */
    private AnimatorSet mRightOutSet;
    private AnimatorSet mLeftInSet;
    /**
     * Read with getInt, so it is 0 when no value was passed; only 2 picks the store-package tip
     * layout.
     */
    private int mPackageType;
    /**
     * Read when building the status screen after coins are stored; the two save dialogs
     * dereference it inside their success paths.
     */
    private OrderActivityEntity mActivityData;
    private String mActivityStartTime;
    /**
     * Set by showTigerDialog; scrolledListener closes it when the last wheel stops.
     */
    private Dialog mTigerDialog;
    /**
     * Holds the most recent centre-activity dialog so that the order-picked-up path and onDestroy
     * can dismiss it.
     */
    private Dialog centerDialog;
    private OrderSendCoinAdapter mAdapter;
    /**
     * Last lottery response; showTigerDialog writes it and showRedPackageDialog reads it, so a
     * lottery call must have succeeded before the red-package dialog opens.
     */
    private OrderActivityEntity mOrderActivityEntity;
    private boolean isGetRedPackage;
    private String mPackageId;
    private String mOrderFrom;
    /**
     * Number of packages on the order; it is 0 with the short create overload, which sends
     * initPackageCoin down its single-package branch.
     */
    private int mPackageCount;
    /**
     * Written by initBanner and reused for both the point indicator and the loop flag, so the two
     * always agree.
     */
    private boolean canLoop;
    /**
     * Only the value "1" picks the expiry-time wording; null and any other value pick the
     * usable-time wording.
     */
    private String mLimType;
    /**
     * Comes from the argument key "order_detail_id"; it keys the activity-image request and the
     * coin-storage request.
     */
    private String mOrderNo;
    /**
     * Parsed by getOrderActivity and read later by the left and right image click handlers, which
     * expect it to be filled by then.
     */
    private OrderNewActivityEntity mOrderActivityData;

    @OnClick(R2.id.iv_back)
    void OnBack() {
        // Leaves through the activity's back handling first, then posts an empty OrderRefreshEvent
        // so subscribers reload their order lists.
        _mActivity.onBackPressed();
        EventBus.getDefault().post(new OrderRefreshEvent(new Bundle()));
    }

    @OnClick(R2.id.tv_home)
    void onHome() {
        // Position 0 travels inside a HomeEvent so the bottom-tab screen can switch tabs before
        // the stack is popped back to it.
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        EventBus.getDefault().post(new HomeEvent(bundle));
        // The false argument keeps EcBottomDelegate itself on the stack and removes only the
        // screens above it, this one included.
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
    }

    @OnClick(R2.id.tv_get_now)
    void onGet() {
        getSupportDelegate().start(new SendCoinDelegate());
    }

    @OnClick(R2.id.iv_left_activity)
    void onLeftActivity() {
        // Walks every activity entry and opens a web page for each one at position "1"; if several
        // entries share that position, one page is started per entry.
        for (OrderNewActivityEntity.BodyBean datum : mOrderActivityData.getBody()) {
            if (datum.getPosition().equals("1")) {
                getSupportDelegate().start(WebViewDelegate.create(datum.getAppPrizeUrl(),datum.getName(),true));
            }
        }
    }

    @OnClick(R2.id.iv_right_activity)
    void onRightActivity() {
        // Mirror of onLeftActivity for position "3", the entry shown in ivRightActivity.
        for (OrderNewActivityEntity.BodyBean datum : mOrderActivityData.getBody()) {
            if (datum.getPosition().equals("3")) {
                getSupportDelegate().start(WebViewDelegate.create(datum.getAppPrizeUrl(),datum.getName(),true));
            }
        }
    }

    /**
     * Short form: the order id, order number, store id, origin, package id, package count and lim
     * type are left out, so onCreate reads them as null or 0.
     */
    public static OrderCoinCodeDelegate create(String status, String store, String coin,
                                               String qrCode, String exchangeCode, String cTime, int packageType) {

        final Bundle args = new Bundle();
        args.putString("order_status", status);
        args.putString("order_store", store);
        args.putString("order_coin", coin);
        args.putString("order_qr_code", qrCode);
        args.putString("order_exchange_code", exchangeCode);
        args.putString("order_c_time", cTime);
        args.putInt("package_type", packageType);
        final OrderCoinCodeDelegate delegate = new OrderCoinCodeDelegate();
        delegate.setArguments(args);
        return delegate;
    }
    /**
     * Full form; note that orderNo is stored under the key "order_detail_id", and onCreate reads
     * it back into mOrderNo from that key.
     */
    public static OrderCoinCodeDelegate create(String orderId, String orderNo, String status, String store,String storeId, String coin,
                                               String qrCode, String exchangeCode, String cTime,
                                               int packageType, String from, String packageId, int packageCount, String limType) {

        final Bundle args = new Bundle();
        args.putString("order_status", status);
        args.putString("order_store", store);
        args.putString("store_id", storeId);
        args.putString("order_coin", coin);
        args.putString("order_qr_code", qrCode);
        args.putString("order_exchange_code", exchangeCode);
        args.putString("order_c_time", cTime);
        args.putInt("package_type", packageType);
        args.putString("order_id", orderId);
        args.putString("order_detail_id", orderNo);
        args.putString("from", from);
        args.putString("package_id", packageId);
        args.putInt("package_count", packageCount);
        args.putString("lim_type", limType);
        final OrderCoinCodeDelegate delegate = new OrderCoinCodeDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments every field keeps its default (null, 0 or false), and onBindView still
        // runs with those values.
        if (args != null) {
            mOrderStatus = args.getString("order_status");
            mOrderStore = args.getString("order_store");
            mOrderStoreId = args.getString("store_id");
            mOrderCoin = args.getString("order_coin");
            mOrderQrCode = args.getString("order_qr_code");
            mOrderExchangeCode = args.getString("order_exchange_code");
            mCTime = args.getString("order_c_time");
            mPackageType = args.getInt("package_type");
            mOrderId = args.getString("order_id");
            mOrderNo = args.getString("order_detail_id");
            mOrderFrom = args.getString("from");
            mPackageId = args.getString("package_id");
            mPackageCount = args.getInt("package_count");
            mLimType = args.getString("lim_type");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_order_coin_code;
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The store name and coin count are dropped into format strings from resources, so a null
        // value prints as the text "null".
        tvCoinCodeUseStore.setText(String.format(getString(R.string.coin_code_use_store), mOrderStore));
        tvCoinCodeNum.setText(String.format(getString(R.string.coin_code_coins_num), mOrderCoin));
        // The QR bitmap is built from mOrderQrCode; if generation throws, the exception is dropped
        // and the image view keeps what the layout gave it.
        try {
            ivQrCode.setImageBitmap(ZXingUtil.generateQRCode(mOrderQrCode));
        } catch (Exception ignored) {
        }
        tvCoinCodeNumber.setText(mOrderExchangeCode);
        // INVISIBLE rather than GONE keeps the hidden block's space, so the layout height is the
        // same for both package types.
        if (mPackageType == 2) {
            tvStorePackageTips.setVisibility(View.VISIBLE);
            linTips.setVisibility(View.INVISIBLE);
        } else {
            tvStorePackageTips.setVisibility(View.INVISIBLE);
            linTips.setVisibility(View.VISIBLE);
        }
        // Comparing with "1".equals keeps a null mLimType safe and sends it to the usable-time
        // wording.
        if ("1".equals(mLimType)) {
            tvOuterTime.setText(String.format(getString(R.string.coin_code_gone_time), mCTime));
        } else {
            tvOuterTime.setText(String.format(getString(R.string.coin_code_can_use_time), mCTime));
        }
        // The three requests do not depend on one another; CheckUsed comes last so polling begins
        // only after the static fields are on screen.
        initBanner();
        initPackageCoin(mPackageId);
        getOrderActivity();
        CheckUsed();
    }

    /**
     * Asks which activity images belong to this order. Entries at position "1" fill the left
     * image, "3" the right image and "2" open the centre dialog; other positions are ignored.
     */
    private void getOrderActivity() {
        JSONObject queryMap = new JSONObject();
        queryMap.put("orderNo", mOrderNo);
        HttpHelper.RestClientPostRaw(queryMap,
                "/mobile/business/activity/lottery/isLottery",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Type type = new TypeToken<OrderNewActivityEntity>() {
                            }.getType();
                            Gson gson = new Gson();
                            mOrderActivityData = gson.fromJson(response, type);
                            // Header code 0 means success; any other code is shown as a toast, and
                            // -1011 also opens the re-login dialog.
                            if (mOrderActivityData.getHeader().getCode() == 0) {
                                for (OrderNewActivityEntity.BodyBean datum : mOrderActivityData.getBody()) {
                                    if (datum.getPosition().equals("1")) {
                                        ivLeftActivity.setVisibility(View.VISIBLE);
                                        // The file type is taken from the text after the last dot
                                        // of the image URL: for "a/b.gif" the last piece is "gif",
                                        // so Glide decodes it as an animation. The comparison is
                                        // case-sensitive, so "B.GIF" loads as a still image.
                                        if (datum.getImgUrl().split("\\.")[datum.getImgUrl().split("\\.").length - 1].equals("gif")) {
                                            Glide.with(getContext()).asGif().load(datum.getImgUrl()).into(ivLeftActivity);
                                        } else {
                                            Glide.with(getContext()).load(datum.getImgUrl()).into(ivLeftActivity);
                                        }
                                    } else if (datum.getPosition().equals("3")) {
                                        ivRightActivity.setVisibility(View.VISIBLE);
                                        if (datum.getImgUrl().split("\\.")[datum.getImgUrl().split("\\.").length - 1].equals("gif")) {
                                            Glide.with(getContext()).asGif().load(datum.getImgUrl()).into(ivRightActivity);
                                        } else {
                                            Glide.with(getContext()).load(datum.getImgUrl()).into(ivRightActivity);
                                        }
                                    } else if (datum.getPosition().equals("2")) {
                                        // Each position "2" entry builds a new dialog, and
                                        // centerDialog then points to the last one built.
                                        showCenterActivityDialog(datum);
                                    }
                                }

                            } else {
                                // After the re-login dialog, refreshView pops this screen instead
                                // of retrying the request.
                                if (mOrderActivityData.getHeader().getCode() == -1011) {
                                    BaseDelegate.showLongToast(mOrderActivityData.getHeader().getMessage());
                                    LoginManager.showAgainLoginDialog(getProxyActivity(), OrderCoinCodeDelegate.this, new ViewCallback() {
                                        @Override
                                        public void refreshView() {
                                            getSupportDelegate().pop();
                                        }
                                    });
                                } else {
                                    BaseDelegate.showLongToast(mOrderActivityData.getHeader().getMessage());
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }, new IError() {
                    // Errors and transport failures leave the activity images in their layout
                    // state without any message.
                    @Override
                    public void onError(int code, String msg) {
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                    }
                });
    }

    /**
     * Loop flag for the CheckUsed thread; onDestroy sets it false, and the thread exits after it
     * wakes from its current sleep.
     */
    private boolean isRun = true;
    /**
     * The no-argument Handler uses the looper of the thread that built this delegate, so
     * getOrderDetailInfo runs there rather than on the sleeping worker thread.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // Only what == 1 is handled; CheckUsed sends nothing else.
                case 1:
                    getOrderDetailInfo();
                    break;
            }
        }
    };

    /**
     * Starts a new worker thread on each call; onBindView calls it, so each new view binding adds
     * another polling thread until isRun turns false.
     */
    public void CheckUsed() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        // Sleeps before the first send, so the first status check happens about 10
                        // seconds after binding, not at once.
                        Thread.sleep(10000);// 线程暂停10秒，单位毫秒
                        Message message = Message.obtain();
                        message.what = 1;
                        // The surrounding catch also covers the last wake-up after onDestroy has
                        // set timeHandler to null, so the thread still reaches the isRun check and
                        // ends.
                        timeHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Reloads the order by mOrderId. Once the order shows the GETED status, this screen is
     * replaced by the status screen; other statuses do nothing, and the next tick asks again.
     */
    private void getOrderDetailInfo() {
        JSONObject orderJson = new JSONObject();
        orderJson.put("orderId", mOrderId);
        HttpHelper.RestClientPostRaw(
                orderJson,
                "/min-order/mobile/order/queryMemberOrderById",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try{
                            Type type = new TypeToken<OrderDetailNewEntity>() {
                            }.getType();
                            OrderDetailNewEntity orderData = new Gson().fromJson(response, type);
                            if (orderData.getHeader().getCode() == 0) {
                                if (OrderNewStatus.GETED.getType().equals(orderData.getBody().getOrderStatus())) {
                                    // The centre activity dialog would outlive the screen that is
                                    // about to be popped, so it is closed first.
                                    if (centerDialog != null && centerDialog.isShowing()) {
                                        centerDialog.dismiss();
                                    }
                                    // Popping before starting puts the status screen in this
                                    // screen's place rather than on top of it. Because this
                                    // delegate is destroyed, isRun turns false and polling stops.
                                    getSupportDelegate().pop();
                                    // Passes false with three empty strings for the activity
                                    // arguments and the fixed status "5"; the coin total is turned
                                    // into text with + "".
                                    getSupportDelegate().start(OrderCodeStatusDelegate.create(false,"","","",
                                            orderData.getBody().getOrderNo(),
                                            "5",
                                            orderData.getBody().getStoreName(),
                                            orderData.getBody().getStoreId(),
                                            orderData.getBody().getTotalCoins() + "",
                                            "",
                                            "",
                                            orderData.getBody().getCreateTime()));
                                    // Lets the order lists reload now that this order has changed
                                    // state.
                                    EventBus.getDefault().post(new OrderRefreshEvent(new Bundle()));
                                }
                            } else {
                                if (orderData.getHeader().getCode() == -1011) {
                                    BaseDelegate.showLongToast(orderData.getHeader().getMessage());
                                    LoginManager.showAgainLoginDialog(getProxyActivity(), OrderCoinCodeDelegate.this, new ViewCallback() {
                                        @Override
                                        public void refreshView() {
                                            // A re-login here closes this screen, and polling
                                            // stops with it.
                                            getSupportDelegate().pop();
                                        }
                                    });
                                } else {
                                    BaseDelegate.showLongToast(orderData.getHeader().getMessage());
                                }
                            }
                        }catch (Exception e){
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

    /**
     * Opens a cancelable dialog at 80% of screen width; for a screen 1080 px wide, (int)(1080 *
     * 0.8) = 864 px. Tapping the picture opens the entry's prize page and closes the dialog.
     */
    private void showCenterActivityDialog(OrderNewActivityEntity.BodyBean data) {
        centerDialog = new Dialog(getContext(), com.cyvonor.qigyou.ec.R.style.dialog);
        centerDialog.setCancelable(true);
        centerDialog.show();
        Window window = centerDialog.getWindow();
        // setContentView is called after show, so the window exists and findViewById below can
        // find the image view.
        window.setContentView(R.layout.dialog_order_center_activity);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatImageView ivContent = window.findViewById(R.id.iv_center_activity);
        // Uses the same last-dot "gif" test as the side images.
        if (data.getImgUrl().split("\\.")[data.getImgUrl().split("\\.").length - 1].equals("gif")) {
            Glide.with(getContext()).asGif().load(data.getImgUrl()).into(ivContent);
        } else {
            Glide.with(getContext()).load(data.getImgUrl()).into(ivContent);
        }
        ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The web page is started before the dismiss; both happen inside the same click.
                getSupportDelegate().start(WebViewDelegate.create(data.getAppPrizeUrl(), data.getName(),true));
                centerDialog.dismiss();
            }
        });
    }

    /**
     * Builds the list of coin amounts per send for the package. The list is created locally and
     * captured by the callback, so each call starts from an empty list.
     */
    private void initPackageCoin(String packageId) {
        // setFlags replaces every paint flag with the underline flag alone, and the "get now" link
        // is drawn underlined.
        tvGetNow.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mAdapter = new OrderSendCoinAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        List<String> mSendCoinList = new ArrayList<>();
        rlvSendCoinList.setAdapter(mAdapter);
        rlvSendCoinList.setLayoutManager(manager);
        WeakHashMap<String, Object> getPackageStagingParams = new WeakHashMap<>();
        // Both branches put packageId under "storePackageId", so the request is the same whatever
        // mOrderFrom holds.
        if ("code".equals(mOrderFrom)) {
            getPackageStagingParams.put("storePackageId", packageId);
        } else {
            getPackageStagingParams.put("storePackageId", packageId);
        }
        HttpHelper.RestClientPost(getPackageStagingParams, "get_package_staging",
                getContext(), new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Type type = new TypeToken<OrderSendCoinEntity>() {
                            }.getType();
                            Gson gson = new Gson();
                            OrderSendCoinEntity mData = gson.fromJson(response, type);
                            // Rows are built only when the code is "1" and sendCoin is true;
                            // otherwise the adapter keeps whatever it already had.
                            if (mData.getCode().equals("1") && mData.getData().getSendCoin()) {
                                //如果单品，那么就循环数次，每次发送的金币=总金币数/总赠送次数
                                if (mPackageCount > 1) {
                                    // With more than one package this test is always true, so each
                                    // package adds sendCount rows. Example: 2 packages, sendCount
                                    // 3 and coinCount 90 give 3 * 2 = 6 rows of "30". With
                                    // sendCount 0 the loop runs zero times, so there is no
                                    // division.
                                    if (mData.getData().getSendCount() > 1 || mPackageCount > 1) {
                                        for (int i = 0; i < mData.getData().getSendCount() * mPackageCount; i++) {
                                            mSendCoinList.add(String.valueOf(mData.getData().getCoinCount() / mData.getData().getSendCount()));
                                        }
                                    } else {
                                        mSendCoinList.add(String.valueOf(mData.getData().getCoinCount()));
                                    }
                                } else {
                                    // Single package (mPackageCount 0 or 1): sendCount 4 and
                                    // coinCount 100 give four rows of "25"; sendCount 1 or 0 gives
                                    // one row with the full count.
                                    if (mData.getData().getSendCount() > 1) {
                                        for (int i = 0; i < mData.getData().getSendCount(); i++) {
                                            mSendCoinList.add(String.valueOf(mData.getData().getCoinCount() / mData.getData().getSendCount()));
                                        }
                                    } else {
                                        mSendCoinList.add(String.valueOf(mData.getData().getCoinCount()));
                                    }
                                }

                                // Both calls run inside the success callback, after the list is
                                // complete.
                                mAdapter.setData(mSendCoinList);
                                mAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception ignored) {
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

    /**
     * Loads adverts for the fixed location and advertise type, with the city saved under
     * "selected_city". Pictures go into the banner in body order, so a click position points at
     * the same body entry.
     */
    private void initBanner() {
        final List<String> images = new ArrayList<>();
        JSONObject bannerMap = new JSONObject();
        bannerMap.put("locationType", "1");
        bannerMap.put("advertiseType", "13");
        bannerMap.put("relatedId", "-1");
        // Reads the city each time the banner loads, so a city changed elsewhere shows up on the
        // next bind.
        bannerMap.put("relatedName", AtmosPreference.getCustomStringPre("selected_city"));
        HttpHelper.RestClientPostRaw(bannerMap,
                "/mobile/business/min-external/advertising/Info/list",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Parsing runs outside the try below; only the header checks and the
                        // banner setup are wrapped.
                        Type type = new TypeToken<BannerEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        BannerEntity mData = gson.fromJson(response, type);
                        try {
                            // An empty or null body leaves the banner untouched, and no click
                            // listener is attached in that case.
                            if (mData.getHeader().getCode() == 0 && mData.getBody() != null && mData.getBody().size() > 0) {
                                for (int i = 0; i < mData.getBody().size(); i++) {
                                    images.add(mData.getBody().get(i).getPicture());
                                }
                                // With a single picture, looping and dots are both turned off: one
                                // page has nothing to turn to.
                                if (images.size() > 1) {
                                    canLoop = true;
                                } else {
                                    canLoop = false;
                                }
                                // Pages change every 3000 ms; the dot drawables are given as
                                // normal then selected.
                                cbCenterBanner.setPages(new HolderCreator(), images)
                                        .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_selected})
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                        .setPointViewVisible(canLoop)
                                        .startTurning(3000)
                                        .setCanLoop(canLoop)
                                        .setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int position) {
                                                // Chooses a target by the entry's jump type string.
                                                // Types 2, 3, 9 and 10 need a logged-in user and
                                                // otherwise start the one-key login; types 4 to 8
                                                // open their pages directly; 14 launches a mini
                                                // program; any other value does nothing.
                                                if ("2".equals(mData.getBody().get(position).getJumpType())) {
                                                    if (LoginManager.getLoginStatus()) {
                                                        getSupportDelegate().start(new CouponGetNewDelegate());
                                                    } else {
                                                        LoginManager.onOneKeyLogin(getContext(), OrderCoinCodeDelegate.this);
                                                    }
                                                } else if ("3".equals(mData.getBody().get(position).getJumpType())) {
                                                    if (LoginManager.getLoginStatus()) {
                                                        // The login check comes first; without a login, the
                                                        // one-key login flow starts instead of the page.
                                                        getSupportDelegate().start(WebViewDelegate.create("https://h5.example/app/index.html#/sign", "签到", false));
                                                    } else {
                                                        LoginManager.onOneKeyLogin(getContext(), OrderCoinCodeDelegate.this);
                                                    }
                                                } else if ("4".equals(mData.getBody().get(position).getJumpType())) {
                                                    getSupportDelegate().start(new IntegralSalesKillDelegate());
                                                } else if ("5".equals(mData.getBody().get(position).getJumpType())) {
                                                    // typeId is passed on as the only filter, with an
                                                    // empty second argument.
                                                    getSupportDelegate().start(IntegralSearchResultDelegate.create(mData.getBody().get(position).getTypeId(), ""));
                                                } else if ("6".equals(mData.getBody().get(position).getJumpType())) {
                                                    getSupportDelegate().start(IntegralDetailDelegate.create(mData.getBody().get(position).getTypeId()));
                                                } else if ("7".equals(mData.getBody().get(position).getJumpType())) {
                                                    getSupportDelegate().start(NewsDetailDelegate.create(mData.getBody().get(position).getTypeId(), "", false));
                                                } else if ("8".equals(mData.getBody().get(position).getJumpType())) {
                                                    getSupportDelegate().start(WebViewDelegate.create(mData.getBody().get(position).getJumpUrl(), "", false));
                                                } else if ("9".equals(mData.getBody().get(position).getJumpType())) {
                                                    if (LoginManager.getLoginStatus()) {
                                                        getSupportDelegate().start(GroupBuySuitDelegate.create(mData.getBody().get(position).getTypeId()));
                                                    } else {
                                                        LoginManager.onOneKeyLogin(getContext(), OrderCoinCodeDelegate.this);
                                                    }
                                                } else if ("10".equals(mData.getBody().get(position).getJumpType())) {
                                                    if (LoginManager.getLoginStatus()) {
                                                        getSupportDelegate().start(new GroupBuyHomeDelegate());
                                                    } else {
                                                        LoginManager.onOneKeyLogin(getContext(), OrderCoinCodeDelegate.this);
                                                    }
                                                } else if ("14".equals(mData.getBody().get(position).getJumpType())) {
                                                    // For type 14 the jump URL carries the mini-program
                                                    // id and path joined by "@@"; openWxMini splits
                                                    // them.
                                                    openWxMini(mData.getBody().get(position).getJumpUrl());
                                                }
                                            }
                                        });
                            }
                        } catch (Exception ignored) {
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

    /**
     * Launches a released WeChat mini program through the open SDK when the WeChat app is
     * installed; otherwise it shows a long toast saying that WeChat must be installed.
     */
    private void openWxMini(String jumpUrl) {
        IWXAPI api = WXAPIFactory.createWXAPI(Atmos.getApplicationContext(), FusionCode.WX_APP_ID,true);
        //判断安装微信否
        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // Text before the first "@@" is the program id; for "id@@pages/x" userName is "id" and
            // path is "pages/x". A URL without "@@" gives the whole string as the id and an empty
            // path.
            req.userName = jumpUrl.split("@@")[0]; // 填小程序原始id
            req.path = jumpUrl.split("@@").length > 1 ? jumpUrl.split("@@")[1] : "";   //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            // The release build type is always requested; development and trial builds are never
            // opened from here.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else {
            Toast.makeText(getContext(),"您未安装微信，需要安装才能使用哦！",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Attached only to the third wheel, whose scroll lasts 5000 ms against 2000 and 3000 for the
     * others, so the dialog closes after every wheel has stopped.
     */
    OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // The null and showing checks keep a second finish event from dismissing a dialog that
            // is already closed.
            if(mTigerDialog!=null&&mTigerDialog.isShowing()){
                mTigerDialog.dismiss();
            }
        }
    };

    /**
     * Builds a full-screen slot-machine dialog with three wheels that cannot be turned by hand.
     * Pressing start requests a lottery for mOrderId; on success the button is locked and the
     * wheels spin.
     */
    private void showTigerDialog() {
        mTigerDialog = new Dialog(getContext(), com.cyvonor.qigyou.ec.R.style.dialog);
        mTigerDialog.setCancelable(true);
        mTigerDialog.show();
        Window window = mTigerDialog.getWindow();
        // The content view is set after show so that the window-level findViewById calls can see
        // the wheels.
        window.setContentView(R.layout.dialog_tiger);
        window.setLayout(DimenUtil.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        AppCompatButton btnStartTiger = window.findViewById(R.id.btn_start_tiger);
        AppCompatImageView ivLightTiger = window.findViewById(R.id.iv_light);
        // The light effect is loaded as a GIF from a bundled resource, not from the network.
        Glide.with(getContext()).asGif().load(R.mipmap.light_tiger).into(ivLightTiger);
        initWheel(R.id.dialog_slot_1, window);
        initWheel(R.id.dialog_slot_2, window);
        initWheel(R.id.dialog_slot_3, window);
        btnStartTiger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps are filtered so that one press sends a single lottery request.
                if (ClickUtil.isNotFastClick()) {
                    WeakHashMap<String, Object> getOrderActivityParams = new WeakHashMap<>();
                    getOrderActivityParams.put("orderId", mOrderId);
                    HttpHelper.RestClientPost(getOrderActivityParams,
                            "order_activity_lottery",
                            getContext(),
                            new ISuccess() {
                                @Override
                                public void onSuccess(String response) {
                                    Type type = new TypeToken<OrderActivityEntity>() {
                                    }.getType();
                                    Gson gson = new Gson();
                                    // The response is kept in a field, not a local, so
                                    // showRedPackageDialog can read the prize later.
                                    mOrderActivityEntity = gson.fromJson(response, type);
                                    // Only code "1" spins the wheels; the button is made
                                    // non-clickable first, so a second press cannot start another
                                    // request.
                                    if ("1".equals(mOrderActivityEntity.getCode())) {
                                        btnStartTiger.setClickable(false);
                                        // The spin target is fixed at 999, not taken from the
                                        // response.
                                        startScrool(999, window);
                                    } else if ("-1".equals(mOrderActivityEntity.getCode())) {
                                        BaseDelegate.showLongToast(mOrderActivityEntity.getMessage());
                                    } else if ("1011".equals(mOrderActivityEntity.getCode())) {
                                        // The re-login dialog gets an empty refreshView, so after
                                        // logging in the user has to press start again.
                                        LoginManager.showAgainLoginDialog(getProxyActivity(), OrderCoinCodeDelegate.this, new ViewCallback() {
                                            @Override
                                            public void refreshView() {
                                            }
                                        });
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
            }
        });

    }

    //初始化每个转轮，为其设置Adapter
    private void initWheel(int id, Window window) {
        // Each wheel shows three items, loops around, and cannot be dragged, so it moves only when
        // mixWheel scrolls it.
        WheelView wheel = getWheel(id, window);
        wheel.setViewAdapter(new SlotMachineAdapter());
        wheel.setVisibleItems(3); // 可见的节点数量
        // Only the last wheel gets the finish listener; adding it to all three would close the
        // dialog when the first wheel stopped.
        if (id == R.id.dialog_slot_3) {
            wheel.addScrollingListener(scrolledListener);
        }
        wheel.setCyclic(true);   //设置循环
        wheel.setEnabled(false); //设置当前转轮不可人工旋转
        wheel.setDrawShadows(false); //去掉阴影
    }

    //开始滚动
    public void startScrool(Integer registerCoin, Window window) {
        // Chooses a scroll amount per wheel from the decimal digits of registerCoin. For 999,
        // "999" has length 3, so the wheels get 9+30=39, 9+60=69 and 9+90=99 over 2000, 3000 and
        // 5000 ms.
        String coinString = registerCoin.toString();
        // One digit, e.g. 5: the wheels get 50, 70 and 5+90=95. The +50 is just the literal 50.
        if (coinString.length() == 1) {
            mixWheel(R.id.dialog_slot_1, +50, 2000, window);
            mixWheel(R.id.dialog_slot_2, 70, 3000, window);
            mixWheel(R.id.dialog_slot_3, registerCoin + 90, 5000, window);
        } else if (coinString.length() == 2) {
            mixWheel(R.id.dialog_slot_1, +50, 2000, window);
            mixWheel(R.id.dialog_slot_2, Integer.parseInt(String.valueOf(coinString.charAt(0))) + 70, 3000, window);
            mixWheel(R.id.dialog_slot_3, Integer.parseInt(String.valueOf(coinString.charAt(1))) + 90, 5000, window);
        } else if (coinString.length() == 3) {
            mixWheel(R.id.dialog_slot_1, Integer.parseInt(String.valueOf(coinString.charAt(0))) + 30, 2000, window);
            mixWheel(R.id.dialog_slot_2, Integer.parseInt(String.valueOf(coinString.charAt(1))) + 60, 3000, window);
            mixWheel(R.id.dialog_slot_3, Integer.parseInt(String.valueOf(coinString.charAt(2))) + 90, 5000, window);
        }
    }

    /**
     * Looks the wheel up in the dialog window and passes the amount and the duration in
     * milliseconds to WheelView.scroll.
     */
    private void mixWheel(int id, int i, int time, Window window) {
        WheelView wheel = getWheel(id, window);
        wheel.scroll(i, time);
    }

    //获得转轮组件对象
    private WheelView getWheel(int id, Window window) {
        // The cast requires each slot id in the dialog layout to be a WheelView.
        return (WheelView) window.findViewById(id);
    }

    /**
     * Shows the lottery result from mOrderActivityEntity. A coupon gets an amount, type, threshold
     * and validity line; no coupon shows the prize text and the no-coupon picture. The dialog is
     * 80% of screen width and full height.
     */
    private void showRedPackageDialog() {
        Dialog mRedPackageDialog = new Dialog(getContext(), com.cyvonor.qigyou.ec.R.style.dialog);
        mRedPackageDialog.setCancelable(true);
        mRedPackageDialog.show();
        Window window = mRedPackageDialog.getWindow();
        window.setContentView(R.layout.dialog_tiger_red_package);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.MATCH_PARENT);
        AppCompatImageView ivClose = window.findViewById(R.id.iv_close);
        AppCompatTextView tvPrizeInfo = window.findViewById(R.id.tv_prize_info);
        ConstraintLayout clCoupon = window.findViewById(R.id.cl_coupon);
        AppCompatImageView ivHasNoCoupon = window.findViewById(R.id.iv_has_no_coupon);
        AppCompatTextView tvCouponMoney = window.findViewById(R.id.tv_coupon_money);
        AppCompatTextView tvCouponType = window.findViewById(R.id.tv_coupon_type);
        AppCompatTextView tvCouponLim = window.findViewById(R.id.tv_coupon_lim);
        AppCompatTextView tvGoToUse = window.findViewById(R.id.tv_go_to_use);
        AppCompatTextView tvTime = window.findViewById(R.id.tv_time);
        // A null coupon means the lottery gave a non-coupon prize, so the coupon block is hidden
        // and getPrize supplies the text.
        if (mOrderActivityEntity.getData().getCoupon() != null) {
            tvPrizeInfo.setText("恭喜您\n抽中" + mOrderActivityEntity.getData().getCoupon().getCouponAmount() + "元红包");
            clCoupon.setVisibility(View.VISIBLE);
            ivHasNoCoupon.setVisibility(View.GONE);
            tvCouponMoney.setText("￥" + mOrderActivityEntity.getData().getCoupon().getCouponAmount());
            // Type "0" and type "1" pick different labels; any other type leaves the type and
            // threshold views as the layout set them.
            if (mOrderActivityEntity.getData().getCoupon().getCouponType().equals("0")) {
                tvCouponType.setText(getString(R.string.sign_red_package));
                // A limit of 0 or below is shown as having no spending threshold; a limit of 50,
                // for example, is shown through the usage format string with "50".
                if (mOrderActivityEntity.getData().getCoupon().getLimitAmount() <= 0) {
                    tvCouponLim.setText(getString(R.string.coupon_red_package_no_use_availabe));
                } else {
                    tvCouponLim.setText(String.format(getString(R.string.coupon_coin_use_info_string), String.valueOf(mOrderActivityEntity.getData().getCoupon().getLimitAmount())));
                }
            } else if (mOrderActivityEntity.getData().getCoupon().getCouponType().equals("1")) {
                tvCouponType.setText(getString(R.string.sign_coin_package));
                if (mOrderActivityEntity.getData().getCoupon().getLimitAmount() <= 0) {
                    tvCouponLim.setText(getString(R.string.coupon_coin_no_use_availabe));
                } else {
                    tvCouponLim.setText(String.format(getString(R.string.coupon_coin_use_info_string), String.valueOf(mOrderActivityEntity.getData().getCoupon().getLimitAmount())));
                }
            }
            // The validity text is the raw getGqsj value after a fixed prefix.
            tvTime.setText("有效期：" + mOrderActivityEntity.getData().getCoupon().getGqsj());
        } else {
            tvPrizeInfo.setText(mOrderActivityEntity.getData().getPrize());
            clCoupon.setVisibility(View.GONE);
            ivHasNoCoupon.setVisibility(View.VISIBLE);
        }
        // Marks that a prize dialog has been shown.
        isGetRedPackage = true;
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedPackageDialog.dismiss();
            }
        });
        tvGoToUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedPackageDialog.dismiss();
                // Closes the dialog before opening the brand page, so the dialog does not stay
                // over the new screen.
                getSupportDelegate().start(new BrandsPageForBuyDelegate());
            }
        });
    }

    /**
     * Offers to store the order's coins. Tapping the background closes the dialog and posts
     * coin_store_card with mOrderNo. On code "1" this screen is replaced by the status screen with
     * status "8".
     */
    private void showSaveAndIntoActivityDialog() {
        Dialog mGetCoinDialog = new Dialog(getContext(), com.cyvonor.qigyou.ec.R.style.dialog);
        mGetCoinDialog.setCancelable(true);
        mGetCoinDialog.show();
        Window window = mGetCoinDialog.getWindow();
        window.setContentView(R.layout.dialog_buy_coin_save_coin_tips);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.MATCH_PARENT);
        AppCompatImageView ivClose = window.findViewById(R.id.iv_close);
        AppCompatImageView ivBg = window.findViewById(R.id.iv_bg);
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGetCoinDialog.dismiss();
                // The request runs after the dismiss; its callbacks use only this delegate's
                // fields, not the closed dialog.
                final WeakHashMap<String, Object> getSaveStoredMoneyParams = new WeakHashMap<>();
                getSaveStoredMoneyParams.put("orderNo", mOrderNo);
                HttpHelper.RestClientPost(getSaveStoredMoneyParams, "coin_store_card", getContext(), new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Type type = new TypeToken<BaseEntity>() {
                            }.getType();
                            Gson gson = new Gson();
                            BaseEntity mData = gson.fromJson(response, type);
                            //金币存入账户成功
                            if (mData.getCode().equals("1")) {
                                // Pop then start puts the status screen in this screen's place.
                                // Building it reads mActivityData and mActivityStartTime, and any
                                // exception here is dropped by the catch.
                                getSupportDelegate().pop();
                                getSupportDelegate().start(OrderCodeStatusDelegate.create(true, mActivityStartTime,
                                        String.valueOf(mActivityData.getData().getActivityType()), mActivityData.getData().getActivityUrl(),
                                        mOrderNo, "8", mOrderStore, mOrderStoreId, mOrderCoin, "", "", mCTime));
                                // BackPriceEvent tells subscribers that coins were stored.
                                EventBus.getDefault().post(new BackPriceEvent(new Bundle()));
                            } else {
                                BaseDelegate.showShortToast(getContext(), mData.getMessage());
                            }
                        } catch (Exception ignored) {
                        }

                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A server error shows its message in a short toast; a transport failure
                        // shows the generic unknown-error string.
                        BaseDelegate.showShortToast(getContext(), msg);
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        BaseDelegate.showShortToast(getContext(), getString(R.string.unknow_error));
                    }
                });
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGetCoinDialog.dismiss();
            }
        });
    }

    /**
     * Same coin-storage flow as showSaveAndIntoActivityDialog, started from the save-coin text at
     * 90% of screen width. Here the parsing and the success path run without a try, so an
     * exception is not caught in this method.
     */
    private void showSaveAndIntoBreakEggDialog() {
        Dialog mBreakEggDialog = new Dialog(getContext(), com.cyvonor.qigyou.ec.R.style.dialog);
        mBreakEggDialog.setCancelable(true);
        mBreakEggDialog.show();
        Window window = mBreakEggDialog.getWindow();
        window.setContentView(R.layout.dialog_saving_break_egg_activity);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), ViewGroup.LayoutParams.MATCH_PARENT);
        AppCompatImageView ivClose = window.findViewById(R.id.iv_close);
        AppCompatTextView tvSaveCoin = window.findViewById(R.id.tv_save_coin);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBreakEggDialog.dismiss();
            }
        });
        tvSaveCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request, so a second tap cannot send it again.
                mBreakEggDialog.dismiss();
                final WeakHashMap<String, Object> getSaveStoredMoneyParams = new WeakHashMap<>();
                getSaveStoredMoneyParams.put("orderNo", mOrderNo);
                HttpHelper.RestClientPost(getSaveStoredMoneyParams, "coin_store_card", getContext(), new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<BaseEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        BaseEntity mData = gson.fromJson(response, type);
                        //金币存入账户成功
                        if (mData.getCode().equals("1")) {
                            // On code "1" the same status-"8" screen replaces this one, built from
                            // the same activity fields.
                            getSupportDelegate().pop();
                            getSupportDelegate().start(OrderCodeStatusDelegate.create(true, mActivityStartTime,
                                    String.valueOf(mActivityData.getData().getActivityType()), mActivityData.getData().getActivityUrl(),
                                    mOrderNo, "8", mOrderStore, mOrderStoreId, mOrderCoin, "", "", mCTime));
                            EventBus.getDefault().post(new BackPriceEvent(new Bundle()));
                        } else {
                            BaseDelegate.showShortToast(getContext(), mData.getMessage());
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        BaseDelegate.showShortToast(getContext(), msg);
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        BaseDelegate.showShortToast(getContext(), getString(R.string.unknow_error));
                    }
                });
            }
        });
    }

    //设置动画
    private void setAnimators(FrameLayout flContent, Dialog dialog) {
        // Loads the out and in animator sets into fields for flipCard. When the out animation
        // starts, flContent becomes a tap target that dismisses the dialog.
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_in);
        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The click listener is attached when the first flip starts, not before, so
                // tapping the content does not close the dialog until a flip has begun.
                flContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    //设置卡片距离
    private void setCameraDistance(ConstraintLayout frontCard, ConstraintLayout backCard) {
        // Multiplied by screen density so the perspective looks the same on every display: at
        // density 3 the camera distance is 48000.
        float distance = 16000;
        float scale = getResources().getDisplayMetrics().density * distance;
        frontCard.setCameraDistance(scale);
        // Both cards get the same distance so their 3D rotations match while one turns out and the
        // other turns in.
        backCard.setCameraDistance(scale);
    }

    //翻转卡片
    public void flipCard(ConstraintLayout frontCard, ConstraintLayout backCard) {
        // The out set always runs on the card now facing the user and the in set on the hidden
        // card; the flag then flips, so the next call reverses them.
        if (!mIsShowBack) {
            //屏幕前方是正面朝上的卡片
            mRightOutSet.setTarget(frontCard);
            mLeftInSet.setTarget(backCard);
            mRightOutSet.start();
            mLeftInSet.start();
            // The flag changes as soon as both sets start, not when they end, so a second call
            // during a flip turns the cards back.
            mIsShowBack = true;
        } else {
            //屏幕前方是背面朝上的卡片
            mRightOutSet.setTarget(backCard);
            mLeftInSet.setTarget(frontCard);
            mRightOutSet.start();
            mLeftInSet.start();
            mIsShowBack = false;
        }
    }

    /**
     * After a login elsewhere, the activity images are reloaded; an event with null data is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event != null && event.getData() != null) {
            getOrderActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times for one instance, so registration is guarded; it is undone
        // only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 实现老虎机中每个图片的加载
     */
    private class SlotMachineAdapter extends AbstractWheelAdapter {
        /**
         * Draws one of three fixed pictures for each wheel position.
         */
        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // Reuses the recycled view when there is one and inflates item_dialog_tiger_img only
            // when none is given.
            View view = cachedView;
            if (view == null) {
                view = View.inflate(getProxyActivity(), R.layout.item_dialog_tiger_img, null);
            }
            ImageView ivTiger = view.findViewById(R.id.iv_dialog_home_tiger);
            // Indices 0 to 2 pick the three pictures; other indices leave the recycled image
            // unchanged.
            switch (index) {
                case 0:
                    ivTiger.setImageResource(R.mipmap.icon_tiger_red_1);
                    break;
                case 1:
                    ivTiger.setImageResource(R.mipmap.icon_tiger_red_2);
                    break;
                case 2:
                    ivTiger.setImageResource(R.mipmap.icon_tiger_red_3);
                    break;
                default:
            }
            return view;
        }

        @Override
        public int getItemsCount() {
            // Three items per wheel, matching the three cases in getItem.
            return 3;
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Passes -1 to AbScreenUtils.setBrightness when this screen goes out of view and 1 when it
        // comes back, so the brightness change follows the screen's visibility rather than its
        // lifetime.
        AbScreenUtils.setBrightness(getProxyActivity(), -1);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        AbScreenUtils.setBrightness(getProxyActivity(), 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the CheckUsed loop and drops the handler; a message already queued still runs
        // getOrderDetailInfo once.
        isRun = false;
        timeHandler = null;
        // Undoes the registration made in onStart so no LoginEvent reaches this destroyed
        // delegate.
        EventBus.getDefault().unregister(this);
        // The centre dialog belongs to this screen's context, so it is closed together with the
        // screen.
        if (centerDialog != null && centerDialog.isShowing()) {
            centerDialog.dismiss();
        }
    }

    float downViewX = 0;
    private float downX;
    private float downY;
}
