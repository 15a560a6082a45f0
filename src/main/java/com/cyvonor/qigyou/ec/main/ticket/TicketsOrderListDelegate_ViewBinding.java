/*
 * Binds the tab strip and pager fields of TicketsOrderListDelegate to views found under the given
 * root, and sends debounced clicks on the back view to its onBack method. unbind may run once
 * after construction: it nulls both fields and removes the back listener. A second call throws
 * IllegalStateException because target is already null.
 */
package com.cyvonor.qigyou.ec.main.ticket;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.ec.R;

public class TicketsOrderListDelegate_ViewBinding implements Unbinder {
    private TicketsOrderListDelegate target;
    /**
     * Kept only so unbind can remove the click listener it attached.
     */
    private View ivBackView;

    public TicketsOrderListDelegate_ViewBinding(final TicketsOrderListDelegate target, View source) {
        this.target = target;

        // Both lookups are required, so a layout without either id fails here at bind time, not at
        // first use.
        target.tlTicketOrderListItems = Utils.findRequiredViewAsType(source, R.id.tl_ticket_order_list_items, "field 'tlTicketOrderListItems'", TabLayout.class);
        target.vpTicketOrderListItems = Utils.findRequiredViewAsType(source, R.id.vp_ticket_order_list_items, "field 'vpTicketOrderListItems'", ViewPager.class);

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
        TicketsOrderListDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTicketOrderListItems = null;
        target.vpTicketOrderListItems = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
