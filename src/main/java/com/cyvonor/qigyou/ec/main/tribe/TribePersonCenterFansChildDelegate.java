/*
 * Shows one tab of the following or fans list, chosen by the page type passed to create.
 * Pull-to-refresh posts a request to the get_follow_list endpoint. The success callback marks
 * every returned entry as followed, replaces the list and switches between the RecyclerView and
 * the no-info view. Other response codes end the spinner and either open the re-login dialog or
 * show the server message, and a parse error pops this delegate. An EventBus subscription, held
 * from onStart until the view is destroyed, lets other screens trigger a refresh.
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
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.tribe.TribeFansEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.tribe.adapter.TribeFansAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.widget.SimpleDividerItemDecoration;
import com.cyvonor.qigyou.event.TribePersonCenterRefreshEvent;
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

/**
 * 功能：个人中心--粉丝、关注，子页
 */
public class TribePersonCenterFansChildDelegate extends AtmosDelegate {

    /**
     * Filled by the generated binding and cleared on unbind. The network callbacks check these for
     * null for that reason.
     */
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout = null;
    @BindView(R2.id.rlv_fans)
    RecyclerView rlvFans = null;
    @BindView(R2.id.lin_has_no_info)
    LinearLayoutCompat linHasNoInfo = null;

    private String pageType;                                                        //页面类型

    /**
     * Set only by a refresh response with code 0. Load-more reads its size.
     */
    private List<TribeFansEntity.BodyBean> mFansList;                               //粉丝信息 集合

    private TribeFansAdapter mAdapter = null;

    //分页加载
    private int page;

    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_person_center_fans_child;
    }

    /**
     * The parent tab screen passes "1" for the following tab and "2" for the fans tab. The value
     * is read back in onCreate under the same key.
     */
    public static TribePersonCenterFansChildDelegate create(String pageType) {
        final Bundle args = new Bundle();
        args.putString("page_type", pageType);

        TribePersonCenterFansChildDelegate newsFragment = new TribePersonCenterFansChildDelegate();
        newsFragment.setArguments(args);
        return newsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            pageType = args.getString("page_type");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The recycler must be ready before initPtrLayout starts the first refresh, whose response
        // calls the adapter.
        initRecycler();
        initPtrLayout();
    }

    /**
     * 初始化 Recycler
     */
    private void initRecycler() {
        mAdapter = new TribeFansAdapter(getContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rlvFans.setLayoutManager(linearLayoutManager);
        rlvFans.setAdapter(mAdapter);
        rlvFans.addItemDecoration(new SimpleDividerItemDecoration(getContext()));

        mAdapter.setonItemClickListener(new TribeFansAdapter.OnClickListener() {
            @Override
            public void onAddFans(View view, int position) {

            }

            @Override
            public void onPersonalInfo(View view, int position) {

            }
        });
    }

    /**
     * 初始化下拉刷新
     */
    private void initPtrLayout() {

        // Refresh resets page to 1 and requests in mode "1". Load-more increments page and
        // requests in mode "2", and finishLoading undoes that increment on failure.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                if (mFansList.size() != 0) {
                    ++page;
                    initFansData("2", page);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                page = 1;
                initFansData("1", page);
            }
        });

        // The first refresh is started before load-more is switched off. From then on the list is
        // driven only by pull-to-refresh and refresh events.
        refreshLayout.autoRefresh();

        refreshLayout.setEnableLoadMore(false);

    }

    /**
     * 我的粉丝、关注
     *
     * @param refreshType 刷新类型
     * @param page        页码（请求固定发送 0）
     */
    private void initFansData(final String refreshType, int page) {
        // The request body holds only myType and page. The page argument of this method does not
        // reach the request.
        JSONObject jsonObject = new JSONObject();

        // Any page type other than "1" is sent as "2", including an unexpected value.
        if (pageType.equals("1")) {
            jsonObject.put("myType", "1");
        } else {
            jsonObject.put("myType", "2");
        }

        jsonObject.put("page", String.valueOf(0));

        HttpHelper.RestClientPostRaw(
                jsonObject,
                "/min/min-community/get_follow_list",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Type type = new TypeToken<TribeFansEntity>() {
                            }.getType();

                            TribeFansEntity bean = new Gson().fromJson(response, type);

                            if (bean.getHeader().getCode() == 0) {
                                // Every entry of this response is marked as followed before it
                                // reaches the adapter.
                                for (TribeFansEntity.BodyBean bodyBean : bean.getBody()){
                                    bodyBean.setFollowTo(true);
                                }
                                // Only mode "1" replaces the list and ends the refresh. In mode
                                // "2" the list is left as it was.
                                if (refreshType.equals("1")) {
                                    mFansList = bean.getBody();
                                    if (refreshLayout != null) {
                                        if (refreshLayout.isRefreshing()) {
                                            refreshLayout.finishRefresh();
                                        }
                                    }
                                }

                                // The full list and the page type go to the adapter. An empty list
                                // shows the no-info view and hides the RecyclerView.
                                if (mFansList.size() > 0) {
                                    mAdapter.setData(mFansList,pageType);
                                    mAdapter.notifyDataSetChanged();

                                    if (linHasNoInfo != null && rlvFans != null) {
                                        linHasNoInfo.setVisibility(View.GONE);
                                        rlvFans.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (linHasNoInfo != null && rlvFans != null) {
                                        linHasNoInfo.setVisibility(View.VISIBLE);
                                        rlvFans.setVisibility(View.GONE);
                                    }
                                }
                            } else if (bean.getHeader().getCode() == -1011) {
                                //-1011 强制重新登录
                                finishLoading(refreshType);

                                // Code -1011 asks the user to log in again. The spinner is ended
                                // first so it is not left open under the dialog, and the callback
                                // passed here does nothing.
                                LoginManager.showAgainLoginDialog(getActivity(), TribePersonCenterFansChildDelegate.this, new ViewCallback() {
                                    @Override
                                    public void refreshView() {

                                    }
                                });

                            } else {
                                // Any other non-zero code ends the spinner and shows the server's
                                // own header message as a long toast.
                                finishLoading(refreshType);
                                BaseDelegate.showLongToast(bean.getHeader().getMessage());
                            }
                        } catch (Exception e) {
                            // If parsing or updating throws, the spinner is ended, a generic error
                            // toast is shown and this delegate is popped off the stack.
                            finishLoading(refreshType);
                            BaseDelegate.showLongToast(getString(R.string.unknow_error));
                            getSupportDelegate().pop();
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        finishLoading(refreshType);
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        finishLoading(refreshType);
                    }
                }
        );
    }

    /**
     * Mode "1" ends the refresh. Any other mode ends load-more and steps page back, so a failed
     * page 3 leaves page at 2 and the same page is requested next time.
     */
    private void finishLoading(String refreshType) {
        if (refreshLayout == null) {
            return;
        }
        if ("1".equals(refreshType)) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }

    /**
     * Delivered on the main thread. Only an event whose data is non-null starts a refresh, and it
     * goes through the same listener as a pull.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TribePersonCenterRefreshEvent message) {
        if (message != null) {
            if (message.getData() != null) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times for one view, and EventBus rejects a second registration
        // of the same subscriber, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view means refresh events are no longer delivered once
        // refreshLayout has been unbound.
        EventBus.getDefault().unregister(this);
    }
}
