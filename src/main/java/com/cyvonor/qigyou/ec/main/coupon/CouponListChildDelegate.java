/*
 * Shows one tab of the user's coupons for a single status, loaded from the coupon endpoint into a
 * RecyclerView with pull-to-refresh. On view binding it first fetches the brand list for the saved
 * city and position, keeping the first brand's id and logo and the brand count. Only after that
 * request succeeds does it load the first page of coupons, and the adapter receives those brand
 * values with each coupon list. mCouponList is the shared list that the refresh and load-more
 * paths replace or extend and that item clicks index into. A MimeRefreshEvent on the EventBus
 * reloads the first page.
 */
package com.cyvonor.qigyou.ec.main.coupon;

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
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.coupon.CouponNewBackendEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.NewBrandEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.coupon.adapter.CouponListAdapter;
import com.cyvonor.qigyou.ec.main.equity.EquityMemProCouponUseDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.StoresPageForBuyDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponListChildDelegate extends AtmosDelegate {

    /**
     * Tags passed to initData that choose whether a response replaces the list or is appended to
     * it.
     */
    private static final String LOADMORE = "loadmore";
    private static final String REFRESH = "refresh";

    private String mCouponType;
    private String mCouponStatus;
    private String mBrandId;
    private String mBrandImg;

    /**
     * Filled by getBrandsInfo before the first coupon load. They hold the first brand's id and
     * logo, or "0" and an empty string when the list is empty, plus the list size, and are passed
     * through to the adapter unchanged.
     */
    private String mFirstBrandId;
    private String mFirstBrandImg;
    private int mBrandListSize;
    private List<NewBrandEntity.BrandsBean> mBrandsList;

    /**
     * Set only through setDelegate, which create calls. onGoBuy starts pages on it, and it is also
     * handed to the adapter and to the login dialog.
     */
    private AtmosDelegate mParentDelegate = null;
    /**
     * Page counter for the load-more path; the refresh callback resets it to 1.
     */
    private int pageNum = 1;

    private List<CouponNewBackendEntity.BodyBean> mCouponList;

    private CouponListAdapter mAdapter;
    
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout = null;
    @BindView(R2.id.rlv_coupon_list)
    RecyclerView rlvCouponList = null;
    @BindView(R2.id.lin_no_coupon)
    LinearLayoutCompat linNoCoupon = null;
    
    @OnClick(R2.id.tv_go_to_buy)
    void onGoBuy(){
        // CouponListDelegate passes a brand id of "-1" when its brand list came back empty, and in
        // that case the user is sent to the brand list. Otherwise the user goes to the store page
        // for this brand, tagged as coming from coupons.
        if(mBrandId.equals("-1")){
            mParentDelegate.start(BrandsPageForBuyDelegate.create(true));
        }else{
            mParentDelegate.start(StoresPageForBuyDelegate.create(mBrandId,mBrandImg,"coupon",true));
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_coupon_list_child;
    }

    /***
     * status:状态 1=可使用 2=已使用 3=已过期
     */
    public static CouponListChildDelegate create(String couponType,String status,String brandId,String brandImg,
                                                 AtmosDelegate parentDelegate){
        // The four strings travel in the arguments Bundle and are read back in onCreate; the
        // parent delegate is set directly on the instance.
        Bundle bundle = new Bundle();
        bundle.putString("couponType",couponType);
        bundle.putString("couponStatus",status);
        bundle.putString("coupon_brand_id",brandId);
        bundle.putString("coupon_brand_img",brandImg);
        CouponListChildDelegate delegate = new CouponListChildDelegate();
        delegate.setArguments(bundle);
        delegate.setDelegate(parentDelegate);
        return delegate;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // When there are no arguments, all four fields stay null.
        if(bundle!=null){
            mCouponType = bundle.getString("couponType");
            mCouponStatus = bundle.getString("couponStatus");
            mBrandId = bundle.getString("coupon_brand_id");
            mBrandImg = bundle.getString("coupon_brand_img");
        }
    }

    public void setDelegate(AtmosDelegate delegate){
        mParentDelegate = delegate;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // initView must come first because it creates mCouponList and mAdapter. The response
        // handler of the coupon request, started from getBrandsInfo, uses both.
        initView();
        getBrandsInfo();
    }

    /***
     * 刷新布局参数配置
     */
    private void initRefreshLayout(){
        mCouponList = new ArrayList<CouponNewBackendEntity.BodyBean>();
        // Load more is switched off here, so in the code shown only onRefresh can fire from the
        // layout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before it is requested. If that page comes back empty, the
                // response handler steps it back: for example, 2 becomes 3 and then returns to 2.
                pageNum = pageNum + 1;
                initData(pageNum,LOADMORE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Clearing first means no stale entries remain during the request; the REFRESH
                // branch then replaces the list with the response body.
                mCouponList.clear();
                initData(pageNum,REFRESH);
            }
        });
    }

    private void initData(int pageNum, String requestType){
        JSONObject jsonObject = new JSONObject();
        // The body carries couponType "1" and this tab's status from the arguments.
        jsonObject.put("couponType","1");
        jsonObject.put("status",mCouponStatus);
        HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/business/coupon/queryMemberCouponList",
                repsones ->{
            try {
                Type type = new TypeToken<CouponNewBackendEntity>() {}.getType();
                CouponNewBackendEntity couponListEntity = new Gson().fromJson(repsones,type);
                // Header code 0 means success, 1001 leads to the re-login dialog, and any other
                // code shows the server's message. Each branch ends the refresh and load-more
                // animations.
                if(couponListEntity.getHeader().getCode()==0){
                    if (requestType.equals(REFRESH)){
                        refreshLayout.finishRefresh();
                        // The list reference is swapped for the response body, so the adapter and
                        // the item click handler see that new list from here on.
                        mCouponList = couponListEntity.getBody();
                    }else if(requestType.equals(LOADMORE)){
                        refreshLayout.finishLoadMore();
                        if(couponListEntity.getBody().size()>0){
                            mCouponList.addAll(couponListEntity.getBody());
                        }else{
                            // An empty page means nothing more was returned, so the counter moves
                            // back and the next load more asks for the same page again.
                            this.pageNum = this.pageNum - 1;
                        }
                    }
                    
                    // Both branches give the adapter the same data; they differ only in whether
                    // the empty-state view is shown.
                    if(mCouponList.size()<=0){
                        linNoCoupon.setVisibility(View.VISIBLE);
                        mAdapter.setData(mCouponList,mBrandId,mBrandImg,mParentDelegate,mBrandListSize,mFirstBrandId,mFirstBrandImg);
                        mAdapter.notifyDataSetChanged();
                    }else{
                        linNoCoupon.setVisibility(View.GONE);
                        mAdapter.setData(mCouponList,mBrandId,mBrandImg,mParentDelegate,mBrandListSize,mFirstBrandId,mFirstBrandImg);
                        mAdapter.notifyDataSetChanged();
                    }
                }else if(couponListEntity.getHeader().getCode()==1001){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The callback is empty, so after logging in again this tab does not reload on
                    // its own.
                    LoginManager.showAgainLoginDialog(getProxyActivity(), mParentDelegate, new ViewCallback() {
                        @Override
                        public void refreshView() {

                        }
                    });
                }else{
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    showLongToast(couponListEntity.getHeader().getMessage());
                }
            }catch (Exception e){
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }
        },(code,msg)->{
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

        },()->{
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

        });
    }

    private void getBrandsInfo(){
        // The city and coordinates for the brand request come from saved preferences.
        String currentCity = AtmosPreference.getCustomStringPre("selected_city");
        String currentJd = String.valueOf(AtmosPreference.getCustomAppProfile("lon_postion"));
        String currentWd = String.valueOf(AtmosPreference.getCustomAppProfile("lat_postion"));
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("cityName",currentCity);
        param.put("jd",currentJd);
        param.put("wd",currentWd);
        HttpHelper.RestClientPost(param, "brand_sort", getContext(), response -> {
            Type type = new TypeToken<NewBrandEntity>() {}.getType();
            //解析数据
            NewBrandEntity data = new Gson().fromJson(response,type);
            // Coupons are loaded only when the brand response code is "1"; on any other code, or
            // if the request fails, no coupon request is made from here.
            if(data.getCode().equals("1")){
                mBrandsList = data.getData().getBrandList();
                if(mBrandsList.size()>0){
                    mFirstBrandId = mBrandsList.get(0).getBrandsId();
                    mFirstBrandImg = mBrandsList.get(0).getBrandsLogo();
                    mBrandListSize = mBrandsList.size();
                }else{
                    mFirstBrandId = "0";
                    mFirstBrandImg = "";
                    mBrandListSize = 0;
                }
                // The first coupon load starts only now, so the first coupons reach the adapter
                // with the brand values already set.
                initData(1,REFRESH);
            }

        }, (code, msg) -> {

        }, () -> {

        });
    }

    private void initView(){
        initRefreshLayout();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new CouponListAdapter(getContext());
        rlvCouponList.setLayoutManager(linearLayoutManager);
        rlvCouponList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CouponListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A useType of "5" opens the member coupon usage page for that coupon, and any
                // other type opens the coupon detail page. position indexes mCouponList, which
                // must be the list last given to the adapter.
                if(mCouponList.get(position).getUseType().equals("5")){
                    getParentDelegate().getSupportDelegate().start(EquityMemProCouponUseDelegate.create(true,
                            mCouponList.get(position).getCouponId()));
                }else{
                    getParentDelegate().getSupportDelegate().start(CouponDetailDelegate.create(mCouponList.get(position).getCouponId()));
                }
            }
        });
    }

    /**
     * Only an event that carries data causes a reload. The reload shows the refresh animation and
     * requests page one with REFRESH, which replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMimeRefreshEvent(MimeRefreshEvent event){
        if(event!=null && event.getData()!=null){
            refreshLayout.autoRefresh();
            initData(1, REFRESH);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times in a fragment's life, and EventBus throws when a subscriber
        // is registered twice, hence the check. The matching unregister is in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
