/*
 * Shows a returned-goods list with swipe-to-refresh and load-more on scroll, paged by a cursor
 * rather than a page number. onLazyInitView and a BackPriceEvent clear the cursor, build the
 * adapter and listeners in initView, and then call initData. A swipe refresh does the same reset
 * without rebuilding the views. Reaching the end of the list sets load-more mode, uses the last
 * loaded item's detail id as the next cursor and requests again. myRefshType, mUuid, canLoadMore
 * and mShowOrderList carry state between the listeners and initData's callbacks, and events arrive
 * only between onStart and onStop.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.order.ReturnGoods;
import com.cyvonor.qigyou.ec.entity.order.ReturnGoodsEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.listener.onLoadMoreListener;
import com.cyvonor.qigyou.ec.main.order.adapter.OrderBackListAdapter;
import com.cyvonor.qigyou.ec.main.order.adapter.OrderCouponAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.event.BackPriceEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.ui.widget.AtmosSwipeRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListBackChildDelegate extends AtmosDelegate {
    @BindView(R2.id.srf_refresh)
    AtmosSwipeRefreshLayout srfRefresh = null;
    @BindView(R2.id.rlv_order_list)
    RecyclerView rlvOrderList = null;

    /**
     * Items from the latest successful page. Its last element supplies the next cursor. It stays
     * null until a response arrives, and it is null or empty after an empty page, which blocks
     * further load-more.
     */
    private List<ReturnGoods> mOrderList;
    /**
     * Sent as the "uuid" request parameter. An empty string asks for the first page; otherwise it
     * holds the detail id of the last item already loaded.
     */
    private String mUuid;
    private AtmosDelegate mParentDelegate;
    OrderBackListAdapter mOrderBackListAdapter;
    /**
     * Every row given to the adapter, in adapter order, so a clicked position can be looked up
     * here. It is replaced by a new list before each refresh request.
     */
    private List<ReturnGoods> mShowOrderList;
    /**
     * Decides whether the next successful response appends to the list or replaces it. The two
     * constants are only compared with each other for equality.
     */
    private int myRefshType = PAGE_REFRESH;
    private static final int PAGE_REFRESH = 547;
    private static final int PAGE_LOADMORE = 546;

    /**
     * Cleared while a load-more request is outstanding, so further scroll callbacks do not send
     * duplicate requests. Every initData callback sets it again.
     */
    private boolean canLoadMore = true;



    /**
     * The uuid goes into the arguments so onCreate can read it back. The parent delegate is held
     * only in a field and is used to start detail pages and to build the adapter.
     */
    public static OrderListBackChildDelegate create(String uuid,AtmosDelegate parentDelegate) {
        final Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        final OrderListBackChildDelegate delegate = new OrderListBackChildDelegate();
        delegate.setArguments(bundle);
        delegate.setDelegate(parentDelegate);
        return delegate;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        if (bundle != null) {
            mUuid = bundle.getString("uuid");
        }
    }

    public void setDelegate(AtmosDelegate parentDelegate) {
        this.mParentDelegate = parentDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_order_list_child;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {


    }

    /**
     * Needs the bound views, so it runs from onLazyInitView or the event handler. Each call
     * creates a new adapter and attaches new listeners.
     */
    private void initView() {
        initRefreshLayout();

        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mOrderBackListAdapter = new OrderBackListAdapter(getContext(),mParentDelegate,DELEGATE);
        rlvOrderList.setLayoutManager(manager);
        rlvOrderList.setAdapter(mOrderBackListAdapter);
        rlvOrderList.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // Load-more needs a non-empty last page and no request in flight. For example, if
                // a page comes back with no items, mOrderList is empty, so further scrolling sends
                // nothing until a refresh loads items again.
                if(null != mOrderList && mOrderList.size() > 0 && canLoadMore) {
                    myRefshType = PAGE_LOADMORE;
                    // the next page is requested from the last loaded item
                    mUuid = mOrderList.get(mOrderList.size() - 1).getOrderDetailsId();
                    // The footer stays visible until one of initData's callbacks hides it.
                    mOrderBackListAdapter.setFootVisible();
                    canLoadMore = false;
                    initData();
                }
            }
        });

        mOrderBackListAdapter.setonItemClickListener(new OrderCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if(mParentDelegate.getFragmentManager() != null){
                    // The position indexes mShowOrderList, which receives the same items in the
                    // same order as the adapter.
                    mParentDelegate.start(OrderDetailDelegate.create(mShowOrderList.get(position).getOrderDetailsId(),"",false));
                }
            }
        });
    }

    private void initRefreshLayout() {
        srfRefresh.setColorSchemeColors(
                getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light)
        );
        srfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A fresh list is needed because initData always appends to mShowOrderList; the
                // reset keeps old rows from surviving a refresh.
                mShowOrderList = new ArrayList<>();
                myRefshType = PAGE_REFRESH;
                mUuid = "";
                initData();
            }
        });
    }


    /**
     * Posts the current mUuid to "query_back_order". Status "1" with items appends in load-more
     * mode and replaces otherwise, and the items also go into mShowOrderList. "1" with no items
     * hides the footer in load-more mode and empties the list otherwise. "-1" shows the server
     * message, and "1011" opens the login dialog.
     */
    private void initData(){
        final WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("uuid", mUuid);

            // The three callbacks handle success, error and failure. Each of them stops the
            // spinner and allows load-more again, so a failed page can be retried by scrolling.
            HttpHelper.RestClientPost(param, "query_back_order", getContext(), response -> {
                        srfRefresh.setRefreshing(false);
                        canLoadMore = true;
                        Type listType = new TypeToken<ReturnGoodsEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        // A TypeToken is used here, although a plain class would give Gson the
                        // same non-generic type.
                        ReturnGoodsEntity mReturnGoodsEntity = gson.fromJson(response,listType);

                        String status = mReturnGoodsEntity.getCode();
                        if("1".equals(status)) {
                            mOrderList = new ArrayList<>();
                            mOrderList = mReturnGoodsEntity.getData();
                            if(null != mOrderList && mOrderList.size() > 0){
                                if(myRefshType == PAGE_LOADMORE){
                                    mOrderBackListAdapter.addData(mOrderList);
                                    mOrderBackListAdapter.setFootGone();
                                }else {
                                    mOrderBackListAdapter.setData(mOrderList);
                                    mOrderBackListAdapter.setFootGone();
                                }
                                // In load-more mode both lists append. On refresh the adapter is
                                // replaced and mShowOrderList was emptied just before the request,
                                // so both end up holding the same rows.
                                mShowOrderList.addAll(mOrderList);
                            }else{
                                // An empty page in load-more mode only hides the footer and keeps
                                // the rows already shown.
                                if(myRefshType == PAGE_LOADMORE) {

                                    mOrderBackListAdapter.setFootGone();
                                }else {
                                    mOrderBackListAdapter.setData(new ArrayList<>());
                                    mOrderBackListAdapter.setFootGone();
                                }
                            }
                        }else if ("-1".equals(status)) {
                            showLongToast(mReturnGoodsEntity.getMessage());
                        }else if ("1011".equals(status)){
                            // Inside a lambda, this still refers to the delegate, which the login
                            // dialog receives.
                            LoginManager.showAgainLoginDialog(getActivity(),this, new ViewCallback() {
                                @Override
                                public void refreshView() {

                                }
                            });
                        }
                    }, (code, msg) -> {
                        srfRefresh.setRefreshing(false);
                        canLoadMore = true;
                        mOrderBackListAdapter.setFootGone();
                    },
                    () -> {
                        srfRefresh.setRefreshing(false);
                        canLoadMore = true;
                        mOrderBackListAdapter.setFootGone();
                    });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so the handler below runs only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackPriceEvent event) {
        // An event without data is ignored.
        if (event != null) {
            if (null != event.getData()){
                // The spinner is shown by code here, because this reload does not come from a
                // swipe.
                srfRefresh.setRefreshing(true);
                myRefshType = PAGE_REFRESH;
                mUuid = "";
                mShowOrderList = new ArrayList<>();
                initView();
                initData();
            }
        }

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        srfRefresh.setRefreshing(true);
        myRefshType = PAGE_REFRESH;
        mUuid = "";
        mShowOrderList = new ArrayList<>();
        initView();
        initData();
    }
}
