/*
 * Hosts the group-buy order list as four tabs, each a GroupBuyOrderListChildDelegate created with
 * its own status value, in a ViewPager tied to a TabLayout. Back pops this page, and the service
 * icon goes through IntentUtils.startToQQPage.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyOrderListDelegate extends AtmosDelegate {

    @BindView(R2.id.tl_order_list_items)
    TabLayout tlOrderListItems = null;

    @BindView(R2.id.vp_order_list_items)
    ViewPager vpOrderListItems = null;

    /**
     * Tab titles. Index i labels fragment i in initData, so both must stay in the same order.
     */
    String[] titles = {"全部", "拼团中", "已成团", "失效"};

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.iv_service)
    void onService() {
        IntentUtils.startToQQPage(getSupportDelegate());
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_group_order_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initData();
    }

    private void initData() {
        // Status values "", "1", "2" and "3" go to tabs 0 to 3 in title order, and each child
        // loads its own orders with its value.
        final List<Fragment> fragments = new ArrayList<>();
        final GroupBuyOrderListChildDelegate delegate1 = GroupBuyOrderListChildDelegate.create("");
        final GroupBuyOrderListChildDelegate delegate2 = GroupBuyOrderListChildDelegate.create("1");
        final GroupBuyOrderListChildDelegate delegate3 = GroupBuyOrderListChildDelegate.create("2");
        final GroupBuyOrderListChildDelegate delegate4 = GroupBuyOrderListChildDelegate.create("3");
        fragments.add(delegate1);
        fragments.add(delegate2);
        fragments.add(delegate3);
        fragments.add(delegate4);
        // The child fragment manager keeps the tab fragments nested under this delegate.
        final TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(),
                fragments,
                titles);
        vpOrderListItems.setAdapter(adapter);
        // ViewPager treats a limit below 1 as 1, so the neighbouring tab is still created, and
        // starts its load, alongside the visible one.
        vpOrderListItems.setOffscreenPageLimit(0);
        tlOrderListItems.setupWithViewPager(vpOrderListItems);
    }

    @Override
    public void onDestroy() {
        changeStatusBarTextImgColor(false);
        super.onDestroy();
    }

}
