/*
 * Lets the user pick a topic from a paged list of all topics and hands the choice back through
 * EventBus. onBindView builds the list, installs the refresh listener and calls autoRefresh, which
 * loads page 1. initData posts the page and a row count of 10 to queryTopicList with no search
 * text. A refresh replaces TopicListData and a load-more appends non-empty pages to it, while
 * endRequest rolls page back after an error or failure. Tapping a row posts a TopicEvent with the
 * topic's id and name and leaves the screen.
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
import com.cyvonor.qigyou.ec.main.show.adapter.TopicSelectAdapter;
import com.cyvonor.qigyou.ec.widget.SpacesItemDecoration;
import com.cyvonor.qigyou.event.TopicEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.lang.reflect.Type;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class SelectTopicDelegate extends AtmosDelegate {
    @BindView(R2.id.rlv_topics)
    RecyclerView rlvTopics = null;
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;
    private TopicSelectAdapter mTopicAdapter;
    private List<TopicList.DataBean.StatuType> TopicListData;
    /**
     * Page of the next or last request; initData reads this field directly, so it must be set
     * before initData runs.
     */
    private int page = 1;

    @OnClick(R2.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_select_topic;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initView();
        initPtrLayout();
        // Fires refresh(), so the first page loads the same way as a pull-down.
        ptrLayout.autoRefresh();
    }

    private void initPtrLayout() {
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                initData("1");
            }

            @Override
            public void loadMore() {
                // Pages further only once a refresh has filled the list; a null or empty
                // TopicListData sends nothing. When the list is empty, page is not advanced, so
                // the counter cannot run ahead.
                if (TopicListData != null && TopicListData.size() != 0) {
                    page++;
                    initData("2");
                } else {
                    ptrLayout.finishLoadMore();
                }
            }
        });
    }

    private void initData(final String freshtype) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", "10");
        HttpHelper.RestClientPost(params, "queryTopicList", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                removeProgressDialog();
                Type type = new TypeToken<TopicList>() {
                }.getType();
                TopicList topicList = new Gson().fromJson(response, type);
                if (topicList.getCode().equals("1")) {
                    if (freshtype.equals("1")) {
                        ptrLayout.finishRefresh();
                        // Replaces the list reference and hands it to the adapter; later
                        // load-mores append to this same list.
                        TopicListData = topicList.getData().getStatusTypeList();
                        mTopicAdapter.setData(TopicListData);
                        mTopicAdapter.notifyDataSetChanged();
                    } else {
                        ptrLayout.finishLoadMore();
                        if (topicList.getData().getStatusTypeList() != null && topicList.getData().getStatusTypeList().size() > 0) {
                            // Appends into TopicListData without calling setData again, then
                            // redraws.
                            TopicListData.addAll(topicList.getData().getStatusTypeList());
                            mTopicAdapter.notifyDataSetChanged();
                        }
                    }


                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                endRequest(freshtype);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                endRequest(freshtype);
            }
        });
    }


    /**
     * Ends the matching animation; for a load-more it undoes the page++ from loadMore, so a failed
     * request for page 2 leaves page at 1.
     */
    private void endRequest(String freshtype) {
        removeProgressDialog();
        if (freshtype.equals("1")) {
            ptrLayout.finishRefresh();
        } else {
            ptrLayout.finishLoadMore();
            page--;
        }
    }

    private void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mTopicAdapter = new TopicSelectAdapter(getContext());
        rlvTopics.addItemDecoration(new SpacesItemDecoration(10));
        rlvTopics.setAdapter(mTopicAdapter);
        rlvTopics.setLayoutManager(layoutManager);
        mTopicAdapter.setonItemClickListener(new TopicSelectAdapter.OnClickListener() {
            @Override
            public void onPostEvent(View v, int pos) {
                //把选中的话题回传并返回
                Bundle bundle = new Bundle();
                // The tapped topic's id and name go into the event's Bundle under topicId and
                // topicName, the keys a receiver reads them by.
                bundle.putString("topicId", TopicListData.get(pos).getStatusTypeId());
                bundle.putString("topicName", TopicListData.get(pos).getStatusTypeName());
                // Posted on the default bus before leaving, so subscribers registered at that
                // moment get the selection.
                EventBus.getDefault().post(new TopicEvent(bundle));
                // Leaves the picker once the choice has been sent.
                _mActivity.onBackPressed();

            }
        });

    }
}
