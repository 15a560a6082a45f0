/*
 * Shows one user's list of related comments and likes as a paged list with pull-to-refresh and
 * load-more. A refresh resets the page to 1, and a load-more advances it. Either one posts a JSON
 * request to the my_relate_info endpoint. The success callback then replaces the list (refresh) or
 * appends to it (load-more), pushes the whole list to the adapter and switches between the
 * RecyclerView and the no-info view. The fields page, mCommentList and mAdapter are shared by the
 * listener callbacks and the network callbacks, which all run against the same instance.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.tribe.TribePersonCommentEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.tribe.adapter.TribePersonCommentAdapter;
import com.cyvonor.qigyou.ec.widget.SimpleDividerItemDecoration;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 功能：个人中心--评论、赞，子页
 */
public class TribePersonCenterCommentDelegate extends AtmosDelegate {

    /**
     * The generated binding fills these view fields and sets them back to null on unbind, which is
     * why the network callbacks check them for null before touching them.
     */
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout = null;
    @BindView(R2.id.rlv_all_comment)
    RecyclerView rlvAllComment = null;
    @BindView(R2.id.lin_has_no_info)
    LinearLayoutCompat linHasNoInfo = null;

    private String mUserId;                                                         //用户 id
    private String mPageType;                                                       //页面类型
    private String relatedType;                                                     //关联类型

    /**
     * Stays null until the first successful refresh. After that it is replaced on refresh, grown
     * on load-more, and handed to the adapter in full each time.
     */
    private List<TribePersonCommentEntity.BodyBean> mCommentList;

    private TribePersonCommentAdapter mAdapter = null;

    //分页加载
    private int page;

    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_personal_comment;
    }

    /**
     * The Bundle keys written here must match the ones read back in onCreate. The page type and
     * the related type are later sent as myType and relatedType, and the user id is sent as hyxx.
     */
    public static TribePersonCenterCommentDelegate create(String userId, String pageType, String relateType) {
        final Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putString("page_type", pageType);
        args.putString("relate_type", relateType);

        TribePersonCenterCommentDelegate newsFragment = new TribePersonCenterCommentDelegate();
        newsFragment.setArguments(args);
        return newsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // If there are no arguments, all three fields stay null and go into the request as they
        // are.
        if (args != null) {
            mUserId = args.getString("user_id");
            mPageType = args.getString("page_type");
            relatedType = args.getString("relate_type");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The adapter must exist before the first request can return, so the recycler is set up
        // first. The listener is then attached before any refresh starts. Note that initPtrLayout
        // also calls autoRefresh, so it is called from both places.
        initRecycler();
        initPtrLayout();
        refreshLayout.autoRefresh();
    }

    /**
     * 初始化 Recycler
     */
    private void initRecycler() {
        // The adapter starts empty. Rows appear only after a successful response calls setData.
        mAdapter = new TribePersonCommentAdapter(getContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rlvAllComment.setLayoutManager(linearLayoutManager);
        rlvAllComment.setAdapter(mAdapter);
        rlvAllComment.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
    }

    /**
     * 初始化下拉刷新
     */
    private void initPtrLayout() {

        // Both callbacks share page with the request code. Refresh resets it to 1, and load-more
        // increments it before requesting, so each request carries the page it is fetching.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                if (mCommentList != null && mCommentList.size() != 0) {
                    ++page;
                    initTopicsListData("", "2", page);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                page = 1;
                // Mode "1" makes the response replace the list. For example, after three pages of
                // 10 rows, a pull resets page to 1 and the 30 rows are swapped for the fresh first
                // 10.
                initTopicsListData("", "1", page);
            }
        });

        refreshLayout.autoRefresh();
    }

    /**
     * 我的相关 信息
     *
     * @param pageType 未使用
     * @param mTypes   刷新类型
     * @param page     页码
     */
    private void initTopicsListData(String pageType, String mTypes, int page) {
        // Builds the raw JSON body. Every value except the page number comes from the fields set
        // in onCreate. The page number and the fixed page size of 10 are both sent as strings.
        JSONObject jsonObject = new JSONObject();

        //页面类型
        jsonObject.put("myType", mPageType);

        //加载页
        jsonObject.put("page", String.valueOf(page));

        //每页条数
        jsonObject.put("size", "10");

        //绑定 人员的 id
        jsonObject.put("hyxx", mUserId);

        //关联类型
        jsonObject.put("relatedType", relatedType);

        // Success, error and failure each end the spinner that started this request. Only the
        // success path with header code 0 touches the list or the views.
        HttpHelper.RestClientPostRaw(
                jsonObject,
                "/min/min-community/my_relate_info",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // The TypeToken gives Gson the full entity type. The header carries
                            // the status code, and the body carries the rows of this page.
                            Type type = new TypeToken<TribePersonCommentEntity>() {
                            }.getType();

                            TribePersonCommentEntity bean = new Gson().fromJson(response, type);

                            // Only header code 0 updates the list and views. Other codes, and any
                            // exception thrown while parsing or updating, only end the refresh or
                            // load-more and leave the list unchanged.
                            if (bean.getHeader().getCode() == 0) {
                                // Mode "1" (refresh) replaces the list, and any other mode appends
                                // the new page. For example, 10 existing rows plus a second page
                                // of 4 gives 14 rows, all passed on below.
                                if (mTypes.equals("1")) {
                                    mCommentList = bean.getBody();
                                    if (refreshLayout != null) {
                                        if (refreshLayout.isRefreshing()) {
                                            refreshLayout.finishRefresh();
                                        }
                                    }
                                } else {
                                    mCommentList.addAll(bean.getBody());
                                    if (refreshLayout != null) {
                                        if (refreshLayout.isLoading()) {
                                            refreshLayout.finishLoadMore();
                                        }
                                    }
                                }

                                // An empty result shows the no-info view instead of the list. This
                                // can only happen after a refresh, because an append never shrinks
                                // the list.
                                if (mCommentList.size() > 0) {
                                    // Along with the rows, the adapter also receives the parent
                                    // delegate and the page type.
                                    mAdapter.setData(mCommentList, getParentDelegate(),mPageType);
                                    mAdapter.notifyDataSetChanged();

                                    // These views may already be unbound by the time the response
                                    // arrives.
                                    if (linHasNoInfo != null && rlvAllComment != null) {
                                        linHasNoInfo.setVisibility(View.GONE);
                                        rlvAllComment.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (linHasNoInfo != null && rlvAllComment != null) {
                                        linHasNoInfo.setVisibility(View.VISIBLE);
                                        rlvAllComment.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                finishLoading();
                            }
                        } catch (Exception e) {
                            finishLoading();
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        finishLoading();
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        finishLoading();
                    }
                }
        );
    }

    /**
     * Called on every path other than header code 0. It ends whichever of refresh or load-more is
     * running, and does nothing once refreshLayout has been cleared by unbind.
     */
    private void finishLoading() {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
