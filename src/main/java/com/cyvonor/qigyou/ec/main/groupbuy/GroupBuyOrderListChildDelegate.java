/*
 * Shows one tab's group-buy orders in a pull-to-refresh list and fetches them page by page from
 * the order endpoint. create stores the order status in the arguments, onCreate reads it back, and
 * onBindView builds the list and starts the first refresh. Refresh and load-more both go through
 * initData. initData shares mPageNum and mGroupOrderList with the refresh listener and the event
 * handler: refresh sets the page to 0 and clears the list, while load-more steps the page up and
 * appends. A BackPriceEvent carrying data, received while the delegate is started, reloads from
 * page 0.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.groupbuy.adapter.GroupOrderListAdapter;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupOrderListEntity;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.event.BackPriceEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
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

public class GroupBuyOrderListChildDelegate extends AtmosDelegate {
    @BindView(R2.id.rlv_order_list)
    RecyclerView rlvOrderList = null;

    @BindView(R2.id.lin_has_no_order)
    LinearLayoutCompat linHasNoOrder = null;

    @BindView(R2.id.srf_refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Pops through the parent delegate's support delegate rather than this child's own.
     */
    @OnClick(R2.id.order_go_buy_now)
    void onBuyNow() {
        getParentDelegate().getSupportDelegate().pop();
    }

    /**
     * Order status sent as collageStatus. It comes from the "request_type" argument and stays null
     * if no arguments were set.
     */
    private String mRequestType;
    private GroupOrderListAdapter mOrderListAdapter;
    /**
     * Orders shown so far. A successful refresh replaces it with the response body list, and
     * load-more appends to it.
     */
    private List<GroupOrderListEntity.BodyBean> mGroupOrderList;
    /**
     * Zero-based page index sent as pageNum. Refresh resets it to 0, and load-more adds one before
     * the request.
     */
    private int mPageNum = 0;
    /**
     * Tags passed to initData so the one success handler knows whether to replace or append, and
     * which indicator to finish.
     */
    private static final String REFRESH = "refresh";
    private static final String LOADMORE = "loadmore";

    /**
     * Factory that puts the status under "request_type", the key onCreate reads. The tabbed list
     * page builds its four tabs this way.
     */
    public static GroupBuyOrderListChildDelegate create(String mRequestType) {
        Bundle bundle = new Bundle();
        bundle.putString("request_type", mRequestType);
        GroupBuyOrderListChildDelegate delegate = new GroupBuyOrderListChildDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mRequestType = bundle.getString("request_type");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_group_order_list_child;
    }

    /**
     * The list is created before initView so the refresh listener and the click handler have a
     * list to work on.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mGroupOrderList = new ArrayList<>();
        initView();
    }

    private void initView() {
        initRefreshLayout();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mOrderListAdapter = new GroupOrderListAdapter(getContext());
        rlvOrderList.setLayoutManager(manager);
        rlvOrderList.setAdapter(mOrderListAdapter);

        mOrderListAdapter.setOnItemClickListener(new GroupOrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail page for the order at the clicked position of mGroupOrderList,
                // with an empty second argument, on the parent delegate's stack.
                getParentDelegate().getSupportDelegate().start(GroupBuyOrderDetailDelegate.create(mGroupOrderList.get(position).getOrderNo(), ""));
            }
        });
    }

    private void initRefreshLayout() {
        mGroupOrderList = new ArrayList<>();
        // autoRefresh starts the first load. The request itself is made by onRefresh below, which
        // sets page 0 and clears the list before calling initData.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; an empty result lowers it again in
                // initData.
                mPageNum++;
                initData(LOADMORE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the request means a refresh starts from page 0 and keeps no old
                // orders.
                mPageNum = 0;
                mGroupOrderList.clear();
                initData(REFRESH);
            }
        });
    }

    private void initData(String mType) {
        // Request body is the tab's status plus the page index as a string. For example, after a
        // refresh and three load-mores on the "1" tab, it sends collageStatus "1" and pageNum "3".
        JSONObject obj = new JSONObject();
        obj.put("collageStatus", mRequestType);
        obj.put("pageNum", String.valueOf(mPageNum));
        HttpHelper.RestClientPostRaw(obj, "/min-order/mobile/collageOrder/queryCollageOrderList", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    final Type type = new TypeToken<GroupOrderListEntity>() {
                    }.getType();
                    final Gson gson = new Gson();
                    final GroupOrderListEntity mEntity = gson.fromJson(response, type);
                    // Header code 0 means the body holds orders, -1 shows the server message, and
                    // -1011 asks the user to log in again. Any other code changes nothing here.
                    if (mEntity.getHeader().getCode() == 0) {
                        if (mEntity.getBody().size() > 0) {
                            // Refresh takes the body list itself as mGroupOrderList, so later
                            // load-mores append into that same list.
                            if (mType.equals(REFRESH)) {
                                refreshLayout.finishRefresh();
                                mGroupOrderList = mEntity.getBody();
                            } else if (mType.equals(LOADMORE)) {
                                refreshLayout.finishLoadMore();
                                if (mEntity.getBody().size() > 0) {
                                    mGroupOrderList.addAll(mEntity.getBody());
                                } else {
                                    mPageNum--;
                                }
                            }
                            // Both branches end here: the adapter gets the current list, and the
                            // empty-order placeholder is hidden.
                            mOrderListAdapter.setData(mGroupOrderList);
                            mOrderListAdapter.notifyDataSetChanged();
                            rlvOrderList.setVisibility(View.VISIBLE);
                            linHasNoOrder.setVisibility(View.GONE);
                        } else {
                            // On load-more an empty page means there is no more data. On refresh
                            // it means there are no orders at all.
                            if (mType.equals(LOADMORE)) {
                                refreshLayout.finishLoadMore();
                                // no further page: stay on the last loaded one
                                mPageNum--;
                            } else if (mType.equals(REFRESH)) {
                                // With no orders, the list is swapped for the empty-order
                                // placeholder. The list was already cleared in onRefresh.
                                refreshLayout.finishRefresh();
                                rlvOrderList.setVisibility(View.GONE);
                                linHasNoOrder.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (mEntity.getHeader().getCode() == -1) {
                        if (mType.equals(LOADMORE)) {
                            refreshLayout.finishLoadMore();
                        } else if (mType.equals(REFRESH)) {
                            refreshLayout.finishRefresh();
                        }
                        BaseDelegate.showLongToast(mEntity.getHeader().getMessage());
                    } else if (mEntity.getHeader().getCode() == -1011) {
                        if (mType.equals(LOADMORE)) {
                            refreshLayout.finishLoadMore();
                        } else if (mType.equals(REFRESH)) {
                            refreshLayout.finishRefresh();
                        }
                        // The dialog's callback does nothing, so logging in again through it does
                        // not reload this tab.
                        LoginManager.showAgainLoginDialog(getActivity(), GroupBuyOrderListChildDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {

                            }
                        });
                    }
                } catch (Exception e) {

                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so BackPriceEvent is only delivered while
        // this tab is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches views. It resets to page 0 with a new list,
     * rebuilds the adapter and listeners through initView, and then requests page 0 directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackPriceEvent event) {
        if (event != null && event.getData() != null) {
            refreshLayout.autoRefresh();
            mPageNum = 0;
            mGroupOrderList = new ArrayList<>();
            initView();
            initData(REFRESH);
        }
    }
}
