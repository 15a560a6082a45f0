/*
 * Wires the four entry rows of the order page to OrderDelegate's click handlers and removes those
 * listeners on unbind. The delegate keeps no view fields, so this binding consists only of
 * listeners. Each row is remembered solely so unbind can detach it. unbind may run once; a second
 * call throws.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class OrderDelegate_ViewBinding implements Unbinder {
  private OrderDelegate target;

  private View linPointOrderView;
  private View linCoinOrderView;
  private View linTicketOrderView;
  private View linMyCouponView;

  /**
   * A missing id makes findRequiredView throw IllegalStateException naming the handler, which
   * leaves the rows looked up before it already wired.
   */
  public OrderDelegate_ViewBinding(final OrderDelegate target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_point_order, "method 'onPointOrder'");
    linPointOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPointOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_coin_order, "method 'onCoinOrder'");
    linCoinOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ticket_order, "method 'onTicketOrder'");
    linTicketOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_coupon, "method 'onMyCoupon'");
    linMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyCoupon();
      }
    });
  }

  @Override
  public void unbind() {
    // There are no delegate fields to null here, so clearing target only marks the bindings as
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the view's reference to the delegate captured by the
    // constructor.
    linPointOrderView.setOnClickListener(null);
    linPointOrderView = null;
    linCoinOrderView.setOnClickListener(null);
    linCoinOrderView = null;
    linTicketOrderView.setOnClickListener(null);
    linTicketOrderView = null;
    linMyCouponView.setOnClickListener(null);
    linMyCouponView = null;
  }
}
