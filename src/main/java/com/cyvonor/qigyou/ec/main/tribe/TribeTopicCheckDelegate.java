/*
 * Shows a searchable, paged list of topics or tribes and lets the user pick one. The pick goes
 * back to other screens in an EventBus TopicEvent before this screen closes. The show type from
 * the arguments sets the title, the search hint and the relatedType of every request. Refresh,
 * search edits and login events call initData with type "1", which replaces the list, while
 * load-more uses "2" and appends. The page counter and TopicListData are shared by these paths and
 * the server callbacks, and those callbacks map error codes to re-login, tribe-closed or toast
 * handling.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.tribe.TribeTopInfoEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.tribe.adapter.TribeTopicCheckAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.TopicEvent;
import com.cyvonor.qigyou.event.TribeCloseCheckEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TribeTopicCheckDelegate extends AtmosDelegate {
    /**
     * Created in initRecyclerView; its click listener reads the selection back from TopicListData
     * by index.
     */
    TribeTopicCheckAdapter mAdapter;

    @BindView(R2.id.rlv_topics)
    RecyclerView rlvTopics;

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R2.id.et_search)
    AppCompatEditText etSearch;

    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;

    private String mType;
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh or search, raised before a
     * load-more and lowered again if that load fails.
     */
    private int page = 1;
    /**
     * Selection sent by onFinish; it stays null until an item is tapped and becomes empty strings
     * when the tapped item is not selected.
     */
    private String mCurrentTopicId;
    private String mCurrentTopicName;
    /**
     * List shown by the adapter: replaced on a successful refresh and extended on a successful
     * load-more.
     */
    private List<TribeTopInfoEntity.BodyBean> TopicListData;

    @OnClick(R2.id.tv_cancel)
    void onCancel() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.tv_finish)
    void onFinish() {
        // Subscribers of TopicEvent read the keys topicId and topicName; the screen pops only
        // after the event is posted.
        Bundle bundle = new Bundle();
        bundle.putString("topicId",mCurrentTopicId);
        bundle.putString("topicName",mCurrentTopicName);
        EventBus.getDefault().post(new TopicEvent(bundle));
        getSupportDelegate().pop();
    }
    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_topic_check;
    }

    /**
     * Stores the show type under show_type so that onCreate can read it back into mType.
     */
    public static TribeTopicCheckDelegate create(String type){
        Bundle bundle = new Bundle();
        bundle.putString("show_type", type);
        TribeTopicCheckDelegate fragment = new TribeTopicCheckDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mType = args.getString("show_type");
        }

    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initRefresh();
        initRecyclerView();
        // autoRefresh triggers onRefresh, so the first page loads through the listener set up in
        // initRefresh.
        refreshLayout.autoRefresh();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit of the search text restarts at page 1 and refetches with the new
            // condition, replacing the list.
            @Override
            public void afterTextChanged(Editable s) {
                page = 1;
                initData("1",page);
            }
        });

        // Type "1" shows the topic title and hint; any other value shows the tribe ones.
        if (mType.equals("1")){
            tvTitle.setText(getString(R.string.tribe_check_topic));
            etSearch.setHint(getString(R.string.tribe_please_input_topic_name));
        }else {
            tvTitle.setText(getString(R.string.tribe_check_tribe));
            etSearch.setHint(getString(R.string.tribe_please_input_tribe_name));
        }
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is tried only once a non-empty list has loaded; otherwise the footer
                // is closed at once.
                if (TopicListData != null && TopicListData.size()!=0){
                    // For example, with pages 1 and 2 shown, page becomes 3 here; if that request
                    // fails, onLoadFailed sets it back to 2.
                    page ++;
                    initData("2",page);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData("1",page);
            }
        });
    }

    private void initData(final String refreshType, int page) {
        JSONObject config = new JSONObject();

        // If the search view is not bound, the condition falls back to an empty string.
        if (etSearch != null){
            config.put("condition",etSearch.getText().toString());

        }else {
            config.put("condition","");
        }
        config.put("relatedType",mType);
        config.put("page",String.valueOf(page));
        // Each page holds ten rows, and both size and page are sent as strings.
        config.put("size","10");

        HttpHelper.RestClientPostRaw(config, "/min/min-community/community_top_list",
                new ISuccess() {
                    @Override
                    public void onSuccess(final String response) {
                        try {
                            Type type = new TypeToken<TribeTopInfoEntity>() {
                            }.getType();
                            TribeTopInfoEntity entity = (new Gson()).fromJson(response, type);
                            // A non-zero code first closes the refresh or load-more indicator and
                            // undoes any page increment; the chain below then handles the specific
                            // code.
                            if (entity.getHeader().getCode() != 0) {
                                onLoadFailed(refreshType);
                            }
                            if (entity.getHeader().getCode() == 0) {
                                if (refreshType.equals("1")){
                                    refreshLayout.finishRefresh();
                                    TopicListData = entity.getBody();
                                    mAdapter.setData(TopicListData,mType);
                                    mAdapter.notifyDataSetChanged();
                                }else {
                                    refreshLayout.finishLoadMore();
                                    // An empty or missing body leaves the list unchanged, but page
                                    // keeps its new value.
                                    if (entity.getBody() != null && entity.getBody().size()>0){
                                        TopicListData.addAll(entity.getBody());
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }else if (entity.getHeader().getCode() == -1011){
                                // Code -1011 shows the server message and opens a re-login dialog
                                // whose callback pops this screen.
                                BaseDelegate.showLongToast(entity.getHeader().getMessage());
                                //登录信息过期
                                LoginManager.showAgainLoginDialog(getProxyActivity(), TribeTopicCheckDelegate.this, new ViewCallback() {
                                    @Override
                                    public void refreshView() {
                                        getSupportDelegate().pop();

                                    }
                                });
                            } else if (entity.getHeader().getCode() == -107) {
                                // Code -107 marks the tribe feature as closed for the whole app
                                // and notifies subscribers with an empty bundle.
                                FusionCode.TRIBE_IS_OPEN = false;
                                Bundle bundle = new Bundle();
                                EventBus.getDefault().post(new TribeCloseCheckEvent(bundle));
                            } else {
                                BaseDelegate.showLongToast(entity.getHeader().getMessage());
                            }
                        }catch (Exception e)
                        {

                        }
                    }

                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        onLoadFailed(refreshType);
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        onLoadFailed(refreshType);
                    }
                });
    }

    /**
     * For refresh type "1" this only stops the refresh indicator; a load-more also rolls back the
     * page that onLoadMore added.
     */
    private void onLoadFailed(String refreshType) {
        if (refreshType.equals("1")) {
            refreshLayout.finishRefresh();
        } else {
            page--;
            refreshLayout.finishLoadMore();
        }
    }

    private void initRecyclerView() {
        mAdapter = new TribeTopicCheckAdapter(getContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rlvTopics.setAdapter(mAdapter);
        rlvTopics.setLayoutManager(linearLayoutManager);
        mAdapter.setonItemClickListener(new TribeTopicCheckAdapter.OnClickListener(){
            @Override
            public void onPostEvent(View view, int index) {
                // The selection flag is read from the list entry at tap time; a deselected entry
                // clears the stored id and name.
                if (TopicListData.get(index).isSelect()){
                    mCurrentTopicId = String.valueOf(TopicListData.get(index).getId());
                    mCurrentTopicName = TopicListData.get(index).getTopicName();
                }else {
                    mCurrentTopicId = "";
                    mCurrentTopicName = "";
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Reloads with the current page number but as a refresh, so that single page replaces the
        // list. For example, after page 3 has loaded, only page 3's rows remain.
        if (event != null && event.getData() != null) {
            initData("1",page);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check is needed because onStart runs each time the screen becomes visible, while
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
