/*
 * Shows a searchable, paged list of tribe topics and opens a topic's detail screen when a row is
 * tapped. Pull-to-refresh, the search box and the refresh started when the screen opens all
 * request page 1 with type "1", which replaces the list. Load-more requests the next page with
 * type "2", which appends. Every request posts the current search text, a page number and a page
 * size of 10. Each response either updates the shared list and adapter, flags the tribe as closed,
 * or ends the indicator as failed through finishLoading, which also rolls the page counter back
 * after a failed load-more.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.tribe.TribeTopInfoEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.tribe.adapter.TribeTopicAdapter;
import com.cyvonor.qigyou.ec.widget.SpacesItemDecoration;
import com.cyvonor.qigyou.event.TribeCloseCheckEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TribeTopicDelegate extends AtmosDelegate {
    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_topic;
    }

    @BindView(R2.id.rlv_topics)
    RecyclerView rlvTopic;
    @BindView(R2.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TribeTopicAdapter mAdapter;
    /**
     * Last requested page number: reset to 1 before each page-1 request, raised before a
     * load-more, and lowered again by finishLoading when that load-more fails.
     */
    private int page = 1;

    /**
     * Current topic rows: replaced on refresh, appended to on load-more, and indexed by tap
     * position to find the topic id to open. It stays null until the first successful page-1
     * response.
     */
    private List<TribeTopInfoEntity.BodyBean> TopicListData;
    @BindView(R2.id.et_search)
    AppCompatEditText etSearch;

    @OnClick(R2.id.iv_back)
    void onBack(){
        getSupportDelegate().pop();
    }

    @BindView(R2.id.lin_no_info)
    LinearLayoutCompat linNoInfo;  //暂无数据

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initView();
        initRefreshLayout();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the search box restarts from page 1 with the text as it stands
                // after the edit; there is no delay, so typing "abc" sends three requests.
                page = 1;
                initCommunityTopList("1",page);
            }
        });

    }

    private void initView(){
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mAdapter = new TribeTopicAdapter(getContext());

        rlvTopic.addItemDecoration(new SpacesItemDecoration(10));
        rlvTopic.setAdapter(mAdapter);
        rlvTopic.setLayoutManager(mLayoutManager);

        mAdapter.setonItemClickListener(new TribeTopicAdapter.OnClickListener() {
            @Override
            public void onTopicDetail(View view, int position) {
                // The tapped position indexes TopicListData, the same list handed to the adapter,
                // and the topic id goes to the detail screen as a string argument.
                getSupportDelegate().start(TribeTopicDetaileDelegate.create(String.valueOf(TopicListData.get(position).getId())));
            }
        });
    }

    private void initRefreshLayout(){
        // Starts a refresh when the screen opens; the first page is requested only through the
        // onRefresh handler registered below, since nothing else loads it without user action.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more runs only once a page with at least one row is held; otherwise it ends
                // the indicator at once and leaves the page counter unchanged.
                if(TopicListData != null && TopicListData.size() != 0){
                    page++;
                    initCommunityTopList("2",page);
                }else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initCommunityTopList("1",page);
            }
        });
    }

    /**
     * ptype "1" means a page-1 reload that replaces the list and "2" a load-more that appends. The
     * page parameter hides the field of the same name, so finishLoading in the callbacks works on
     * the field.
     */
    private void initCommunityTopList(String ptype,int page){
        JSONObject jsonObject = new JSONObject();
        // etSearch is set to null when the view bindings are cleared, so the condition then falls
        // back to an empty string.
        if(etSearch != null){
            jsonObject.put("condition",etSearch.getText().toString());
        }else {
            jsonObject.put("condition","");
        }
        jsonObject.put("relatedType","1");
        jsonObject.put("page", String.valueOf(page));
        jsonObject.put("size","10");

        HttpHelper.RestClientPostRaw(jsonObject,"/min/min-community/community_top_list", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    Type type = new TypeToken<TribeTopInfoEntity>() {}.getType();
                    TribeTopInfoEntity info = new Gson().fromJson(response, type);
                    // Code 0 is success and -107 means the tribe is closed. Other codes only
                    // finish the indicator.
                    if(info.getHeader().getCode() != 0){
                        finishLoading(ptype);
                    }
                    if(info.getHeader().getCode() == 0){

                        if (ptype.equals("1")){
                            refreshLayout.finishRefresh();
                            // A refresh swaps in the response body as the new list, and the
                            // empty-state view is shown instead of the list when it has no rows.
                            TopicListData = info.getBody();
                            mAdapter.setData(TopicListData);
                            mAdapter.notifyDataSetChanged();

                            if(TopicListData.size() > 0){
                                rlvTopic.setVisibility(View.VISIBLE);
                                linNoInfo.setVisibility(View.GONE);
                            }else {
                                rlvTopic.setVisibility(View.GONE);
                                linNoInfo.setVisibility(View.VISIBLE);
                            }

                        }else {
                            refreshLayout.finishLoadMore();
                            // An empty or missing body adds nothing, but page keeps its raised
                            // value, so the next load-more asks for the page after it.
                            if (info.getBody() != null && info.getBody().size() > 0) {
                                TopicListData.addAll(info.getBody());
                                mAdapter.setData(TopicListData);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }else if(info.getHeader().getCode() == -107){
                        // On -107 the global open flag is cleared and a TribeCloseCheckEvent
                        // carrying an empty Bundle is posted on the default EventBus.
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle arguments = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(arguments));
                    }
                }catch (Exception e){

                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                finishLoading(ptype);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                finishLoading(ptype);
            }
        });
    }

    /**
     * Ends the matching indicator with false, which marks it as failed. For load-more it also
     * undoes the increment: page 2 raised to 3 for a request that fails goes back to 2, so the
     * next load-more asks for page 3 again.
     */
    private void finishLoading(String ptype){
        if (ptype.equals("1")){
            refreshLayout.finishRefresh(false);
        }else {
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }
}
