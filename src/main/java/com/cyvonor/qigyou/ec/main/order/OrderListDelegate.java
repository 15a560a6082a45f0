/*
 * Shows the order list as four tabbed pages and builds them only after a brand lookup finishes.
 * onBindView starts a POST to "brand_sort" with the saved city and coordinates. Each callback of
 * that request sets brandId and brandImg, then calls initData, which builds one child page per
 * order status with those same brand values and wires the pages into the ViewPager and TabLayout.
 * The brand fields are the state shared by the two steps, so initData has to run after they are
 * set.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.os.Bundle;
import android.view.View;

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
import com.cyvonor.qigyou.ec.entity.order.OrderStatus;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class OrderListDelegate extends AtmosDelegate {

    /**
     * Tab labels are matched to the child pages by position, so their order must follow the order
     * of the fragments.add calls in initData.
     */
    String[] titles = {"全部", "待付款", "已完成", "退款售后"};

    @BindView(R2.id.tl_order_list_items)
    TabLayout tlOrderListItems = null;
    @BindView(R2.id.vp_order_list_items)
    ViewPager vpOrderListItems = null;
    @OnClick(R2.id.iv_back)
    void onBack(){
        _mActivity.onBackPressed();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_order_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The pager stays empty here and is filled once the brand request answers.
        getBrandsData();
    }

    private NewBrandEntity mBrandsData;
    /**
     * Holds the single brand's id when the lookup returns one brand, otherwise "-1". It is passed
     * unchanged to every child page, together with brandImg.
     */
    private String brandId;
    private String brandImg;

    private void initData(){
        // The brand answer may come after the user has left, when the views are unbound.
        if (getView() == null) {
            return;
        }
        // Each child gets its order status type, an empty second argument, this delegate as parent
        // and the current brand values.
        List<Fragment> fragments = new ArrayList<>();
        // 全部
        final OrderListChildDelegate delegateAll = OrderListChildDelegate.create(OrderStatus.All.getType(), "", this, brandId, brandImg);
        // 待付款
        final OrderListChildDelegate delegateWaitPayment = OrderListChildDelegate.create(OrderStatus.WAIT_PAYMENT.getType(), "", this, brandId, brandImg);
        // 已付款
        final OrderListChildDelegate delegatePaid = OrderListChildDelegate.create(OrderStatus.PAID.getType(), "", this, brandId, brandImg);
        // 退款售后
        final OrderListChildDelegate delegateBack = OrderListChildDelegate.create(OrderStatus.BACK.getType(), "", this, brandId, brandImg);
        fragments.add(delegateAll);
        fragments.add(delegateWaitPayment);
        fragments.add(delegatePaid);
        fragments.add(delegateBack);

        // The child fragment manager keeps the pages nested in this fragment, and titles[i] labels
        // fragments.get(i).
        final TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        vpOrderListItems.setAdapter(adapter);
        // ViewPager raises a limit below 1 to its default of 1, so the neighbouring page is still
        // created ahead of time.
        vpOrderListItems.setOffscreenPageLimit(0);
        tlOrderListItems.setupWithViewPager(vpOrderListItems);
    }

    private void getBrandsData(){
        String currentCity = AtmosPreference.getCustomStringPre("selected_city");
        String jd = String.valueOf(AtmosPreference.getCustomAppProfile("lon_postion"));
        String wd = String.valueOf(AtmosPreference.getCustomAppProfile("lat_postion"));
        // The keys are string literals, which stay reachable, so the weak map does not drop
        // entries before the request reads them.
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cityName",currentCity);
        params.put("jd",jd);
        params.put("wd",wd);

        // Each of the three callbacks ends in initData, so the tabs appear whether the lookup
        // succeeds, returns an error code or fails outright.
        HttpHelper.RestClientPost(params, "brand_sort", getContext(), response -> {
            try {
                Type type = new TypeToken<NewBrandEntity>(){}.getType();
                mBrandsData = new Gson().fromJson(response.toString(), type);
                // A one-brand list fixes that brand for all pages. Two or more brands, or a null
                // list, give "-1" and an empty logo. An empty list makes get(0) throw, and null
                // data throws on getBrandList; both land in the catch with the same fallback.
                if (mBrandsData.getData().getBrandList()!=null&&mBrandsData.getData().getBrandList().size() <=1){
                    brandId = mBrandsData.getData().getBrandList().get(0).getBrandsId();
                    brandImg = mBrandsData.getData().getBrandList().get(0).getBrandsLogo();
                }else {
                    brandId = "-1";
                    brandImg = "";
                }
                initData();
            } catch (Exception e) {
                brandId = "-1";
                brandImg = "";
                initData();
            }
        }, (code, msg) -> {
            brandId = "-1";
            brandImg = "";
            initData();
        }, () -> {
            brandId = "-1";
            brandImg = "";
            initData();
        });
    }

    @Override
    public void onDestroy() {
        changeStatusBarTextImgColor(false);
        super.onDestroy();
    }
}
