/*
 * Runs the order confirmation screen for one store package: the user sets a quantity, picks or
 * declines a coupon, chooses Alipay or WeChat, and submits. The create factories pack the order
 * into arguments, and onCreate copies them into fields. onBindView then starts a chain of steps:
 * initPackageCoin fetches bonus-coin info, initData fills the package views, getRedPackageData
 * loads coupons, and setRedPackages works out every price, coin and point row. Submitting posts
 * commit_order_new, and the checked payment box decides whether onAliPay or onWxPay runs next;
 * both hand off to PayManager. Payment outcomes come back as EventBus events, which open
 * OrderDetailDelegate.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.cyvonor.qigyou.ec.entity.onekeybuy.Packages;
import com.cyvonor.qigyou.ec.entity.onekeybuy.StoreList;
import com.cyvonor.qigyou.ec.entity.order.AliPayEntity;
import com.cyvonor.qigyou.ec.entity.order.MyCouponNewEntity;
import com.cyvonor.qigyou.ec.entity.order.Order;
import com.cyvonor.qigyou.ec.entity.order.OrderCommitEntity;
import com.cyvonor.qigyou.ec.entity.order.OrderSendCoinEntity;
import com.cyvonor.qigyou.ec.entity.order.PayContentEntity;
import com.cyvonor.qigyou.ec.entity.order.PayEntity;
import com.cyvonor.qigyou.ec.entity.order.RedPackage;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.order.adapter.OrderCantCouponAdapter;
import com.cyvonor.qigyou.ec.main.order.adapter.OrderCouponAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.PayManager;
import com.cyvonor.qigyou.ec.manager.RedPackageManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.JsonUtil;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.PayEvent;
import com.cyvonor.qigyou.event.PaySuccessEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.network.NetworkUtils;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提交订单
 */

public class OrderSubmitDelegate extends AtmosDelegate {
    private int mPackageType; // 套餐类型，11 为门店专享
    private int mPointNum; // 获取积分
    private int mCurPackageCount; // 套餐数量
    private String brandId; // 品牌id

    /**
     * Boxed Float read from the arguments. It is multiplied by mCurPackageCount to get the order
     * value used to filter coupons and to fill the amount and points rows.
     */
    private Float mTotalPrice; // 总价格
    private String packageCoinNum; // 套餐游戏币数量

    private Boolean fromCard;
    private Boolean fromHidePackage; // 隐藏套餐购买
    private String qrCode; // 隐藏套餐二维码

    private String packageID; // 套餐ID

    /**
     * Replaced in onCreate by the list from the arguments. Every screen method reads index 0 and
     * that store's first package, so at least one store holding at least one package is required.
     */
    private List<StoreList> mOrderDataList = new ArrayList<>(); // 订单数据源
    @BindView(R2.id.tv_order_store_or_status)AppCompatTextView tvOrderStoreOrStatus = null; // 显示门店名称或者订单状态
    @BindView(R2.id.tv_order_info)AppCompatTextView tvOrderInfo = null; // 手机号等相关信息

    @BindView(R2.id.iv_package_pic)AppCompatImageView ivPackagePic = null; // 显示套餐缩略图
    @BindView(R2.id.tv_package_name)AppCompatTextView tvPackageName = null; // 显示套餐的名称
    @BindView(R2.id.tv_package_coins)AppCompatTextView tvPackageCoins = null; // 显示套餐的游戏要
    @BindView(R2.id.tv_package_price)AppCompatTextView tvPackagePrice = null; // 显示套餐的价格
    @BindView(R2.id.tv_order_num)AppCompatTextView tvOrderNum = null; // 显示 - 数量

    @BindView(R2.id.tv_order_coupon_info)AppCompatTextView tvOrderCouponInfo = null; // 显示是否有优惠券
    @BindView(R2.id.tv_pay_price)AppCompatTextView tvPayPrice = null; // 显示支付金额

    @BindView(R2.id.tv_order_coupon_coins)AppCompatTextView tvOrderCouponCoins = null; // 优惠券金币优惠额度
    @BindView(R2.id.tv_order_amount_coins)AppCompatTextView tvOrderAmountCoins = null; // 订单游戏币总额

    @BindView(R2.id.tv_order_coupon_get)AppCompatTextView tvOrderCouponGet = null; // 优惠券实际优惠金额
    @BindView(R2.id.tv_order_amount_price)AppCompatTextView tvOrderAmountPrice = null; // 数量* 单价总金额（未优惠）
    @BindView(R2.id.tv_order_point_give)AppCompatTextView tvOrderPointGive = null; // 赠送积分数量

    @BindView(R2.id.lin_point)LinearLayoutCompat linPoint = null; // 积分显示
    @BindView(R2.id.iv_line_point)AppCompatImageView ivLinePoint = null; // 积分分割线

    @BindView(R2.id.tv_store_package_only)AppCompatTextView tvStorePackageOnly = null; // 门店金币专享
    @BindView(R2.id.lin_pay_content)LinearLayoutCompat linPayContent = null; // 支付方式显示

    @BindView(R2.id.lin_ali_check)LinearLayoutCompat linAliCheck = null; // 支付宝选择
    @BindView(R2.id.lin_wx_check)LinearLayoutCompat linWxCheck = null; // 微信选择

    @BindView(R2.id.cb_ali_check)AppCompatCheckBox cbAliCheck = null; // 支付宝选择
    @BindView(R2.id.cb_wx_check)AppCompatCheckBox cbWxCheck = null; // 微信选择

    @BindView(R2.id.lin_send_coin)LinearLayoutCompat linSendCoin = null; // 赠送比
    @BindView(R2.id.tv_order_send_coin)AppCompatTextView tvOrderSendCoin = null; // 赠送比数量
    @BindView(R2.id.iv_line_send_coin)AppCompatImageView ivLineSendCoin = null;; // 积分分割线

    private DialogPlus mDialogPlus;

    /**
     * Glide options for the package thumbnail in initData: corners rounded by 15 pixels and the
     * image decoded at 300x300.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)
            .override(300, 300);

    /**
     * The parsed my_coupon_new response; its coupon list is copied into mRedPackageListNew and
     * converted into mRedPackageList.
     */
    private MyCouponNewEntity mRedPackage;
    /**
     * All coupons converted from the server list. Entries are appended on each successful fetch,
     * and this list is the full set that listrem splits into usable and unusable coupons.
     */
    private List<RedPackage> mRedPackageList = new ArrayList<>();
    private List<MyCouponNewEntity.Coupon> mRedPackageListNew = new ArrayList<>(); // 优惠券新数据

    /**
     * Face value of the chosen coupon. It is set to -1 when the popup's "do not use" row is
     * tapped.
     */
    private float mRedPackageSum; // 红包总金额
    /**
     * An empty string means no coupon, and onSubmitOrder then leaves couponId out of the request.
     */
    private String mRedPackageId; // 红包id
    /**
     * Compared as the strings "1" and "0" in showRedPackageSum; an empty value sends it to the
     * no-coupon branch.
     */
    private String RedPackageType; // 红包类型 - 1代金券 0现金红包

    /**
     * The parsed commit_order_new response; only its code, message and data are read.
     */
    private OrderCommitEntity mOrder;
    /**
     * Set from the commit response only when payment is needed. It is then sent by both payment
     * requests and passed to OrderDetailDelegate when a payment event arrives.
     */
    private String mOrderID; // 订单ID

    /**
     * Shared by the submit step and both payment methods; each one assigns a new dialog before
     * showing it.
     */
    private Dialog mLoadingDialog = null;
    /**
     * Stays null until get_package_staging succeeds, which is why setRedPackages checks it before
     * reading the send-coin data.
     */
    private OrderSendCoinEntity mSendCoinEntity; // 赠送比

    /**
     * Chooses the "orderMemPro" tag instead of "orderPay" when the order detail screen is opened
     * after a payment event.
     */
    private boolean fromMemPro = false; // 是否来自会员升级的单购

    /**
     * Packs every order value into the fragment arguments that onCreate reads. The list is cast to
     * ArrayList, so callers must pass an ArrayList of Parcelable items or the cast throws. This
     * variant sets neither "from_mem_pro" nor "form_where", so onCreate reads false and null for
     * them.
     */
    public static OrderSubmitDelegate create(int point_num, int packageCount, float totalPrice,List<StoreList> detailList,
                                             boolean fromCard, boolean fromHidePackage, String qrCode, String packageId, int packageType,
                                             String packageCoinNum, String brandId) {
            Bundle args = new Bundle();
            args.putInt("point_num", point_num);
            args.putInt("package_count",packageCount);
            args.putFloat("order_total_price", totalPrice);
            args.putParcelableArrayList("order_detail_list", (ArrayList<? extends Parcelable>) detailList);
            args.putBoolean("order_from_card",fromCard);
            args.putBoolean("order_from_hide_package", fromHidePackage);
            args.putString("qr_code", qrCode);
            args.putString("package_id", packageId);
            args.putInt("package_type", packageType);
            args.putString("package_coin_num", packageCoinNum);
            args.putString("brandId", brandId);


            OrderSubmitDelegate adapter = new OrderSubmitDelegate();
            adapter.setArguments(args);
            return adapter;
    }

        /**
         * Same as the first factory, but also stores "from_mem_pro", which sets fromMemPro and
         * changes which order detail tag the payment events use.
         */
        public static OrderSubmitDelegate create(int point_num, int packageCount, float totalPrice,List<StoreList> detailList,
                                             boolean fromCard, boolean fromHidePackage, String qrCode, String packageId, int packageType,
                                             String packageCoinNum, String brandId, boolean fromMemPro) {
        Bundle args = new Bundle();
        args.putInt("point_num", point_num);
        args.putInt("package_count",packageCount);
        args.putFloat("order_total_price", totalPrice);
        args.putParcelableArrayList("order_detail_list", (ArrayList<? extends Parcelable>) detailList);
        args.putBoolean("order_from_card",fromCard);
        args.putBoolean("order_from_hide_package", fromHidePackage);
        args.putString("qr_code", qrCode);
        args.putString("package_id", packageId);
        args.putInt("package_type", packageType);
        args.putString("package_coin_num", packageCoinNum);
        args.putString("brandId", brandId);
        args.putBoolean("from_mem_pro", fromMemPro);


        OrderSubmitDelegate adapter = new OrderSubmitDelegate();
        adapter.setArguments(args);
        return adapter;
    }

    /**
     * 抽奖
     * */
    public static OrderSubmitDelegate create(int point_num, int packageCount, float totalPrice,List<StoreList> detailList,
                                             boolean fromCard, boolean fromHidePackage, String qrCode, String packageId, int packageType,
                                             String packageCoinNum, String brandId, String formWhere) {
        // Lottery variant: it stores the entry point under the key "form_where", which onCreate
        // reads back with the same spelling. "from_mem_pro" is not set, so fromMemPro stays false.
        Bundle args = new Bundle();
        args.putInt("point_num", point_num);
        args.putInt("package_count",packageCount);
        args.putFloat("order_total_price", totalPrice);
        args.putParcelableArrayList("order_detail_list", (ArrayList<? extends Parcelable>) detailList);
        args.putBoolean("order_from_card",fromCard);
        args.putBoolean("order_from_hide_package", fromHidePackage);
        args.putString("qr_code", qrCode);
        args.putString("package_id", packageId);
        args.putInt("package_type", packageType);
        args.putString("package_coin_num", packageCoinNum);
        args.putString("brandId", brandId);
        args.putString("form_where",formWhere);


        OrderSubmitDelegate adapter = new OrderSubmitDelegate();
        adapter.setArguments(args);
        return adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the delegate was not built by a create factory; every field
        // then keeps its initial value.
        Bundle args = getArguments();
        if (args != null) {
            mPointNum = args.getInt("point_num");
            mCurPackageCount = args.getInt("package_count");
            // The float is autoboxed into the Float field; a missing key gives 0.
            mTotalPrice = args.getFloat("order_total_price");
            // Overwrites the empty default list. It becomes null if the key is absent, and
            // initData would then fail on get(0).
            mOrderDataList = args.getParcelableArrayList("order_detail_list");
            fromCard = args.getBoolean("order_from_card");
            fromHidePackage = args.getBoolean("order_from_hide_package");
            qrCode = args.getString("qr_code");
            packageID = args.getString("package_id");
            packageCoinNum = args.getString("package_coin_num");
            brandId = args.getString("brandId");
            fromMemPro = args.getBoolean("from_mem_pro");
            // Bundle.getString returns null for a missing key, so fromWhere becomes null rather
            // than "" for the two factories that do not set it.
            fromWhere = args.getString("form_where");
            mPackageType = args.getInt("package_type");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_order_submit;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Its body is empty, so the views come only from the ButterKnife bindings.
        initView();
        // Starts the loading chain; the package views and totals are filled only after this
        // request answers.
        initPackageCoin();
    }

    private void initPackageCoin() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("storePackageId", packageID);
        // All three callbacks call initData, so the page fills in whether the staging info loads,
        // returns an error, or fails. The send-coin row changes visibility only when the code is
        // "1".
        HttpHelper.RestClientPost(params, "get_package_staging",getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type typeSend = new TypeToken<OrderSendCoinEntity>() {}.getType();
                        Gson gsonRecord = new Gson();
                        // Kept in a field because setRedPackages reads the send count and coin
                        // count each time it runs.
                        mSendCoinEntity = gsonRecord.fromJson(response, typeSend);
                        if(mSendCoinEntity.getCode().equals("1")){
                            if(mSendCoinEntity.getData().getSendCoin()){
                                linSendCoin.setVisibility(View.VISIBLE);
                                ivLineSendCoin.setVisibility(View.VISIBLE);
                            } else  {
                                linSendCoin.setVisibility(View.GONE);
                                ivLineSendCoin.setVisibility(View.GONE);
                            }
                        }
                        // 订单页面
                        initData();
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // 订单页面
                        initData();
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        // 订单页面
                        initData();
                    }
                });
    }

    private void initData(){

        // A positive points rate shows the points row and its divider. It also offers a membership
        // card when the first store reports that the user has none.
        if(mPointNum > 0){
            linPoint.setVisibility(View.VISIBLE);
            ivLinePoint.setVisibility(View.VISIBLE);

            if(!mOrderDataList.get(0).isHaveMembershipCard()){
                showGetMemDialog();
            }
        } else {
            linPoint.setVisibility(View.GONE);
            ivLinePoint.setVisibility(View.GONE);;
        }

        // The phone number comes from stored preferences rather than from the order data.
        String phone = AtmosPreference.getCustomStringPre("login_user_phone");
        tvOrderStoreOrStatus.setText("适用门店：" + mOrderDataList.get(0).getStoreFullName());
        tvOrderInfo.setText("手机号：" + phone);

        // The error and fallback placeholders cover a failed load and a null URL.
        Glide.with(getProxyActivity())
                .load(mOrderDataList.get(0).getPackages().get(0).getPackagesSmallUrl())
                .error(R.mipmap.default_load_pic)
                .fallback(R.mipmap.default_load_pic)
                .apply(options).into(ivPackagePic);

        tvPackageName.setText(mOrderDataList.get(0).getPackages().get(0).getPackagesName());
        tvPackageCoins.setText(mOrderDataList.get(0).getPackages().get(0).getPackagesGameCurrency() + "枚游戏币");
        tvPackagePrice.setText("¥" + mOrderDataList.get(0).getPackages().get(0).getPackagesNewPrice());

        // 通过 mPackageType 判断是否是门店金币专属
        if(mPackageType == 11){
            tvStorePackageOnly.setVisibility(View.VISIBLE);
        } else {
            tvStorePackageOnly.setVisibility(View.GONE);
        }
        // Coupons load only after the package views are filled, and their callbacks then compute
        // the totals.
        getRedPackageData();
    }

    /**
     * 获取红包相关信息
     * */
    private void getRedPackageData(){
        // pageNum, couponType and couponStatus are sent as fixed strings, storeId is sent empty,
        // and only brandId varies, coming from the arguments.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("pageNum", "-1");
        params.put("couponType", "4");
        params.put("couponStatus", "0");
        params.put("storeId", "");
        params.put("brandId", brandId);

        // A "1" response builds the coupon list and then computes totals. A "1011" response shows
        // the re-login dialog and skips the totals. Any other code leaves the totals unset. Both
        // error and failure still call setRedPackages, so the prices show without coupons.
        HttpHelper.RestClientPost(params, "my_coupon_new", getContext(),
                response -> {
                    Type typePay = new TypeToken<MyCouponNewEntity>() {}.getType();
                    Gson gsonPay = new Gson();
                    mRedPackage = gsonPay.fromJson(response, typePay);

                    if (mRedPackage.getCode().equals("1")) {
                        mRedPackageListNew = mRedPackage.getData().getCouponList();

                        for (MyCouponNewEntity.Coupon item: mRedPackageListNew) {
                            // Only coupons whose unusedTimeStatus is 0 are converted. The useType
                            // value fills both couponType and useType, and couponType is what
                            // showRedPackageSum tests.
                            if(item.getUnusedTimeStatus() == 0){
                                RedPackage data = new RedPackage();
                                data.setCouponId(item.getUuid());
                                data.setCouponConditions(item.getAvailable());
                                data.setCouponSum(item.getAmount());
                                data.setCouponStatus(item.getCouponStatus());
                                data.setCouponStartDate(item.getCreateDate());
                                data.setCouponDeadline(item.getExpireDate());
                                data.setCouponType(item.getUseType());
                                data.setStoreId(item.getStoreId());
                                data.setBrandId(item.getBrandId());
                                data.setStoreName(item.getStoreName());
                                data.setUseType(item.getUseType());
                                data.setChannel(item.getChannel());
                                data.setCouponName(item.getCouponName());
                                mRedPackageList.add(data);
                            }
                        }
                        setRedPackages();
                    } else if (mRedPackage.getCode().equals("1011")) {
                        // Inside this lambda, this refers to the delegate itself.
                        LoginManager.showAgainLoginDialog(getProxyActivity(), this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                            }
                        });
                    }
                }, (code, msg) -> {
                    setRedPackages();
                }, () -> {
                    setRedPackages();
                });
    }

    private void setRedPackages(){
        // Runs on the first load and again after every quantity change, so each row below is
        // recomputed from the current mCurPackageCount.
        tvOrderNum.setText(String.valueOf(mCurPackageCount));

        // 赠送比
        if(mSendCoinEntity != null && mSendCoinEntity.getData() != null && mSendCoinEntity.getData().getSendCoin()){
            // When the staging entry splits coins across sends or more than one package is
            // ordered, the row shows total sends times coins per send. Example: sendCount 2,
            // quantity 3 and coinCount 100 give 6 and 50, so "6x50枚". The integer division
            // truncates, so a coinCount of 101 gives 50 as well.
            if(mSendCoinEntity.getData().getSendCount() > 1 || mCurPackageCount > 1){
                int count = mSendCoinEntity.getData().getSendCount() * mCurPackageCount;
                int coin =  mSendCoinEntity.getData().getCoinCount() / mSendCoinEntity.getData().getSendCount();
                tvOrderSendCoin.setText( count + "x" + coin + "枚");
            } else {
                // With a single send and a quantity of 1, the whole coin count is shown as is.
                tvOrderSendCoin.setText(String.valueOf(mSendCoinEntity.getData().getCoinCount()) + "枚");
            }
        }

        // 可用红包数量
        if(mRedPackageList != null && mRedPackageList.size() > 0 && mOrderDataList.get(0).getPackages().get(0).getPackagesCouponFlag() == 1){
            // 可用列表重建，选项回到首项
            mSelectPosition = 0;
            // The candidate list is rebuilt below, so a saved popup position could point at a
            // different coupon; both positions go back to the first entry.
            mCurrentPosition = 0;
            // 传总金额
            List<RedPackage> mList = RedPackageManager.selectRedPackageMaxSum(mRedPackageList, mTotalPrice * mCurPackageCount, mOrderDataList.get(0).getStoreId());
            // Once the user has chosen "do not use", no coupon is picked automatically, even when
            // candidates exist.
            if(mList != null && mList.size() > 0 && !unUse){
                mRedPackageSum = mList.get(0).getCouponSum();
                // The id and type come from RedPackageManager getters that are read right after
                // the selection call, not from mList itself.
                mRedPackageId = RedPackageManager.getMaxRedPackageId();
                RedPackageType = RedPackageManager.getCouponType();
                // 可用红包列表
                mCanUsePackage = RedPackageManager.selectRedPackageMaxSum(mRedPackageList, mTotalPrice * mCurPackageCount, mOrderDataList.get(0).getStoreId());
                showRedPackageSum(mRedPackageSum);
            } else {
                // 可用红包列表
                mCanUsePackage = RedPackageManager.selectRedPackageMaxSum(mRedPackageList, mTotalPrice * mCurPackageCount, mOrderDataList.get(0).getStoreId());
                mRedPackageId = "";
                // The payable price is the package's new price times the quantity. For example,
                // 9.9 times 3 gives 29.7, formatted by FusionField.df.
                tvPayPrice.setText("¥" + FusionField.df.format( mOrderDataList.get(0).getPackages().get(0).getPackagesNewPrice().floatValue() * mCurPackageCount));
                // 提示颜色灰色
                tvOrderCouponInfo.setTextColor(ContextCompat.getColor(getProxyActivity(), R.color.font_gray_color));
                // When the user declined coupons, the hint reads "no usable coupon" if there are
                // no candidates and "not used" if there are some. Without a user choice it always
                // reads "no usable coupon".
                if(unUse){

                    if(mCanUsePackage.size() <= 0){
                        tvOrderCouponInfo.setText(getString(R.string.order_has_no_can_use_coupon));
                    } else {
                        tvOrderCouponInfo.setText(getString(R.string.coupon_not_use));
                    }
                } else {
                    tvOrderCouponInfo.setText(getString(R.string.order_has_no_can_use_coupon));
                }
                tvOrderCouponCoins.setText("0枚");
                // packageCoinNum is parsed with a default of 0. For example, "500" with a quantity
                // of 2 shows 1000枚, and non-numeric text shows 0枚.
                tvOrderAmountCoins.setText(FusionField.df.format(StringUtil.IntegerValueOf(packageCoinNum, 0) * mCurPackageCount) + "枚");

                tvOrderCouponGet.setText("-¥0");
                // This row uses the mTotalPrice argument, while the pay row above uses the
                // package's new price.
                tvOrderAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice.floatValue() * mCurPackageCount));
                // Points are the total times the quantity times the rate. For example, 10, 2 and 1
                // give +20.
                tvOrderPointGive.setText("+" + FusionField.df.format(mTotalPrice.floatValue() * mCurPackageCount * mPointNum));

            }
        } else {
            // 提示颜色灰色
            tvPayPrice.setText("¥" + FusionField.df.format( mOrderDataList.get(0).getPackages().get(0).getPackagesNewPrice().floatValue() * mCurPackageCount));
            tvOrderCouponInfo.setTextColor(ContextCompat.getColor(getProxyActivity(), R.color.font_gray_color));
            tvOrderCouponInfo.setText(getString(R.string.order_has_no_can_use_coupon));
            tvOrderCouponCoins.setText("0枚");
            tvOrderAmountCoins.setText(FusionField.df.format(StringUtil.IntegerValueOf(packageCoinNum, 0) * mCurPackageCount) + "枚");

            tvOrderCouponGet.setText("-¥0");
            tvOrderAmountPrice.setText("¥" + FusionField.df.format(mTotalPrice.floatValue() * mCurPackageCount));
            tvOrderPointGive.setText("+" + FusionField.df.format(mTotalPrice.floatValue() * mCurPackageCount * mPointNum));
        }
    }

    // 显示现金红包和代金券，总的应付金额
    private void showRedPackageSum(float sum){
        // The pay row always shows the full price times the quantity. Only the breakdown rows
        // below depend on the coupon type.
        tvOrderNum.setText(String.valueOf(mCurPackageCount));
        tvPayPrice.setText("¥" + FusionField.df.format( mOrderDataList.get(0).getPackages().get(0).getPackagesNewPrice().floatValue() * mCurPackageCount));
        // 提示颜色红色
        tvOrderCouponInfo.setTextColor(ContextCompat.getColor(getProxyActivity(), R.color.font_red_color));
        // 代金券
        if(StringUtil.isNotEmpty(RedPackageType) && RedPackageType.equals("1")){
            tvOrderCouponInfo.setText("¥" + sum + getString(R.string.coupon_coin_yuan));
            // 代金券金币
            int cionSum =(int) (mRedPackageSum * StringUtil.IntegerValueOf(mOrderDataList.get(0).getStoreCoinWorth(), 0));
            tvOrderCouponCoins.setText(cionSum + "枚");
            // 优惠券实际优惠
            tvOrderCouponGet.setText("-¥0.0");
            // 订单游戏币总额
            int allCoins = StringUtil.IntegerValueOf(packageCoinNum, 0) * mCurPackageCount + cionSum;
            tvOrderAmountCoins.setText(allCoins + "枚");
            // 数量*单价总金额（未减优惠券）
            tvOrderAmountPrice.setText("¥" + FusionField.df.format( mOrderDataList.get(0).getPackages().get(0).getPackagesNewPrice().floatValue() * mCurPackageCount));
            // With a voucher, points are based on the undiscounted amount.
            tvOrderPointGive.setText("+" +
                    FusionField.df.format(mOrderDataList.get(0).getPackages().get(0).getPackagesNewPrice().floatValue() * mCurPackageCount * mPointNum));
        } else if(StringUtil.isNotEmpty(RedPackageType) && RedPackageType.equals("0")) { // 现金红包
            // sum is printed with Float's default text, so 5 appears as "¥5.0".
            tvOrderCouponInfo.setText("¥" + sum + getString(R.string.coupon_red_yuan));
            tvOrderCouponCoins.setText("0枚");
            tvOrderCouponGet.setText("-¥" + sum);
            tvOrderAmountCoins.setText(StringUtil.IntegerValueOf(packageCoinNum, 0) * mCurPackageCount + "枚");
            // For a cash coupon, the amount is reduced by its value. For example, 9.9 times 2
            // minus 5 gives 14.8, and points use this reduced amount times the rate.
            tvOrderAmountPrice.setText("¥" + FusionField.df.format( mOrderDataList.get(0).getPackages().get(0).getPackagesNewPrice().floatValue() * mCurPackageCount - sum ));
            tvOrderPointGive.setText("+"
                    + FusionField.df.format( (mOrderDataList.get(0).getPackages().get(0).getPackagesNewPrice().floatValue() * mCurPackageCount - sum) * mPointNum));
        } else {
            // Reached when the type is empty, which is the state after the popup's "do not use"
            // row was tapped. The hint then depends on unUse.
            tvOrderCouponInfo.setTextColor(ContextCompat.getColor(getProxyActivity(), R.color.font_gray_color));
            if(unUse){
                tvOrderCouponInfo.setText(getString(R.string.coupon_not_use));
            } else {
                tvOrderCouponInfo.setText(getString(R.string.order_has_no_can_use_coupon));
            }
            tvOrderCouponCoins.setText("0枚");
            tvOrderAmountCoins.setText(StringUtil.IntegerValueOf(packageCoinNum, 0) * mCurPackageCount + "枚");

            tvOrderCouponGet.setText("-¥0.0");
            tvOrderAmountPrice.setText("¥" + FusionField.df.format( mOrderDataList.get(0).getPackages().get(0).getPackagesNewPrice().floatValue() * mCurPackageCount));
            tvOrderPointGive.setText("+"
                    + FusionField.df.format( mOrderDataList.get(0).getPackages().get(0).getPackagesNewPrice().floatValue() * mCurPackageCount * mPointNum));

        }

    }

    @OnClick(R2.id.lin_wx_check)
    void onWxPayCheck() {
        // The two boxes are kept mutually exclusive here. onSubmitOrder reads them to pick the
        // payment method, and if neither is checked no payment request is made.
        cbWxCheck.setChecked(true);
        cbAliCheck.setChecked(false);
    }

    @OnClick(R2.id.lin_ali_check)
    void onAliPayCheck() {
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(true);
    }

    /**
     * 减号
     */
    @OnClick(R2.id.tv_order_num_minus)
    void onMinus() {
        // The quantity never goes below 1. Each change reruns setRedPackages, which resets the
        // coupon selection and picks automatically again unless unUse is set.
        if (mCurPackageCount > 1) {
            mCurPackageCount -= 1;
            setRedPackages();
        }
    }

    /**
     * 加号
     */
    @OnClick(R2.id.tv_order_num_add)
    void onPlus() {
        // No upper limit is checked here, and the coupon threshold grows with the quantity.
        mCurPackageCount += 1;
        setRedPackages();
    }

    /**
     * 我的优惠券列表
     */
    @OnClick(R2.id.lin_coupon_coin_check)
    void onCheckCoupon() {
        // Builds a new popup each time from the current usable list and the saved selection.
        showPopup();
    }


    /**
     * 提交订单
     */
    @OnClick(R2.id.tv_order_submit)
    void onSubmit() {
        // Without a network connection the tap does nothing and shows no message.
        if (NetworkUtils.isNetworkConnected(Atmos.getApplicationContext())) {
            // Blocks duplicate commits: the flag is set before the request and cleared when no order
            // can be sent or when onSubmitOrder answers.
            if(!orderUpDataNow){

                orderUpDataNow = true;
                // The dialog cannot be cancelled by the user; each path below or the request
                // callbacks dismiss it.
                mLoadingDialog = DialogUtil.createLoadingDialog(getProxyActivity(), getString(R.string.order_submit_now), false);
                mLoadingDialog.show();
                String token = AtmosPreference.getCustomStringPre("token");
                // Without a token or order data, the flag and dialog are reset at once so a later
                // tap can try again.
                if (!TextUtils.isEmpty(token) && mOrderDataList != null) {

                    JsonUtil mTaoBuJson = new JsonUtil();
                    for (StoreList mStore : mOrderDataList){
                        List<Packages> mList = mStore.getPackages();
                        int size = mList.size();
                        for (int i = 0; i < size; i++) {
                            Packages mPackage = mList.get(i);
                            // Two fragments are added per package, opening and closing one object
                            // with the count and packagesId. Every package gets the same
                            // mCurPackageCount.
                            mTaoBuJson.add("{\"count\":" + mCurPackageCount);
                            mTaoBuJson.add("\"packagesId\":\"" + mPackage.getPackagesId() + "\"}");
                            // Shop-cart package ids are collected on each submit.
                            mOrderPackagesIds.add(mPackage.getShopCartSamePackagesId());
                        }
                    }
                    // Only hidden-package orders send the QR code; other orders send an empty
                    // string.
                    if(fromHidePackage){
                        onSubmitOrder(mTaoBuJson.getjson(), qrCode, mRedPackageId);

                    } else {
                        onSubmitOrder(mTaoBuJson.getjson(), "", mRedPackageId);
                    }
                } else {
                    orderUpDataNow = false;
                    mLoadingDialog.dismiss();
                }
            }
        }
    }

    /**
     * 提交普通订单
     */
    private void onSubmitOrder(String packagesList, String uniqueQRCode, String couponId) {

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("packagesList", packagesList);
        params.put("uniqueQRCode", uniqueQRCode);
        // 是否有红包，有传红包ID
        if(!TextUtils.isEmpty(couponId)){
            params.put("couponId", couponId);
        }

        HttpHelper.RestClientPost(params, "commit_order_new", getContext(),
                response -> {
                    // The submit dialog is closed before parsing, because the payment methods
                    // create their own dialogs.
                    mLoadingDialog.dismiss();
                    Type typePay = new TypeToken<OrderCommitEntity>() {}.getType();
                    Gson gsonPay = new Gson();
                    mOrder = gsonPay.fromJson(response, typePay);

                    if ("1".equals(mOrder.getCode())) {
                        Order mDatas = mOrder.getData();
                        if (mDatas.isNeedPay()) {
                            mOrderID = mDatas.getOrderId();
                            // Alipay is checked first, so it wins if both boxes were somehow
                            // checked.
                            if (cbAliCheck.isChecked()) {
                                onAliPay();
                            }else if (cbWxCheck.isChecked()){
                                onWxPay();
                            }

                            // The submit guard is released once the payment request has started;
                            // the payment flow has its own loading dialog.
                            orderUpDataNow = false;
                        }else{
                            // When no payment is needed, only the guard is cleared here.
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", mDatas.getOrderId());
                            bundle.putString("from", "orderpay");

                            orderUpDataNow = false;
                        }

                    } else if ("-1".equals(mOrder.getCode())) {
                        showLongToast(mOrder.getMessage());
                        orderUpDataNow = false;
                    } else if("1011".equals(mOrder.getCode())){
                        orderUpDataNow = false;
                        // The re-login dialog is anchored on the parent delegate.
                        LoginManager.showAgainLoginDialog(getProxyActivity(), getParentDelegate(), new ViewCallback() {
                            @Override
                            public void refreshView() {
                            }
                        });

                    }
                }, (code, msg) -> {
                    // Both error and failure release the guard so the user can submit again.
                    mLoadingDialog.dismiss();
                    orderUpDataNow = false;
                }, () -> {
                    mLoadingDialog.dismiss();
                    orderUpDataNow = false;
                });

    }


    /**
     * 微信支付
     */
    private void onWxPay() {
        // The dialog is created before the token and order id are checked.
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        mLoadingDialog.show();
        String token = AtmosPreference.getCustomStringPre("token");
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(mOrderID)) {
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("orderId", mOrderID);
            // payType "1" selects WeChat on wxpay_unifiedorder; onAliPay uses the same endpoint
            // with "0".
            params.put("payType", "1");

            HttpHelper.RestClientPost(params, "wxpay_unifiedorder", getContext(),
                    response -> {
                        mLoadingDialog.dismiss();
                        Type typePay = new TypeToken<PayContentEntity>() {}.getType();
                        Gson gsonPay = new Gson();
                        PayContentEntity mPay = gsonPay.fromJson(response, typePay);

                        if ("-1".equals(mPay.getCode())) {
                            showLongToast(mPay.getMessage());
                        } else if ("1011".equals(mPay.getCode())) {
                            showLongToast(mPay.getMessage());
                        } else if ("4001".equals(mPay.getCode())) {
                            String token2 = AtmosPreference.getCustomStringPre("token");
                            if (!TextUtils.isEmpty(token2)) {
                                PayEntity mPayEntity = mPay.getData();
                                PayManager payMgr = PayManager.getInstance(getProxyActivity(), this);
                                payMgr.wxPay(mPayEntity);
                            }
                        } else if ("4002".equals(mPay.getCode())) {
                            showLongToast(mPay.getMessage());
                        }
                    }, (code, msg) -> {
                        mLoadingDialog.dismiss();
                        showLongToast(msg);
                    }, () -> {
                        mLoadingDialog.dismiss();
                        showLongToast(getString(R.string.my_net_connect));
                    });
        }
    }

    /**
     * 支付宝支付
     */
    private void onAliPay() {
        // Unlike onWxPay, this method checks the network again and shows a message when it is
        // down.
        if (NetworkUtils.isNetworkConnected(Atmos.getApplicationContext())) {
            mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
            mLoadingDialog.show();
            String token = AtmosPreference.getCustomStringPre("token");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(mOrderID)) {
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                params.put("orderId", mOrderID);
                params.put("payType", "0");

                HttpHelper.RestClientPost(params, "wxpay_unifiedorder", getContext(),
                        response -> {
                            mLoadingDialog.dismiss();
                            Type typePay = new TypeToken<PayContentEntity>() {}.getType();
                            Gson gsonPay = new Gson();
                            PayContentEntity mPay = gsonPay.fromJson(response, typePay);

                            if ("-1".equals(mPay.getCode())) {
                                showLongToast(mPay.getMessage());
                            } else if ("1011".equals(mPay.getCode())) {
                                showLongToast(mPay.getMessage());
                            } else if ("4001".equals(mPay.getCode())) {
                                String token2 = AtmosPreference.getCustomStringPre("token");
                                if (!TextUtils.isEmpty(token2)) {
                                    getAliPayUrl(mOrderID);
                                }
                            } else if ("4002".equals(mPay.getCode())) {
                                showLongToast(mPay.getMessage());
                            }
                        }, (code, msg) -> {
                            mLoadingDialog.dismiss();
                            showLongToast(msg);
                        }, () -> {
                            mLoadingDialog.dismiss();
                            showLongToast(getString(R.string.my_net_connect));
                        });
            }
        } else {
            showLongToast(getString(R.string.my_net_connect));
        }
    }

    private void getAliPayUrl(String tradeNo) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("orderId", tradeNo);

        // No loading dialog is shown, and error or failure callbacks do nothing, so a failed URL
        // fetch leaves the screen as it is.
        HttpHelper.RestClientPost(params, "get_alipay_url", getContext(),
                response -> {
                    Type typePay = new TypeToken<AliPayEntity>() {}.getType();
                    Gson gsonPay = new Gson();
                    AliPayEntity mAli = gsonPay.fromJson(response, typePay);

                    // A "1" response passes the URL and version to PayManager.aliPay, provided a
                    // token still exists; the other listed codes show the server message.
                    if ("1".equals(mAli.getCode())) {
                        String aliUrl = mAli.getData().getAlipayUrl();
                        String aliVersion = mAli.getData().getAlipayVersion();

                        String token2 = AtmosPreference.getCustomStringPre("token");
                        if (!TextUtils.isEmpty(token2)) {
                            PayManager payMgr = PayManager.getInstance(getProxyActivity(), this);
                            payMgr.aliPay(aliUrl, aliVersion);
                        }
                    } else if ("-1".equals(mAli.getCode())) {
                        showLongToast(mAli.getMessage());
                    } else if ("1011".equals(mAli.getCode())) {
                        showLongToast(mAli.getMessage());
                    } else if ("4001".equals(mAli.getCode())) {
                        showLongToast(mAli.getMessage());
                    } else if ("4002".equals(mAli.getCode())) {
                        showLongToast(mAli.getMessage());
                    }
                }, (code, msg) -> {
                }, () -> {
                });
    }

    /**
     * 是否不使用优惠券
     */
    private boolean unUse = false;
    private boolean orderUpDataNow = false;

    /**
     * mCurrentPosition tracks the row tapped in the open popup. mSelectPosition is the confirmed
     * one, reapplied the next time the popup opens. setRedPackages resets both to 0.
     */
    int mCurrentPosition = 0;
    int mSelectPosition = 0;
    private String fromWhere = "";
    List<String> mOrderPackagesIds = new ArrayList<>();
    /**
     * Filled by setRedPackages; the popup shows it and the confirm button reads the chosen coupon
     * from it.
     */
    List<RedPackage> mCanUsePackage = new ArrayList<>(); // 可用优惠券列表
    List<RedPackage> mCantUsePackage = new ArrayList<>(); // 不可用优惠券列表
    private void showPopup() {
        // The unusable coupons are all loaded coupons minus the usable ones, computed fresh on
        // each opening.
        mCantUsePackage = listrem(mRedPackageList, mCanUsePackage);
        // Inflated through the layout inflater system service with no parent view.
        final View contentView = ((LayoutInflater) getProxyActivity().getSystemService("layout_inflater")).inflate(R.layout.popup_check_red_package, null);
        ViewHolder viewHolder = new ViewHolder(contentView);
        mDialogPlus = DialogPlus.newDialog(getProxyActivity())
                .setContentHolder(viewHolder)
                .create();

        final LinearLayoutCompat linCouponNotUse = (LinearLayoutCompat) contentView.findViewById(R.id.lin_coupon_not_use);
        final AppCompatCheckBox cbCouponNotUse = (AppCompatCheckBox) contentView.findViewById(R.id.cb_coupon_not_use);
        final LinearLayoutCompat linCantCoupon = (LinearLayoutCompat) contentView.findViewById(R.id.lin_cant_coupon);
        final AppCompatTextView tvCantCouponNum = (AppCompatTextView) contentView.findViewById(R.id.tv_cant_coupon_num);
        final AppCompatTextView tvCanUseCouponNum = (AppCompatTextView) contentView.findViewById(R.id.tv_can_use_coupon_num);
        final RecyclerView rlvCouponList = contentView.findViewById(R.id.rlv_coupon_list);
        final RecyclerView rlvCantCouponList = contentView.findViewById(R.id.rlv_cant_coupon_list);
        final AppCompatImageView ivClose = (AppCompatImageView) contentView.findViewById(R.id.iv_close);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        final OrderCouponAdapter mAdapter = new OrderCouponAdapter(getContext());
        mAdapter.setData(mCanUsePackage);
        // 为了点击确定时，默认为上次选项
        mAdapter.setSelectCoupon(mSelectPosition);

        LinearLayoutManager cantManager = new LinearLayoutManager(getContext());
        OrderCantCouponAdapter cantAdapter = new OrderCantCouponAdapter(getContext());
        cantAdapter.setData(mCantUsePackage);
        rlvCantCouponList.setLayoutManager(cantManager);
        rlvCantCouponList.setAdapter(cantAdapter);

        tvCanUseCouponNum.setText(String.format(getString(R.string.order_can_use_coupon_num), String.valueOf(mCanUsePackage.size())));

        tvCantCouponNum.setText(String.format(getString(R.string.order_cant_use_coupon_num), String.valueOf(mCantUsePackage.size())));

        if(mCantUsePackage != null && mCantUsePackage.size() > 0){
            linCantCoupon.setVisibility(View.VISIBLE);
        } else {
            linCantCoupon.setVisibility(View.GONE);
        }

        final AppCompatTextView tvSure = (AppCompatTextView) contentView.findViewById(R.id.tv_sure);
        // The popup reflects a saved "do not use" choice by checking that box and clearing the
        // adapter's selection.
        if(unUse){
            cbCouponNotUse.setChecked(true);
            mAdapter.setAllUnCheck();
        } else {
            cbCouponNotUse.setChecked(false);
        }

        rlvCouponList.setLayoutManager(manager);
        rlvCouponList.setAdapter(mAdapter);
        // The checkbox cannot be tapped directly; only its row and the coupon rows change it.
        cbCouponNotUse.setClickable(false);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogPlus.dismiss();
            }
        });

        // These fields change at tap time, not on confirm, which is why showRedPackageSum later
        // lands in its no-type branch.
        linCouponNotUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.setAllUnCheck();
                mRedPackageId = "";
                RedPackageType = "";
                mRedPackageSum = -1;
                cbCouponNotUse.setChecked(true);
            }
        });

        // Tapping a coupon clears "do not use" and records the row; nothing is committed until the
        // confirm button.
        mAdapter.setonItemClickListener(new OrderCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemview, int currentPosition) {
                cbCouponNotUse.setChecked(false);
                mCurrentPosition = currentPosition;
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming a coupon stores its id, type and amount and clears unUse. With no
                // candidates nothing is stored, but the popup still closes.
                if(!cbCouponNotUse.isChecked()){
                    if(mCanUsePackage != null && mCanUsePackage.size() >0){

                        // 记住选项
                        mSelectPosition = mCurrentPosition;
                        mRedPackageId = mCanUsePackage.get(mSelectPosition).getCouponId();
                        // The int coupon type becomes "1" or "0" text to match the comparisons in
                        // showRedPackageSum.
                        RedPackageType = String.valueOf(mCanUsePackage.get(mSelectPosition).getCouponType());
                        // 优惠券金额
                        mRedPackageSum = mCanUsePackage.get(mSelectPosition).getCouponSum();
                        unUse = false;
                        showRedPackageSum(mRedPackageSum);
                    }

                } else {
                    // Declining keeps the values already in the fields; after a "do not use" tap
                    // the type is empty, so the totals show without a coupon.
                    unUse = true;
                    showRedPackageSum(mRedPackageSum);
                }
                mDialogPlus.dismiss();

            }
        });

        mDialogPlus.show();
    }

    /**
     * Returns the coupons in list1 that do not appear in list2, using RedPackage equals and
     * hashCode. For example, [A, B, C] minus [B] gives A and C in hash order. Order is not kept
     * and duplicates collapse into one.
     */
    public static List<RedPackage> listrem(List<RedPackage> list1, List<RedPackage> list2) {
        HashSet<RedPackage> set1 = new HashSet<RedPackage>(list1);
        HashSet<RedPackage> set2 = new HashSet<RedPackage>(list2);
        set1.removeAll(set2);
        List<RedPackage> ret = new ArrayList<RedPackage>();
        ret.addAll(set1);
        return ret;
    }

    /**
     * 显示领取会员
     * */
    private void showGetMemDialog(){
        // Shown from initData when the order earns points and the first store says the user has no
        // membership card.
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_store_get_mem);

        // The dialog takes 80 percent of the screen width and wraps its height.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        final AppCompatImageView ivClose = (AppCompatImageView) window.findViewById(R.id.iv_close);
        final AppCompatTextView tvSure = (AppCompatTextView) window.findViewById(R.id.tv_sure);
        final AppCompatTextView tvUnTips = (AppCompatTextView) window.findViewById(R.id.tv_un_tips);
        final AppCompatTextView tvInfo = (AppCompatTextView) window.findViewById(R.id.tv_info);

        tvUnTips.setText(getString(R.string.cancel));
        // The first store's short name is inserted into the tip text.
        tvInfo.setText(String.format(getString(R.string.store_get_mem_card_tips), mOrderDataList.get(0).getStoreShortName()));

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Confirming closes the dialog and requests a card for the first store.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 立即领取
                getMemCard(mOrderDataList.get(0).getStoreId());
            }
        });

        tvUnTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    private void getMemCard(String storeId){
        LoaderUtils.showLoading(getContext());
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("storeId", storeId);

        // The loading indicator is stopped on every path. Success is judged by the status field
        // equal to "10000", not by a code field, and otherwise the server message is shown.
        HttpHelper.RestClientPost(params, "get_member_card", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type typePay = new TypeToken<BaseEntity>() {}.getType();
                        Gson gsonPay = new Gson();
                        BaseEntity mPayOrder = gsonPay.fromJson(response, typePay);

                        if (mPayOrder.getStatus().equals("10000")) {
                            BaseDelegate.showLongToast("领取成功！");
                            LoaderUtils.stopLoading();
                        } else {
                            LoaderUtils.stopLoading();
                            BaseDelegate.showLongToast(mPayOrder.getMsg());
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
     * Requires showPopup to have run first, because mDialogPlus is only assigned there.
     */
    private void closePopup() {
        mDialogPlus.dismiss();
    }

    /**
     * 支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // Events without a data bundle are ignored.
        if (event == null || event.getData() == null) {
            return;
        }

        Bundle bundle = event.getData();

        String mStatus = bundle.getString("status");
        if (StringUtil.isNotEmpty(mStatus)) {
            // On status "1", the loader is shown and a background thread waits 2000 ms before
            // posting PaySuccessEvent. Its bundle is empty but not null, so it passes the null
            // check in the PaySuccessEvent handler. Statuses other than "1", "2" and "3" are
            // ignored.
            if (mStatus.equals("1")) {
                LoaderUtils.showLoading(getContext());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            LoaderUtils.stopLoading();
                            EventBus.getDefault().post(new PaySuccessEvent(new Bundle()));

                        } catch (Exception e) {
                        }
                    }

                }).start();
            } else if (mStatus.equals("2")) {
                // Failure and cancel both open the order detail with its last flag set to false,
                // and the tag depends on fromMemPro.
                showLongToast("支付失败");
                if(fromMemPro){
                    getSupportDelegate().start(OrderDetailDelegate.create(mOrderID, "orderMemPro", false));
                } else {
                    getSupportDelegate().start(OrderDetailDelegate.create(mOrderID, "orderPay", false));
                }

            } else if (mStatus.equals("3")) {
                showLongToast("支付取消");
                if(fromMemPro){
                    getSupportDelegate().start(OrderDetailDelegate.create(mOrderID, "orderMemPro", false));
                } else {
                    getSupportDelegate().start(OrderDetailDelegate.create(mOrderID, "orderPay", false));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // After a login event the coupons are fetched and the totals computed again.
        if (event != null && event.getData() != null) {
            getRedPackageData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaySuccessEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        // Success opens the order detail with its last flag set to true, using the same tag choice
        // as the failure paths.
        if(fromMemPro){
            getSupportDelegate().start(OrderDetailDelegate.create(mOrderID, "orderMemPro", true));
        } else {
            getSupportDelegate().start(OrderDetailDelegate.create(mOrderID, "orderPay", true));
        }

        // The delegate unregisters after the first success, so any later PaySuccessEvent is not
        // handled here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R2.id.iv_delegate_bar_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when the same subscriber registers twice, so the check allows onStart to
        // run repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called first in onBindView; its body is empty.
     */
    private void initView() {
    }
}
