/*
 * Loads a store's coin packages and shows them in two parts: a list of packages from the newer
 * endpoints, and one featured member package with a live countdown built from the older endpoint.
 * Loading is a chain of posts started from onBindView. The store info request fills
 * mStoreInfoBean, and its success starts the package list request that fills mNewPackageInfo. That
 * success either renders at once or first fetches the older package data into mOldStoreInfoBean
 * and then renders. setData runs only at the end of this chain, so its adapter and click handlers
 * can read the stored responses. Countdown timers are kept in countDownCounters and are cancelled
 * when the view and the delegate are destroyed.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.onekeybuy.CheckPackageEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.NewBackendStoreInfoEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.PackageNewBackEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.Packages;
import com.cyvonor.qigyou.ec.entity.onekeybuy.PackagesNewEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.StoreList;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.equity.EquityOpenDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.adapter.PackageNewAdapter;
import com.cyvonor.qigyou.ec.main.onekeybuy.adapter.PackageSortAdapter;
import com.cyvonor.qigyou.ec.main.order.OrderNewSubmitDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderSubmitDelegate;
import com.cyvonor.qigyou.ec.main.point.PointWhatDelegate;
import com.cyvonor.qigyou.ec.main.snapped.SnappedHomeDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class CoinSuitDelegate extends AtmosDelegate {
    /**
     * Store id read from the arguments in onCreate; it is sent in the store info, package list and
     * older package requests.
     */
    private String mStoreId;
    /**
     * Running countdown timers keyed by the hash code of the start-time row. The map is recreated
     * in setData, so it is null until the first render, which cancelAllTimers checks for.
     */
    private SparseArray<CountDownTimer> countDownCounters;
    /**
     * Packages from the older payload whose type is not 9. The list is refilled during setData
     * after the title visibility has already been chosen from it.
     */
    private List<Packages> mNormalPackages;
    private PackageSortAdapter mAdapter;
    private PackageNewAdapter mNewPackageAdapter;
    /**
     * Parsed package list response. Its body feeds the adapter rows and the position lookups in
     * the click handlers and checkCanBuy, so positions from the adapter index this same list.
     */
    private PackageNewBackEntity mNewPackageInfo;
    private List<PackageNewBackEntity.BodyBean> mNewPackageList;
    /**
     * Store info from the first request. It is needed by the snapped list button, the detail page,
     * the stock check and the order page.
     */
    private NewBackendStoreInfoEntity.BodyBean mStoreInfoBean;
    /**
     * Older store payload, set only when that request returns code "1"; while it stays null,
     * setData renders just the adapter list.
     */
    private PackagesNewEntity.StoreInfoBean mOldStoreInfoBean;
    /**
     * False as set here, which makes the package list success fetch the older payload before
     * rendering.
     */
    private boolean isOnlyUseNewPackage = false;

    @BindView(R2.id.lin_suit_title)
    LinearLayoutCompat linSuitTitle;

    @BindView(R2.id.rlv_package)
    RecyclerView rlvPackage = null;

    @BindView(R2.id.lin_mem_suit_content)
    LinearLayoutCompat linMemSuitContent = null;

    @BindView(R2.id.tv_package_name)
    AppCompatTextView tvPackageName = null;
    @BindView(R2.id.tv_package_money)
    AppCompatTextView tvPackageMoney = null;
    @BindView(R2.id.tv_package_history_money)
    AppCompatTextView tvPackageHistoryMoney = null;
    @BindView(R2.id.lin_start_time)
    LinearLayoutCompat linStartTime = null;
    @BindView(R2.id.tv_start_text)
    AppCompatTextView tvStartText = null;
    @BindView(R2.id.tv_start_time)
    AppCompatTextView tvStartTime = null;
    @BindView(R2.id.tv_buy_now)
    AppCompatTextView tvBuyNow = null;
    @BindView(R2.id.iv_package_pic)
    AppCompatImageView ivPackagePic = null;
    @BindView(R2.id.tv_tips)
    AppCompatTextView tvTips = null;
    @BindView(R2.id.tv_point_get)
    AppCompatTextView tvPointGet = null;
    @BindView(R2.id.tv_order_type)
    AppCompatTextView tvOrderType = null;
    @BindView(R2.id.tv_snapped_list)
    AppCompatTextView tvSnappedList = null;
    /**
     * Built fresh on each member package buy tap and sent to the order page inside a one-element
     * list.
     */
    private StoreList store;
    /**
     * Passed to PackageDetailDelegate when the member section is tapped.
     */
    private boolean isNewPackage = true;
    /**
     * Assigned inside the options initializer below.
     */
    RoundedCorners roundedCorners;
    /**
     * Set on each buy tap in checkCanBuy from whether that package has a write-off type name, then
     * passed to the order page.
     */
    private boolean isOnlyStore=false;

    @OnClick(R2.id.tv_snapped_list)
    void onSnappedList(){
        // Store info arrives asynchronously, so a tap before the first request succeeds is
        // ignored.
        if (mStoreInfoBean == null) {
            return;
        }
        // Opens the snapped page on the parent delegate's stack, keyed by the store id from the
        // store info response.
        getParentDelegate().getSupportDelegate().start(SnappedHomeDelegate.create(mStoreInfoBean.getStoreId()));
    }

    @OnClick(R2.id.tv_point_get)
    void onPointGet() {
        getParentDelegate().getSupportDelegate().start(new PointWhatDelegate());
    }

    /**
     * Glide options for the member package picture: corners rounded with radius 15 and the image
     * resized to 300 by 300.
     */
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners = new RoundedCorners(15)).override(300, 300);
    private boolean isGetData = false;

    @Override
    public Object setLayout() {
        return R.layout.delegate_coin_suit;
    }


    /**
     * Stores the id under "store_id" with putSerializable; a String is Serializable, so onCreate
     * can read it back with getString.
     */
    public static CoinSuitDelegate create(String storeId) {
        final Bundle args = new Bundle();
        args.putSerializable("store_id", storeId);
        final CoinSuitDelegate delegate = new CoinSuitDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Without arguments mStoreId stays null, and the requests are still posted with it.
        if (args != null) {
            mStoreId = args.getString("store_id");

        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {
        // Nothing is drawn here; rendering waits for the request chain, and only its first request
        // starts now.
        initPackageData();
    }

    private void initPackageData() {
        // Raw JSON body carrying only the store id.
        JSONObject obj = new JSONObject();
        obj.put("storeId", mStoreId);
        HttpHelper.RestClientPostRaw(obj, "/min-common/min-external/store/online/findStoreById", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    final Type dataTpye = new TypeToken<NewBackendStoreInfoEntity>() {
                    }.getType();
                    NewBackendStoreInfoEntity mCompanySelectedInfo = new Gson().fromJson(response, dataTpye);
                    // Only header code 0 continues the chain. Any other code, an error or a
                    // failure shows nothing and leaves the list empty.
                    if (mCompanySelectedInfo.getHeader().getCode() == 0) {
                        mStoreInfoBean = mCompanySelectedInfo.getBody();
                        initJsonPackageData();
                    }
                } catch (Exception e) {
                    // A parse error or a missing header throws inside this block and is only
                    // logged, which also ends the chain.
                    AtmosLogger.e("", e.toString());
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

    private void initOldPackageData() {
        // Form parameters for the older endpoint, which is posted with the context, unlike the raw
        // JSON calls.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("storeId", mStoreId);
        HttpHelper.RestClientPost(params, "getPackageListByStoreId", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    final Type dataTpye = new TypeToken<PackagesNewEntity>() {
                    }.getType();
                    PackagesNewEntity mCompanySelectedInfo = new Gson().fromJson(response, dataTpye);
                    // This endpoint signals success with the string code "1" instead of a numeric
                    // header code; any other code leaves the screen unrendered.
                    if (mCompanySelectedInfo.getCode().equals("1")) {
                        mOldStoreInfoBean = mCompanySelectedInfo.getData();
                        setData();
                    }
                } catch (Exception e) {
                    AtmosLogger.e("", e.toString());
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

    private void initJsonPackageData() {
        JSONObject obj = new JSONObject();
        obj.put("storeId", mStoreId);
        HttpHelper.RestClientPostRaw(obj, "/mobile/business/store/packages/queryList", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    final Type dataTpye = new TypeToken<PackageNewBackEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    mNewPackageInfo = gson.fromJson(response, dataTpye);
                    if (mNewPackageInfo.getHeader().getCode() == 0) {
                        mNewPackageList = mNewPackageInfo.getBody();
                        // With isOnlyUseNewPackage false, rendering waits for the older payload,
                        // so if that request fails setData is never called and even the new list
                        // stays empty.
                        if (isOnlyUseNewPackage) {
                            setData();
                        } else {
                            initOldPackageData();
                        }
                    } else if (mNewPackageInfo.getHeader().getCode() == -1011) {
                        BaseDelegate.showLongToast(mNewPackageInfo.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), CoinSuitDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getParentDelegate().getSupportDelegate().pop();
                            }
                        });
                    } else {
                        // Any other header code only shows the server message and stops the chain.
                        BaseDelegate.showLongToast(mNewPackageInfo.getHeader().getMessage());
                    }
                } catch (Exception e) {
                    AtmosLogger.e("", e.toString());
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

    private void setData() {
        // Recreated on every render, so timers started by an earlier setData call are not held in
        // this map.
        countDownCounters = new SparseArray<>();
        mNormalPackages = new ArrayList<>();
        if (mNormalPackages.size() <= 0) {
            linSuitTitle.setVisibility(View.GONE);
        } else {
            linSuitTitle.setVisibility(View.VISIBLE);
        }
        // The adapter is given the body of the package list response; the click callbacks below
        // index the same list by position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlvPackage.setLayoutManager(layoutManager);
        mNewPackageAdapter = new PackageNewAdapter(getContext());
        mNewPackageAdapter.setData(mNewPackageInfo.getBody());
        rlvPackage.setAdapter(mNewPackageAdapter);
        mNewPackageAdapter.setonItemClickListener(new PackageNewAdapter.OnItemClickListener() {
            @Override
            public void onBuyClick(View v, int position) {
                // A buy tap first checks stock on the server; checkCanBuy reads the package row
                // again by the same position.
                checkCanBuy(mNewPackageInfo.getBody().get(position).getPackageId(), position);
            }

            @Override
            public void onItemClick(View v, int position) {
                // Opens the new-style detail page with store fields from the first request and the
                // package id converted to a string.
                getParentDelegate().getSupportDelegate().start(PackageDetailNewDelegate.create(
                        mStoreInfoBean.getStoreId(),
                        mStoreInfoBean.getStoreName(),
                        mStoreInfoBean.getContactPhone(),
                        mStoreInfoBean.getAddr(),
                        //coinWorth
                        mStoreInfoBean.getCoinWorth(),
                        String.valueOf(mNewPackageInfo.getBody().get(position).getPackageId()),
                        true
                ));
            }

            @Override
            public void onPointClick(View v, int position) {
                getParentDelegate().getSupportDelegate().start(new PointWhatDelegate());
            }
        });
        // The member section and the normal package list come only from the older payload; without
        // it, only the adapter list is shown.
        if (mOldStoreInfoBean != null) {
            if (mOldStoreInfoBean.getPackages().size() > 0) {
                // Every type-9 package writes into the same views and the same timer key, so with
                // several of them the last one processed is what stays on screen.
                for (Packages packages : mOldStoreInfoBean.getPackages()) {
                    // Packages of type 9 fill the member package section, all others are collected as normal packages
                    if (packages.getPackagesType() == 9) {
                        linMemSuitContent.setVisibility(View.VISIBLE);
                        // The points text is the proportion times the new price. For example,
                        // proportion 2 and price 50.0 give "100.0"; a proportion of 0 or less
                        // hides the text.
                        if (packages.getIntegralProportion() > 0) {
                            tvPointGet.setVisibility(View.VISIBLE);
                            tvPointGet.setText(String.format(getString(R.string.store_order_give_point), String.valueOf(packages.getIntegralProportion() * packages.getPackagesNewPrice().floatValue())));
                        } else {
                            tvPointGet.setVisibility(View.GONE);
                        }
                        // The order-type tag shows only when the package's red paper flag is "1".
                        if (packages.getPackageRedPaper().equals("1")) {
                            tvOrderType.setVisibility(View.VISIBLE);
                        } else {
                            tvOrderType.setVisibility(View.GONE);
                        }
                        tvPackageName.setText(packages.getPackagesName());
                        tvPackageMoney.setText("￥" + packages.getPackagesNewPrice());
                        tvPackageHistoryMoney.setText("原价：￥" + packages.getPackagesOldPrice());
                        // Strikes through the old price so it reads as the original price next to
                        // the new one.
                        tvPackageHistoryMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        // A failed or null image URL falls back to the default picture, drawn with
                        // the rounded 300 by 300 options.
                        Glide.with(getContext())
                                .load(packages.getPackagesSmallUrl()).error(R.mipmap.default_load_pic)
                                .fallback(R.mipmap.default_load_pic)
                                .apply(options)
                                .into(ivPackagePic);

                        // Any timer already stored under this key is cancelled first, so a later
                        // type-9 package in the same loop replaces the earlier countdown instead
                        // of running two on tvStartTime.
                        CountDownTimer t = countDownCounters.get(linStartTime.hashCode());
                        if (t != null) {
                            t.cancel();
                        }
                        // Both offsets are measured against the server time in the payload, not
                        // the device clock, and the timers use them as milliseconds. For example,
                        // an online time that parses 30000 after getServerTime() gives startTime
                        // 30000, which is a 30-second countdown to start.
                        long startTime = StringUtil.getStringToDateTimeNoT(packages.getOnlineTime()) - packages.getServerTime();
                        long endTime = StringUtil.getStringToDateTimeNoT(packages.getOffLineTime()) - packages.getServerTime();
                        CountDownTimer timer;
                        // Not yet online: the button is greyed and the timer counts down to the
                        // online time, ticking every second. onFinish does nothing, so the section
                        // does not switch to the on-sale state until the next render.
                        if (startTime > 0) {
                            tvStartText.setText("距开始");
                            tvBuyNow.setText("未开始");
                            tvBuyNow.setBackgroundResource(R.drawable.round_corner_gary_bg);
                            timer = new CountDownTimer(startTime, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    TimeUtil.getCountTimeByLong(millisUntilFinished, tvStartTime);
                                }

                                @Override
                                public void onFinish() {
                                }
                            }.start();
                            countDownCounters.put(linStartTime.hashCode(), timer);
                        } else if (startTime < 0 && endTime > 0) {
                            tvStartText.setText("距结束");
                            tvBuyNow.setText("立即购买");
                            tvBuyNow.setBackgroundResource(R.drawable.round_corner_logout_bg);
                            timer = new CountDownTimer(endTime, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    try {
                                        TimeUtil.getCountTimeByLong(millisUntilFinished, tvStartTime);
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onFinish() {
                                }
                            }.start();
                            countDownCounters.put(linStartTime.hashCode(), timer);
                        } else {
                            linMemSuitContent.setVisibility(View.GONE);
                        }

                        // The listener captures this loop's package, so the detail page opens for
                        // the package whose values were last drawn.
                        linMemSuitContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getParentDelegate().getSupportDelegate().start(PackageDetailDelegate.create(packages.getPackagesId(),
                                        mOldStoreInfoBean.getBrandsId(),
                                        "memPro", isNewPackage));
                            }
                        });
                        tvTips.setVisibility(View.VISIBLE);
                        tvTips.setText(packages.getPackagesTips());
                        // Buy flag 2 attaches the purchase handler, even when the not-started
                        // branch has greyed the button. Flags 0 and 1 clear the listener and show
                        // the store_empty or store_buy_ed text. Any other flag leaves the button
                        // as the timer branch set it.
                        if (packages.getPackagesBuyFlag() == 2) {
                            tvBuyNow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The member status comes from the stored "is_mem_pro"
                                    // preference. A normal status opens the order page, a frozen
                                    // status shows a toast, and any other value opens
                                    // EquityOpenDelegate.
                                    if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.NORMAL)) {
                                        // The order page takes a store list, so the older store
                                        // fields are copied into a StoreList that holds only this
                                        // package.
                                        store = new StoreList();
                                        store.setStoreId(mOldStoreInfoBean.getStoreId());
                                        store.setStoreAnotherName(mOldStoreInfoBean.getStoreAnotherName());
                                        store.setStoreFullName(mOldStoreInfoBean.getStoreFullName());
                                        store.setStoreShortName(mOldStoreInfoBean.getStoreShortName());
                                        store.setStoreBigImgUrl(mOldStoreInfoBean.getStoreBigImgUrl());
                                        store.setStoreSmallImgUrl(mOldStoreInfoBean.getStoreSmallImgUrl());
                                        store.setStoreAddress(mOldStoreInfoBean.getStoreAddress());
                                        store.setStoreCoinWorth(mOldStoreInfoBean.getCoinWorth());
                                        store.setBrandsId(mOldStoreInfoBean.getBrandsId());
                                        store.setHaveMembershipCard(mOldStoreInfoBean.isHaveMembershipCard());
                                        List<StoreList> stores = new ArrayList<>();
                                        List<Packages> packagesList = new ArrayList<>();
                                        packagesList.add(packages);
                                        store.setPackages(packagesList);
                                        stores.add(store);
                                        getParentDelegate().getSupportDelegate().start(OrderSubmitDelegate.create(packages.getIntegralProportion(),
                                                1, packages.getPackagesNewPrice().floatValue(), stores, false, false, "",
                                                packages.getPackagesId(), packages.getPackagesType(), packages.getPackagesGameCurrency(), store.getBrandsId()));
                                    } else  if(AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.FREEZE)){
                                        BaseDelegate.showLongToast("Pro会员状态异常，请联系客服");
                                    }else {
                                        getParentDelegate().getSupportDelegate().start(new EquityOpenDelegate());
                                    }
                                }
                            });
                        } else if (packages.getPackagesBuyFlag() == 0) {
                            tvBuyNow.setOnClickListener(null);
                            tvBuyNow.setBackgroundResource(R.drawable.round_corner_gary_bg);
                            tvBuyNow.setText(getString(R.string.store_empty));
                        } else if (packages.getPackagesBuyFlag() == 1) {
                            tvBuyNow.setOnClickListener(null);
                            tvBuyNow.setBackgroundResource(R.drawable.round_corner_gary_bg);
                            tvBuyNow.setText(getString(R.string.store_buy_ed));
                        }
                    } else {
                        // Every package whose type is not 9 is kept as a normal package; nothing
                        // else in this class reads the list.
                        mNormalPackages.add(packages);
                    }
                }
            }
        }
    }

    private void checkCanBuy(final int packageId,final  int position) {
        // A non-empty write-off type name marks the package as store-only for the order page.
        if(StringUtil.isNotEmpty(mNewPackageInfo.getBody().get(position).getWriteOffTypeName())){
            isOnlyStore=true;
        }else{
            isOnlyStore=false;
        }
        JSONObject obj = new JSONObject();
        // The stock check uses the store id from the first request rather than mStoreId, with the
        // package id sent as a string.
        obj.put("storeId", mStoreInfoBean.getStoreId());
        obj.put("packageId", String.valueOf(packageId));
        HttpHelper.RestClientPostRaw(obj, "/mobile/business/store/packages/checkPackageStock", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    final Type dataTpye = new TypeToken<CheckPackageEntity>() {
                    }.getType();
                    CheckPackageEntity mCompanySelectedInfo = new Gson().fromJson(response, dataTpye);
                    if (mCompanySelectedInfo.getHeader().getCode() == 0) {
                        // A limited package opens the order page only when canBuyNum is above 0;
                        // with 0 it shows the limit toast. An unlimited package opens the page
                        // whatever canBuyNum says.
                        if (mCompanySelectedInfo.getBody().isIsLimitSale()) {
                            if (mCompanySelectedInfo.getBody().getCanBuyNum() > 0) {
                                // The remaining stock passed to the order page is total minus sold
                                // orders; for example, 100 and 37 give 63. The server's canBuyNum
                                // is passed last.
                                getParentDelegate().getSupportDelegate().start(OrderNewSubmitDelegate.create(mStoreInfoBean.getStoreName(),
                                        mStoreInfoBean.getStoreId(),
                                        String.valueOf(packageId),
                                        mNewPackageInfo.getBody().get(position).getPackageImgUrl(),
                                        mNewPackageInfo.getBody().get(position).getPackageName(),
                                        String.valueOf(mNewPackageInfo.getBody().get(position).getGameCoinsNum()),
                                        isOnlyStore,
                                        mNewPackageInfo.getBody().get(position).getPackagePrice(),
                                        mNewPackageInfo.getBody().get(position).getIsEnableCoupon(),
                                        mStoreInfoBean.getCoinWorth(),
                                        mNewPackageInfo.getBody().get(position).getBonusPoints(),
                                        mNewPackageInfo.getBody().get(position).getComplimentaryQd(),
                                        true,
                                        mNewPackageInfo.getBody().get(position).getTotalNum() - mNewPackageInfo.getBody().get(position).getTotalSaleOrders(),
                                      mCompanySelectedInfo.getBody().getCanBuyNum()));
                            } else {
                                BaseDelegate.showLongToast("已超出套餐购买限制，暂时无法购买，请选择其他套餐~");
                            }

                        } else {
                            // Same arguments as the limited branch, so both paths lead to an
                            // identical order page.
                            getParentDelegate().getSupportDelegate().start(OrderNewSubmitDelegate.create(mStoreInfoBean.getStoreName(),
                                    mStoreInfoBean.getStoreId(),
                                    String.valueOf(packageId),
                                    mNewPackageInfo.getBody().get(position).getPackageImgUrl(),
                                    mNewPackageInfo.getBody().get(position).getPackageName(),
                                    String.valueOf(mNewPackageInfo.getBody().get(position).getGameCoinsNum()),
                                    isOnlyStore,
                                    mNewPackageInfo.getBody().get(position).getPackagePrice(),
                                    mNewPackageInfo.getBody().get(position).getIsEnableCoupon(),
                                    mStoreInfoBean.getCoinWorth(),
                                    mNewPackageInfo.getBody().get(position).getBonusPoints(),
                                    mNewPackageInfo.getBody().get(position).getComplimentaryQd(),
                                    true,
                                    mNewPackageInfo.getBody().get(position).getTotalNum() - mNewPackageInfo.getBody().get(position).getTotalSaleOrders(),
                                    mCompanySelectedInfo.getBody().getCanBuyNum()));
                        }
                    } else if (mCompanySelectedInfo.getHeader().getCode() == -1011) {
                        // Code -1011 starts the one-key login from the parent delegate and then
                        // shows the server message.
                        LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                        BaseDelegate.showLongToast(mCompanySelectedInfo.getHeader().getMessage());
                    } else {
                        BaseDelegate.showLongToast(mCompanySelectedInfo.getHeader().getMessage());
                    }
                } catch (Exception e) {
                    AtmosLogger.e("", e.toString());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Server-side errors show their message here, unlike the loading requests, which
                // stay silent.
                BaseDelegate.showLongToast(msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                // A transport failure shows the generic unknown-error text.
                BaseDelegate.showLongToast(getString(R.string.unknow_error));
            }
        });
    }

    /**
     * Cancels every stored countdown so that onTick stops writing into the text views. It returns
     * early when setData never ran.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        // Iterates by index and looks each timer up through keyAt, because SparseArray keys are
        // not contiguous.
        for (int i = 0, len = countDownCounters.size(); i < len; i++) {
            CountDownTimer cd = countDownCounters.get(countDownCounters.keyAt(i));
            if (cd != null) {
                cd.cancel();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdowns before the view's text views are released.
        cancelAllTimers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs again when the delegate itself is destroyed, over the same map, which is never
        // cleared.
        cancelAllTimers();
    }
}
