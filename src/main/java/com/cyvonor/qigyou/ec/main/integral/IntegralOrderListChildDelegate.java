/*
 * Shows one tab of exchanged integral records: it loads pages from "integral_record_List" into a
 * RecyclerView with pull-to-refresh, and keeps only rows whose send status matches orderType.
 * create puts the type in the arguments and hands over the parent delegate, and onCreate reads
 * both back. onLazyInitView resets the list and page, sets up the refresh layout and list, and
 * starts the first load. initOrderData is the only loading path; it is shared by lazy init,
 * scrolling near the end and refresh, and coordinated through loadNow, requestSeq and pageNum.
 * Tapping a row opens the detail page through the parent, and the empty-state button posts a
 * HomeEvent and pops back.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.integral.IntegralRecordListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.integral.adapter.HotSearchAdapter;
import com.cyvonor.qigyou.ec.main.integral.adapter.IntegralGoodsOrderListAdapter;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.AtmosSwipeRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分——订单列表——子Delegate
 */
public class IntegralOrderListChildDelegate extends AtmosDelegate {
    /**
     * -1 keeps every record; any other value keeps only records whose getSendStatus equals it. The
     * filter runs locally on each page, so a page can add fewer rows than the server returned, or
     * none.
     */
    private int orderType;
    /**
     * This is set by create() and is not stored in the arguments, so onCreate takes it back from
     * the parent fragment after a recreation.
     */
    private AtmosDelegate mParentDelegate;

    /**
     * Next page to request. Value 1 makes a successful response clear the list first. It is
     * advanced only when a page comes back non-empty, even if the filter keeps none of its
     * records.
     */
    private int pageNum = 1;
    /**
     * This flag blocks overlapping requests. Calls from scrolling made while a request is in
     * flight are dropped, a refresh replaces the request in flight, and every callback of the
     * latest request clears the flag.
     */
    private boolean loadNow = false;
    /**
     * This counts the requests sent. Callbacks of any request other than the latest are ignored.
     */
    private int requestSeq = 0;
    /**
     * Accumulated filtered rows. The same list is handed to the adapter, so a click position
     * indexes straight into it.
     */
    private List<IntegralRecordListEntity.DataBean.RecordListBean> recordListBeanList;
    /**
     * This field and the three bound views below are filled by the view binding and set back to
     * null by its unbind.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R2.id.srf_refresh)
    AtmosSwipeRefreshLayout srfRefresh = null;
    @SuppressLint("NonConstantResourceId")
    @BindView(R2.id.rlv_integral_order_list)
    RecyclerView rlvIntegralOrderList = null;
    @SuppressLint("NonConstantResourceId")
    @BindView(R2.id.lin_has_no_order)
    LinearLayoutCompat linHasNoOrder = null;
    @SuppressLint("NonConstantResourceId")
    @BindView(R2.id.tv_tips)
    AppCompatTextView tvTips;
    
    private IntegralGoodsOrderListAdapter mAdapter;

    /**
     * The type travels in the arguments, so it survives recreation; the parent is only set on this
     * instance, which is why onCreate may need to look it up again.
     */
    public static IntegralOrderListChildDelegate create(int type, final AtmosDelegate delegate) {
        final Bundle args = new Bundle();
        args.putInt("order_type", type);
        final IntegralOrderListChildDelegate fragment = new IntegralOrderListChildDelegate();
        fragment.setArguments(args);
        fragment.setDelegate(delegate);
        return fragment;
    }

    /**
     * getInt returns 0 when "order_type" is absent; with null arguments orderType keeps its
     * default of 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args!=null){
            orderType = args.getInt("order_type");
        }
        // Falls back to the parent fragment only when create did not supply a delegate.
        if (mParentDelegate == null) {
            mParentDelegate = getParentDelegate();
        }
    }

    public void setDelegate(AtmosDelegate parentDelegate){
        this.mParentDelegate = parentDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_integral_order_list_child;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

    }

    /**
     * The list must exist and the adapter must be set before initOrderData runs, because the
     * success callback writes into both. setRefreshing(true) shows the spinner for this first
     * load.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        recordListBeanList = new ArrayList<>();
        pageNum = 1;
        initRefreshLayout();
        srfRefresh.setRefreshing(true);
        initRecycleView();
        initOrderData();
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "ClickableViewAccessibility"})
    private void initRecycleView(){
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new IntegralGoodsOrderListAdapter(getContext());
        mAdapter.setonItemClickListener(new HotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes recordListBeanList, which matches the adapter's data after each
                // setData call.
                mParentDelegate.getSupportDelegate().start(IntegralOrderDetailDelegate.create(recordListBeanList.get(position).getExchangeId(),false));
            }
        });
        rlvIntegralOrderList.setLayoutManager(manager);
        rlvIntegralOrderList.setAdapter(mAdapter);
        rlvIntegralOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();

                // An empty list never triggers paging from scrolling; only refresh or lazy init
                // can load again.
                if(recordListBeanList!=null&&recordListBeanList.size()>0){
                    //找到当前列表最后一个发子项位子
                    int lastItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Loads when one of the last two rows is visible; for example, with 10 rows a
                    // last visible position of 8 or 9 triggers. Repeated state changes during one
                    // load are dropped by loadNow.
                    if(lastItem>=(recordListBeanList.size()-2)){
                        initOrderData();
                    }
                }
            }

            // Only logs when extent plus offset reaches the full scroll range; it does not start a
            // load.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                /**是否到底部*/
                if (recyclerView.computeVerticalScrollExtent() +
                        recyclerView.computeVerticalScrollOffset() >=
                        recyclerView.computeVerticalScrollRange()) {
                    // 已经到达底部
                    System.out.println("加载更多");
                }
            }
        });
    }

    /**
     * 获取订单
     */
    private void initOrderData(){
        WeakHashMap<String, Object> queryMap = new WeakHashMap<>();
        // Only the page number is sent; orderType is applied after the response arrives.
        queryMap.put("pageNum",String.valueOf(pageNum));
        // While a request is in flight this call does nothing, so the same pageNum is requested
        // again on the next trigger.
        if(!loadNow){
            loadNow = true;
            // Each request captures its own number. A refresh that clears loadNow and sends again
            // raises requestSeq, so every callback of the superseded request returns early.
            final int seq = ++requestSeq;
            HttpHelper.RestClientPost(queryMap, "integral_record_List", getContext(), new ISuccess() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onSuccess(String response) {
                    if(seq!=requestSeq){
                        return;
                    }
                    try {
                        // Cleared before parsing, so a malformed response that throws below still
                        // leaves loading unblocked.
                        loadNow = false;
                        // srfRefresh is null once the view binding has been unbound, so the check
                        // avoids touching a released view.
                        if(srfRefresh!=null){
                            srfRefresh.setRefreshing(false);
                        }
                        final Type type = new TypeToken<IntegralRecordListEntity>(){}.getType();
                        IntegralRecordListEntity data = new Gson().fromJson(response,type);
                        // Only code "1" updates rows; any other code just stops the spinner. A
                        // null code throws, and the catch swallows that exception.
                        if(data.getCode().equals("1")){
                            // On a refresh the old rows stay visible until its first page arrives,
                            // and are then replaced.
                            if (pageNum == 1){
                                recordListBeanList.clear();
                            }
                            if(data.getData().getRecordList()!=null && data.getData().getRecordList().size()>0){
                                // Example: with orderType 2, a page of 10 records with 3 in status
                                // 2 adds 3 rows and moves pageNum from 1 to 2.
                                pageNum++;
                                for (IntegralRecordListEntity.DataBean.RecordListBean recordListBean:data.getData().getRecordList()) {
                                    if(orderType!=-1){
                                        if(recordListBean.getSendStatus()==orderType){
                                            recordListBeanList.add(recordListBean);
                                        }
                                    }else{
                                        recordListBeanList.add(recordListBean);
                                    }
                                }
                            }else{
                                // An empty page shows the tip and leaves pageNum unchanged, so the
                                // next trigger asks for the same page again.
                                tvTips.setVisibility(View.VISIBLE);
                            }
                            // The list or the empty-state layout is shown depending only on the
                            // accumulated filtered rows, not on the last page.
                            if(recordListBeanList!=null&&recordListBeanList.size()>0){
                                rlvIntegralOrderList.setVisibility(View.VISIBLE);
                                linHasNoOrder.setVisibility(View.GONE);
                                mAdapter.setData(recordListBeanList);
                                // A full refresh is used because the list may have been cleared
                                // and refilled.
                                mAdapter.notifyDataSetChanged();
                            }else{
                                rlvIntegralOrderList.setVisibility(View.GONE);
                                linHasNoOrder.setVisibility(View.VISIBLE);
                            }
                        }
                    }catch (Exception e){

                    }
                }
            }, new IError() {
                // An error only unblocks loading and stops the spinner; pageNum is unchanged, so
                // the next trigger retries the same page.
                @Override
                public void onError(int code, String msg) {
                    if(seq!=requestSeq){
                        return;
                    }
                    try {
                        loadNow = false;
                        // loadNow is cleared first, so if srfRefresh is already null, the
                        // exception caught below does not leave loading blocked.
                        srfRefresh.setRefreshing(false);
                    }catch (Exception e){

                    }
                }
            }, new IFailure() {
                // Handled like an error: loading is unblocked and the page number is kept for a
                // retry.
                @Override
                public void onFailure() {
                    if(seq!=requestSeq){
                        return;
                    }
                    try {
                        loadNow = false;
                        srfRefresh.setRefreshing(false);
                    }catch (Exception e){

                    }
                }
            });
        }
    }

    private void initRefreshLayout() {
        srfRefresh.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));

        // A pull restarts from page 1, and the list is cleared only when that page succeeds.
        srfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下载数据
                pageNum = 1;
                // Cleared so the refresh is always sent, even over a load in flight; the raised
                // requestSeq then makes the older reply be ignored.
                loadNow = false;
                initOrderData();
            }
        });
    }

    @OnClick(R2.id.order_go_buy_now)
    void onBuyNow(){
        Bundle bundle = new Bundle();
        // The "position" value 1 is read by HomeEvent subscribers; popTo is called right after the
        // post.
        bundle.putInt("position",1);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getParentDelegate().popTo(EcBottomDelegate.class,false);
    }
}
