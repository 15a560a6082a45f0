/*
 * Lists StatusBean search results for one key, loaded page by page. onLazyInitView resets paging,
 * sets up the refresh layout and the list, and posts the first request. Later requests come from
 * scrolling near the end or from pull-to-refresh. Each request sends the key, the stored city, a
 * fixed keyType and pageNum. On a code "1" reply the entries are added to searchShowList, pageNum
 * advances, and either the list or the empty view is shown. loadNow and mRequestId together keep
 * only one request in flight and discard replies from superseded ones. Tapping a row opens its
 * detail through the parent delegate.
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
import com.cyvonor.qigyou.ec.entity.index.SearchShowResultEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.ShowSearchAdapter;
import com.cyvonor.qigyou.ec.main.show.ShowDetailDelegate;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.AtmosSwipeRefreshLayout;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class IndexShowSearchDelegate  extends AtmosDelegate {
    /**
     * Next page to request. It starts at 1 and advances only after a successful reply: after the
     * first reply it is 2, so the next scroll load asks for page 2.
     */
    private int pageNum = 1;
    private String mSearchKey = "";
    /**
     * Set before a request is posted and cleared in its callbacks, so any next-page load requested
     * while one is in flight is dropped.
     */
    private boolean loadNow = false;
    /**
     * Incremented for each posted request. A callback whose captured id differs from this one was
     * superseded and returns without touching any state.
     */
    private int mRequestId = 0;
    private ShowSearchAdapter mAdapter;
    private AtmosDelegate mParentDelegate;
    /**
     * Backing list shared with the adapter. It is created in onLazyInitView and is null before
     * then, which is why the scroll and click handlers check it.
     */
    private List<SearchShowResultEntity.StatusBean> searchShowList;
    @BindView(R2.id.srf_refresh)
    AtmosSwipeRefreshLayout srfRefresh = null;
    @BindView(R2.id.rlv_search_list)
    RecyclerView rlvSearchList = null;
    @BindView(R2.id.lin_has_no_info)
    LinearLayoutCompat linHasNoInfo = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_index_search_child;
    }

    /**
     * The key travels in the argument bundle that onCreate reads; the parent is stored directly
     * through setDelegate.
     */
    public static IndexShowSearchDelegate create(String search_key, AtmosDelegate parentDelegate) {
        Bundle bundle = new Bundle();
        bundle.putString("search_key", search_key);
        IndexShowSearchDelegate indexShowSearchDelegate = new IndexShowSearchDelegate();
        indexShowSearchDelegate.setArguments(bundle);
        indexShowSearchDelegate.setDelegate(parentDelegate);
        return indexShowSearchDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mSearchKey = args.getString("search_key");
        }
    }

    /**
     * Left empty: views are set up in onLazyInitView instead.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

    }
    public void setDelegate(AtmosDelegate parentDelegate) {
        mParentDelegate = parentDelegate;
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new ShowSearchAdapter(getContext());
        rlvSearchList.setLayoutManager(manager);
        rlvSearchList.setAdapter(mAdapter);
        rlvSearchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 接近列表末尾时加载下一页
                if (searchShowList !=null && searchShowList.size()>0&&layoutManager.findLastVisibleItemPosition()>=searchShowList.size()-2){
                    initSearchData();
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()){
                    System.out.println("加载更多");
                }

            }
        });
        mAdapter.setonItemClickListener(new ShowSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View caller, int position) {
                // position indexes searchShowList, the same list instance the adapter was given
                // through setData, so row and entry match.
                if (searchShowList !=null && searchShowList.size()>0){
                getParentDelegate().getSupportDelegate().start(ShowDetailDelegate.create("2",searchShowList.get(position).getStatusUuid(),true));
                }
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The order matters. The list must exist before the first request, because its reply adds
        // to it. The adapter must exist before any reply calls setData.
        pageNum = 1;
        searchShowList = new ArrayList<>();
        initRefreshLayout();
        initRecyclerView();
        initSearchData();
        // The spinner is turned on directly. Setting it this way does not fire onRefresh, so no
        // second request is posted.
        srfRefresh.setRefreshing(true);
    }

    private void initSearchData() {
        final WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("key", mSearchKey);
        final String cityName = AtmosPreference.getCustomStringPre("selected_city");
        param.put("cityName", cityName);
        param.put("keyType", "dynamic");
        // pageNum is sent as a string, for example "1" on the first load.
        param.put("pageNum", pageNum+"");

        // The parameters are built even when the call is dropped here. Only one request is posted
        // at a time.
        if (!loadNow){
            loadNow = true;
            final int requestId = ++mRequestId;
            HttpHelper.RestClientPost(param, "search", getContext(),
                    new ISuccess() {
                        @Override
                        public void onSuccess(final String response) {
                            // A stale reply returns before clearing loadNow, because that flag now
                            // belongs to the newer request.
                            if (requestId != mRequestId) return;
                            loadNow = false;
                            if (srfRefresh != null){
                                srfRefresh.setRefreshing(false);
                            }
                            final java.lang.reflect.Type type = new TypeToken<SearchShowResultEntity>() {}.getType();
                            final SearchShowResultEntity entity = new Gson().fromJson(response, type);
                            //到这边读json
                            try {
                                if (entity.getCode().equals("1")){
                                    // Page 1 replaces the list, as after a pull-to-refresh, and
                                    // later pages are added to it.
                                    if (pageNum == 1){
                                        searchShowList.clear();
                                    }
                                    pageNum ++;
                                    searchShowList.addAll(entity.getData().getStatus());
                                    // The empty view appears only when the whole list is empty,
                                    // such as a first page with no entries. An empty later page
                                    // keeps the earlier rows visible.
                                    if (searchShowList.size()>0){
                                        rlvSearchList.setVisibility(View.VISIBLE);
                                        linHasNoInfo.setVisibility(View.GONE);
                                        // setData gets the same list instance on every reply, and
                                        // notifyDataSetChanged then redraws all rows.
                                        mAdapter.setData(searchShowList, IndexShowSearchDelegate.this);
                                        mAdapter.notifyDataSetChanged();
                                    }else {
                                        rlvSearchList.setVisibility(View.GONE);
                                        linHasNoInfo.setVisibility(View.VISIBLE);
                                    }
                                }
                            }catch (Exception e){ }
                        }
                    },new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            // On error or failure only the spinner and loadNow are reset. pageNum
                            // stays the same, so the next scroll load asks for the same page
                            // again.
                            if (requestId != mRequestId) return;
                            try {
                                srfRefresh.setRefreshing(false);
                                loadNow = false;
                            }catch (Exception e){ }
                        }
                    },new IFailure() {
                        @Override
                        public void onFailure() {
                            if (requestId != mRequestId) return;
                            try {
                                srfRefresh.setRefreshing(false);
                                loadNow = false;
                            }catch (Exception e){ }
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
        // Pull-to-refresh is the only path that moves pageNum back to 1 after the first load.
        srfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from page 1. A request still in flight is superseded and its result
                // ignored.
                pageNum = 1;
                loadNow = false;
                initSearchData();
            }
        });
    }
}
