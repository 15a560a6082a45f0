/*
 * Lists topics that match a search string in a vertical list with pull-to-refresh and load-more,
 * and opens a topic's detail page on tap. The search text comes in through create and onCreate.
 * onBindView sets up the list and the refresh listener, then autoRefresh loads page 1.
 * initTopicListData posts the text with type "2" and 20 rows per page to queryContentList,
 * replacing TopicListData on refresh and appending on load-more. endRequest handles errors and
 * failures.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.cyvonor.qigyou.ec.entity.show.TopicList;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.show.adapter.TopicAdapter;
import com.cyvonor.qigyou.ec.widget.SpacesItemDecoration;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class SearchTopicResult extends AtmosDelegate {
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;
    @BindView(R2.id.rlv_all_dynamic)
    RecyclerView rlvTopics = null;
    private TopicAdapter mTopicAdapter;
    private List<TopicList.DataBean.StatuType> TopicListData;
    /**
     * Has no start value; the first autoRefresh sets it to 1 before any request is made.
     */
    private int page;

    @OnClick(R2.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    public static SearchTopicResult create(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("search_content", content);
        SearchTopicResult fragment = new SearchTopicResult();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Search text sent as queryContent; null when the arguments carry none.
     */
    private String content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            content = bundle.getString("search_content");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_search_topic_result;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initView();
        initPtrLayout();
        ptrLayout.autoRefresh();
    }

    private void initPtrLayout() {
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Refresh restarts at page 1 with freshType "1".
                page = 1;
                //下拉刷新操作
                initTopicListData("", "1", page);
            }

            @Override
            public void loadMore() {
                //上啦加载更多操作
                page++;
                initTopicListData("", "2", page);
            }
        });
    }

    private void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mTopicAdapter = new TopicAdapter(getContext());
        rlvTopics.addItemDecoration(new SpacesItemDecoration(10));
        rlvTopics.setAdapter(mTopicAdapter);
        rlvTopics.setLayoutManager(layoutManager);
        mTopicAdapter.setonItemClickListener(new TopicAdapter.OnClickListener() {
            // Passes the tapped topic entry itself, taken from TopicListData by position, to the
            // detail page.
            @Override
            public void onTopicdetail(View v, int pos) {
                //跳转到话题详情
                getSupportDelegate().start(TopicDetaileDelegate.creat(TopicListData.get(pos)));
            }
        });
    }

    /*
      初始化话题数据
    * */
    private void initTopicListData(String filterId, final String freshType, int pager) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("queryContent", content);
        // Type "2" selects topics from queryContentList; the post search sends "3" to the same
        // endpoint.
        params.put("type", "2");
        params.put("page", String.valueOf(pager));
        params.put("rows", "20");
        HttpHelper.RestClientPost(params, "queryContentList", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                removeProgressDialog();
                Type type = new TypeToken<TopicList>() {
                }.getType();
                TopicList topicList = new Gson().fromJson(response, type);
                // A code other than "1" leaves the list, the page and the animation as they are.
                if (topicList.getCode().equals("1")) {
                    if (freshType.equals("1")) {
                        ptrLayout.finishRefresh();
                        // A refresh replaces the list. A load-more appends only non-empty pages
                        // and starts a new list when TopicListData is not set yet; an empty
                        // page just ends the load-more animation.
                        TopicListData = topicList.getData().getStatusTypeList();
                        mTopicAdapter.setData(TopicListData);
                        mTopicAdapter.notifyDataSetChanged();
                    } else {
                        ptrLayout.finishLoadMore();
                        if (topicList.getData().getStatusTypeList() != null && topicList.getData().getStatusTypeList().size() > 0) {
                            if (TopicListData == null) {
                                TopicListData = new ArrayList<>();
                            }
                            TopicListData.addAll(topicList.getData().getStatusTypeList());
                            mTopicAdapter.setData(TopicListData);
                            mTopicAdapter.notifyDataSetChanged();
                        }
                    }


                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                endRequest(freshType);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                endRequest(freshType);
            }
        });
    }

    /**
     * Runs on error and failure. It removes the dialog, ends the matching animation and, for a
     * load-more, undoes the page++, so after a failed request for page 4, page goes back to 3.
     */
    private void endRequest(String freshType) {
        removeProgressDialog();
        if (freshType.equals("1")) {
            ptrLayout.finishRefresh();
        } else {
            ptrLayout.finishLoadMore();
            page--;
        }
    }
}
