/*
 * Shows an order confirmation screen for one store package. The buyer can change the quantity and
 * pick a coupon, and the screen then creates the order and hands it to one payment flow. Arguments
 * from create are copied into fields in onCreate. onBindView loads the server's pay-type list, the
 * union-pay mini-program flag and the coupon list, and the coupon list drives setRedPackages and
 * showRedPackageSum to fill every price, coin and points label. Submitting calls prebuildOrder,
 * keeps the returned order ids and dispatches on the selected pay type or checkbox. Payment
 * results arrive as EventBus events that open the order detail screen.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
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
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.onekeybuy.OrderSubmitNewEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.PackageCouponEntity;
import com.cyvonor.qigyou.ec.entity.order.AliPayNewEntity;
import com.cyvonor.qigyou.ec.entity.order.ChinaPayEntity;
import com.cyvonor.qigyou.ec.entity.order.ChinaUmsEntity;
import com.cyvonor.qigyou.ec.entity.order.OrderDetailNewEntity;
import com.cyvonor.qigyou.ec.entity.order.OrderNewStatus;
import com.cyvonor.qigyou.ec.entity.order.PayEntity;
import com.cyvonor.qigyou.ec.entity.order.WxPayEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.order.adapter.OrderCantCouponNewAdapter;
import com.cyvonor.qigyou.ec.main.order.adapter.OrderCouponNewAdapter;
import com.cyvonor.qigyou.ec.main.order.adapter.OrderPayTypesAdapter;
import com.cyvonor.qigyou.ec.main.order.entity.OrderPayTypesEntity;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.PayManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.PayEvent;
import com.cyvonor.qigyou.event.PaySuccessEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.manager.ApkManager;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.network.NetworkUtils;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Type;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All screen state lives in instance fields shared by the click handlers, the network callbacks
 * and the EventBus subscribers. Each of them reads whatever the last response or user action left
 * there, so the order in which requests complete decides what the labels show.
 */
public class OrderNewSubmitDelegate extends AtmosDelegate {
    private String mStoreName;
    private String mPackageImg;
    private String mPackageName;
    /**
     * Kept as the raw string from the arguments. Every total parses it with
     * StringUtil.IntegerValueOf, with 0 as the fallback argument, before multiplying by the
     * quantity.
     */
    private String packageCoinNum;
    private boolean isOnlyStore;
    /**
     * Unit price. Every displayed subtotal is this times mCurPackageCount, e.g. 10.0 × 3 = 30.0,
     * before FusionField.df formats it.
     */
    private float mPackagePrice;
    private String mStoreId;
    private String mPackageId;
    /**
     * Compared only against 1. Value 1 lets the coupon popup open and lets coupons change the
     * totals. Any other value makes setRedPackages show the coupon-disabled text and ignore coupon
     * data.
     */
    private int isEnableCoupon;
    /**
     * Points multiplier applied to the amount after any money coupon, e.g. 30.0 × 2 = 60.0 points
     * for a subtotal of 30.0.
     */
    private int mPointBounds;
    /**
     * Per-unit value multiplied by the quantity for tvOrderQdGive, e.g. 5 × 3 shows 15.
     */
    private int mQdGive;
    /**
     * Parsed as an integer and multiplied by a coin-type coupon's value to get the bonus coin
     * count in showRedPackageSum.
     */
    private String mStoreCoinWorth;
    //当前数量
    private int mCurPackageCount = 1;
    //当前红包位置
    int mCurrentPosition = 0;
    //默认选中红包
    int mSelectPosition = 0;
    //红包金额
    private float mRedPackageSum;
    //返回红包数据
    private PackageCouponEntity mCouponData;
    //弹出层
    private DialogPlus mDialogPlus;
    //红包id
    private String mRedPackageId;
    /**
     * Use type of the chosen coupon. "4" takes the coin branch of showRedPackageSum, and "1" or
     * "2" takes the money branch. Empty or any other value falls to the gray no-coupon display.
     */
    private String RedPackageType;
    /**
     * Set true only when the popup is confirmed with the not-use box checked. It keeps
     * setRedPackages and showRedPackageSum from applying a coupon until a coupon is confirmed
     * again.
     */
    private boolean unUse = false;
    /**
     * Re-entry guard for onSubmit. It is set before the loading dialog shows and cleared on every
     * response, error or failure path of onSubmitOrder, so a second tap while a request is pending
     * does nothing.
     */
    private boolean orderUpDataNow = false;
    /**
     * Decides in initData whether the points line or the get-card prompt is visible. getMemCard
     * later flips the same two views on success without updating this flag.
     */
    private boolean isHasStoreMemCard = false;
    /**
     * Stock limit. onPlus never raises the quantity to or past this value.
     */
    private int mPackageLastNum;
    /**
     * Per-buyer limit. A positive value caps the quantity alongside mPackageLastNum, while zero or
     * less leaves only the stock limit.
     */
    private int mCanBuyNum;
    /**
     * Set from the getChianumsPay response. It controls the visibility of the cloud pay row, the
     * marker sent with prebuildOrder, the checkbox fallback in onSubmitOrder and the order status
     * check in onResume.
     */
    private boolean isChinaUms = false;
    /**
     * Shared by several requests. Each call that shows a loading dialog replaces this reference,
     * so dismissals act on whichever dialog was created last.
     */
    private Dialog mLoadingDialog;

    //订单信息
    private String mOrderNo;

    //支付方式设置
    @BindView(R2.id.rlv_pay_types)
    RecyclerView rlvPayTypes;
    /**
     * Read in onSubmitOrder only when mPayTypeData is non-empty. Only "1" makes pay type 1 use the
     * mini program and enables pay type 3.
     */
    private String switchOpen;//支付总开关1打开，0关闭
    private OrderPayTypesAdapter mPayTypeAdapter;
    /**
     * The server's pay-type list. Only the entry at index 0 is marked selected when it loads, and
     * onSubmitOrder pays with every entry whose isSelect is true.
     */
    private List<OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean> mPayTypeData;
    /**
     * Shown instead of rlvPayTypes whenever the pay-type query fails, errors or returns an empty
     * list. The three checkboxes in it then drive the payment choice.
     */
    @BindView(R2.id.lin_default_pay_content)
    LinearLayoutCompat linDefaultPayContent;

    /**
     * Order id from prebuildOrder. It is sent as orderNo to every pay request and put in the
     * mini-program path, while mOrderNo holds the separate detail id.
     */
    private String mOrderID;

    /**
     * Back navigation goes through the hosting activity, so it behaves exactly like the system
     * back button.
     */
    @OnClick(R2.id.toolbar_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    //选择微信支付
    @OnClick(R2.id.lin_wx_check)
    void onWxPayCheck() {
        // The three checkboxes are kept mutually exclusive by hand. Each row click checks its own
        // box and clears the other two, and the fallback branch of onSubmitOrder tests them in a
        // fixed order.
        cbWxCheck.setChecked(true);
        cbAliCheck.setChecked(false);
        cbCloudCheck.setChecked(false);
    }

    //选择支付宝支付
    @OnClick(R2.id.lin_ali_check)
    void onAliPayCheck() {
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(true);
        cbCloudCheck.setChecked(false);
    }

    /**
     * Same exclusive toggle for the third row. That row is only visible when getChianumsPay
     * reported the channel as available.
     */
    @OnClick(R2.id.lin_cloud_check)
    void onCloudCheck() {
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(false);
        cbCloudCheck.setChecked(true);
    }

    //显示领卡说明
    @OnClick(R2.id.tv_get_card_tips)
    void onGetCardTips() {
        // Opens a non-cancelable info dialog that only its own sure button closes.
        showGetCardInfoTips();
    }

    //领取会员卡
    @OnClick(R2.id.tv_go_to_get_card)
    void onGetMemCard() {
        // Confirming the dialog that opens here requests a member card for mStoreId through
        // getMemCard.
        showGetCardTips(mStoreId);
    }

    //减法
    @OnClick(R2.id.tv_order_minus)
    void onMinus() {
        // The quantity never drops below 1. At 1 a tap changes nothing and no request is sent.
        if (mCurPackageCount > 1) {
            mCurPackageCount--;
            // If the last coupon response held any valid or banned coupons, the list is fetched
            // again for the new count because the query depends on it. Otherwise only the labels
            // are redrawn locally.
            if (mCouponData != null && (mCouponData.getBody() != null)
                    && ((mCouponData.getBody().getValidCoupons() != null
                    && mCouponData.getBody().getValidCoupons().size() > 0)
                    || (mCouponData.getBody().getBanCoupons() != null
                    && mCouponData.getBody().getBanCoupons().size() > 0))) {
                getRedPackageData();
            } else {
                setRedPackages();
            }
        }
    }

    //加法
    @OnClick(R2.id.tv_order_plus)
    void onPlus() {
        // With a per-buyer limit, both limits apply. For example, with canBuy 2 and stock 5 the
        // count stops at 2.
        if (mCanBuyNum > 0) {
            if (mCurPackageCount < mCanBuyNum && mCurPackageCount < mPackageLastNum) {
                mCurPackageCount++;
                if (mCouponData != null && (mCouponData.getBody() != null)
                        && ((mCouponData.getBody().getValidCoupons() != null
                        && mCouponData.getBody().getValidCoupons().size() > 0)
                        || (mCouponData.getBody().getBanCoupons() != null
                        && mCouponData.getBody().getBanCoupons().size() > 0))) {
                    getRedPackageData();
                } else {
                    setRedPackages();
                }
            }

        } else {
            // Without a per-buyer limit, only stock caps the quantity. With stock 5 the count can
            // reach 4, because the check is strictly less than before incrementing.
            if (mCurPackageCount < mPackageLastNum) {
                mCurPackageCount++;
                if (mCouponData != null && (mCouponData.getBody() != null)
                        && ((mCouponData.getBody().getValidCoupons() != null
                        && mCouponData.getBody().getValidCoupons().size() > 0)
                        || (mCouponData.getBody().getBanCoupons() != null
                        && mCouponData.getBody().getBanCoupons().size() > 0))) {
                    getRedPackageData();
                } else {
                    setRedPackages();
                }
            }
        }
    }

    //打开红包弹出层
    @OnClick(R2.id.iv_red_package_menu)
    void onCheckCoupon() {
        // Taps on the coupon arrow are ignored unless the package allows coupons. showPopup also
        // returns early when no coupon data has loaded yet.
        if (isEnableCoupon == 1) {
            showPopup();
        }
    }

    //提交订单
    @OnClick(R2.id.tv_order_sure)
    void onSubmit() {
        // Without a network connection the tap does nothing, and no message is shown.
        if (NetworkUtils.isNetworkConnected(Atmos.getApplicationContext())) {
            if (!orderUpDataNow) {
                // The flag is set before the dialog and request so that a quick double tap cannot
                // create two orders.
                orderUpDataNow = true;
                mLoadingDialog = DialogUtil.createLoadingDialog(getProxyActivity(), getString(R.string.order_submit_now), false);
                mLoadingDialog.show();
                // Orders are only built when a saved login token exists. With no token, the guard
                // and the dialog are undone and nothing is sent.
                String order_token = AtmosPreference.getCustomStringPre("token");
                if (!TextUtils.isEmpty(order_token)) {
                    onSubmitOrder();
                } else {
                    orderUpDataNow = false;
                    mLoadingDialog.dismiss();
                }
            }
        }
    }

    //供应商名称
    @BindView(R2.id.tv_store_name)
    AppCompatTextView tvStoreName = null;
    //联系人手机号
    @BindView(R2.id.tv_phone)
    AppCompatTextView tvPhone = null;
    //商品图片
    @BindView(R2.id.iv_package_pic)
    AppCompatImageView ivPackagePic = null;
    //商品名称
    @BindView(R2.id.tv_package_name)
    AppCompatTextView tvPackageName = null;
    //商品游戏币数量
    @BindView(R2.id.tv_package_coins)
    AppCompatTextView tvPackageCoins = null;
    //单价
    @BindView(R2.id.tv_package_price)
    AppCompatTextView tvPackagePrice = null;
    //    商品数量
    @BindView(R2.id.tv_order_num)
    AppCompatTextView tvOrderNum = null;
    //红包信息
    @BindView(R2.id.tv_order_coupon_info)
    AppCompatTextView tvOrderCouponInfo = null;
    //支付金额
    @BindView(R2.id.tv_pay_price)
    AppCompatTextView tvPayPrice = null;
    //优惠枚数
    @BindView(R2.id.tv_order_coupon_coins)
    AppCompatTextView tvOrderCouponCoins = null;
    //总计枚数
    @BindView(R2.id.tv_order_amount_coins)
    AppCompatTextView tvOrderAmountCoins = null;
    //红包
    @BindView(R2.id.tv_order_coupon_get)
    AppCompatTextView tvOrderCouponGet = null;
    //合计金额
    @BindView(R2.id.tv_order_amount_price)
    AppCompatTextView tvOrderAmountPrice = null;
    //积分
    @BindView(R2.id.tv_order_point_give)
    AppCompatTextView tvOrderPointGive = null;
    //积分区域
    @BindView(R2.id.lin_point)
    LinearLayoutCompat linPoint = null;

    @BindView(R2.id.iv_line_point)
    AppCompatImageView ivLinePoint = null;
    //标记该商品仅限此门店使用
    @BindView(R2.id.tv_store_package_only)
    AppCompatTextView tvStorePackageOnly = null;
    //签到金蛋额度
    @BindView(R2.id.tv_order_qd_give)
    AppCompatTextView tvOrderQdGive = null;

    //没有会员卡的情况
    @BindView(R2.id.lin_no_card_view)
    LinearLayoutCompat linNoCardView = null;

    @BindView(R2.id.tv_get_card_tips)
    AppCompatTextView tvGetCardTips = null;

    @BindView(R2.id.tv_go_to_get_card)
    AppCompatTextView tvGoToGetCard = null;

    //支付选择相关
    //整体内容
    @BindView(R2.id.lin_pay_content)
    LinearLayoutCompat linPayContent = null;
    //支付宝支付区域
    @BindView(R2.id.lin_ali_check)
    LinearLayoutCompat linAliCheck = null;
    //微信支付区域
    @BindView(R2.id.lin_wx_check)
    LinearLayoutCompat linWxCheck = null;
    //支付宝支付是否选中
    @BindView(R2.id.cb_ali_check)
    AppCompatCheckBox cbAliCheck = null;
    //微信支付是否选中
    @BindView(R2.id.cb_wx_check)
    AppCompatCheckBox cbWxCheck = null;

    @BindView(R2.id.lin_cloud_check)
    LinearLayoutCompat linCloudCheck = null;

    @BindView(R2.id.cb_cloud_check)
    AppCompatCheckBox cbCloudCheck = null;


    /**
     * Builds the screen with all package data in its arguments. Each key written here must match
     * the key read back in onCreate, or that field keeps its default.
     */
    public static OrderNewSubmitDelegate create(String storeName, String storeId, String pId, String pImg, String pName, String pCoinNum,
                                                boolean isOnlyStore, float pPrice, int isEnableCoupon, String storeCoinWorth, int pointBounds,
                                                int qdGive, boolean isHasStoreMemCard, int lastNum, int canBuyNum) {

        // Arguments are used instead of constructor parameters, so the values survive the fragment
        // being recreated by the system.
        Bundle args = new Bundle();
        OrderNewSubmitDelegate delegate = new OrderNewSubmitDelegate();
        args.putString("storeName", storeName);
        args.putString("store_id", storeId);
        args.putString("package_id", pId);
        args.putString("package_img", pImg);
        args.putString("package_name", pName);
        args.putString("package_coin_num", pCoinNum);
        args.putBoolean("package_only_store", isOnlyStore);
        args.putFloat("package_price", pPrice);
        args.putInt("package_enable_coupon", isEnableCoupon);
        args.putInt("package_bonus_points", pointBounds);
        args.putInt("package_qd_give", qdGive);
        args.putString("package_store_coin_worth", storeCoinWorth);
        args.putBoolean("package_has_store_mem_card", isHasStoreMemCard);
        args.putInt("package_last_num", lastNum);
        args.putInt("package_can_buy_num", canBuyNum);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments can be null when the fragment is built without create. All fields then keep
        // their defaults, and the quantity starts at 1.
        final Bundle args = getArguments();
        if (args != null) {
            mStoreName = args.getString("storeName");
            mPackageImg = args.getString("package_img");
            mPackageName = args.getString("package_name");
            packageCoinNum = args.getString("package_coin_num");
            isOnlyStore = args.getBoolean("package_only_store");
            mPackagePrice = args.getFloat("package_price");
            mStoreId = args.getString("store_id");
            mPackageId = args.getString("package_id");
            isEnableCoupon = args.getInt("package_enable_coupon");
            mStoreCoinWorth = args.getString("package_store_coin_worth");
            mPointBounds = args.getInt("package_bonus_points");
            mQdGive = args.getInt("package_qd_give");
            isHasStoreMemCard = args.getBoolean("package_has_store_mem_card");
            mPackageLastNum = args.getInt("package_last_num");
            // A missing int key reads as 0, which for mCanBuyNum means no per-buyer limit is
            // applied in onPlus.
            mCanBuyNum = args.getInt("package_can_buy_num");
        }
    }


    @Override
    public Object setLayout() {
        // The layout resource that the base delegate inflates before onBindView runs.
        return R.layout.delegate_order_submit_new;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // All three calls start asynchronous requests, so their responses can arrive in any order.
        // Each one touches a different set of views.
        initPayTypeSetting();
        getChianumsPay();
        initData();
    }

    /**
     * Shared Glide options for the package image: 15-pixel rounded corners and a decode size of
     * 300 × 300.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

    /**
     * Sets up the pay-type list and asks the server which pay types to offer. Every non-success
     * outcome swaps the list for the default checkbox section.
     */
    private void initPayTypeSetting(){
        mPayTypeAdapter = new OrderPayTypesAdapter(getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        rlvPayTypes.setAdapter(mPayTypeAdapter);
        rlvPayTypes.setLayoutManager(mLayoutManager);

        // An empty JSON body. The endpoint needs no parameters from this screen.
        JSONObject object = new JSONObject();
        HttpHelper.RestClientPostRaw(object, "/min/min-order/min-external/queryUnionpaySetting", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    Type type = new TypeToken<OrderPayTypesEntity>() {
                    }.getType();
                    final OrderPayTypesEntity payTypesEntity = new Gson().fromJson(response, type);
                    // A header code of 0 is the only accepted result. Any other code, a parse
                    // exception, an error or a failure shows linDefaultPayContent instead.
                    if (payTypesEntity.getHeader().getCode() == 0) {
                        // Stored even if the settings list turns out empty. It is only read later
                        // when mPayTypeData is non-empty.
                        switchOpen = payTypesEntity.getBody().getSwitchOpen();
                        if (payTypesEntity.getBody().getUnionpayPaymentSettings() != null && payTypesEntity.getBody().getUnionpayPaymentSettings().size() > 0) {
                            mPayTypeData = payTypesEntity.getBody().getUnionpayPaymentSettings();
                            //默认选中第一种支付方式
                            for (int i = 0; i < mPayTypeData.size(); i++) {
                                // Only the first pay type starts selected. The rest keep whatever
                                // selection state came from the parsed response.
                                if (i == 0) {
                                    mPayTypeData.get(i).setSelect(true);
                                }
                            }
                            mPayTypeAdapter.setData(mPayTypeData);
                            mPayTypeAdapter.notifyDataSetChanged();
                        } else {
                            // An empty settings list with a success code is treated the same as a
                            // failed request.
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

        // The item click listener is empty, so this screen does no work on a row tap. Any
        // selection change would have to happen inside the adapter.
        mPayTypeAdapter.setonItemClickListener(new OrderPayTypesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    //获取云闪付小程序支付通道
    private void getChianumsPay(){
        // Sends the app's version code and the client name. The server's isChianums answer decides
        // whether the third pay option is offered.
        JSONObject object = new JSONObject();
        object.put("version", String.valueOf(ApkManager.getVersionCode(getContext())));
        object.put("client", "android");
        HttpHelper.RestClientPostRaw(object, "/min-order/min-external/getChianumsPay", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<ChinaUmsEntity>() {
                }.getType();
                final ChinaUmsEntity entity = new Gson().fromJson(response, type);
                if (entity.getHeader().getCode() == 0) {
                    // A true flag shows the cloud pay row and switches onSubmitOrder and onResume
                    // to their isChinaUms behaviour. Errors and failures leave the flag false and
                    // the row as laid out.
                    if(entity.getBody().isIsChianums()){
                        isChinaUms = true;
                        linCloudCheck.setVisibility(View.VISIBLE);
                    }else {
                        isChinaUms = false;
                        linCloudCheck.setVisibility(View.GONE);
                        //增加取消事件
                        if(EventBus.getDefault().isRegistered(this)){
                            EventBus.getDefault().unregister(this);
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

    /**
     * Fills the fixed package labels once from the arguments, then starts the coupon query. The
     * quantity and price labels are only written by setRedPackages after that query ends.
     */
    private void initData() {
        String mobile = AtmosPreference.getCustomStringPre("login_user_phone");

        tvStoreName.setText("适用门店："+mStoreName);
        tvPhone.setText("手机号："+mobile);
        // error and fallback both use the default image, so a missing or unreadable image URL
        // still shows a placeholder.
        Glide.with(getProxyActivity()).load(mPackageImg).error(R.mipmap.default_load_pic).fallback(R.mipmap.default_load_pic).apply(options).into(ivPackagePic);
        tvPackageName.setText(mPackageName);
        tvPackageCoins.setText(packageCoinNum + "枚游戏币");
        tvPackagePrice.setText("¥" + mPackagePrice);

        if (isOnlyStore) {
            tvStorePackageOnly.setVisibility(View.VISIBLE);
        } else {
            tvStorePackageOnly.setVisibility(View.GONE);
        }

        // Without a store member card, the points line is hidden and the get-card prompt is shown.
        // getMemCard reverses this on success.
        if (!isHasStoreMemCard) {
            tvOrderPointGive.setVisibility(View.GONE);
            linNoCardView.setVisibility(View.VISIBLE);
        } else {
            tvOrderPointGive.setVisibility(View.VISIBLE);
            linNoCardView.setVisibility(View.GONE);
        }
        getRedPackageData();
    }

    /**
     * 提交订单
     */
    private void onSubmitOrder() {
        // Builds the pre-order request from the package, the quantity, the store and, only when a
        // coupon is chosen, its id. An empty mRedPackageId sends no couponId at all.
        JSONObject object = new JSONObject();
        object.put("deviceType", "2");
        object.put("packagesId", mPackageId);
        object.put("buyCount", String.valueOf(mCurPackageCount));
        object.put("storeId", mStoreId);

        // One of two fixed marker values is sent depending on whether the union-pay channel was
        // reported available.
        if (isChinaUms) {
            object.put("isChinaums", "33Q9");
        } else {
            object.put("isChinaums", "isChinaums");
        }
        if (!TextUtils.isEmpty(mRedPackageId)) {
            object.put("couponId", mRedPackageId);
        }

        HttpHelper.RestClientPostRaw(object, "/min-order/mobile/order/prebuildOrder", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // The loading dialog closes before parsing, so a parse exception afterwards leaves
                // no dialog open.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                Type type = new TypeToken<OrderSubmitNewEntity>() {
                }.getType();
                final OrderSubmitNewEntity entity = new Gson().fromJson(response, type);
                // On code 0 with needPay, both ids are stored and a payment flow starts. With code
                // 0 and no payment needed, only the guard is reset.
                if (entity.getHeader().getCode() == 0) {
                    if (entity.getBody().isNeedPay()) {
                        //订单号和订单详情的id不一样
                        mOrderID = entity.getBody().getOrderId();
                        mOrderNo = entity.getBody().getOrderDetailId();

                        // A loaded server pay-type list takes priority over the checkboxes. The
                        // loop starts a flow for each entry whose isSelect is true.
                        if (mPayTypeData != null && mPayTypeData.size() > 0) {
                            //按接口返回的支付方式支付
                            if(switchOpen.equals("1")){
                                // With the switch on, type 1 opens the mini program, type 2
                                // requests an Alipay order and type 3 requests a union-pay order.
                                for (OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean bean : mPayTypeData) {
                                    if (bean.isSelect()) {
                                        if (bean.getPayType() == 1) {//微信
                                            //打开小程序支付
                                            onWxMiniPay();
                                        } else if (bean.getPayType() == 2) {
                                            //支付宝支付
                                            getAliPayUrl();
                                        } else if (bean.getPayType() == 3) {
                                            //云闪付支付
                                            getUnionPayOrder();
                                        }
                                    }
                                }
                            }else {
                                // With the switch off, type 1 uses the in-app payment through
                                // onWxPay, type 2 stays Alipay, and type 3 is not handled.
                                for (OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean bean : mPayTypeData) {
                                    if (bean.isSelect()) {
                                        if (bean.getPayType() == 1) {//微信
                                            onWxPay();
                                        } else if (bean.getPayType() == 2) {//支付宝
                                            getAliPayUrl();
                                        }
                                    }
                                }
                            }
                        }else{
                            // Checkbox fallback. With the channel available, the WeChat option
                            // also goes through the mini program and the third box is honoured.
                            // Otherwise only the first two boxes are checked, Alipay first.
                            if(isChinaUms){
                                if(cbAliCheck.isChecked()){
                                    getAliPayUrl();
                                } else if(cbWxCheck.isChecked()){
                                    onWxMiniPay();
                                } else if(cbCloudCheck.isChecked()){
                                    getUnionPayOrder();
                                }
                            } else {
                                if (cbAliCheck.isChecked()) {
                                    getAliPayUrl();
                                } else if (cbWxCheck.isChecked()) {
                                    onWxPay();
                                }
                            }
                        }
                        // The guard is released as soon as the payment flow is started. It does
                        // not wait for the payment request to finish.
                        orderUpDataNow = false;
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", entity.getBody().getOrderId());
                        bundle.putString("from", "orderpay");
                        orderUpDataNow = false;
                    }
                } else if (entity.getHeader().getCode() == -1011) {
                    // Code -1011 shows the server message and a re-login dialog. Its refresh
                    // callback pops this screen, so the user re-enters the order after logging in.
                    orderUpDataNow = false;
                    BaseDelegate.showLongToast(entity.getHeader().getMessage());
                    LoginManager.showAgainLoginDialog(getProxyActivity(), OrderNewSubmitDelegate.this, new ViewCallback() {
                        @Override
                        public void refreshView() {
                            getSupportDelegate().pop();
                        }
                    });
                } else {
                    // Any other header code only shows the server message. The quantity and coupon
                    // stay as they were, so the user can retry.
                    orderUpDataNow = false;
                    BaseDelegate.showLongToast(entity.getHeader().getMessage());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Network errors and failures release the guard and close the dialog without any
                // message to the user.
                orderUpDataNow = false;
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                orderUpDataNow = false;
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 获取可用红包
     */
    private void getRedPackageData() {
        // Asks for the coupons that apply to this package at the current quantity. Every outcome,
        // including a non-zero code, a parse exception, an error or a failure, ends in
        // setRedPackages so that the labels always reflect the current count.
        JSONObject object = new JSONObject();
        object.put("storeId", mStoreId);
        object.put("packageId", mPackageId);
        // The count is sent as a string. This is why onPlus and onMinus refetch instead of reusing
        // the old list when coupons were present.
        object.put("count", String.valueOf(mCurPackageCount));

        HttpHelper.RestClientPostRaw(object, "/mobile/business/store/packages/queryMemberCouponByPackage", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    Type type = new TypeToken<PackageCouponEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    // Assigned before the code check, so a non-zero response replaces the previous
                    // coupon data. setRedPackages then judges the new body.
                    mCouponData = gson.fromJson(response, type);
                    if (mCouponData.getHeader().getCode() == 0) {
                        setRedPackages();
                    } else {
                        setRedPackages();
                    }
                } catch (Exception e) {
                    // A parse failure leaves mCouponData as it was before, and the labels are
                    // redrawn from that old data.
                    AtmosLogger.e("", e.toString());
                    setRedPackages();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                setRedPackages();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                setRedPackages();
            }
        });
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetailInfo() {
        // Called from onResume for the union-pay mini-program flow. It looks up the order by
        // mOrderNo and turns its status into a PayEvent handled by onMessageEvent in this same
        // class.
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        mLoadingDialog.show();
        JSONObject object = new JSONObject();
        object.put("orderId", mOrderNo);
        HttpHelper.RestClientPostRaw(object, "/min-order/mobile/order/queryMemberOrderById", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<OrderDetailNewEntity>() {
                }.getType();
                final OrderDetailNewEntity entity = new Gson().fromJson(response, type);
                if (entity.getHeader().getCode() == 0) {
                    Bundle bundle = new Bundle();
                    // A waiting-for-payment status is reported as "2", which leads to the failure
                    // path. Every other status is reported as "1", which leads to the success
                    // path.
                    if (entity.getBody().getOrderStatus().equals(OrderNewStatus.WAIT_PAYMENT.getType())) {
                        bundle.putString("status", "2");
                    } else {
                        bundle.putString("status", "1");
                    }
                    // Posting the event goes through EventBus, so the result is only handled while
                    // this screen is registered.
                    EventBus.getDefault().post(new PayEvent(bundle));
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
     * 设置红包
     */
    private void setRedPackages() {
        // Decides how coupons affect the totals and redraws every quantity-dependent label. When a
        // valid coupon applies, drawing is handed to showRedPackageSum.
        tvOrderNum.setText(String.valueOf(mCurPackageCount));
        // Treated as having no coupons when the data is missing, when either list is null, when
        // both lists are empty, or when coupons are disabled for the package. The coupon id is
        // cleared so that submit sends no coupon.
        if (mCouponData == null || mCouponData.getBody() == null
                || mCouponData.getBody().getValidCoupons() == null
                || mCouponData.getBody().getBanCoupons() == null
                || (mCouponData.getBody().getValidCoupons().size() <= 0
                && mCouponData.getBody().getBanCoupons().size() <= 0) || isEnableCoupon != 1) {
            //没有可用红包或禁用红包
            mRedPackageId = "";
            // No discount applies in this branch, so the pay price and the total are both the unit
            // price times the quantity.
            tvPayPrice.setText("¥" + FusionField.df.format(mPackagePrice * mCurPackageCount));
            tvOrderCouponInfo.setTextColor(ContextCompat.getColor(getProxyActivity(), R.color.font_gray_color));
            // With coupons allowed, the label stays clickable and says no coupon is usable. With
            // coupons disabled, it switches to the theme colour, shows the disabled text and stops
            // taking clicks.
            if (isEnableCoupon == 1) {
                tvOrderCouponInfo.setText(getString(R.string.order_has_no_can_use_coupon));
                tvOrderCouponInfo.setClickable(true);
            } else {
                tvOrderCouponInfo.setText(getString(R.string.coupon_cant_use));
                tvOrderCouponInfo.setTextColor(getContext().getResources().getColor(R.color.theme_color));
                tvOrderCouponInfo.setClickable(false);
            }
            tvOrderCouponCoins.setText("0" + "枚");
            // For example, a coin count of "100" and a quantity of 3 give 300 coins. A coin string
            // that cannot be parsed counts through the 0 fallback argument.
            tvOrderAmountCoins.setText((StringUtil.IntegerValueOf(packageCoinNum, 0) * mCurPackageCount) + "枚");
            tvOrderCouponGet.setText("-¥" + FusionField.df.format(0));
            tvOrderAmountPrice.setText("¥" + FusionField.df.format(mPackagePrice * mCurPackageCount));
            // For example, unit price 10.0, quantity 3 and multiplier 2 show +60.0 before
            // formatting.
            tvOrderPointGive.setText("+" + FusionField.df.format(mPackagePrice * mCurPackageCount * mPointBounds));
            tvOrderQdGive.setText(String.valueOf(mQdGive * mCurPackageCount));
        } else {
            // Reached when only banned coupons exist, or when the user chose not to use a coupon.
            // Both cases clear the coupon id and show undiscounted totals.
            if ((mCouponData.getBody().getValidCoupons() == null
                    || mCouponData.getBody().getValidCoupons().size() <= 0) || unUse) {
                mRedPackageId = "";
                tvPayPrice.setText("¥" + FusionField.df.format(mPackagePrice * mCurPackageCount));
                tvOrderCouponInfo.setTextColor(ContextCompat.getColor(getProxyActivity(), R.color.font_gray_color));
                // With unUse set, the text depends on whether valid coupons exist: none gives the
                // no-coupon text, and some give the not-used text.
                if (unUse) {
                    if (mCouponData.getBody().getValidCoupons().size() <= 0) {
                        tvOrderCouponInfo.setText(getString(R.string.order_has_no_can_use_coupon));
                    } else {
                        tvOrderCouponInfo.setText(getString(R.string.coupon_not_use));
                    }
                } else {
                    tvOrderCouponInfo.setText(getString(R.string.order_has_no_can_use_coupon));
                }
                tvOrderCouponCoins.setText("0" + "枚");
                tvOrderAmountCoins.setText((StringUtil.IntegerValueOf(packageCoinNum, 0) * mCurPackageCount) + "枚");
                tvOrderCouponGet.setText("-¥" + FusionField.df.format(0));
                tvOrderAmountPrice.setText("¥" + FusionField.df.format(mPackagePrice * mCurPackageCount));
                tvOrderPointGive.setText("+" + FusionField.df.format(mPackagePrice * mCurPackageCount * mPointBounds));
                tvOrderQdGive.setText(String.valueOf(mQdGive * mCurPackageCount));
            } else {
                // Each pass through here resets the choice to the first valid coupon. A coupon
                // picked earlier is dropped whenever the quantity changes and the list is
                // refetched.
                mSelectPosition = 0;
                mCurrentPosition = 0;
                // The first valid coupon's value, id and use type become the current selection, so
                // submitting without opening the popup still applies it.
                mRedPackageSum = mCouponData.getBody().getValidCoupons().get(0).getCouponIntPrice();
                mRedPackageId = mCouponData.getBody().getValidCoupons().get(0).getCouponId();
                RedPackageType = mCouponData.getBody().getValidCoupons().get(0).getUseType();
                showRedPackageSum(mRedPackageSum);
            }
        }
    }

    /**
     * Draws the totals for the current coupon selection. The branch is chosen by RedPackageType,
     * and sum is the coupon value.
     */
    private void showRedPackageSum(float sum) {
        tvOrderNum.setText(String.valueOf(mCurPackageCount));
        // The pay price label always shows the undiscounted subtotal. Only the total and the coin
        // or points lines reflect the coupon.
        tvPayPrice.setText("¥" + FusionField.df.format((mPackagePrice * mCurPackageCount)));
        //显示有可用的优惠券
        tvOrderCouponInfo.setTextColor(ContextCompat.getColor(getProxyActivity(), R.color.font_red_color));
        // Coin coupon: the money total is unchanged and bonus coins are added. For example, value
        // 5 × coin worth 10 gives 50 extra coins, so "100" coins × 2 + 50 shows 250.
        if (StringUtil.isNotEmpty(RedPackageType) && RedPackageType.equals("4")) {
            //枚数红包
            tvOrderCouponInfo.setText("¥" + sum + getString(R.string.coupon_coin_yuan));
            // The cast truncates a fractional product. For example, 2.5 × 3 = 7.5 shows as 7
            // coins.
            tvOrderCouponCoins.setText("" + (int) (mRedPackageSum * StringUtil.IntegerValueOf(mStoreCoinWorth, 0)) + "枚");
            tvOrderCouponGet.setText("-¥" + FusionField.df.format(0));
            tvOrderAmountCoins.setText((StringUtil.IntegerValueOf(packageCoinNum, 0) * mCurPackageCount)
                    + (int) (mRedPackageSum * StringUtil.IntegerValueOf(mStoreCoinWorth, 0)) + "枚");
            tvOrderAmountPrice.setText("¥" + FusionField.df.format(mPackagePrice * mCurPackageCount));
            tvOrderPointGive.setText("+" + FusionField.df.format(mPackagePrice * mCurPackageCount * mPointBounds));
            tvOrderQdGive.setText(String.valueOf(mQdGive * mCurPackageCount));
        } else if (StringUtil.isNotEmpty(RedPackageType) && (RedPackageType.equals("1") || RedPackageType.equals("2"))){
            //金额红包
            tvOrderCouponInfo.setText("¥" + sum + getString(R.string.coupon_red_yuan));
            // Money coupon: no bonus coins, and the value is taken off the total. For example,
            // 10.0 × 3 − 5 gives 25.0, and points are 25.0 × the multiplier.
            tvOrderCouponCoins.setText("0" + "枚");
            // Unlike the other labels, this concatenates the float directly, so a value of 5
            // prints as 5.0.
            tvOrderCouponGet.setText("-¥" + sum);
            tvOrderAmountCoins.setText((StringUtil.IntegerValueOf(packageCoinNum, 0) * mCurPackageCount) + "枚");
            tvOrderAmountPrice.setText("¥" + FusionField.df.format((mPackagePrice * mCurPackageCount) - sum));
            tvOrderPointGive.setText("+" + FusionField.df.format(((mPackagePrice * mCurPackageCount) - sum) * mPointBounds));
            tvOrderQdGive.setText(String.valueOf(mQdGive * mCurPackageCount));
        }else {
            // Any other or empty type gives undiscounted totals in gray. The not-use path clears
            // the type to reach this branch, so the -1 it stores as the sum is never displayed.
            tvOrderCouponInfo.setTextColor(ContextCompat.getColor(getProxyActivity(), R.color.font_gray_color));
            if(unUse){
                tvOrderCouponInfo.setText(getString(R.string.coupon_not_use));
            }else {
                tvOrderCouponInfo.setText(getString(R.string.order_has_no_can_use_coupon));
            }
            tvOrderCouponCoins.setText("0" + "枚");
            tvOrderAmountCoins.setText((StringUtil.IntegerValueOf(packageCoinNum, 0) * mCurPackageCount) + "枚");
            tvOrderCouponGet.setText("-¥" + FusionField.df.format(0));
            tvOrderAmountPrice.setText("¥" + FusionField.df.format(mPackagePrice * mCurPackageCount));
            tvOrderPointGive.setText("+" + FusionField.df.format(mPackagePrice * mCurPackageCount * mPointBounds));
            tvOrderQdGive.setText(String.valueOf(mQdGive * mCurPackageCount));
        }
    }

    /**
     * 选择红包弹出层
     */
    private void showPopup() {
        // Does nothing until a coupon response with both lists non-null has been stored. The popup
        // is built fresh on each open.
        if (mCouponData == null || mCouponData.getBody() == null
                || mCouponData.getBody().getValidCoupons() == null
                || mCouponData.getBody().getBanCoupons() == null) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) getProxyActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because DialogPlus supplies the container through its
        // ViewHolder.
        final View inflate = inflater.inflate(R.layout.popup_check_red_package, null);
        final ViewHolder mViewHolder = new ViewHolder(inflate);

        mDialogPlus = DialogPlus.newDialog(getProxyActivity())
                .setContentHolder(mViewHolder)
                .create();

        final LinearLayoutCompat linCouponNotUse = (LinearLayoutCompat) inflate.findViewById(R.id.lin_coupon_not_use);
        final AppCompatCheckBox cbCouponNotUse = (AppCompatCheckBox) inflate.findViewById(R.id.cb_coupon_not_use);
        final LinearLayoutCompat linCantCoupon = (LinearLayoutCompat) inflate.findViewById(R.id.lin_cant_coupon);
        final AppCompatTextView tvCantCouponNum = (AppCompatTextView) inflate.findViewById(R.id.tv_cant_coupon_num);
        final AppCompatTextView tvCanUseCouponNum = (AppCompatTextView) inflate.findViewById(R.id.tv_can_use_coupon_num);
        final RecyclerView RlvCouponList = (RecyclerView) inflate.findViewById(R.id.rlv_coupon_list);
        final RecyclerView RlvCantCouponList = (RecyclerView) inflate.findViewById(R.id.rlv_cant_coupon_list);
        final AppCompatImageView ivClose = (AppCompatImageView) inflate.findViewById(R.id.iv_close);

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        final OrderCouponNewAdapter mAdapter = new OrderCouponNewAdapter(getContext());
        // Valid coupons fill the selectable list. The last confirmed position is pre-selected, and
        // the rows are cleared again below if not-use was chosen.
        if (mCouponData.getBody().getValidCoupons() != null && mCouponData.getBody().getValidCoupons().size() > 0) {
            mAdapter.setData(mCouponData.getBody().getValidCoupons());
        }
        mAdapter.setSelectCoupon(mSelectPosition);

        final LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getContext());
        final OrderCantCouponNewAdapter mAdapter1 = new OrderCantCouponNewAdapter(getContext());
        if (mCouponData.getBody().getBanCoupons() != null && mCouponData.getBody().getBanCoupons().size() > 0) {
            mAdapter1.setData(mCouponData.getBody().getBanCoupons());
        }
        RlvCantCouponList.setLayoutManager(mLayoutManager1);
        RlvCantCouponList.setAdapter(mAdapter1);

        // Both headers show their list's size, so an empty list shows 0. The banned section is
        // hidden when it has no entries.
        tvCanUseCouponNum.setText(String.format(getString(R.string.order_can_use_coupon_num), String.valueOf(mCouponData.getBody().getValidCoupons().size())));
        tvCantCouponNum.setText(String.format(getString(R.string.order_cant_use_coupon_num), String.valueOf(mCouponData.getBody().getBanCoupons().size())));
        if (mCouponData.getBody().getBanCoupons() != null && mCouponData.getBody().getBanCoupons().size() > 0) {
            linCantCoupon.setVisibility(View.VISIBLE);
        } else {
            linCantCoupon.setVisibility(View.GONE);
        }
        final AppCompatTextView tvSure = (AppCompatTextView) inflate.findViewById(R.id.tv_sure);
        // Restores the last confirmed not-use choice. With it set, no coupon row appears checked.
        if (unUse) {
            cbCouponNotUse.setChecked(true);
            mAdapter.setAllUnCheck();
        } else {
            cbCouponNotUse.setChecked(false);
        }

        RlvCouponList.setLayoutManager(mLayoutManager);
        RlvCouponList.setAdapter(mAdapter);
        // The checkbox ignores direct taps. It only changes through the row listener or a coupon
        // tap, which keeps it in step with the list.
        cbCouponNotUse.setClickable(false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogPlus.dismiss();
            }
        });
        //不使用红包
        linCouponNotUse.setOnClickListener(new View.OnClickListener() {
            // Clears the coupon fields as soon as the row is tapped. unUse itself is only set when
            // the choice is confirmed with tvSure.
            @Override
            public void onClick(View v) {
                mAdapter.setAllUnCheck();
                mRedPackageId = "";
                RedPackageType = "";
                mRedPackageSum = -1;
                cbCouponNotUse.setChecked(true);
            }
        });

        // A tap only records the position and unchecks not-use. The selection is committed to the
        // fields on confirm.
        mAdapter.setonItemClickListener(new OrderCouponNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                cbCouponNotUse.setChecked(false);
                mCurrentPosition = position;
            }
        });

        // On confirm without not-use, the tapped position becomes the selection and its value, id
        // and type are applied. With not-use checked, unUse is set and the totals are redrawn
        // without a discount.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cbCouponNotUse.isChecked()) {
                    // With no valid coupons, confirming leaves all fields unchanged and only
                    // closes the dialog.
                    if (mCouponData.getBody().getValidCoupons() != null && mCouponData.getBody().getValidCoupons().size() > 0) {
                        mSelectPosition = mCurrentPosition;
                        mRedPackageId = mCouponData.getBody().getValidCoupons().get(mSelectPosition).getCouponId();
                        RedPackageType = String.valueOf(mCouponData.getBody().getValidCoupons().get(mSelectPosition).getUseType());
                        mRedPackageSum = mCouponData.getBody().getValidCoupons().get(mSelectPosition).getCouponIntPrice();
                        unUse = false;
                        showRedPackageSum(mRedPackageSum);
                    }
                } else {
                    unUse = true;
                    showRedPackageSum(mRedPackageSum);
                }
                mDialogPlus.dismiss();
            }
        });
        // Shown only after every listener is attached.
        mDialogPlus.show();
    }
    //小程序
    private void onWxMiniPay() {
        // Opens the release build of the mini program at its pay page. The path carries mOrderID,
        // the saved token and fixed channel and type values. Without the WeChat app installed,
        // only a toast is shown.
        IWXAPI mWXApi = LoginManager.getInstance().mWXApi;
        if (mWXApi.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = FusionCode.WX_USER_NAME; // 填小程序原始id
            // The order id and token are concatenated into the path as they are, so both must
            // already be set when this runs, which onSubmitOrder ensures by storing the id first.
            req.path = "/pages/pay/index?orderId=" + mOrderID + "&token=" + AtmosPreference.getCustomStringPre("token") + "&channel=android&type=1";//拉起小程序页面的可带参路径
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
            mWXApi.sendReq(req);
        } else {
            Toast.makeText(getContext(), getString(R.string.wechat_client_inavailable), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests in-app payment data for mOrderID and passes it to PayManager. The request is only
     * sent when both the token and the order id are non-empty.
     */
    private void onWxPay() {
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        mLoadingDialog.show();
        JSONObject object = new JSONObject();
        object.put("orderNo", mOrderID);
        // If the check fails, the loading dialog created above has already been shown and is not
        // dismissed here.
        if (!TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token"))
                && !TextUtils.isEmpty(mOrderID)) {
            HttpHelper.RestClientPostRaw(object, "/min-order/mobile/order/wechatPayOrder", response -> {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<WxPayEntity>() {
                }.getType();
                final WxPayEntity entity = new Gson().fromJson(response, type);
                if (entity.getHeader().getCode() == 0) {
                    // The token is checked again after the response, so a logout during the
                    // request skips starting the payment.
                    if (!TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token"))) {
                        PayEntity data = entity.getBody();
                        PayManager.getInstance(getProxyActivity(), OrderNewSubmitDelegate.this).wxPay(data);
                    }
                } else if (entity.getHeader().getCode() == -1011) {
                    showLongToast(entity.getHeader().getMessage());
                    LoginManager.showAgainLoginDialog(getProxyActivity(), OrderNewSubmitDelegate.this, new ViewCallback() {
                        @Override
                        public void refreshView() {
                            getSupportDelegate().pop();
                        }
                    });
                } else {
                    showLongToast(entity.getHeader().getMessage());
                }
            }, (code, msg) -> mLoadingDialog.dismiss(), () -> mLoadingDialog.dismiss());
        }
    }

    /**
     * Requests Alipay data for mOrderID. A header message of "chinaums" routes to the union
     * mini-program payment with the returned JSON string. Any other success message opens the
     * regular Alipay flow with the URL and version.
     */
    private void getAliPayUrl() {
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        mLoadingDialog.show();
        JSONObject object = new JSONObject();
        object.put("orderNo", mOrderID);
        HttpHelper.RestClientPostRaw(object, "/min-order/mobile/order/aliPayOrder", response -> {
            mLoadingDialog.dismiss();
            Type type = new TypeToken<AliPayNewEntity>() {
            }.getType();
            final AliPayNewEntity entity = new Gson().fromJson(response, type);
            if (entity.getHeader().getCode() == 0) {
                if (entity.getHeader().getMessage().equals("chinaums")) {
                    //调用对应的小程序进行支付
                    PayManager.getInstance(getProxyActivity(), OrderNewSubmitDelegate.this).uniAliMiniProPay(getContext(), entity.getBody().getJsonStr());
                } else {
                    //普通支付宝app支付的方式
                    String alipayUrl = entity.getBody().getAlipayUrl();
                    String alipayVersion = entity.getBody().getAlipayVersion();
                    if (!TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token"))) {
                        PayManager.getInstance(getProxyActivity(), OrderNewSubmitDelegate.this).aliPay(alipayUrl, alipayVersion);
                    }
                }
            } else if (entity.getHeader().getCode() == -1011) {
                // Same re-login handling as in onSubmitOrder: a message, a dialog, and a pop of
                // this screen on refresh.
                showLongToast(entity.getHeader().getMessage());
                LoginManager.showAgainLoginDialog(getProxyActivity(), OrderNewSubmitDelegate.this, new ViewCallback() {
                    @Override
                    public void refreshView() {
                        getSupportDelegate().pop();
                    }
                });
            } else {
                showLongToast(entity.getHeader().getMessage());
            }
        }, (code, msg) -> mLoadingDialog.dismiss(), () -> mLoadingDialog.dismiss());
    }

    /**
     * Requests union-pay order data for mOrderID and passes its JSON string to PayManager. A
     * non-zero code is ignored without any message.
     */
    private void getUnionPayOrder() {
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        mLoadingDialog.show();
        JSONObject object = new JSONObject();
        object.put("orderNo", mOrderID);
        HttpHelper.RestClientPostRaw(object, "/min-order/mobile/order/unionPayOrder", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<ChinaPayEntity>() {
                }.getType();
                final ChinaPayEntity entity = new Gson().fromJson(response, type);
                if (entity.getHeader().getCode() == 0) {
                    PayManager.getInstance(getProxyActivity(), OrderNewSubmitDelegate.this).uniCloudQuickPay(getContext(), entity.getBody().getJsonStr());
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
     * Handles the payment outcome posted by PayManager or by getOrderDetailInfo. "1" means
     * success, and "2" and "3" open the order detail screen in its unpaid state after a failure or
     * cancel toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        if (event == null) return;
        if (event.getData() == null) return;
        String status = event.getData().getString("status");
        if (StringUtil.isNotEmpty(status)) {
            if (status.equals("1")) {
                // The check avoids stacking a second loader on top of one that is already showing.
                if (!LoaderUtils.isLoading()) {
                    LoaderUtils.showLoading(getContext());
                }
                //支付成功开启一个线程，2000ms后发送支付成功事件
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // After a 2000 ms wait on a background thread, the loader is stopped
                            // and a PaySuccessEvent is posted. That event is delivered to the
                            // main-thread subscriber below.
                            Thread.sleep(2000);
                            LoaderUtils.stopLoading();
                            EventBus.getDefault().post(new PaySuccessEvent(new Bundle()));
                        } catch (Exception e) {

                        }
                    }
                }).start();
            } else if (status.equals("2")) {
                showLongToast("支付失败");
                // The detail screen receives both ids, and the false flag marks the order as not
                // paid.
                getSupportDelegate().start(OrderDetailNewDelegate.create(mOrderNo, mOrderID, "orderPay", false));
            } else if (status.equals("3")) {
                showLongToast("支付取消");
                getSupportDelegate().start(OrderDetailNewDelegate.create(mOrderNo, mOrderID,"orderPay", false));
            }
        }
    }

    //显示领卡说明
    private void showGetCardInfoTips() {
        // Non-cancelable, so only the sure button closes it. The window is 80% of the screen
        // width, e.g. 864 px on a 1080 px wide screen.
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_get_card_info_tips);
        // The width is set after show, once the dialog's window exists.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);

        final AppCompatTextView tvSure = (AppCompatTextView) window.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirm closes the dialog and requests the card for the given store, while cancel only
     * closes it.
     */
    private void showGetCardTips(final String storeId) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_get_card_tips);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);

        final AppCompatTextView tvSure = (AppCompatTextView) window.findViewById(R.id.tv_sure);
        final AppCompatTextView tvCancel = (AppCompatTextView) window.findViewById(R.id.tv_cancel);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getMemCard(storeId);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void getMemCard(String storeId) {
        LoaderUtils.showLoading(getContext());
        // Unlike the other requests, this one posts a form map to a named endpoint and not a JSON
        // body.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("storeId", storeId);
        HttpHelper.RestClientPost(map, "get_member_card", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                LoaderUtils.stopLoading();
                Type type = new TypeToken<BaseEntity>() {
                }.getType();
                final BaseEntity entity = new Gson().fromJson(response, type);
                // A status of "10000" is the only one treated as success. It shows the points line
                // and hides the get-card prompt, and any other status shows the server message.
                if (entity.getStatus().equals("10000")) {
                    //刷新界面
                    tvOrderPointGive.setVisibility(View.VISIBLE);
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

    /**
     * After a login completes, the coupon list is fetched again so that it reflects the new
     * session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event == null) return;
        if (event.getData() == null) return;
        getRedPackageData();
    }

    /**
     * Opens the order detail screen in its paid state, then stops listening. This keeps a later
     * event from opening the detail screen a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaySuccessEvent event) {
        if (event == null) return;
        if (event.getData() == null) return;
        getSupportDelegate().start(OrderDetailNewDelegate.create(mOrderNo, mOrderID,"orderPay", true));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Registers for events on every resume. When returning from the union-pay mini program with
     * this screen visible, the order status is fetched from the server.
     */
    @Override
    public void onResume() {
        super.onResume();
        //云闪付小程序过来
        if(isChinaUms && getSupportDelegate().isSupportVisible()){
            getOrderDetailInfo();
        }
        // EventBus throws if the same subscriber is registered twice, so both onStart and onResume
        // check isRegistered first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Registers early so that events posted before onResume still reach this screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters when the screen is destroyed, so late payment or login events are no longer
        // delivered to a dead fragment.
        super.onDestroy();
        // 取消事件监听
        EventBus.getDefault().unregister(this);
    }

}
