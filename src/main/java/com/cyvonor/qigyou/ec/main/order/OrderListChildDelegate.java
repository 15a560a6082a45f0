/*
 * Shows a paged list of member orders filtered by the order status passed in, using
 * SmartRefreshLayout for pull-to-refresh and load-more. onBindView creates the list and calls
 * initView, which builds the adapter and the refresh layout and starts an automatic refresh.
 * onRefresh resets mPageNum to 0 and onLoadMore increments it, and both call initData. initData
 * sends the status in a raw JSON body and the page as a separate argument, then replaces or
 * appends mShowOrderList and passes it to the adapter. An empty refresh shows the no-order view,
 * and the buy-now button in that view opens a brand or store page.
 */
package com.cyvonor.qigyou.ec.main.order;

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
import com.cyvonor.qigyou.ec.entity.order.OrderListQueryNewEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.StoresPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.order.adapter.OrderCouponAdapter;
import com.cyvonor.qigyou.ec.main.order.adapter.OrderListNewAdapter;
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

public class OrderListChildDelegate extends AtmosDelegate {
    @BindView(R2.id.rlv_order_list)
    RecyclerView rlvOrderList = null;
    @BindView(R2.id.lin_has_no_order)
    LinearLayoutCompat linHasNoOrder = null;
    @BindView(R2.id.srf_refresh)
    SmartRefreshLayout refreshLayout = null;


    /**
     * Sent as "orderStatus" in every list request.
     */
    private String mRequestType;
    /**
     * Compared with "-1" in onBuyNow to choose the brand list over a single store's page.
     */
    private String mBrandId;
    private String mBrandImg;
    private AtmosDelegate mParentDelegate;
    private OrderListNewAdapter mOrderListAdapter;
    private static final String LOADMORE = "loadmore";
    private static final String REFRESH = "refresh";
    /**
     * The rows given to the adapter. Item clicks index this list by position.
     */
    private List<OrderListQueryNewEntity.BodyBean> mShowOrderList;
    /**
     * The zero-based page sent with each request. For example, after pages 0 and 1, load-more sets
     * it to 2; if that request errors or fails, it drops back to 1, so the next load-more asks for
     * page 2 again.
     */
    private int mPageNum = 0;


    /**
     * Called through the click listener that the binding class attaches to the buy-now view.
     */
    @OnClick(R2.id.order_go_buy_now)
    void onBuyNow(){
        if(mBrandId.equals("-1")){
            mParentDelegate.start(BrandsPageForBuyDelegate.create(true));
        }else{
            mParentDelegate.start(StoresPageForBuyDelegate.create(mBrandId,mBrandImg,"order",true));
        }
    }

    /**
     * All four string arguments are stored in the Bundle so onCreate can restore them when the
     * fragment is recreated.
     */
    public static OrderListChildDelegate create(String requestType , String uuid, AtmosDelegate parentDelegate,String brandId,String brandImg) {
        final Bundle bundle = new Bundle();
        bundle.putString("request_type", requestType);
        bundle.putString("uuid", uuid);
        bundle.putString("brandId", brandId);
        bundle.putString("brandImg", brandImg);
        final OrderListChildDelegate delegate = new OrderListChildDelegate();
        delegate.setArguments(bundle);
        delegate.setDelegate(parentDelegate);
        return delegate;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        if (bundle != null) {
            mRequestType = bundle.getString("request_type");
            mBrandId = bundle.getString("brandId");
            mBrandImg = bundle.getString("brandImg");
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
        // Created before initView so the item-click listener never sees a null list.
        mShowOrderList = new ArrayList<>();
        initView();

    }

    private void initView() {
        initRefreshLayout();
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mOrderListAdapter = new OrderListNewAdapter(getContext(),mParentDelegate,DELEGATE);
        rlvOrderList.setLayoutManager(manager);
        rlvOrderList.setAdapter(mOrderListAdapter);

        mOrderListAdapter.setonItemClickListener(new OrderCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if(mParentDelegate.getFragmentManager() != null){
                    // isNewPackage picks the detail screen. The new one takes both the order id
                    // and the order number; the old one takes only the number.
                    if(mShowOrderList.get(position).isNewPackage()){
                        mParentDelegate.start(OrderDetailNewDelegate.create(mShowOrderList.get(position).getOrderId(),mShowOrderList.get(position).getOrderNo(),"orderList",false));
                    }else{
                        mParentDelegate.start(OrderDetailDelegate.create(mShowOrderList.get(position).getOrderNo(),"orderList",false));
                    }

                }
            }
        });
    }

    private void initRefreshLayout() {
        mShowOrderList = new ArrayList<>();
        // autoRefresh starts a refresh through the layout, and its onRefresh callback below resets
        // the page and sends the first request.
        refreshLayout.autoRefresh();
        //是否启用加载
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. The error and failure callbacks undo this
                // if the request does not succeed.
                mPageNum += 1;
                initData(LOADMORE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageNum = 0;
                // Old rows are cleared at once, so the list does not show stale orders while the
                // first page loads.
                mShowOrderList.clear();
                mOrderListAdapter.notifyDataSetChanged();
                initData(REFRESH);
            }
        });
    }


    private void initData(String type){
        //构造请求参数
        JSONObject mRawParams = new JSONObject();
        mRawParams.put("orderStatus", mRequestType);

        HttpHelper.RestClientPostRaw(String.valueOf(mPageNum),mRawParams, "/min-order/mobile/order/queryMemberOrderList",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try{
                            Type listType = new TypeToken<OrderListQueryNewEntity>() {}.getType();
                            Gson gson = new Gson();
                            OrderListQueryNewEntity mOrderListQueryNewEntity = gson.fromJson(response,listType);
                            // Header code 0 means success, -1 shows the message and -1011 opens
                            // the login dialog. Each of these codes finishes the refresh or
                            // load-more indicator.
                            if(mOrderListQueryNewEntity.getHeader().getCode()==0) {
                                if(mOrderListQueryNewEntity.getBody().size()>0){
                                    if(type.equals("refresh")){
                                        refreshLayout.finishRefresh();
                                        rlvOrderList.setVisibility(View.VISIBLE);
                                        linHasNoOrder.setVisibility(View.GONE);
                                        // On refresh the whole list is replaced by the new first
                                        // page.
                                        mShowOrderList = mOrderListQueryNewEntity.getBody();
                                    }else if(type.equals("loadmore")) {
                                        refreshLayout.finishLoadMore();
                                        if(mOrderListQueryNewEntity.getBody().size()>0){
                                            // On load-more the new page is appended to the rows
                                            // already shown.
                                            mShowOrderList.addAll(mOrderListQueryNewEntity.getBody());
                                        }else{
                                            mPageNum =mPageNum-1;
                                        }

                                    }
                                    // Both refresh and load-more hand the full accumulated list to
                                    // the adapter and redraw it all.
                                    mOrderListAdapter.setData(mShowOrderList);
                                    mOrderListAdapter.notifyDataSetChanged();
                                }else{
                                    // An empty body in load-more mode only stops the footer
                                    // indicator and keeps the rows shown. On refresh it swaps the
                                    // list for the no-order view, which holds the buy-now button.
                                    if(type.equals("loadmore")) {
                                        refreshLayout.finishLoadMore();
                                    }else if(type.equals("refresh")) {
                                        refreshLayout.finishRefresh();
                                        rlvOrderList.setVisibility(View.GONE);
                                        linHasNoOrder.setVisibility(View.VISIBLE);
                                    }
                                }
                            }else if (mOrderListQueryNewEntity.getHeader().getCode() ==-1){
                                finishLoading(type);
                                BaseDelegate.showLongToast(mOrderListQueryNewEntity.getMessage());
                            } else if (mOrderListQueryNewEntity.getHeader().getCode() ==-1011){
                                finishLoading(type);
                                LoginManager.showAgainLoginDialog(getActivity(),OrderListChildDelegate.this, new ViewCallback() {
                                    @Override
                                    public void refreshView() {

                                    }
                                });
                            }

                        }catch (Exception e){
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Undoes the increment from onLoadMore, so a retry asks for the same page.
                        if (type.equals(LOADMORE)) {
                            mPageNum -= 1;
                        }
                        finishLoading(type);
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        if (type.equals(LOADMORE)) {
                            mPageNum -= 1;
                        }
                        finishLoading(type);
                    }
                });

    }

    /**
     * Any type other than LOADMORE is treated as a refresh.
     */
    private void finishLoading(String type) {
        if (type.equals(LOADMORE)) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackPriceEvent event) {
        if (event != null) {
            if (null != event.getData()){
                // Reloads from page 0 with a new list, rebuilds the adapter through initView and
                // requests the first page directly.
                refreshLayout.autoRefresh();
                mPageNum = 0;
                mShowOrderList = new ArrayList<>();
                initView();
                initData(REFRESH);
            }
        }
    }
}
