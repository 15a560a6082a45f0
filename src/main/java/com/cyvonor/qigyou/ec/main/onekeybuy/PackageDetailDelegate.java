/*
 * Shows one package's detail screen. It reads the package id, brand id and entry flags from the
 * fragment arguments, then requests the package from query_packages_1 or, when the new-backend
 * flag is set, from the getInfoByPackageId endpoint. A successful query_packages_1 reply is copied
 * into a Packages object and a StoreList object, which feed the store block, banner, prices,
 * notice and tip list. For flash-sale and limited-time packages, the server time is compared with
 * the online and offline times to pick the button state and start a CountDownTimer kept in a
 * SparseArray, which back navigation and onDestroy cancel. A separate personal_center request
 * stores a membership status in preferences, which the buy button checks before opening the order
 * page.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

import android.app.Dialog;
import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.mime.PersonCenterEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.PackageDetailNewBackEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.Packages;
import com.cyvonor.qigyou.ec.entity.onekeybuy.PackagesEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.StoreList;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.equity.EquityOpenDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.adapter.PackageDetailItemAdapter;
import com.cyvonor.qigyou.ec.main.order.OrderSubmitDelegate;
import com.cyvonor.qigyou.ec.main.point.PointWhatDelegate;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.event.BackPackageEvent;
import com.cyvonor.qigyou.event.MemProEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.banner.PackageDetailCreator;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/*
 * 套餐详情页
 */
public class PackageDetailDelegate extends AtmosDelegate implements OnItemClickListener {

    /**
     * Sent as packagesId to query_packages_1 and as packageId to the new endpoint; it stays null
     * when the fragment has no arguments.
     */
    private String packageId;  //商品id
    /**
     * Passed through unchanged to OrderSubmitDelegate.create in every branch of showPopup.
     */
    private String brandId;
    /**
     * Read from from_mem_pro and false when absent; when true, showPopup uses the order-page
     * overload that takes it, and back presses also post a MemProEvent.
     */
    private boolean fromMemPro;
    /**
     * Stored under the is_mem_pro_suit key; "memPro" makes onBuyNow check the saved membership
     * status first, and "snapped" selects the snapped order-page overload in showPopup.
     */
    private String fromWhere;
    /**
     * Only the create overload with a String third argument and a boolean fourth sets this;
     * otherwise Bundle.getBoolean yields false and the query_packages_1 request is used.
     */
    private boolean isNewBackend;

    //定时器
    private SparseArray<CountDownTimer> countDownCounters;

    /**
     * Loading dialog created in initView and shown during the package requests; each success,
     * error and failure callback of those requests dismisses it, so it cannot stay up after a bad
     * reply.
     */
    private Dialog dialog;

    @BindView(R2.id.tv_store_name)
    AppCompatTextView tvStoreName = null;
    @BindView(R2.id.tv_store_address)
    AppCompatTextView tvStoreAddress = null;
    @BindView(R2.id.tv_store_phone)
    AppCompatTextView tvStorePhone = null;
    /**
     * Its click is bound to onBuyNow; setStoreData and setTimes switch it on and off, and their
     * setOnClickListener(null) calls remove that binding, after which setClickable(true) alone
     * does not bring the purchase action back.
     */
    @BindView(R2.id.tv_buy_now)
    AppCompatTextView tvBuyNow = null;

    /**
     * Leaves through the activity's back handling, then stops the countdown timers.
     */
    @OnClick(R2.id.tv_back)
    void onBack() {
        _mActivity.onBackPressed();
        cancelAllTimers();
    }

    @OnClick(R2.id.tv_service)
    void onService() {
        IntentUtils.startToQQPage(getSupportDelegate());
    }

    /**
     * Dials the app-wide service number from string resources, not the store's own mStoreTel shown
     * in the same view.
     */
    @OnClick(R2.id.tv_store_phone)
    void onPhone() {
        IntentUtils.startToCallTelPage(getProxyActivity(), getString(R.string.server_phone));
    }

    /**
     * Opens the points explanation page; the tag is visible only when showPackagesData finds a
     * positive integral proportion.
     */
    @OnClick(R2.id.tv_point_get)
    void onPointGet() {
        getSupportDelegate().start(new PointWhatDelegate());
    }

    /**
     * Entries marked "memPro" must pass a membership check before the order page opens; every
     * other entry goes straight to showPopup, which itself waits for loaded data.
     */
    @OnClick(R2.id.tv_buy_now)
    void onBuyNow() {
        if (StringUtil.isNotEmpty(fromWhere) && fromWhere.equals("memPro")) {
            // Read from preferences; showData on this screen writes "1", "2" or "3" under the same
            // key when personal_center replies, which can be after the user has already tapped.
            String status = AtmosPreference.getCustomStringPre("is_mem_pro");
            if (status.equals(FusionCode.MEM_PRO_STATUS.NORMAL)) {
                showPopup();
            } else if (status.equals(FusionCode.MEM_PRO_STATUS.FREEZE)) {
                showLongToast("Pro会员状态异常，请联系客服");
            } else {
                // A status matching neither constant sends the user to EquityOpenDelegate instead
                // of the order page.
                getSupportDelegate().start(new EquityOpenDelegate());
            }
        } else {
            showPopup();
        }
    }

    //服务端获取到的套餐数据
    private PackagesEntity mData;
    //本类保存的套餐数据
    private Packages mPackages;
    //本类保存的门店信息
    private StoreList mStore;

    //门店电话
    private String mStoreTel;

    //购物车内选中的单个商品的数量
    private int mCurPackageCount = 1;

    @BindView(R2.id.tv_package_name)
    AppCompatTextView tvPackageName = null;
    @BindView(R2.id.tv_package_price)
    AppCompatTextView tvPackagePrice = null;
    @BindView(R2.id.tv_package_history_price)
    AppCompatTextView tvPackageHistoryPrice = null;
    /**
     * Image banner filled by initBanner with the package's big image URLs; this class is
     * registered as its item click listener.
     */
    @BindView(R2.id.cb_package_detail)
    ConvenientBanner<String> cbPackageDetail = null;
    /**
     * Shows the package's buy notice as HTML; it is configured and filled in showPackagesData.
     */
    @BindView(R2.id.wv_package_detail)
    WebView wvPackageDetail = null;
    /**
     * Hour, minute and second countdown row, used when 24 hours or less remain; linDay is its
     * counterpart for longer waits.
     */
    @BindView(R2.id.lin_24hour)
    LinearLayoutCompat lin24Hour = null;
    /**
     * Written on each tick by TimeUtil, set to 00 when a sale has ended, and given a white rounded
     * background in every sale state.
     */
    @BindView(R2.id.tv_hour)
    AppCompatTextView tvHour = null;
    @BindView(R2.id.tv_minute)
    AppCompatTextView tvMinute = null;
    @BindView(R2.id.tv_second)
    AppCompatTextView tvSecond = null;
    /**
     * Sale strip, made visible for package types 10 and 9 and hidden for the others.
     */
    @BindView(R2.id.lin_snapped)
    LinearLayoutCompat linSnapped = null;
    @BindView(R2.id.tv_snapped_text)
    AppCompatTextView tvSnappedText = null;
    /**
     * Only its hashCode is used, as the SparseArray key for the countdown timer, so each setTimes
     * call replaces the timer stored before it.
     */
    @BindView(R2.id.lin_time)
    LinearLayoutCompat linTime = null;
    @BindView(R2.id.lin_day)
    LinearLayoutCompat linDay = null;
    /**
     * Receives the countdown text when more than 24 hours remain.
     */
    @BindView(R2.id.tv_time)
    AppCompatTextView tvTimes = null;
    @BindView(R2.id.tv_time_title)
    AppCompatTextView tvTimeTitle = null;
    @BindView(R2.id.tv_point_get)
    AppCompatTextView tvPointGet = null;

    private DialogPlus mDialogPlus;

    @BindView(R2.id.rv)
    RecyclerView mRecyclerView = null;

    /**
     * Builds the screen from the two ids alone; fromMemPro and isNewBackend then read as false,
     * and fromWhere reads as null.
     */
    public static PackageDetailDelegate create(String packageId, String brandId) {
        final Bundle args = new Bundle();
        args.putString("package_id", packageId);
        args.putString("brandId", brandId);
        final PackageDetailDelegate delegate = new PackageDetailDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * Also carries the entry source and the backend choice; the source goes under the
     * is_mem_pro_suit key, which onCreate reads into fromWhere.
     */
    public static PackageDetailDelegate create(String packageId, String brandId, String fromWhere, boolean isNewBackend) {
        final Bundle args = new Bundle();
        args.putString("package_id", packageId);
        args.putString("brandId", brandId);
        args.putString("is_mem_pro_suit", fromWhere);
        args.putBoolean("is_new_backend", isNewBackend);
        final PackageDetailDelegate delegate = new PackageDetailDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * Carries the membership flag and the entry source; isNewBackend is not stored, so the
     * query_packages_1 request is used.
     */
    public static PackageDetailDelegate create(String packageId, String brandId,
                                               boolean fromMemPro, String fromWhere) {
        final Bundle args = new Bundle();
        args.putString("package_id", packageId);
        args.putString("brandId", brandId);
        args.putBoolean("from_mem_pro", fromMemPro);
        args.putString("is_mem_pro_suit", fromWhere);
        final PackageDetailDelegate delegate = new PackageDetailDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: null ids and false flags, so the
        // request then sends a null package id.
        final Bundle args = getArguments();
        if (args != null) {
            packageId = args.getString("package_id");
            brandId = args.getString("brandId");
            fromMemPro = args.getBoolean("from_mem_pro");
            fromWhere = args.getString("is_mem_pro_suit");
            isNewBackend = args.getBoolean("is_new_backend");
        }
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_package_detail;
    }

    /**
     * The timer map is created before initData, because a package reply can reach setTimes through
     * setStoreData and store timers in it.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        countDownCounters = new SparseArray<>();
        initView();
        initData();
    }

    /**
     * Fills the horizontal tip list from mPackages, so it may only run after getPackageData has
     * built mPackages.
     */
    private void initRecycler(){
        //模拟数据
       List<String> datas = new ArrayList<>();
       datas.add("消费返劵");
        datas.add("消费返劵");
        datas.add("消费返劵");
       PackageDetailItemAdapter adapter = new PackageDetailItemAdapter();
        // The items come from the tcTipNews list that getPackageData copied into mPackages.
        adapter.setDate(mPackages.getTcTipNews(),getContext());
        // A horizontal, non-reversed layout keeps the tips in one sideways-scrolling row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The loading dialog must exist before initData calls show on it.
     */
    private void initView() {
        dialog = DialogUtil.createLoadingDialog(getContext());
    }

    /**
     * Runs one of the two package requests plus the membership request; the replies are
     * independent and can arrive in any order.
     */
    private void initData() {
        if (isNewBackend) {
            getNewPackageData();
        } else {
            getPackageData();
        }

        initMemPro();
    }

    /**
     * Posts a raw JSON body holding only the package id to the business store endpoint.
     */
    private void getNewPackageData() {
        dialog.show();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageId", packageId);

        HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/store/packages/getInfoByPackageId",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        dialog.dismiss();
                        // Parsing into PackageDetailNewBackEntity is wrapped so that any exception
                        // is logged instead of escaping the callback.
                        try {
                            Type type = new TypeToken<PackageDetailNewBackEntity>() {
                            }.getType();
                            PackageDetailNewBackEntity responseEntities = new Gson().fromJson(response, type);
                            responseEntities.getHeader().getCode();

                        } catch (Exception e) {
                            AtmosLogger.e("", e.toString());
                        }

                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Errors and failures only close the dialog; mPackages stays null on this
                        // path, so showPopup returns without opening anything.
                        dialog.dismiss();
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Only users with a non-empty stored token query personal_center; a successful reply updates
     * the stored membership status that onBuyNow reads.
     */
    private void initMemPro() {
        String token = AtmosPreference.getCustomAppProfile("token");
        if (!TextUtils.isEmpty(token)) {
            HttpHelper.RestClientPost(null, "personal_center", getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    Type type = new TypeToken<PersonCenterEntity>() {
                    }.getType();
                    PersonCenterEntity responseEntities = new Gson().fromJson(response, type);
                    // Only reply code "1" is applied; other codes, and the empty error and failure
                    // handlers, leave the stored status as it was.
                    if ("1".equals(responseEntities.getCode())) {
                        showData(responseEntities.getData());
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

    /**
     * Scans every entry; for type 6 with value 1, 2 or 3 it stores that value as a string under
     * is_mem_pro. Other values write nothing, and a later matching entry overwrites an earlier
     * one.
     */
    private void showData(List<PersonCenterEntity.PersonalCenterData> personalCenterDataList) {
        //解析数据
        for (PersonCenterEntity.PersonalCenterData personalCenterData : personalCenterDataList) {
            if (personalCenterData.getType() == 6) {
                if (personalCenterData.getType() == 6) {
                    if (personalCenterData.getValue() == 1) {
                        AtmosPreference.addCustomStringPre("is_mem_pro", "1");
                    } else if (personalCenterData.getValue() == 2) {
                        AtmosPreference.addCustomStringPre("is_mem_pro", "2");
                    } else if (personalCenterData.getValue() == 3) {
                        AtmosPreference.addCustomStringPre("is_mem_pro", "3");
                    }
                }
            }
        }
    }

    /**
     * Requests the package from query_packages_1 and, on reply code "1", builds mPackages and
     * mStore before drawing the screen.
     */
    private void getPackageData() {
        //进行网络请求获取套餐信息
        dialog.show();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("packagesId", packageId);
        // The requested image size is sent along with the package id.
        params.put("imageSize", "1080*1080");
        HttpHelper.RestClientPost(params, "query_packages_1",
                getContext(), response -> {
                    dialog.dismiss();
                    Type type = new TypeToken<PackagesEntity>() {
                    }.getType();
                    mData = new Gson().fromJson(response, type);
                    String code = mData.getCode();
                    // Any other code leaves mPackages and mStore null, so the views stay unfilled
                    // and showPopup does nothing.
                    if ("1".equals(code)) {
                        mPackages = new Packages();
                        mPackages.setPackagesId(mData.getData().getPackagesId());
                        mPackages.setPackagesBigUrl(mData.getData().getPackagesBigUrl());
                        mPackages.setPackagesDesc(mData.getData().getPackagesDesc());
                        mPackages.setPackagesName(mData.getData().getPackagesName());
                        mPackages.setPackagesSales(mData.getData().getPackagesSales());
                        mPackages.setBuyCoinNotice(mData.getData().getBuyCoinNotice());
                        // The game-currency amount is stored as text by appending an empty string.
                        mPackages.setPackagesGameCurrency(mData.getData().getPackagesGameCurrency() + "");
                        // Prices arrive as Double and are narrowed to float for the Packages
                        // setters.
                        Double newPrice = mData.getData().getPackagesNewPrice();
                        Double oldPrice = mData.getData().getPackagesOldPrice();
                        mPackages.setPackagesNewPrice(newPrice.floatValue());
                        mPackages.setPackagesOldPrice(oldPrice.floatValue());
                        mPackages.setPackagesSmallUrl(mData.getData().getPackagesSmallUrl());
                        mPackages.setPackagesHiddenBuy(mData.getData().getPackagesHiddenBuy());
                        mPackages.setPackagesType(mData.getData().getPackagesType());
                        mPackages.setPackageRedPaper(mData.getData().getPackageRedPaper());
                        mPackages.setPackagesTips(mData.getData().getPackagesTips());
                        mPackages.setPackagesBuyFlag(mData.getData().getPackagesBuyFlag());
                        mPackages.setPackagesCouponFlag(mData.getData().getPackagesCouponFlag());
                        mPackages.setPackagesLeftTimes(mData.getData().getPackagesLeftTimes());
                        mPackages.setStoreQQ(mData.getData().getStoreQQ());
                        mPackages.setOnlineTime(mData.getData().getOnlineTime());
                        mPackages.setOffLineTime(mData.getData().getOffLineTime());
                        mPackages.setServerTime(mData.getData().getServerTime());
                        mPackages.setIntegralProportion(mData.getData().getIntegralProportion());//积分比
                        mPackages.setTcTipNews(mData.getData().getTcTipNews());
                        // The store data travels with the package, so that showPopup can hand the
                        // order page one store that holds this package.
                        mStore = new StoreList();
                        mStore.setStoreFullName(mData.getData().getStoreFullName());
                        mStore.setStoreAddress(mData.getData().getStoreAddress());
                        mStore.setStoreTel(mData.getData().getStoreTel());
                        mStore.setStoreCoinWorth(mData.getData().getCoinWorth());

                        mStore.setStoreLat(mData.getData().getStoreLat());
                        mStore.setStoreLng(mData.getData().getStoreLng());

                        mStore.setStoreId(mData.getData().getStoreId());
                        mStore.setBrandsId(mData.getData().getBrandId());

                        mStore.setHaveMembershipCard(mData.getData().isHaveMembershipCard());

                        // Order matters: these calls read mPackages and mStore built just above,
                        // and setStoreData may start a countdown that relies on the map created in
                        // onBindView.
                        setStoreData();
                        initBanner(mPackages.getPackagesBigUrl());
                        showPackagesData();
                        initRecycler();
                    }
                }, (code, msg) -> {
                    // The error and failure paths only hide the dialog; no message is shown.
                    dialog.dismiss();
                }, () -> {
                    dialog.dismiss();
                });
    }


    /**
     * With more than one image the banner auto-scrolls every 3000 ms and loops; with one image or
     * none, turning is stopped so the page stays still.
     */
    private void initBanner(List<String> bannerImages) {
        if (bannerImages.size() > 1) {
            cbPackageDetail.setPages(
                    new PackageDetailCreator(), bannerImages)
                    .setOnItemClickListener(this)
                    .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .startTurning(3000)
                    .setCanLoop(true);
        } else {
            cbPackageDetail.setPages(
                    new PackageDetailCreator(), bannerImages)
                    .setOnItemClickListener(this)
                    .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .stopTurning();
        }
    }

    /**
     * Fills the store block, then picks the sale state from the package type and buy flag. Types
     * 10 and 9 compare the server time with the parsed online and offline times, type 1 hides the
     * strip and uses the flag only, and other types just hide the strip.
     */
    private void setStoreData() {
        tvStoreName.setText(mStore.getStoreFullName() == null ? "" : mStore.getStoreFullName());
        tvStoreAddress.setText(mStore.getStoreAddress() == null ? "" : mStore.getStoreAddress());
        // Kept in a field and written into tvStorePhone only at the end of this method, after the
        // sale logic.
        mStoreTel = mStore.getStoreTel() == null ? "" : mStore.getStoreTel();

        // mPackages is set together with mStore in getPackageData, so this check only guards the
        // sale section.
        if (mPackages != null) {
            if (mPackages.getPackagesType() == 10) { //抢购
                linSnapped.setVisibility(View.VISIBLE);
                // Not started yet: the button is disabled now, and setTimes counts down to the
                // online time, then enables it with the store_buy_now label because clickable is
                // true.
                if (StringUtil.getStringToDateTimeNoT(mPackages.getOnlineTime()) > mPackages.getServerTime()) {
                    tvHour.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                    tvSecond.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                    tvMinute.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                    tvSnappedText.setText(getString(R.string.snapped_detail_start));
                    setTimes(getString(R.string.store_buy_now), true, false);
                    tvBuyNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_cant_buy_bg));
                    tvBuyNow.setClickable(false);
                }

                // Flag 2: during the sale window the button is enabled and the countdown runs to
                // the offline time; once the window has passed, the clock shows zeros and the
                // button is disabled.
                if (mPackages.getPackagesBuyFlag() == 2) {
                    // The window runs from the online time inclusive to the offline time
                    // exclusive; for example, online 10:00, server 11:00 and offline 12:00 fall
                    // inside, while a server time of 12:00 takes the ended branch.
                    if (StringUtil.getStringToDateTimeNoT(mPackages.getOnlineTime()) <= mPackages.getServerTime() && mPackages.getServerTime() < StringUtil.getStringToDateTimeNoT(mPackages.getOffLineTime())) {
                        //已开始
                        tvHour.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                        tvSecond.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                        tvMinute.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                        tvSnappedText.setText(getString(R.string.snapped_detail_ended));
                        lin24Hour.setVisibility(View.VISIBLE);
                        // Counts down to the offline time; at zero the button takes the
                        // snapped_ended label and is disabled, since clickable is false.
                        setTimes(getString(R.string.snapped_ended), false, true);
                        tvBuyNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_buy_bg));
                        tvBuyNow.setClickable(true);
                    } else if (mPackages.getServerTime() >= StringUtil.getStringToDateTimeNoT(mPackages.getOffLineTime())) {
                        //已结束
                        tvHour.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                        tvSecond.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                        tvMinute.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                        tvSnappedText.setText(getString(R.string.snapped_ended));
                        lin24Hour.setVisibility(View.VISIBLE);
                        // The day row is hidden so that only the zeroed hour, minute and second
                        // fields show.
                        linDay.setVisibility(View.GONE);
                        tvHour.setText("00");
                        tvMinute.setText("00");
                        tvSecond.setText("00");
                        tvBuyNow.setText(getString(R.string.snapped_ended));
                        tvBuyNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_cant_buy_bg));
                        tvBuyNow.setClickable(false);
                    }
                }
                else if (mPackages.getPackagesBuyFlag() == 1) {
                    // Flag 1: inside the window the countdown still runs, but the button shows
                    // snapped_geted and stays disabled; when the countdown ends, the label becomes
                    // store_buy_ed.
                    if (StringUtil.getStringToDateTimeNoT(mPackages.getOnlineTime()) <= mPackages.getServerTime() && mPackages.getServerTime() < StringUtil.getStringToDateTimeNoT(mPackages.getOffLineTime())) {
                        //已开始
                        tvHour.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                        tvSecond.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                        tvMinute.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                        tvSnappedText.setText(getString(R.string.snapped_detail_ended));
                        lin24Hour.setVisibility(View.VISIBLE);
                        setTimes(getString(R.string.store_buy_ed), false, true);
                        tvBuyNow.setText(getString(R.string.snapped_geted));
                        tvBuyNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_cant_buy_bg));
                        tvBuyNow.setClickable(false);
                    } else if (mPackages.getServerTime() >= StringUtil.getStringToDateTimeNoT(mPackages.getOffLineTime())) {
                        //已结束
                        tvHour.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                        tvSecond.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                        tvMinute.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                        tvSnappedText.setText(getString(R.string.snapped_ended));
                        lin24Hour.setVisibility(View.VISIBLE);
                        linDay.setVisibility(View.GONE);
                        tvHour.setText("00");
                        tvMinute.setText("00");
                        tvSecond.setText("00");
                        tvBuyNow.setText(getString(R.string.snapped_ended));
                        tvBuyNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_cant_buy_bg));
                        tvBuyNow.setClickable(false);
                    }
                } else if (mPackages.getPackagesBuyFlag() == 0) {
                    // Flag 0: the countdown runs, but the button shows store_empty and is disabled
                    // both inside and after the window.
                    if (StringUtil.getStringToDateTimeNoT(mPackages.getOnlineTime()) <= mPackages.getServerTime() && mPackages.getServerTime() < StringUtil.getStringToDateTimeNoT(mPackages.getOffLineTime())) {
                        //已开始    购买按钮：门店无货
                        tvHour.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                        tvSecond.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                        tvMinute.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                        tvSnappedText.setText(getString(R.string.snapped_detail_ended));
                        lin24Hour.setVisibility(View.VISIBLE);
                        setTimes(getString(R.string.snapped_ended), false, true);
                        tvBuyNow.setText(getString(R.string.store_empty));
                        tvBuyNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_cant_buy_bg));
                        tvBuyNow.setClickable(false);
                    } else if (mPackages.getServerTime() >= StringUtil.getStringToDateTimeNoT(mPackages.getOffLineTime())) {
                        //已结束
                        tvHour.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                        tvSecond.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                        tvMinute.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                        tvSnappedText.setText(getString(R.string.snapped_ended));
                        lin24Hour.setVisibility(View.VISIBLE);
                        tvHour.setText("00");
                        tvMinute.setText("00");
                        tvSecond.setText("00");
                        tvBuyNow.setText(getString(R.string.store_empty));
                        tvBuyNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_cant_buy_bg));
                        tvBuyNow.setClickable(false);
                    }
                }
            } else if (mPackages.getPackagesType() == 1) {//普通
                // Normal packages have no sale strip; only the buy flag decides the button.
                linSnapped.setVisibility(View.GONE);
                if (mPackages.getPackagesBuyFlag() == 2) {
                    tvBuyNow.setClickable(true);
                }
                else if (mPackages.getPackagesBuyFlag() == 0) {
                    // Removes the onBuyNow binding, so the still-visible button does nothing when
                    // tapped.
                    tvBuyNow.setOnClickListener(null);
                    tvBuyNow.setBackgroundResource(R.drawable.round_corner_cant_buy_bg);
                    tvBuyNow.setText(getString(R.string.store_empty));
                } else if (mPackages.getPackagesBuyFlag() == 1) {
                    tvBuyNow.setOnClickListener(null);
                    tvBuyNow.setBackgroundResource(R.drawable.round_corner_cant_buy_bg);
                    tvBuyNow.setText(getString(R.string.store_buy_ed));
                }
            } else if (mPackages.getPackagesType() == 9) {//限时套餐
                // Limited-time packages reuse the sale strip under their own title.
                linSnapped.setVisibility(View.VISIBLE);
                tvTimeTitle.setText("限时套餐");
                if (StringUtil.getStringToDateTimeNoT(mPackages.getOnlineTime()) > mPackages.getServerTime()) {
                    //未开始
                    tvHour.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                    tvSecond.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                    tvMinute.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                    tvSnappedText.setText(getString(R.string.snapped_detail_start));
                    // Counts down to the online time. The flag branches below set the label, and
                    // the two lines after them leave the button disabled until the timer's
                    // onFinish enables it.
                    setTimes(getString(R.string.store_buy_now), true, false);

                    if (mPackages.getPackagesBuyFlag() == 2) {
                        tvBuyNow.setClickable(true);
                    } else if (mPackages.getPackagesBuyFlag() == 0) {
                        tvBuyNow.setOnClickListener(null);
                        tvBuyNow.setBackgroundResource(R.drawable.round_corner_cant_buy_bg);
                        tvBuyNow.setText(getString(R.string.store_empty));
                    } else if (mPackages.getPackagesBuyFlag() == 1) {
                        tvBuyNow.setOnClickListener(null);
                        tvBuyNow.setBackgroundResource(R.drawable.round_corner_cant_buy_bg);
                        tvBuyNow.setText(getString(R.string.store_buy_ed));
                    }

                    tvBuyNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_cant_buy_bg));
                    tvBuyNow.setClickable(false);
                } else if (StringUtil.getStringToDateTimeNoT(mPackages.getOnlineTime()) < mPackages.getServerTime() && StringUtil.getStringToDateTimeNoT(mPackages.getOffLineTime()) > mPackages.getServerTime()) {
                    //已开始
                    tvHour.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                    tvSecond.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                    tvMinute.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                    tvSnappedText.setText(getString(R.string.snapped_detail_ended));
                    setTimes(getString(R.string.store_buy_now), false, true);

                    if (mPackages.getPackagesBuyFlag() == 2) {
                        tvBuyNow.setClickable(true);
                    } else if (mPackages.getPackagesBuyFlag() == 0) {
                        tvBuyNow.setOnClickListener(null);
                        tvBuyNow.setBackgroundResource(R.drawable.round_corner_cant_buy_bg);
                        tvBuyNow.setText(getString(R.string.store_empty));
                    } else if (mPackages.getPackagesBuyFlag() == 1) {
                        tvBuyNow.setOnClickListener(null);
                        tvBuyNow.setBackgroundResource(R.drawable.round_corner_cant_buy_bg);
                        tvBuyNow.setText(getString(R.string.store_buy_ed));
                    }

                    // These lines run after the flag branches, so in this window the button ends
                    // up clickable with the buy background whatever the flag; only the label set
                    // above differs.
                    tvBuyNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_buy_bg));
                    tvBuyNow.setClickable(true);
                } else if (mPackages.getServerTime() >= StringUtil.getStringToDateTimeNoT(mPackages.getOffLineTime())) {
                    //已结束
                    tvHour.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                    tvSecond.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                    tvMinute.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                    tvSnappedText.setText(getString(R.string.snapped_ended));
                    // After the offline time, the zeroed hour, minute and second row is shown and
                    // the button is disabled with the store_empty label.
                    lin24Hour.setVisibility(View.VISIBLE);
                    tvHour.setText("00");
                    tvMinute.setText("00");
                    tvSecond.setText("00");
                    tvBuyNow.setText(getString(R.string.store_empty));
                    tvBuyNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_cant_buy_bg));
                    tvBuyNow.setClickable(false);
                }
            } else {
                // Any other package type hides the sale strip and leaves the button as laid out.
                linSnapped.setVisibility(View.GONE);
            }
        }

        tvStorePhone.setText(mStoreTel);
    }

    /**
     * Counts toward the offline time when isOffLineTime is true, otherwise toward the online time.
     * When the time runs out, text becomes the button label and clickable decides whether the
     * button is enabled.
     */
    private void setTimes(String text, boolean clickable, boolean isOffLineTime) {

        long validityTime;
        if (isOffLineTime) {
            // Both values are treated as milliseconds, as the 24 * 60 * 60 * 1000 threshold and
            // the 1000 ms tick below show.
            validityTime = StringUtil.getStringToDateTimeNoT(mPackages.getOffLineTime()) - mPackages.getServerTime();
        } else {
            validityTime = StringUtil.getStringToDateTimeNoT(mPackages.getOnlineTime()) - mPackages.getServerTime();
        }

        // More than a day remaining uses the day row with tvTimes; for example, 90,000,000 ms (25
        // hours) lands here, while 3,600,000 ms (one hour) takes the hour, minute and second
        // branch.
        if (validityTime > 24 * 60 * 60 * 1000) {
            final String buttonText = text;
            final boolean canClick = clickable;
            lin24Hour.setVisibility(View.GONE);
            linDay.setVisibility(View.VISIBLE);
            //停止定时器
            CountDownTimer countDownTimer = countDownCounters.get(linTime.hashCode());
            // Only one timer per screen is kept under linTime's key, so the previous one is
            // cancelled before it is replaced.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            if (validityTime > 0) {
                // 若有效期大于0则显示倒计时
                CountDownTimer mCountDownTimer = new CountDownTimer(validityTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // On each tick, about once per second, TimeUtil writes the remaining time
                        // into tvTimes.
                        TimeUtil.getCountTimeByLong(millisUntilFinished, tvTimes);
                    }

                    @Override
                    public void onFinish() {
                        // At zero the button takes the given label; with canClick it gets the buy
                        // background, otherwise its click binding is also removed.
                        tvBuyNow.setText(buttonText);
                        //如果开始了则可以点，否则不能点
                        if (canClick) {
                            tvBuyNow.setClickable(true);
                            tvBuyNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_buy_bg));

                        } else {
                            tvBuyNow.setClickable(false);
                            tvBuyNow.setOnClickListener(null);
                            tvBuyNow.setBackgroundResource(R.drawable.round_corner_cant_buy_bg);
                        }
                    }
                }.start();
                // Stored so that cancelAllTimers can stop it when the screen is left or destroyed.
                countDownCounters.put(linTime.hashCode(), mCountDownTimer);
            } else {
                tvBuyNow.setText(buttonText);
                //如果开始了则可以点，否则不能点
                if (canClick) {
                    tvBuyNow.setClickable(true);
                    tvBuyNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_buy_bg));
                } else {
                    tvBuyNow.setClickable(false);
                    tvBuyNow.setOnClickListener(null);
                    tvBuyNow.setBackgroundResource(R.drawable.round_corner_cant_buy_bg);
                }
            }
        } else {
            final String buttonText = text;
            final boolean canClick = clickable;
            lin24Hour.setVisibility(View.VISIBLE);
            linDay.setVisibility(View.GONE);
            //停止定时器
            CountDownTimer countDownTimer = countDownCounters.get(linTime.hashCode());
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // Only a positive remaining time starts a timer; zero or less, such as a target time
            // the server time has already passed, applies the end state at once in the else
            // branch.
            if (validityTime > 0) {
                // 若有效期大于0则显示倒计时
                CountDownTimer mCountDownTimer = new CountDownTimer(validityTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick spreads the remaining milliseconds across the hour, minute and
                        // second fields via TimeUtil.
                        TimeUtil.getCountTimeByLong(millisUntilFinished, tvHour, tvMinute, tvSecond);
                    }

                    @Override
                    public void onFinish() {
                        tvBuyNow.setText(buttonText);
                        //如果开始了则可以点，否则不能点
                        if (canClick) {
                            tvBuyNow.setClickable(true);
                            tvBuyNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_buy_bg));

                        } else {
                            tvBuyNow.setClickable(false);
                            tvBuyNow.setOnClickListener(null);
                            tvBuyNow.setBackgroundResource(R.drawable.round_corner_cant_buy_bg);
                        }
                    }
                }.start();
                countDownCounters.put(linTime.hashCode(), mCountDownTimer);
            } else {
                tvBuyNow.setText(buttonText);
                //如果开始了则可以点，否则不能点
                if (canClick) {
                    tvBuyNow.setClickable(true);
                    tvBuyNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_buy_bg));
                } else {
                    tvBuyNow.setClickable(false);
                    tvBuyNow.setOnClickListener(null);
                    tvBuyNow.setBackgroundResource(R.drawable.round_corner_cant_buy_bg);
                }
            }
        }

    }

    /**
     * Draws the name, prices, notice and points tag from mPackages; a hidden-buy value of 0 shows
     * the button, 1 hides it, and any other value leaves it unchanged.
     */
    private void showPackagesData() {
        //套餐显示购买按钮
        if (mPackages.getPackagesHiddenBuy() == 0) {
            tvBuyNow.setVisibility(View.VISIBLE);
        } else if (mPackages.getPackagesHiddenBuy() == 1) {//套餐隐藏购买按钮
            tvBuyNow.setVisibility(View.GONE);
        }

        // Single-column layout and hidden scroll bars fit the notice HTML into the view's width.
        wvPackageDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvPackageDetail.setVerticalScrollBarEnabled(false);
        wvPackageDetail.setVerticalScrollbarOverlay(false);
        wvPackageDetail.setHorizontalScrollBarEnabled(false);
        wvPackageDetail.setHorizontalScrollbarOverlay(false);
        wvPackageDetail.getSettings().setJavaScriptEnabled(true);
        wvPackageDetail.getSettings().setMixedContentMode(0);
        // On an SSL error the load is cancelled rather than continued.
        wvPackageDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }
        });
        // The notice string is wrapped in a small font tag and loaded as UTF-8 HTML with no base
        // URL.
        wvPackageDetail.loadDataWithBaseURL(null, "<font size='2px'>" + mPackages.getBuyCoinNotice() + "</font>",
                "text/html", "UTF-8", null);
        tvPackageName.setText(mPackages.getPackagesName() == null ? "" : mPackages.getPackagesName());
        // A null price shows empty text; otherwise FusionField.df formats the value after a
        // currency sign, and the old price also gets the store-price prefix.
        tvPackagePrice.setText(mPackages.getPackagesNewPrice() == null ? "" : "￥" +
                FusionField.df.format(mPackages.getPackagesNewPrice()));
        tvPackageHistoryPrice.setText(mPackages.getPackagesOldPrice() == null ? "" : "门店价￥" +
                FusionField.df.format(mPackages.getPackagesOldPrice()));
        // setFlags replaces the paint's flags with the strike-through flag to mark the old price.
        tvPackageHistoryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        //若积分比>0显示积分领取标签
        if (mPackages.getIntegralProportion() > 0) {
            // Shown only for a positive proportion; the placeholder receives proportion times new
            // price, so a proportion of 2 on a price of 50 puts a value of 100 in the label.
            tvPointGet.setVisibility(View.VISIBLE);
            tvPointGet.setText(String.format(
                    getString(R.string.store_order_give_point),
                    String.valueOf(mPackages.getIntegralProportion() * mPackages.getPackagesNewPrice())));
        } else {
            tvPointGet.setVisibility(View.GONE);
        }
    }

    //停止定时器
    public void cancelAllTimers() {
        // Returns early if called before onBindView has created the map, as onDestroy can be.
        if (countDownCounters == null) {
            return;
        }

        // Cancels each stored timer but keeps the entries in the map; cancelling a CountDownTimer
        // that has already finished has no effect.
        for (int i = 0, length = countDownCounters.size(); i < length; i++) {
            CountDownTimer countDownTimer = countDownCounters.get(countDownCounters.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Does nothing until mPackages and mStore are set, which only happens after query_packages_1
     * returns code "1". The order page always receives one store holding exactly one package, with
     * a count of 1.
     */
    private void showPopup() {
        if (mPackages == null || mStore == null) {
            return;
        }
        //1表示数量
        List<StoreList> selectedStoreGoods = new ArrayList<>();
        //先加商品
        mPackages.setShopCartSamePackagesCount(1);
        List<Packages> shopCartStoreGoodsList = new ArrayList<>();
        shopCartStoreGoodsList.add(mPackages);
        //后加门店
        mStore.setPackages(shopCartStoreGoodsList);
        // mStore is reused across taps, so each tap replaces its package list instead of adding to
        // it.
        selectedStoreGoods.add(mStore);

        // fromMemPro takes precedence over fromWhere; only when it is false does "snapped" select
        // the overload carrying that tag, and any other source uses the plain overload.
        if (fromMemPro) {
            // All three calls pass the integral proportion, quantity 1, the new price, the store
            // list, the package id, type and game currency, and the brand id; the boolean and
            // empty-string arguments are the same in each.
            getSupportDelegate().start(OrderSubmitDelegate.create(
                    (mPackages.getIntegralProportion()),
                    1,
                    mPackages.getPackagesNewPrice(), selectedStoreGoods, false,
                    false, "", mPackages.getPackagesId(), mPackages.getPackagesType(),
                    mPackages.getPackagesGameCurrency(), brandId, fromMemPro));
        } else if (StringUtil.isNotEmpty(fromWhere) && fromWhere.equals("snapped")) {
            getSupportDelegate().start(OrderSubmitDelegate.create(
                    (mPackages.getIntegralProportion()),
                    1,
                    mPackages.getPackagesNewPrice(), selectedStoreGoods, false,
                    false, "", mPackages.getPackagesId(), mPackages.getPackagesType(),
                    mPackages.getPackagesGameCurrency(), brandId, "snapped"));
        } else {
            getSupportDelegate().start(OrderSubmitDelegate.create(
                    (mPackages.getIntegralProportion()),
                    1,
                    mPackages.getPackagesNewPrice(), selectedStoreGoods, false,
                    false, "", mPackages.getPackagesId(), mPackages.getPackagesType(),
                    mPackages.getPackagesGameCurrency(), brandId));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timers on destroy so no countdown keeps running after the screen is gone.
        cancelAllTimers();
    }

    @Override
    public boolean onBackPressedSupport() {
        // A MemProEvent is posted only for entries from the membership flow, while a
        // BackPackageEvent is posted on every back press handled here; each carries an empty
        // bundle.
        if (fromMemPro) {
            Bundle bundle = new Bundle();
            EventBus.getDefault().post(new MemProEvent(bundle));
        }

        Bundle bundle = new Bundle();
        EventBus.getDefault().post(new BackPackageEvent(bundle));

        //停止定时器
        cancelAllTimers();
        // The timers are already cancelled when the default back handling runs.
        return super.onBackPressedSupport();
    }
}
