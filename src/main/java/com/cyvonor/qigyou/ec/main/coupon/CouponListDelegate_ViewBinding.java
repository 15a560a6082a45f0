/*
 * Binds CouponListDelegate's tab layout and view pager, and sends debounced clicks on iv_back to
 * onBack. unbind, callable once, nulls those fields and detaches the listener.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.ec.R;

public class CouponListDelegate_ViewBinding implements Unbinder {
  private CouponListDelegate target;

  /**
   * The only reference to iv_back, kept so unbind can clear its listener.
   */
  private View ivBackView;

  @UiThread
  public CouponListDelegate_ViewBinding(final CouponListDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not the stated type.
    target.tlOrderListItems = Utils.findRequiredViewAsType(source, R.id.tl_coupon_list_items, "field 'tlOrderListItems'", TabLayout.class);
    target.vpOrderListItems = Utils.findRequiredViewAsType(source, R.id.vp_coupon_list_items, "field 'vpOrderListItems'", ViewPager.class);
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
  @CallSuper
  public void unbind() {
    CouponListDelegate target = this.target;
    // Clearing target before the fields makes a repeat unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlOrderListItems = null;
    target.vpOrderListItems = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
