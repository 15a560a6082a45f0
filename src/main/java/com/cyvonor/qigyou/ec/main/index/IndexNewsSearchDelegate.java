/*
 * Shows paged news results for one search key, fetched with "keyType" "news", and it starts when
 * the fragment first becomes visible, not at view binding. onLazyInitView resets the page and
 * list, wires the refresh and list views, and sends the first request. Later pages are requested
 * when a scroll stops near the end of the list, and pull-to-refresh starts again from page 1. Two
 * flags shared by every callback govern requests: loadNow allows only one request in flight, and
 * mRequestSeq lets a refresh drop responses from requests sent before it.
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
import com.cyvonor.qigyou.ec.entity.index.SearchNewsResultEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.NewsSearchAdapter;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.AtmosSwipeRefreshLayout;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 首页资讯模块搜索结果
 */

public class IndexNewsSearchDelegate extends AtmosDelegate {
    /**
     * Next page to request, sent as a string; it starts at 1 and advances only after a response
     * with code "1".
     */
    private int pageNum = 1;

    @Override
    public Object setLayout() {
        return R.layout.delegate_index_search_child;
    }

    /**
     * Puts the key under "search_key" for onCreate to read back and keeps the given parent via
     * setDelegate.
     */
    public static IndexNewsSearchDelegate create(String searchKey, AtmosDelegate delegate){
        Bundle bundle = new Bundle();
        bundle.putString("search_key", searchKey);
        IndexNewsSearchDelegate indexShopDelegate = new IndexNewsSearchDelegate();
        indexShopDelegate.setArguments(bundle);
        indexShopDelegate.setDelegate(delegate);
        return indexShopDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If there are no arguments, the key stays at its empty-string default.
            mSearchKey = bundle.getString("search_key");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

    }

    private AtmosDelegate mParentDelegate;
    public void setDelegate(AtmosDelegate parentDelegate) {
        this.mParentDelegate = parentDelegate;
    }

    private String mSearchKey = "";
    @BindView(R2.id.srf_refresh)
    AtmosSwipeRefreshLayout srfRefresh = null;

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new NewsSearchAdapter(getContext());

        rlvSearchList.setLayoutManager(linearLayoutManager);
        rlvSearchList.setAdapter(mAdapter);

        // Paging is driven by scroll-state changes; onScrolled below only logs when the list is
        // scrolled to its bottom.
        rlvSearchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull
                                                     RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (searchNewsList != null && searchNewsList.size() > 0){
                    // Prefetches once the last visible row reaches the second-to-last item. With
                    // 20 loaded items, it fires when row 18 or later is visible. Repeated triggers
                    // are absorbed by the loadNow guard in initSearchData.
                    if (manager.findLastVisibleItemPosition() >= searchNewsList.size() - 2) {
                        initSearchData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    System.out.println("加载更多");
                }
            }
        });
        mAdapter.setonItemClickListener(new NewsSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes searchNewsList, the same list handed to the adapter, so
                // rows and data line up.
                getParentDelegate().getSupportDelegate().start(NewsDetailDelegate.create(searchNewsList.get(position).getNewsId(), searchNewsList.get(position).getNewsType(),true));
            }
        });
    }

    @BindView(R2.id.rlv_search_list)
    RecyclerView rlvSearchList = null;
    @BindView(R2.id.lin_has_no_info)
    LinearLayoutCompat linHasNoInfo = null;

    private SearchNewsResultEntity mData;
    private NewsSearchAdapter mAdapter;
    /**
     * Accumulates every page loaded so far; it is created in onLazyInitView, so the scroll and
     * click handlers depend on that having run.
     */
    private List<SearchNewsResultEntity.DataBean.NewsListBean> searchNewsList;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        pageNum = 1;
        searchNewsList = new ArrayList<>();
        initRefreshLayout();
        initRecyclerView();
        initSearchData();
        // Shows the spinner for the first load; every response path in initSearchData turns it off
        // again.
        srfRefresh.setRefreshing(true);
    }

    /**
     * True while a request is outstanding; later calls to initSearchData build their parameters
     * but send nothing until a callback clears it.
     */
    private boolean loadNow = false;
    /**
     * Bumped by each pull-to-refresh. A callback whose captured value no longer matches belongs to
     * an older search and is ignored.
     */
    private int mRequestSeq = 0;
    private void initSearchData(){
        try {
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("key", mSearchKey);
            params.put("cityName", AtmosPreference.getCustomStringPre("selected_city"));
            params.put("keyType", "news");
            params.put("pageNum", "" + pageNum);
            if (!loadNow) {
                loadNow = true;
                // Captures the sequence current at send time for the stale-response checks in all
                // three callbacks.
                final int seq = mRequestSeq;
                HttpHelper.RestClientPost(params, "search", getContext(), new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // A stale response returns before touching loadNow. The refresh that made
                        // it stale has already cleared the flag and sent its own request.
                        if (seq != mRequestSeq) {
                            return;
                        }
                        try {
                            loadNow = false;
                            if (srfRefresh != null){
                                srfRefresh.setRefreshing(false);
                            }
                            Type type = new TypeToken<SearchNewsResultEntity>(){}.getType();
                            Gson gson = new Gson();
                            mData = gson.fromJson(response, type);
                            if (mData.getCode().equals("1")) {
                                // Advances the page even when the returned list is empty, so the
                                // next scroll asks for the following page.
                                pageNum += 1;

                                if (mData.getData() != null && mData.getData().getNewsList() != null && mData.getData().getNewsList().size() > 0){
                                    searchNewsList.addAll(mData.getData().getNewsList());
                                }

                                // The no-info view appears only when nothing has been loaded at
                                // all; an empty later page leaves earlier results on screen.
                                if (searchNewsList.size() > 0) {
                                    rlvSearchList.setVisibility(View.VISIBLE);
                                    linHasNoInfo.setVisibility(View.GONE);
                                    mAdapter.setData(searchNewsList);
                                    mAdapter.notifyDataSetChanged();
                                }else {
                                    rlvSearchList.setVisibility(View.GONE);
                                    linHasNoInfo.setVisibility(View.VISIBLE);
                                }
                            }
                        }catch (Exception e){
                            // A parse failure or a missing code still stops the spinner and
                            // releases the in-flight guard, so a later scroll can retry.
                            srfRefresh.setRefreshing(false);
                            loadNow = false;
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        srfRefresh.setRefreshing(false);
                        loadNow = false;
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        srfRefresh.setRefreshing(false);
                        loadNow = false;
                    }
                });
            }
        }catch (Exception e){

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
                // Refresh resets paging, invalidates in-flight requests through the sequence bump,
                // and clears loadNow so the new request is not blocked by the old one.
                pageNum = 1;
                mRequestSeq++;
                loadNow = false;
                // The list is emptied in place and the adapter notified before the new request
                // returns.
                searchNewsList.clear();
                mAdapter.notifyDataSetChanged();
                initSearchData();
            }
        });
    }
}
