/*
 * Binds CouponListChildDelegate's refresh layout, coupon list and empty-state view, and routes
 * clicks on tv_go_to_buy to onGoBuy through a debounced listener. unbind, allowed once, clears
 * those fields and the listener.
 */
package com.cyvonor.qigyou.ec.main.coupon;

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

public class CouponListChildDelegate_ViewBinding implements Unbinder {
  private CouponListChildDelegate target;

  /**
   * Kept only so unbind can detach the click listener; the delegate has no field for this view.
   */
  private View tvGoToBuyView;

  @UiThread
  public CouponListChildDelegate_ViewBinding(final CouponListChildDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlvCouponList = Utils.findRequiredViewAsType(source, R.id.rlv_coupon_list, "field 'rlvCouponList'", RecyclerView.class);
    target.linNoCoupon = Utils.findRequiredViewAsType(source, R.id.lin_no_coupon, "field 'linNoCoupon'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_buy, "method 'onGoBuy'");
    tvGoToBuyView = view;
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
    CouponListChildDelegate target = this.target;
    // The target is cleared before the fields, so a second unbind throws here instead of touching
    // the delegate again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rlvCouponList = null;
    target.linNoCoupon = null;

    tvGoToBuyView.setOnClickListener(null);
    tvGoToBuyView = null;
  }
}
