/*
 * Shows a paged list of stores matching a search key, loaded from the "search" endpoint using the
 * selected city and stored coordinates. create() puts the key into the arguments and records the
 * parent delegate, onCreate reads the key back, and onLazyInitView sets up the views and requests
 * page 1. Scrolling near the end of the list and pull-to-refresh both go through initSearchData,
 * where loadNow allows one request at a time and requestSerial makes replies to superseded
 * requests be ignored. Each successful page is appended to searchStoreList, and tapping a store
 * either opens its purchase screen or starts login through the parent.
 */
package com.cyvonor.qigyou.ec.main.index;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.index.SearchStoreResultEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.ShowSearchAdapter;
import com.cyvonor.qigyou.ec.main.index.adapter.StoreSearchAdapter;
import com.cyvonor.qigyou.ec.main.onekeybuy.PackageForBuyDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.AtmosSwipeRefreshLayout;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class IndexStoreSearchDelegate extends AtmosDelegate {
    //父delegate
    private AtmosDelegate mParentDelegate;
    /**
     * Next page to request; it only advances on a reply with code "1" and goes back to 1 on
     * refresh.
     */
    private int pageNum = 1;
    @BindView(R2.id.srf_refresh)
    AtmosSwipeRefreshLayout srfRefresh = null;
    @BindView(R2.id.rlv_search_list)
    RecyclerView rlvSearchList = null;
    @BindView(R2.id.lin_has_no_info)
    LinearLayoutCompat linHasNoInfo = null;

    private StoreSearchAdapter mAdapter;
    private String mSearchKey = "";
    /**
     * Holds every page loaded so far; the adapter is given this same list, and item clicks index
     * into it.
     */
    private List<SearchStoreResultEntity.DataBean.CurrentStoreBean> searchStoreList; //查询结果的店铺列表
    /**
     * True while a request is in flight, so scroll and refresh triggers cannot send a second one.
     * Every callback of the current request clears it.
     */
    private boolean loadNow = false;
    // Incremented per request; callbacks of an older request are ignored.
    private int requestSerial = 0;

    @Override
    public Object setLayout() {
        return R.layout.delegate_index_search_child;
    }

    /**
     * The parent delegate is used for navigation and login when an item is tapped, so it must be
     * non-null before a click.
     */
    public static IndexStoreSearchDelegate create(String key, AtmosDelegate delegate) {
        Bundle args = new Bundle();
        args.putString("search_key", key);
        IndexStoreSearchDelegate fragment = new IndexStoreSearchDelegate();
        fragment.setArguments(args);
        fragment.setDelegate(delegate);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // When there are no arguments, mSearchKey stays "".
            mSearchKey = arguments.getString("search_key");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

    }

    public void setDelegate(AtmosDelegate delegate) {
        this.mParentDelegate = delegate;
    }

    /**
     * Must run after searchStoreList exists, because both listeners read it.
     */
    private void initRecyclerView(){
        final LinearLayoutManager manager =new LinearLayoutManager(getContext());
        mAdapter =new StoreSearchAdapter(getContext());
        rlvSearchList.setLayoutManager(manager);
        rlvSearchList.setAdapter(mAdapter);
        rlvSearchList.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (searchStoreList != null && searchStoreList.size() > 0) {
                    // With 10 stores loaded, showing position 8 or later requests the next page;
                    // repeat triggers while a request is pending are dropped inside
                    // initSearchData.
                    if (layoutManager.findLastVisibleItemPosition() >= searchStoreList.size() - 2) {
                        initSearchData();
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visible extent plus offset reaching the full range means the list is scrolled to
                // the bottom; this case only logs.
                int extent = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset();
                int range = recyclerView.computeVerticalScrollRange();
                if (extent >= range) {
                    System.out.println("加载更多");
                }
            }
        });

        //item点击事件
        mAdapter.setonItemClickListener(new ShowSearchAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(View v, int position) {
                // Logged in opens the purchase screen for the tapped store's id through the
                // parent's navigation, otherwise one-key login is started with the parent.
                if (LoginManager.getLoginStatus()) {
                    getParentDelegate().getSupportDelegate().start(PackageForBuyDelegate.create(searchStoreList.get(position).getStoreId(), true));
                } else {
                    LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                }
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

        pageNum = 1;
        // The list and the views are set up before initSearchData, because its callbacks append to
        // the list and update these views.
        searchStoreList = new ArrayList<>();
        initRefreshLayout();
        initRecyclerView();
        initSearchData();
        srfRefresh.setRefreshing(true);
    }
    //获取搜索数据
    private void initSearchData() {
        // The parameters are built on every call, even when a pending request causes this call to
        // send nothing.
        final WeakHashMap<String ,Object> map = new WeakHashMap<>();
        map.put("key",mSearchKey);
        map.put("cityName", AtmosPreference.getCustomStringPre("selected_city"));
        map.put("keyType", "store");
        map.put("pageNum", pageNum+"");
        map.put("jd", AtmosPreference.getCustomStringPre("lon_postion"));
        map.put("wd", AtmosPreference.getCustomStringPre("lat_postion"));
        if(!loadNow) {
            loadNow = true;
            // Each callback compares this captured serial with the current one, so a reply to a
            // superseded request changes nothing.
            final int serial = ++requestSerial;
            HttpHelper.RestClientPost(map, "search",getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    try {
                        // The check comes before clearing loadNow so that a stale reply cannot
                        // unlock a newer request that is still pending.
                        if (serial != requestSerial) {
                            return;
                        }
                        loadNow = false;
                        if (srfRefresh != null) {
                            srfRefresh.setRefreshing(false);
                        }

                        Type type = new TypeToken<SearchStoreResultEntity>() {
                        }.getType();
                        SearchStoreResultEntity entity = new Gson().fromJson(response, type);
                        // Only code "1" appends the page and advances pageNum; any other code
                        // leaves the list as it is, but the spinner is still stopped.
                        if (entity.getCode().equals("1")) {
                            pageNum++;
                            searchStoreList.addAll(entity.getData().getCurrentStore());
                            // The list can only be empty here if no page so far has returned
                            // stores, and in that case the no-results layout is shown.
                            if (searchStoreList.size() > 0) {
                                rlvSearchList.setVisibility(View.VISIBLE);
                                linHasNoInfo.setVisibility(View.GONE);
                                mAdapter.setData(searchStoreList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                rlvSearchList.setVisibility(View.GONE);
                                linHasNoInfo.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    if (serial != requestSerial) {
                        return;
                    }
                    // On an error or failure, the spinner stops and loading is unlocked, while
                    // pageNum stays the same so the next trigger asks for the same page again.
                    srfRefresh.setRefreshing(false);
                    loadNow = false;
                }
            }, new IFailure() {
                @Override
                public void onFailure() {
                    if (serial != requestSerial) {
                        return;
                    }
                    srfRefresh.setRefreshing(false);
                    loadNow = false;
                }
            });
        }



    }



    private void initRefreshLayout() {
        srfRefresh.setColorSchemeColors(
                getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light)
        );
        srfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the list and goes back to page 1. Forcing loadNow to false lets
                // a new request go out even while one is pending, and the serial increment in
                // initSearchData makes that older request's callbacks be ignored.
                pageNum = 1;
                searchStoreList.clear();
                mAdapter.setData(searchStoreList);
                mAdapter.notifyDataSetChanged();
                loadNow = false;
                initSearchData();

            }
        });
    }


}
