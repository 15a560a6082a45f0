/*
 * Looks up the tab layout and pager by id in the given root view, stores them in the delegate's
 * fields, and makes the back icon call onBack through a debouncing click listener. Each lookup
 * throws if the view is missing or has another type, and the message names the field.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.ec.R;

public class IntegralOrderListDelegate_ViewBinding implements Unbinder {
  private IntegralOrderListDelegate target;

  private View view2420;

  @UiThread
  public IntegralOrderListDelegate_ViewBinding(final IntegralOrderListDelegate target,
      View source) {
    this.target = target;

    View view;
    target.tlIntegralOrderListItems = Utils.findRequiredViewAsType(source, R.id.tl_integral_order_list_items, "field 'tlIntegralOrderListItems'", TabLayout.class);
    target.vpIntegralOrderListItems = Utils.findRequiredViewAsType(source, R.id.vp_integral_order_list_items, "field 'vpIntegralOrderListItems'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2420 = view;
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
    IntegralOrderListDelegate target = this.target;
    // A second unbind call throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlIntegralOrderListItems = null;
    target.vpIntegralOrderListItems = null;

    // The kept reference to the back icon lets its listener be removed here, which drops the
    // listener's hold on the delegate.
    view2420.setOnClickListener(null);
    view2420 = null;
  }
}
