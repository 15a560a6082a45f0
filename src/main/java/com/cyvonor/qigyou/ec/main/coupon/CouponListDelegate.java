/*
 * Hosts the user's coupon screen as three tabs, usable, used and expired, each a
 * CouponListChildDelegate for status 1, 2 and 3. Loading waits for lazy init, then fetches the
 * brand list for the saved city and position. It takes the first brand's id and logo, or "-1" and
 * an empty string when there are none, and only then builds the pager, giving that brand and this
 * delegate to every tab. Back handling and destroy also manage the status bar text colour and the
 * return to the member-opening flow.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.onekeybuy.NewBrandEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.event.MemProOpenFinishEvent;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class CouponListDelegate extends AtmosDelegate {

    /**
     * Read from the arguments. The first is the status bar style to restore on destroy; the second
     * says whether the page was opened after member opening, which changes back handling.
     */
    private boolean mParentIsBlack;
    private boolean mFromOpenMem;

    private NewBrandEntity mBrandsData;
    /**
     * Tab labels in pager order; they must line up with the status values given to the three
     * children in initPageData.
     */
    String titles[] = {"可使用","已使用","已过期"};

    private String brandId;
    private String brandImg;

    @BindView(R2.id.tl_coupon_list_items)
    TabLayout tlOrderListItems = null;
    @BindView(R2.id.vp_coupon_list_items)
    ViewPager vpOrderListItems = null;

    @OnClick(R2.id.iv_back)
    void onBack(){
        // When the page was opened from member opening, a MemProOpenFinishEvent with an empty
        // Bundle is posted instead of going back, which leaves the closing to its subscribers.
        if (mFromOpenMem){//如果是从开通会员页面进入的
            EventBus.getDefault().post(new MemProOpenFinishEvent(new Bundle()));
        }else{
            _mActivity.onBackPressed();
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_coupon_list;
    }
    
    /**
     * This overload puts no pro_from_open_mem, so getBoolean in onCreate yields false and back
     * simply goes back.
     */
    public static CouponListDelegate create(boolean isBlack){
        Bundle bundle = new Bundle();
        bundle.putBoolean("parent_is_black",isBlack);
        CouponListDelegate delegate = new CouponListDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    public static CouponListDelegate create(boolean isBlack, boolean fromOpenMem){
        Bundle bundle = new Bundle();
        bundle.putBoolean("parent_is_black",isBlack);
        bundle.putBoolean("pro_from_open_mem", fromOpenMem);
        CouponListDelegate delegate = new CouponListDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null){
            mParentIsBlack = bundle.getBoolean("parent_is_black");
            mFromOpenMem = bundle.getBoolean("pro_from_open_mem");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Only the status bar is set here; data loading waits for onLazyInitView.
        changeStatusBarTextImgColor(true);
    }

    private void initData(){
        getBrandsData();
    }
    
    private void initPageData(String brandId, String brandImg){
        List<Fragment> fragmentList = new ArrayList<>();
        CouponListChildDelegate useAbleFragment = CouponListChildDelegate.create(
                "0","1",brandId,brandImg,this);
        CouponListChildDelegate overdueFragment = CouponListChildDelegate.create(
                "0","2",brandId,brandImg,this);
        CouponListChildDelegate inValidFragment = CouponListChildDelegate.create(
                "0","3",brandId,brandImg,this);
        fragmentList.add(useAbleFragment);
        fragmentList.add(overdueFragment);
        fragmentList.add(inValidFragment);

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        vpOrderListItems.setAdapter(adapter);
        // A limit of 3 keeps every one of the three tab fragments' views while the user switches
        // between tabs.
        vpOrderListItems.setOffscreenPageLimit(3);
        tlOrderListItems.setupWithViewPager(vpOrderListItems);
    }

    private void getBrandsData(){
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
            mBrandsData = new Gson().fromJson(response.toString(),type);
            // With no brands, "-1" marks the case so each tab's go-to-buy button opens the brand
            // list instead of a store page.
            if(mBrandsData.getData().getBrandList()!=null 
                    && mBrandsData.getData().getBrandList().size()>0){
                brandId = mBrandsData.getData().getBrandList().get(0).getBrandsId();
                brandImg = mBrandsData.getData().getBrandList().get(0).getBrandsLogo();
            }else{
                brandId = "-1";
                brandImg = "";
            }
            // The pager exists only after this point. If the brand request fails, its empty
            // callbacks leave the screen without tabs.
            initPageData(brandId,brandImg);
        }, (code, msg) -> {

        }, () -> {

        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the status bar style of the page underneath, since onBindView had switched it
        // to true for this screen.
        if(mParentIsBlack){
            changeStatusBarTextImgColor(true);
        }else{
            changeStatusBarTextImgColor(false);
        }
    }
}
