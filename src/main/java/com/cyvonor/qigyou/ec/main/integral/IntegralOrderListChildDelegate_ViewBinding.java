/*
 * Binds the four views that the order-list delegate reads, and connects the buy-now button's click
 * to onBuyNow. unbind reverses both steps: it nulls the delegate's fields, which its callbacks
 * check or catch, detaches the listener, and throws if called a second time.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ui.widget.AtmosSwipeRefreshLayout;

public class IntegralOrderListChildDelegate_ViewBinding implements Unbinder {
    private IntegralOrderListChildDelegate target;

    /**
     * Only the button is kept, so unbind can detach its listener; the listener holds target until
     * then.
     */
    private View buyNowView;

    public IntegralOrderListChildDelegate_ViewBinding(final IntegralOrderListChildDelegate target, View source) {
        this.target = target;

        target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", AtmosSwipeRefreshLayout.class);
        target.rlvIntegralOrderList = Utils.findRequiredViewAsType(source, R.id.rlv_integral_order_list, "field 'rlvIntegralOrderList'", RecyclerView.class);
        target.linHasNoOrder = Utils.findRequiredViewAsType(source, R.id.lin_has_no_order, "field 'linHasNoOrder'", LinearLayoutCompat.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", AppCompatTextView.class);
        View view = Utils.findRequiredView(source, R.id.order_go_buy_now, "method 'onBuyNow'");
        buyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuyNow();
            }
        });
    }

    @Override
    public void unbind() {
        IntegralOrderListChildDelegate target = this.target;
        // A second unbind throws because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srfRefresh = null;
        target.rlvIntegralOrderList = null;
        target.linHasNoOrder = null;
        target.tvTips = null;

        buyNowView.setOnClickListener(null);
        buyNowView = null;
    }
}
