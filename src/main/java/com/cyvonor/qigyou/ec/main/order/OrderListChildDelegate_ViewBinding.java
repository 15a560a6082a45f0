/*
 * Binds the recycler view, the empty-state layout and the refresh layout into the delegate's
 * fields, and sends clicks on the buy-now view to onBuyNow. Missing views or wrong types make
 * Utils throw at bind time. The buy-now view is kept so that unbind can remove its listener.
 * unbind clears the fields and the view, and a second call throws.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderListChildDelegate_ViewBinding implements Unbinder {
  private OrderListChildDelegate target;

  /**
   * Held only so unbind can detach the click listener and release the view.
   */
  private View buyNowView;

  @UiThread
  public OrderListChildDelegate_ViewBinding(final OrderListChildDelegate target, View source) {
    this.target = target;

    target.rlvOrderList = Utils.findRequiredViewAsType(source, R.id.rlv_order_list, "field 'rlvOrderList'", RecyclerView.class);
    target.linHasNoOrder = Utils.findRequiredViewAsType(source, R.id.lin_has_no_order, "field 'linHasNoOrder'", LinearLayoutCompat.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.order_go_buy_now, "method 'onBuyNow'");
    buyNowView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps starts onBuyNow
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListChildDelegate target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvOrderList = null;
    target.linHasNoOrder = null;
    target.refreshLayout = null;

    // Removing the listener drops its reference to the delegate, so the view does not keep the
    // delegate alive.
    buyNowView.setOnClickListener(null);
    buyNowView = null;
  }
}
