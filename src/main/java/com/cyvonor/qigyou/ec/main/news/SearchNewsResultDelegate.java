/*
 * Shows the search results for one query string as a news list, loaded through a pull-to-refresh
 * layout that starts a refresh as soon as the fragment is first lazily shown. Each request posts
 * the query, the page number and 20 rows to queryContentList. It is tagged 547 when it comes from
 * refresh and 546 when it comes from load-more, so its callbacks stop the matching spinner. On
 * success the parsed NewsListEntity replaces mData and is handed to the adapter, and item clicks
 * index into mData to open a detail page.
 */
package com.cyvonor.qigyou.ec.main.news;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.news.NewsListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.coupon.adapter.VoucherAdapter;
import com.cyvonor.qigyou.ec.main.news.adapter.NewsListAdapter;
import com.cyvonor.qigyou.event.UpRewardRefreshEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class SearchNewsResultDelegate extends AtmosDelegate {
    private AtmosDelegate mParentDelegate;
    private NewsListAdapter mAdapter;
    private NewsListEntity mData;
    /**
     * Page numbers start at 1; refresh resets the value and loadMore raises it before sending.
     */
    private int page = 1;

    @BindView(R2.id.tl_news_list)
    Toolbar mToolbar = null;
    @BindView(R2.id.rlv_news_list)
    RecyclerView rlvNewsList = null;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle = null;
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout;

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
        EventBus.getDefault().post(new UpRewardRefreshEvent(new Bundle()));
    }

    /**
     * Holds the query from the search_content argument; it stays null if no arguments were set.
     */
    private String content;

    /**
     * Only the query goes into the arguments, and setDelegate is not called here.
     */
    public static SearchNewsResultDelegate create(String content) {
        Bundle args = new Bundle();
        args.putString("search_content", content);
        SearchNewsResultDelegate newsListDelegate = new SearchNewsResultDelegate();
        newsListDelegate.setArguments(args);

        return newsListDelegate;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            content = args.getString("search_content");
        }
    }
    public void setDelegate(AtmosDelegate parent) {
        mParentDelegate = parent;
    }
    @Override
    public Object setLayout() {
        return R.layout.delegat_search_news_result;
    }
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        changeStatusBarTextImgColor(true);
        // The adapter has to exist before autoRefresh, because the first response is passed to
        // mAdapter.setData.
        initRecycleView();
        initPtrLayout();
        // Starts a refresh as if the user had pulled, so initPtrLayout has to set the listener
        // first.
        ptrLayout.autoRefresh();
    }

    private void initPtrLayout(){
        // Pull-up loading is switched off here, which leaves refresh as the pull gesture that
        // requests data.
        ptrLayout.setCanLoadMore(false);
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // After two load-mores page is 3, and a refresh sets it back to 1 before
                // requesting.
                page = 1;
                initNewsList(page, 547);
            }

            @Override
            public void loadMore() {
                // mData is replaced by each response, so click positions index only the most
                // recent page.
                page = page + 1;
                initNewsList(page, 546);
            }
        });
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new NewsListAdapter(getContext());
        rlvNewsList.setLayoutManager(linearLayoutManager);
        rlvNewsList.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new VoucherAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int i) {
                getSupportDelegate().start(NewsDetailDelegate.create(mData.getData().get(i).getNewsId(), "", true));
            }
        });
    }
    /**
     * type is only the tag that selects which spinner to stop; it is not sent in the request.
     */
    private void initNewsList(int page, int type) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("queryContent", content);
        params.put("type", "1");
        // The page number and the row count go out as strings, for example page 2 becomes "2".
        params.put("page", String.valueOf(page));
        params.put("rows", "20");
        HttpHelper.RestClientPost(params, "queryContentList", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // 547 stops the refresh spinner; any other tag, here 546, stops the
                        // load-more one.
                        if (type == 547) {
                            ptrLayout.finishRefresh();
                        } else {
                            ptrLayout.finishLoadMore();
                        }
                        // Parses the whole response body into one NewsListEntity before handing
                        // its list to the adapter.
                        Type listType = new TypeToken<NewsListEntity>(){}.getType();
                        Gson gson = new Gson();
                        mData = gson.fromJson(response, listType);
                        mAdapter.setData(mData.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // On an error or a failure the spinner is still stopped, and the list
                        // keeps its earlier contents.
                        if (type == 547) {
                            ptrLayout.finishRefresh();
                        } else {
                            ptrLayout.finishLoadMore();
                        }
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        if (type == 547) {
                            ptrLayout.finishRefresh();
                        } else {
                            ptrLayout.finishLoadMore();
                        }
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
    }
}
