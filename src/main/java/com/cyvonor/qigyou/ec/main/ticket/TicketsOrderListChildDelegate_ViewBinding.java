/*
 * Connects a TicketsOrderListChildDelegate to its inflated views. The constructor assigns the
 * three required views to the target's fields and routes clicks on the buy button to onGoBuy.
 * unbind sets those fields back to null and detaches the click listener, which is what lets the
 * delegate's null checks skip replies that come back late.
 */
package com.cyvonor.qigyou.ec.main.ticket;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class TicketsOrderListChildDelegate_ViewBinding implements Unbinder {
  private TicketsOrderListChildDelegate target;

  private View orderGoBuyNowView;

  @UiThread
  public TicketsOrderListChildDelegate_ViewBinding(TicketsOrderListChildDelegate target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has a different type. The field
    // name in the message identifies which one failed.
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    target.rlvOrderList = Utils.findRequiredViewAsType(source, R.id.rlv_ticket_order_list, "field 'rlvOrderList'", RecyclerView.class);
    target.linHasNoOrder = Utils.findRequiredViewAsType(source, R.id.lin_has_no_order, "field 'linHasNoOrder'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.order_go_buy_now, "method 'onGoBuy'");
    orderGoBuyNowView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so onGoBuy does
    // not open the same page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoBuy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketsOrderListChildDelegate target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrLayout = null;
    target.rlvOrderList = null;
    target.linHasNoOrder = null;

    // The listener is cleared so the button no longer holds a reference back to the delegate.
    orderGoBuyNowView.setOnClickListener(null);
    orderGoBuyNowView = null;
  }
}
