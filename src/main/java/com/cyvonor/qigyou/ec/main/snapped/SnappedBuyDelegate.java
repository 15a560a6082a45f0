/*
 * Shows one store's flash-sale packages in a two-column staggered list inside a pull-to-refresh
 * layout, and sends taps to the order submission or package detail screens. onBindView reads the
 * store id and page type that create put in the arguments, wires the refresh listener and starts a
 * refresh, which posts getFlashPackageByStoreId and either fills the adapter or shows the empty
 * panel. A brand_sort request, sent only from onBindView, caches the brand list that onKeyBuy uses
 * to choose between a brand picker and a single brand's store list. The refresh callback stores
 * the response in mStoreData and mStoreInfoBean, and the item click handlers read those fields.
 * Registering with EventBus in onStart lets a BackSnappedEvent trigger another refresh.
 */
package com.cyvonor.qigyou.ec.main.snapped;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.onekeybuy.NewBrandEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.Packages;
import com.cyvonor.qigyou.ec.entity.onekeybuy.PackagesNewEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.StoreList;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.PackageDetailDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.StoresPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderSubmitDelegate;
import com.cyvonor.qigyou.ec.main.snapped.adapter.SnappedSuitAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.event.BackSnappedEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.recycler.DividerStaggerItemDecoration;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SnappedBuyDelegate extends AtmosDelegate {//闪购

    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;
    @BindView(R2.id.rlv_suit)
    RecyclerView rlvSuit = null;

    @BindView(R2.id.lin_no_suit)
    LinearLayoutCompat linNoSuit = null;
    private SnappedSuitAdapter mAdapter;
    private NewBrandEntity mBrandsData;

    private String mStoreId;
    /**
     * Set only from a response whose code is "1"; click handlers index its package list by adapter
     * position, so the adapter must hold this same list.
     */
    private PackagesNewEntity mStoreData;
    private PackagesNewEntity.StoreInfoBean mStoreInfoBean;
    /**
     * Rebuilt on every item click from mStoreInfoBean.
     */
    private StoreList store;
    /**
     * mStoreId and mPageType are sent as the storeId and pageType request parameters; they come
     * from the arguments or from setData.
     */
    private String mPageType;


    @OnClick(R2.id.tv_snapped_let_look)
    void onLook() {
        // The parent's current screen is popped before branching; onKeyBuy checks login again
        // itself, so the outcome is the same as calling it directly.
        getParentDelegate().getSupportDelegate().pop();
        if (LoginManager.getLoginStatus()) {
            onKeyBuy();
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_snapped_buy;
    }

    /**
     * @param pageType
     * @param storeId  门店id
     */
    public static SnappedBuyDelegate create(String pageType, @NonNull String storeId) {
        // These keys must match the ones read back in onBindView.
        Bundle bundle = new Bundle();
        bundle.putString("store_id", storeId);
        bundle.putString("page_type", pageType);
        SnappedBuyDelegate delegate = new SnappedBuyDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        final Bundle args = getArguments();
        // Without arguments both fields stay null and are posted as null parameters.
        if (args != null) {
            mStoreId = args.getString("store_id");
            mPageType = args.getString("page_type");
        }

        // The refresh listener must be installed before autoRefresh so the refresh reaches
        // initSuitData; the success callback uses mAdapter, which initRecycle creates just after.
        initPtrLayout();
        ptrLayout.autoRefresh();
        initRecycle();
        getBrandsInfo();
    }
    /**
     * Re-targets the list at another store or page type and reloads it; the view must already be
     * bound, because ptrLayout is used directly.
     */
    public void setData(String pageType, String storeId) {
        mStoreId = storeId;
        mPageType=pageType;
        ptrLayout.autoRefresh();
    }
    private void initRecycle() {
        mAdapter = new SnappedSuitAdapter(getContext());
        // Two vertical columns whose items can differ in height.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlvSuit.setLayoutManager(staggeredGridLayoutManager);
        rlvSuit.setAdapter(mAdapter);
        rlvSuit.addItemDecoration(new DividerStaggerItemDecoration(getContext()));
        mAdapter.setOnItemClickLitener(new SnappedSuitAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                //去下单
                store = new StoreList();
                // Depends on a successful refresh having set mStoreInfoBean and mStoreData.
                store.setStoreId(mStoreInfoBean.getStoreId());
                store.setStoreAnotherName(mStoreInfoBean.getStoreAnotherName());
                store.setStoreFullName(mStoreInfoBean.getStoreFullName());
                store.setStoreShortName(mStoreInfoBean.getStoreShortName());
                store.setStoreBigImgUrl(mStoreInfoBean.getStoreBigImgUrl());
                store.setStoreSmallImgUrl(mStoreInfoBean.getStoreSmallImgUrl());
                store.setStoreAddress(mStoreInfoBean.getStoreAddress());
                store.setStoreCoinWorth(mStoreInfoBean.getCoinWorth());
                store.setBrandsId(mStoreInfoBean.getBrandsId());
                List<StoreList> mStoresEntity = new ArrayList<>();
                List<Packages> packages = new ArrayList<>();
                // The order carries exactly one package, the one at the clicked position, inside a
                // one-store list.
                packages.add(mStoreData.getData().getPackages().get(position));
                store.setPackages(packages);
                mStoresEntity.add(store);

                // Starts on the parent's support delegate so the order screen stacks above the
                // parent, passing the clicked package's proportion, price, id, type and game
                // currency, plus the brand id and the "snapped" tag.
                getParentDelegate().getSupportDelegate()
                        .start(OrderSubmitDelegate.create(mStoreData.getData().getPackages().get(position).getIntegralProportion(), 1,
                                mStoreData.getData().getPackages().get(position).getPackagesNewPrice().floatValue(), mStoresEntity, false, false, ""
                                , mStoreData.getData().getPackages().get(position).getPackagesId(), mStoreData.getData().getPackages().get(position).getPackagesType(), mStoreData.getData().getPackages().get(position).getPackagesGameCurrency(), store.getBrandsId(),"snapped"));
            }

            @Override
            public void onContentClick(View view, int position) {//点击套餐
                // Opens the clicked package's detail screen using the brand id from the response
                // data.
                getParentDelegate().getSupportDelegate()
                        .start(PackageDetailDelegate.create(mStoreData.getData().getPackages().get(position).getPackagesId(), mStoreData.getData().getBrandsId(),"snapped",false));
            }
        });
    }
    private void getBrandsInfo() {
        final String selectedCity = AtmosPreference.getCustomStringPre("selected_city");
        final String lon = String.valueOf(AtmosPreference.getCustomAppProfile("lon_postion"));
        final String lat = String.valueOf(AtmosPreference.getCustomAppProfile("lat_postion"));
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cityName", selectedCity);
        params.put("jd", lon);
        params.put("wd", lat);

        // Error and failure are ignored, so mBrandsData stays null, which onKeyBuy treats as a
        // reason to open the brand picker.
        HttpHelper.RestClientPost(params, "brand_sort", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<NewBrandEntity>() {
                }.getType();
                Gson gson = new Gson();
                mBrandsData = gson.fromJson(response.toString(), type);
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

    private void initPtrLayout() {
        // Only pull-to-refresh is used; loadMore is left empty.
        ptrLayout.setCanLoadMore(false);
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                initSuitData();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    private void initSuitData() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("pageType", mPageType);
        params.put("storeId", mStoreId);
        HttpHelper.RestClientPost(params, "getFlashPackageByStoreId", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // The spinner is stopped before parsing so it ends even if parsing throws; the
                // null check covers a callback arriving after the views were cleared.
                if (ptrLayout != null) {
                    ptrLayout.finishRefresh();
                }
                // Any parse or data exception is swallowed, which leaves the list showing its
                // previous content.
                try {
                    Type type = new TypeToken<PackagesNewEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    PackagesNewEntity storeData = gson.fromJson(response.toString(), type);
                    // Any other code leaves the previous data and visibility unchanged.
                    if (storeData.getCode().equals("1")) {
                        mStoreData = storeData;
                        mStoreInfoBean = mStoreData.getData();
                        // A null or empty package list hides the list and shows the no-suit panel.
                        if (mStoreData.getData().getPackages()==null|| mStoreData.getData().getPackages().size() <= 0) {
                            rlvSuit.setVisibility(View.GONE);
                            linNoSuit.setVisibility(View.VISIBLE);
                        } else {
                            rlvSuit.setVisibility(View.VISIBLE);
                            linNoSuit.setVisibility(View.GONE);
                            // The adapter receives the same list that the click handlers index
                            // into.
                            mAdapter.setPackages(mStoreData.getData().getPackages());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                } catch (Exception error) {

                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Error and failure only stop the spinner and keep the current content.
                if (ptrLayout != null) {
                    ptrLayout.finishRefresh();
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                if (ptrLayout != null) {
                    ptrLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Runs on the main thread; only an event carrying non-null data triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMimeRefreshEvent(BackSnappedEvent event) {
        if (event != null && event.getData() != null) {
            ptrLayout.autoRefresh();
        }
    }

    private void onKeyBuy() {
        if (LoginManager.getLoginStatus()) {
            // If the flag is false, nothing happens.
            if (AtmosPreference.getAppFlag("selected_city_has_store")) {//当前城市是否有门店
                if (mBrandsData != null && mBrandsData.getData() != null) {
                    // More than one brand opens the brand picker; exactly one opens that brand's
                    // store list with its id and logo; an empty list does nothing.
                    if (mBrandsData.getData().getBrandList().size() > 1) {
                        getParentDelegate().getSupportDelegate()
                                .start(BrandsPageForBuyDelegate.create(true));
                    } else if (mBrandsData.getData().getBrandList().size() > 0 && mBrandsData.getData().getBrandList().size() <= 1) {
                        getParentDelegate().getSupportDelegate()
                                .start(StoresPageForBuyDelegate.create(mBrandsData.getData().getBrandList().get(0).getBrandsId()
                                        , mBrandsData.getData().getBrandList().get(0).getBrandsLogo(), "", true));
                    }
                } else {
                    // Brand data that has not loaded falls back to the brand picker.
                    getParentDelegate().getSupportDelegate()
                            .start(BrandsPageForBuyDelegate.create(true));

                }
            }
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, so the guard prevents double registration; the subscription
        // lasts until onDestroy, so events also arrive while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mAdapter != null) {
            // Timers started by the adapter are cancelled only here, when the delegate is
            // destroyed.
            mAdapter.cancelAllTimers();
        }
    }
}
