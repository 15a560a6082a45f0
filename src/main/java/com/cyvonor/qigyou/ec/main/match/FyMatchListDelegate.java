/*
 * Shows one category of matches: a banner of carousel images above a list of matches, both filled
 * from one "matchThematic" request. The category arrives through create and is read in onCreate.
 * onBindView then sets up the list, loads the data and wires pull-to-refresh, where each refresh
 * repeats the same request. The response fills the banner, replaces mMatchData and resets the
 * adapter with the same match list, so list positions line up with mMatchData. Tapping a banner
 * page opens a web page, and tapping a row opens that match's home screen.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.match.FyMatchEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.match.adapter.MatchListAdapter;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.banner.FyMatchCreator;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 功能描述：比赛类别
 */
public class FyMatchListDelegate extends AtmosDelegate {

    /**
     * Views injected by the matching _ViewBinding class; unbind sets them back to null, which is
     * why the network callbacks check them before use.
     */
    @BindView(R2.id.rlv_match_list)    RecyclerView rlvMatchList;
    @BindView(R2.id.cb_banner)         ConvenientBanner cbBanner;
    @BindView(R2.id.ptr_layout)        PullToRefreshLayout ptrLayout;

    /**
     * Category sent as the "type" request parameter; stays null when the delegate was built
     * without arguments.
     */
    private String mMatchType;
    private MatchListAdapter mAdapter;
    /**
     * Last loaded matches, read by the row click handler; null until the first successful
     * response.
     */
    private List<FyMatchEntity.MatchInfo> mMatchData;

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_fy_match_list;
    }

    /**
     * The category goes into the arguments bundle under "fy_match_type", the same key onCreate
     * reads back.
     */
    public static FyMatchListDelegate create(String type) {
        final Bundle args = new Bundle();
        args.putString("fy_match_type",type);
        FyMatchListDelegate Delegate = new FyMatchListDelegate();
        Delegate.setArguments(args);
        return Delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mMatchType = args.getString("fy_match_type");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // initRecycler must run before initData, because the success callback calls mAdapter and a
        // null adapter would fail there.
        initRecycler();
        initData();
        initPtrLayout();
    }

    private void initPtrLayout() {
        // The request has no paging, so only pull-down refresh is enabled and loadMore does
        // nothing.
        ptrLayout.setCanLoadMore(false);
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                initData();
            }

            @Override
            public void loadMore() {
                //没有分页
            }
        });
    }

    private void initData() {
        // A fresh list on each call, so a refresh rebuilds the banner pages rather than appending
        // to the old ones.
        List<String> images = new ArrayList<>();
        final WeakHashMap<String,Object> paramsPrice = new WeakHashMap<>();
        paramsPrice.put("type", mMatchType);
        // The city comes from the stored "selected_city" preference, so the results follow the
        // user's chosen city.
        paramsPrice.put("city", AtmosPreference.getCustomStringPre("selected_city"));
        HttpHelper.RestClientMatchPost(paramsPrice,"matchThematic", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<FyMatchEntity>(){}.getType();
                final FyMatchEntity mData = new Gson().fromJson(response,type);
                // The spinner is stopped before the code check, so it also ends when the server
                // answers with a code other than "200".
                if (ptrLayout != null) {
                    ptrLayout.finishRefresh();
                }
                if (mData.getCode().equals("200")) {

                    // Kept for the row click handler; it is the same list given to the adapter
                    // below, so a row index maps to the same entry.
                    mMatchData = mData.getData().getMatchInfo();

                    for (FyMatchEntity.Carousel imageUrl : mData.getData().getCarousel()) {
                        images.add(imageUrl.getImgUrl());
                    }
                    if (cbBanner != null) {
                    // Pages turn every 3000 ms and loop, with a centered dot indicator switching
                    // between the normal and selected drawables.
                    cbBanner.setPages(new FyMatchCreator(), images).setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_selected}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).
                            startTurning(3000).setCanLoop(true).setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The banner position indexes the same carousel list the images were
                            // taken from, so the page opens its own skip URL and notice.
                            getSupportDelegate().start(WebViewDelegate.create(mData.getData().getCarousel().get(position).getSkipUrl(),mData.getData().getCarousel().get(position).getNotice(),true));
                        }
                    });
                    }

                    mAdapter.setData(mData.getData().getMatchInfo());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Error and failure only end the refresh animation, so the list and banner keep
                // whatever they showed before.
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

    private void initRecycler() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new MatchListAdapter(getContext());
        rlvMatchList.setAdapter(mAdapter);
        rlvMatchList.setLayoutManager(manager);

        mAdapter.setonItemClickListener(new MatchListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the home screen of the tapped match, using the match number of the entry
                // at that position in mMatchData.
                getSupportDelegate().start(FyMatchHomeDelegate.create(mMatchData.get(position).getMatchNum()));
            }
        });
    }
}
