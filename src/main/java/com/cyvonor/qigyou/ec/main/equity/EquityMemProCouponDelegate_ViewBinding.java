/*
 * Connects EquityMemProCouponDelegate to its layout. The constructor finds each required view by
 * id, casts it and stores it in the target's fields, then wires the three clickable views to
 * onGetCouponOrGetPro, onCoupon and onBack through debouncing click listeners. unbind reverses
 * this by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class EquityMemProCouponDelegate_ViewBinding implements Unbinder {
  private EquityMemProCouponDelegate target;

  /**
   * The clickable views are kept here so unbind can remove their listeners later.
   */
  private View view3fa;

  private View view3e5;

  private View view3b8;

  @UiThread
  public EquityMemProCouponDelegate_ViewBinding(final EquityMemProCouponDelegate target, View source) {
    this.target = target;

    target.rlvMemProCoupon = Utils.findRequiredViewAsType(source, R.id.rlv_mem_pro_coupon_list, "field 'rlvMemProCoupon'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    View view;
    // This view is both a field and a click source, so it is found once and then cast separately.
    view = Utils.findRequiredView(source, R.id.iv_get_coupon_or_get_pro, "field 'ivGetCouponOrGetPro' and method 'onGetCouponOrGetPro'");
    target.ivGetCouponOrGetPro = Utils.castView(view, R.id.iv_get_coupon_or_get_pro, "field 'ivGetCouponOrGetPro'", AppCompatImageView.class);
    view3fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetCouponOrGetPro();
      }
    });
    target.tvMonthGetCoupon = Utils.findRequiredViewAsType(source, R.id.tv_month_get_coupon, "field 'tvMonthGetCoupon'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_coupon, "method 'onCoupon'");
    view3e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view3b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquityMemProCouponDelegate target = this.target;
    // Clearing target makes any second unbind fail here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMemProCoupon = null;
    target.ptrLayout = null;
    target.ivGetCouponOrGetPro = null;
    target.tvMonthGetCoupon = null;

    view3fa.setOnClickListener(null);
    view3fa = null;
    view3e5.setOnClickListener(null);
    view3e5 = null;
    view3b8.setOnClickListener(null);
    view3b8 = null;
  }
}
