/*
 * Shows one store's purchasable packages. It takes a store id, and optionally coordinates, from
 * its arguments, queries the store's details, fills the header views and banner, then builds tabs
 * of package lists for that store. onBindView starts two independent requests: a member-status
 * lookup that only writes a preference, and the store lookup whose success sets mStoreInfoBean and
 * calls setData, which in turn calls initViewPage. The phone, address and set-store handlers all
 * return early until mStoreInfoBean is set. EventBus registration is tied to onStart and
 * onDestroy, and the status-bar style is set on binding and restored for the parent screen on
 * destroy.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProInfoEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.NewBackendStoreInfoEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.PackageNewBackEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.PackagesNewEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.ec.util.MapUtils;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.BackPackageEvent;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.StoreSelectEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.banner.FyMatchCreator;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PackageForBuyDelegate extends AtmosDelegate {

    /**
     * The tab strip is linked to vpContent only in initViewPage, after the store data arrives.
     */
    @BindView(R2.id.tl_types)
    SmartTabLayout tlTypes;
    @BindView(R2.id.vp_content)
    WrapContentHeightViewPager vpContent;

    /**
     * Read from the "store_id" argument; sent to the store lookup and passed to each tab's package
     * list.
     */
    private String mStoreId;
    private boolean isOnlyUseNewPackage = false;
    private PackageNewBackEntity mPackageInfo;

    private CoinSuitDelegate mCoinSuitDelegate;
    private TicketSuitDelegate mTicketSuitDelegate;
    private PackagesNewEntity.StoreInfoBean mOldStoreInfoBean;
    private NewBackendStoreInfoEntity.BodyBean mStoreInfoBean;

    /**
     * Selects which status-bar setting onDestroy hands back to changeStatusBarTextImgColor for the
     * screen underneath.
     */
    private boolean mParentIsBlack;
    /**
     * Destination for map navigation. Both stay 0.0 when the delegate was built with the overload
     * that omits coordinates, since Bundle.getDouble returns 0.0 for a missing key.
     */
    private double mLat, mLng;
    private boolean isShowOne = true;

    @BindView(R2.id.tv_store_name)
    AppCompatTextView tvStoreName = null;
    @BindView(R2.id.nsv_content)
    NestedScrollView nsvContent = null;
    @BindView(R2.id.tv_open_date)
    AppCompatTextView tvOpenDate = null;
    @BindView(R2.id.tv_phone)
    AppCompatTextView tvPhone = null;
    @BindView(R2.id.tv_address)
    AppCompatTextView tvAddress = null;
    @BindView(R2.id.tv_set_select_store)
    AppCompatTextView tvSetSelectStore = null;

    @BindView(R2.id.iv_select_store)
    AppCompatImageView ivSelectStore = null;
    @BindView(R2.id.cb_banner)
    ConvenientBanner cbBanner = null;


    @OnClick(R2.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_phone)
    void onPhone() {
        // mStoreInfoBean is null until the store lookup succeeds, so taps before that do nothing.
        if (mStoreInfoBean == null) {
            return;
        }
        IntentUtils.startToCallTelPage(getProxyActivity(),mStoreInfoBean.getContactPhone());
    }

    @OnClick(R2.id.tv_home)
    void onHome() {
        // Position 0 travels in the HomeEvent to pick the home tab. popTo with false keeps
        // EcBottomDelegate itself on the stack and removes only the screens above it.
        final Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
    }

    @OnClick(R2.id.tv_set_select_store)
    void onSelectStore() {
        if (mStoreInfoBean == null) {
            return;
        }
        setUserStore();
    }

    /**
     * Created in onBindView and dismissed by each of the three store-lookup callbacks.
     */
    private Dialog mLoadingDialog;
    @OnClick(R2.id.tv_address)
    void onAddress() {
        if (mStoreInfoBean == null) {
            return;
        }
        showMapPopup();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_package_for_buy;
    }

    public static PackageForBuyDelegate create(String storeId, boolean parentIsBlack) {
        final Bundle args = new Bundle();
        // The String is stored with putSerializable, and onCreate reads it back with getString,
        // which works because the stored value is a String.
        args.putSerializable("store_id", storeId);
        args.putBoolean("parent_is_black", parentIsBlack);
        final PackageForBuyDelegate delegate = new PackageForBuyDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    public static PackageForBuyDelegate create(String storeId, double lat, double lng, boolean parentIsBlack) {
        final Bundle args = new Bundle();
        args.putSerializable("store_id", storeId);
        args.putBoolean("parent_is_black", parentIsBlack);
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        final PackageForBuyDelegate delegate = new PackageForBuyDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there are no arguments, the store id stays null and the coordinates stay 0.0.
        final Bundle args = getArguments();
        if (args != null) {
            mStoreId = args.getString("store_id");
            mParentIsBlack = args.getBoolean("parent_is_black");
            mLat = args.getDouble("lat");
            mLng = args.getDouble("lng");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Sets the status-bar style for this screen; onDestroy sets it back for the parent.
        changeStatusBarTextImgColor(true);
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        initMemInfo();
        initPackageData();
    }

    /**
     * Builds the title list alongside the fragment list so that titles and pages share positions,
     * with the coin tab always first. For example, restrict status "1" with ticket status "0"
     * gives two tabs: game coins, then limited coins.
     */
    private void initViewPage(){
        final List<String> mTabTitles = new ArrayList<>();
        mTabTitles.add("游戏币");
        final List<Fragment> fragments = new ArrayList<>();
        mCoinSuitDelegate = CoinSuitDelegate.create(mStoreId);
        // Created even when its tab is not added, in which case it is never attached to the pager.
        LimitCoinSuitDelegate mLimitCoinSuitDelegate = LimitCoinSuitDelegate.create(mStoreId);
        mTicketSuitDelegate = TicketSuitDelegate.create(mStoreId);
        fragments.add(mCoinSuitDelegate);
        // Only the exact string "1" adds the limited-coin tab; any other value leaves it out.
        if (mStoreInfoBean.getShowRestrictPackageStatus().equals("1")) {
            mTabTitles.add("限定币");
            fragments.add(mLimitCoinSuitDelegate);
        }

        if (mStoreInfoBean.getShowTicketPackageStatus().equals("1")) {
            mTabTitles.add("门票");
            fragments.add(mTicketSuitDelegate);
        }

        final String[] titles = mTabTitles.toArray(new String[]{});
        TabPagerAdapter mTabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        vpContent.setAdapter(mTabPagerAdapter);
        // The pager holds at most three pages, so a limit of 3 keeps every page alive and
        // switching tabs does not recreate them.
        vpContent.setOffscreenPageLimit(3);
        tlTypes.setViewPager(vpContent);
    }

    private void initMemInfo() {
        // Only caches a value: on code "1" the member pro status is written to the "is_mem_pro"
        // preference. Errors and failures are ignored.
        HttpHelper.RestClientPost(null, "pro_info_home", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final Type type = new TypeToken<EquityMemProInfoEntity>() {
                        }.getType();
                        EquityMemProInfoEntity memProInfoEntity = new Gson().fromJson(response, type);
                        if (memProInfoEntity.getCode().equals("1")) {
                            AtmosPreference.addCustomStringPre("is_mem_pro", memProInfoEntity.getProInfo().getStatus());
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

    private void initPackageData() {
        final JSONObject params = new JSONObject();
        params.put("storeId", mStoreId);

        // Posts a raw JSON body holding storeId. Success here means the header code is the integer
        // 0, unlike the string "1" checked by the other requests.
        HttpHelper.RestClientPostRaw(params, "/min-common/min-external/store/online/findStoreById", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                // Parsing and view filling run inside the try, so a malformed body or an exception
                // thrown from setData or initViewPage is logged rather than propagated.
                try {
                    final Type type = new TypeToken<NewBackendStoreInfoEntity>() {
                    }.getType();
                    NewBackendStoreInfoEntity mStoreInfoEntity = new Gson().fromJson(response, type);
                    if (mStoreInfoEntity.getHeader().getCode() == 0) {
                        mStoreInfoBean = mStoreInfoEntity.getBody();
                        setData();
                    }
                } catch (Exception e) {
                    AtmosLogger.e("", e.toString());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Runs only after mStoreInfoBean is set, since every line reads from it and initViewPage needs
     * its package status flags.
     */
    private void setData() {
        tvStoreName.setText(mStoreInfoBean.getStoreName());
        tvPhone.setText(mStoreInfoBean.getContactPhone());
        tvAddress.setText(mStoreInfoBean.getAddr());
        // The banner is set up only when the store has at least one image; it then loops,
        // advancing every 3000 ms.
        if (mStoreInfoBean.getStoreImages() != null && mStoreInfoBean.getStoreImages().size() > 0){
            cbBanner.setPages(new FyMatchCreator(), mStoreInfoBean.getStoreImages())
                    .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .startTurning(3000)
                    .setCanLoop(true)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                        }
                    });
        }
        // The business date and time are appended to the label with no separator between them.
        tvOpenDate.setText("营业时间 " + mStoreInfoBean.getBusinessDate() + mStoreInfoBean.getBusinessTime());

        initViewPage();

    }

    /**
     * 地图弹出
     */
    private void showMapPopup() {

        // Inflates the map-choice layout into a dialog with three entries. Each entry checks
        // whether its map app is installed, then either opens navigation to mLat and mLng labelled
        // with the store address or shows a toast.
        final View contentView = ((LayoutInflater) getProxyActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_check_maps, null);
        ViewHolder holder = new ViewHolder(contentView);
        DialogPlus dialog = DialogPlus.newDialog(getProxyActivity())
                .setContentHolder(holder)
                .create();

        AppCompatTextView gaodeMap = (AppCompatTextView) contentView.findViewById(R.id.tv_gaode_map);
        AppCompatTextView baiduMap = (AppCompatTextView) contentView.findViewById(R.id.tv_baidu_map);
        AppCompatTextView tenxunMap = (AppCompatTextView) contentView.findViewById(R.id.tv_tenxun_map);

        gaodeMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapUtils.isGdMapInstalled()) {
                    MapUtils.openGaoDeNavi(getContext(),0,0,null,mLat,mLng,mStoreInfoBean.getAddr());
                } else {
                    BaseDelegate.showShortToast(getContext(), "尚未安装高德地图");
                }
            }
        });

        baiduMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapUtils.isBaiduMapInstalled()) {
                    MapUtils.openBaiDuNavi(getContext(),0,0,null,mLat,mLng,mStoreInfoBean.getAddr());
                } else {
                    BaseDelegate.showShortToast(getContext(), "尚未安装百度地图");
                }
            }
        });
        tenxunMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapUtils.isTencentMapInstalled()) {
                    MapUtils.openTencentMap(getContext(),0,0,null,mLat,mLng,mStoreInfoBean.getAddr());
                } else {
                    BaseDelegate.showShortToast(getContext(), "尚未安装腾讯地图");
                }
            }
        });
        dialog.show();
    }

    /**
     * Saves this store as the user's store, sending its id with the city held in the
     * "selected_city" preference. A response code of "1" hides the set-store icon and text and
     * posts a StoreSelectEvent carrying the store id.
     */
    private void setUserStore(){
        // The loading indicator shown here is stopped in all three callbacks, so each path keeps
        // its stopLoading call.
        LoaderUtils.showLoading(getContext());
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("mdxx", mStoreInfoBean.getStoreId());
        params.put("cityName", AtmosPreference.getCustomStringPre("selected_city"));
        HttpHelper.RestClientPost(params,
                "setUpUserOftenMd",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        LoaderUtils.stopLoading();
                        final Type type = new TypeToken<BaseEntity>(){}.getType();
                        BaseEntity setResult = new Gson().fromJson(response, type);
                        if (setResult.getCode().equals("1")) {
                            showLongToast("设置成功");
                            ivSelectStore.setVisibility(View.GONE);
                            tvSetSelectStore.setVisibility(View.GONE);
                            final Bundle bundle = new Bundle();
                            bundle.putString("storeId", mStoreInfoBean.getStoreId());
                            EventBus.getDefault().post(new StoreSelectEvent(bundle));
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoaderUtils.stopLoading();
                        showLongToast(msg);
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        LoaderUtils.stopLoading();
                        showLongToast(getString(R.string.unknow_error));
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMimeRefreshEvent(BackPackageEvent event) {
        if (event != null) {
            event.getData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while onDestroy unregisters only once, so the check keeps
        // EventBus from rejecting a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Restores the status-bar style the parent screen expects, undoing the setting made in
        // onBindView.
        if (mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }
    }
}
