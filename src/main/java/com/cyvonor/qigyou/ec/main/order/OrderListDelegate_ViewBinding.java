/*
 * Connects OrderListDelegate's tab and pager fields to views in the given root and routes taps on
 * the back button to onBack. The constructor fills the fields, and unbind clears them and detaches
 * the back listener. unbind may be called only once.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.ec.R;

public class OrderListDelegate_ViewBinding implements Unbinder {
    private OrderListDelegate target;

    /**
     * Kept only so unbind can detach the back listener.
     */
    private View ivBackView;

    public OrderListDelegate_ViewBinding(OrderListDelegate target, View source) {
        this.target = target;

        target.tlOrderListItems = Utils.findRequiredViewAsType(source, R.id.tl_order_list_items, "field 'tlOrderListItems'", TabLayout.class);
        target.vpOrderListItems = Utils.findRequiredViewAsType(source, R.id.vp_order_list_items, "field 'vpOrderListItems'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        OrderListDelegate target = this.target;
        // Nulling target first makes a second unbind call throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlOrderListItems = null;
        target.vpOrderListItems = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
