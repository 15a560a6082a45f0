/*
 * Shows a back icon and a tab strip over a pager of four IntegralOrderListChildDelegate pages,
 * each created with its own status code and this delegate as parent. Two flags come in through
 * create() and are read in onCreate. One picks where the back icon returns to, and the other picks
 * the status-bar colouring restored in onDestroy. The pager is filled in onLazyInitView rather
 * than onBindView, so the child pages are built only when the lazy-init callback fires, after the
 * bound views exist.
 */
package com.cyvonor.qigyou.ec.main.integral;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表界面
 */
public class IntegralOrderListDelegate extends AtmosDelegate {

    /**
     * Set from the "from_submit" argument; both flags stay false when no arguments exist.
     */
    private boolean mFromSubmitOrder = false;
    //判断父级是否为黑色（前进一个界面所调用）
    private boolean mParentIsBlack;
    /**
     * Tab labels, in the same order as the child pages added in initData.
     */
    String[] titles = { "全部", "待发货","已发货", "已退货"};
    @BindView(R2.id.tl_integral_order_list_items)
    TabLayout tlIntegralOrderListItems = null;
    @BindView(R2.id.vp_integral_order_list_items)
    ViewPager vpIntegralOrderListItems = null;

    /**
     * When opened after submitting an order, back pops the stack to IntegralShopCarDelegate with
     * the flag set to true instead of going back one screen.
     */
    @OnClick(R2.id.iv_back)
    void onBack() {
        if (mFromSubmitOrder) {
            getSupportDelegate().popTo(IntegralShopCarDelegate.class, true);
        } else {
            _mActivity.onBackPressed();
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_integral_order_list;
    }

    public  static IntegralOrderListDelegate create(boolean submitOrder, boolean isParentIsBlack) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("from_submit", submitOrder);
        bundle.putBoolean("parent_is_black", isParentIsBlack);
        final IntegralOrderListDelegate delegate = new IntegralOrderListDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mFromSubmitOrder = args.getBoolean("from_submit");
            mParentIsBlack = args.getBoolean("parent_is_black");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Passes true on entry; onDestroy later passes true or false depending on the parent flag.
        changeStatusBarTextImgColor(true);
    }

    private void initData(){

        final List<Fragment> list = new ArrayList<>();

        // Status codes -1, 0, 1 and 4 are added in the same order as the four titles, so a new tab
        // needs an entry in both places.
        IntegralOrderListChildDelegate tjDelegate = IntegralOrderListChildDelegate.create(-1,this);
        IntegralOrderListChildDelegate dzfDelegate = IntegralOrderListChildDelegate.create(0,this);
        IntegralOrderListChildDelegate dfhDelegate = IntegralOrderListChildDelegate.create(1,this);
        IntegralOrderListChildDelegate dpjDelegate = IntegralOrderListChildDelegate.create(4,this);

        list.add(tjDelegate);
        list.add(dzfDelegate);
        list.add(dfhDelegate);
        list.add(dpjDelegate);

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(),list,titles);


        vpIntegralOrderListItems.setAdapter(adapter);
        //预加载个数，如果显示5个则应该设置为4
        vpIntegralOrderListItems.setOffscreenPageLimit(0);

        // Called after setAdapter, so the tabs are built from the adapter's pages.
        tlIntegralOrderListItems.setupWithViewPager(vpIntegralOrderListItems);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        }else {
            changeStatusBarTextImgColor(false);
        }
    }
}
