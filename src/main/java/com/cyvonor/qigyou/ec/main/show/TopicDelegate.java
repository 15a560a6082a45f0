/*
 * Lists topics in a pull-to-refresh list loaded from "queryTopicList", ten rows per page. The page
 * counter is shared by refresh, which resets it to 1, and load-more, which increments it before
 * the request. When a load-more fails, finishFailed decrements the counter again, so the next
 * attempt asks for the same page. A tapped topic opens its detail screen on mParentDelegate's
 * stack, so that parent must be set by create or found in onCreate before any click.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import java.util.List;
import java.util.WeakHashMap;

public class TopicDelegate extends AtmosDelegate {
    /**
     * Host whose support delegate starts the topic detail screen; it is null if neither create nor
     * onCreate found one.
     */
    private AtmosDelegate mParentDelegate;
    private TopicAdapter mTopicAdapter;
    /**
     * 1-based page index sent with each request; it is 1 after a refresh.
     */
    private int page=1;
    @BindView(R2.id.rlv_topics)
    RecyclerView rlvTopics=null;
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;
    /**
     * Null until the first successful refresh, and load-more does nothing while it is null or
     * empty.
     */
    private List<TopicList.DataBean.StatuType> TopicListData;
    /**
     * The parent is kept in a field, not in the arguments, so onCreate restores it after a
     * recreation. Topic details open on the parent's stack.
     */
    public static TopicDelegate create(AtmosDelegate mParentDelegate){
        TopicDelegate mDelegate=new TopicDelegate();
        mDelegate.setDelegate(mParentDelegate);
        return mDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Runs only when create gave no parent and the parent fragment is an AtmosDelegate; the
        // parent's own getParentDelegate result is used, which may itself be null.
        if (mParentDelegate == null && getParentFragment() instanceof AtmosDelegate) {
            mParentDelegate = ((AtmosDelegate) getParentFragment()).getParentDelegate();
        }
    }

    public void setDelegate(AtmosDelegate mParentDelegate){
        this.mParentDelegate=mParentDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_topics;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The adapter and refresh listener must exist before autoRefresh so the first load has
        // something to call and fill.
        initView();
        initPtrLayout();
        ptrLayout.autoRefresh();
    }
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }
    private void initPtrLayout(){

        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page=1;
                initData("1");
            }

            @Override
            public void loadMore() {
                // Without loaded topics there is no page to continue from, so the spinner just
                // stops and page is left unchanged.
                if (TopicListData==null||TopicListData.size()==0){
                    ptrLayout.finishLoadMore();
                    return;
                }
                page++;
                initData("2");
            }
        });

    }

    /**
     * freshtype "1" replaces the list and anything else appends a non-empty page. A response code
     * other than "1" is handled like an error or failure by finishFailed.
     */
    private void initData(final String freshtype){
        WeakHashMap<String, Object> params = new WeakHashMap<String, Object>();
        params.put("page",String.valueOf(page));
        params.put("rows","10");
        HttpHelper.RestClientPost(params, "queryTopicList", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                removeProgressDialog();
                Type type = new TypeToken<TopicList>() {
                }.getType();
                TopicList mTopicList = new Gson().fromJson(response, type);
                if (mTopicList.getCode().equals("1")) {
                    if (freshtype.equals("1")){
                        ptrLayout.finishRefresh();
                        TopicListData=mTopicList.getData().getStatusTypeList();
                        mTopicAdapter.setData(TopicListData);
                        mTopicAdapter.notifyDataSetChanged();
                    }else {
                        ptrLayout.finishLoadMore();
                        if (!(mTopicList.getData().getStatusTypeList()==null||mTopicList.getData().getStatusTypeList().size()==0)){
                            TopicListData.addAll(mTopicList.getData().getStatusTypeList());
                            mTopicAdapter.setData(TopicListData);
                            mTopicAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    finishFailed(freshtype);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                finishFailed(freshtype);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                finishFailed(freshtype);
            }
        });
    }

    /**
     * Rolls back the increment from loadMore: if loading page 3 fails, page goes back to 2, so the
     * next load-more requests page 3 again. A failed refresh keeps page at 1.
     */
    private void finishFailed(String freshtype){
        if (freshtype.equals("1")){
            ptrLayout.finishRefresh();
        }else {
            ptrLayout.finishLoadMore();
            page--;
        }
    }

    private void initView(){
        RecyclerView.LayoutManager linearmanager=new LinearLayoutManager(getContext());
        ((LinearLayoutManager) linearmanager).setOrientation(LinearLayoutManager.VERTICAL);
        mTopicAdapter=new TopicAdapter(getContext());
        rlvTopics.addItemDecoration(new SpacesItemDecoration(10));
        rlvTopics.setAdapter(mTopicAdapter);
        rlvTopics.setLayoutManager(linearmanager);
        mTopicAdapter.setonItemClickListener(new TopicAdapter.OnClickListener() {
            @Override
            public void onTopicdetail(View view, int position) {
                // Passes the topic at the tapped position to the detail screen, which opens on the
                // parent's stack rather than this delegate's.
                mParentDelegate.getSupportDelegate().start(TopicDetaileDelegate.creat(TopicListData.get(position)));
            }
        });
    }

}
