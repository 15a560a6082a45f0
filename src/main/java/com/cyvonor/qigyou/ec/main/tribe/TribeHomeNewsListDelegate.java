/*
 * Shows a paged, pull-to-refresh list of tribe news and opens a detail page when an item is
 * tapped. Every load posts relatedType 3, the page number and a size of 10 to the community info
 * endpoint. A type of "1" means refresh, which restarts at page 1 and replaces the list, while any
 * other type means load-more, which appends to it. A failed load ends the refresh spinner and
 * rolls the page counter back. While registered on EventBus between onStart and onDestroy, a
 * ShowRefreshEvent carrying data triggers a reload from page 1.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.tribe.TribeListEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.coupon.adapter.VoucherAdapter;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.tribe.adapter.TribeNewsListAdapter;
import com.cyvonor.qigyou.event.ShowRefreshEvent;
import com.cyvonor.qigyou.event.TribeCloseCheckEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 部落新闻页
 */

public class TribeHomeNewsListDelegate extends AtmosDelegate {

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rlv_news_list)
    RecyclerView rlvNewsList = null;

    private TribeNewsListAdapter mAdapter;
    private String mNewsType;
    /**
     * This is the delegate whose support delegate pushes the detail page. It is set only through
     * create or setDelegate and is not stored in the arguments bundle, so an item click needs it
     * set beforehand.
     */
    private AtmosDelegate mParentDelegate;
    private TribeListEntity mData;
    /**
     * This holds the items behind the list. It starts empty, is replaced by the response body on a
     * refresh, and grows on load-more. Item positions index into it.
     */
    private List<TribeListEntity.BodyBean> dynamicItems=new ArrayList<>();
    /**
     * This is the 1-based page last requested. Load-more increments it before sending, and a
     * failed load-more decrements it, so a retry asks for the same page. For example, from page 1
     * a pull-up sends page 2, and if that fails page returns to 1.
     */
    private int page;

    /**
     * The news type travels in the arguments under "news_type". The parent delegate is set
     * directly on the instance.
     */
    public static TribeHomeNewsListDelegate create(String newsType, AtmosDelegate delegate) {
        Bundle bundle = new Bundle();
        bundle.putString("news_type", newsType);
        TribeHomeNewsListDelegate td = new TribeHomeNewsListDelegate();
        td.setArguments(bundle);
        td.setDelegate(delegate);
        return td;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mNewsType = bundle.getString("news_type");
        }
    }

    public void setDelegate(AtmosDelegate parentDelegate) {
        mParentDelegate = parentDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_news_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {
        // The adapter and refresh listener are set up before the first request, so a response
        // never finds mAdapter or the listener missing.
        initRecycleView();
        initRefresh();
        page=1;
        initCommunityInfoList("1",page);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no items loaded, load-more sends no request and only stops the footer
                // animation, so page stays unchanged.
                if (dynamicItems.size()!=0){
                    page++;
                    initCommunityInfoList("2",page);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
             page=1;
             initCommunityInfoList("1",page);
            }
        });
    }

    private void initRecycleView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new TribeNewsListAdapter(getContext());
        rlvNewsList.setLayoutManager(manager); //排列方式
        rlvNewsList.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new VoucherAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // This opens the detail page for the tapped item's id through the parent's support
                // delegate, so the detail is started from the parent rather than from this list.
                mParentDelegate.getSupportDelegate().start(NewsDetailDelegate.create(dynamicItems.get(position).getId(),"",false));
            }
        });
    }

    //新闻数据
    private void initCommunityInfoList(String type,int pageNum) {
        JSONObject sendObj = new JSONObject();
        sendObj.put("relatedType", "3");
        sendObj.put("page", String.valueOf(pageNum));
        sendObj.put("size", "10");
        HttpHelper.RestClientPostRaw(sendObj, "/min/min-community/community_info_list", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    Type listType = new TypeToken<TribeListEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    mData = gson.fromJson(response, listType);
                    // A header code of 0 means success.
                    if (mData.getHeader().getCode() == 0) {
                        if (type.equals("1")){
                            refreshLayout.finishRefresh();
                            dynamicItems = mData.getBody();
                            mAdapter.setData(dynamicItems);
                            mAdapter.notifyDataSetChanged();
                        }else {
                            refreshLayout.finishLoadMore();
                            if (mData.getBody().size()!=0){
                                dynamicItems.addAll(mData.getBody());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (mData.getHeader().getCode() == -107){
                        finishFailedLoad(type);
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle bundle = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(bundle));
                    } else {
                        finishFailedLoad(type);
                        // For any other code, the server's header message is shown as a long
                        // toast.
                        BaseDelegate.showLongToast(mData.getHeader().getMessage());
                    }
                } catch (Exception e) {
                    finishFailedLoad(type);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                finishFailedLoad(type);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                finishFailedLoad(type);
            }
        });
    }

    /**
     * Only load-more failures decrement page, because a refresh always resets page to 1 before
     * sending.
     */
    private void finishFailedLoad(String type) {
        if (type.equals("1")) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }

    /**
     * 刷新数据回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ShowRefreshEvent showRefreshEvent)  {
        // Only events carrying non-null data cause a reload. The reload replaces the list and
        // goes back to page 1.
        if (showRefreshEvent != null && showRefreshEvent.getData()!=null) {
            page=1;
            initCommunityInfoList("1",page);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times in a fragment's life, and EventBus throws if an object
        // registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with onStart's registration and stops refresh events from
        // reaching a destroyed delegate.
        EventBus.getDefault().unregister(this);
    }
}
