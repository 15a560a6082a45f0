/*
 * Shows a paged list of community posts for one topic, with pull-to-refresh and load-more, and
 * opens a post's detail screen or its author's page on tap. The topic id and name are put into the
 * arguments by create and read back in onCreate. onBindView sets up the refresh layout and the
 * list, then autoRefresh starts the first request. Each request posts a JSON body to the community
 * list endpoint. Its callback replaces the list (page type "1") or appends to it ("2"), and
 * finishLoading closes the spinner on every other outcome. A ShowRefreshEvent on the event bus
 * reloads page one.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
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
import com.cyvonor.qigyou.ec.entity.tribe.TribeListEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.tribe.adapter.TribeHomeTribeListAdapter;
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

public class TribeListDelegate extends AtmosDelegate {
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rlv_tribe_list)
    RecyclerView rlvTribeList;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.lin_no_info)
    LinearLayoutCompat linNoInfo;
    private TribeHomeTribeListAdapter mListAdapter = null;
    private String mTopicId;
    private String mTopicName;
    /**
     * Holds the list that click lookups index into; a refresh replaces it with the response body
     * and a load-more appends to it.
     */
    private List<TribeListEntity.BodyBean> dynamicItems = new ArrayList<>();
    private TribeListEntity mData;
    /**
     * Page of the latest request: 1 after a refresh, raised before each load-more, and lowered
     * again when that request errors or fails.
     */
    private int page = 1;

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_list;
    }

    /**
     * The keys topic_id and topic_name must match the ones onCreate reads.
     */
    public static TribeListDelegate create(String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", id);
        bundle.putString("topic_name", name);
        TribeListDelegate delegate = new TribeListDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mTopicId = bundle.getString("topic_id");
            mTopicName = bundle.getString("topic_name");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, final View view) {
        initRefresh();
        initTribeRecycler();
        // autoRefresh fires onRefresh, so the first load goes through the same listener as a user
        // pull; that is why initRefresh must run before this line.
        refreshLayout.autoRefresh();
        tvTitle.setText(mTopicName);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With nothing loaded there is no next page, so the spinner is closed without a
                // request; for example, after an empty first page a pull-up sends nothing.
                if (dynamicItems.size() != 0) {
                    page += 1;
                    initCommunityInfoList("2", page);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initCommunityInfoList("1", page);
            }
        });
    }

    /**
     * A pageType of "1" replaces the list and "2" appends to it; i is the page number, sent as a
     * string along with a fixed size of "10".
     */
    private void initCommunityInfoList(final String pageType, int i) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("relatedType","2");
        jsonObject.put("topicId",mTopicId);
        jsonObject.put("page", String.valueOf(i));
        jsonObject.put("size", "10");
        HttpHelper.RestClientPostRaw(jsonObject,
                "/min/min-community/community_info_list",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Type listType = new TypeToken<TribeListEntity>() {
                            }.getType();
                            Gson gson = new Gson();
                            mData = gson.fromJson(response, listType);

                            // Header code 0 means success; -107 and every other code fall through
                            // to the branches below.
                            if(mData.getHeader().getCode() == 0){
                                if(pageType.equals("1")){
                                    refreshLayout.finishRefresh();
                                    dynamicItems = mData.getBody();
                                    mListAdapter.setData(dynamicItems);
                                    mListAdapter.notifyDataSetChanged();
                                    // An empty first page hides the list and shows the no-info
                                    // placeholder instead.
                                    if(mData.getBody().size()<=0){
                                        rlvTribeList.setVisibility(View.GONE);
                                        linNoInfo.setVisibility(View.VISIBLE);
                                    }else{
                                        rlvTribeList.setVisibility(View.VISIBLE);
                                        linNoInfo.setVisibility(View.GONE);
                                    }
                                }else{
                                    refreshLayout.finishLoadMore();
                                    // An empty later page leaves the list unchanged, but the
                                    // load-more spinner has already been closed.
                                    if(mData.getBody().size()!=0){
                                        dynamicItems.addAll(mData.getBody());
                                        mListAdapter.notifyDataSetChanged();
                                    }
                                }
                            }else if(mData.getHeader().getCode()==-107){
                                finishLoading(pageType, false);
                                FusionCode.TRIBE_IS_OPEN = false;
                                Bundle args = new Bundle();
                                EventBus.getDefault().post(new TribeCloseCheckEvent(args));
                            }else{
                                finishLoading(pageType, false);
                                BaseDelegate.showLongToast(mData.getHeader().getMessage());
                            }
                        }catch (Exception e){
                            System.out.println(e);
                            finishLoading(pageType, false);
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        finishLoading(pageType, true);

                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        finishLoading(pageType, true);

                    }
                });
    }

    /**
     * Only errors and failures from the HTTP layer roll page back, and only for load-more; for
     * example, if page 2 errors, page returns to 1 and the next pull-up asks for 2 again.
     */
    private void finishLoading(String pageType, boolean failed) {
        if (pageType.equals("1")) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            if (failed) {
                page -= 1;
            }
        }
    }

    private void initTribeRecycler() {
        mListAdapter = new TribeHomeTribeListAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rlvTribeList.setLayoutManager(manager);
        rlvTribeList.setAdapter(mListAdapter);
        //设置item点击事件
        mListAdapter.setonItemClickListener(new TribeHomeTribeListAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int postion) {
                // Attachment type 0 opens the normal detail screen and any other value opens the
                // video one; both pass false as the second argument.
                if(dynamicItems.get(postion).getAttachmentType() == 0){
                    getSupportDelegate().start(TribeNormalDetailDelegate.create(dynamicItems.get(postion).getId(), false));
                }else{
                    getSupportDelegate().start(TribeVideoDetailDelegate.create(dynamicItems.get(postion).getId(), false));
                }
            }

            @Override
            public void onPerson(View view, int postion) {
                getSupportDelegate().start(TribePersonalCenterDelegate.create(dynamicItems.get(postion).getHyxx()));
            }
        });
    }

    /**
     * Runs on the main thread, so it may touch views; events without data are ignored, and all
     * others reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ShowRefreshEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        page = 1;
        initCommunityInfoList("1", 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times for one instance and registering twice would throw, so
        // registration is checked first; unregistering waits until onDestroy, so events still
        // arrive while the delegate is stopped.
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
