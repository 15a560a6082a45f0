/*
 * Connects IntegralSalesKillDelegate to its inflated layout. The constructor looks up the tab
 * strip and the pager by id into the delegate's fields, and makes the back view call onBack
 * through a debouncing click listener. unbind clears those fields and that listener; a second call
 * throws because the target reference is already null.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.ec.R;

public class IntegralSalesKillDelegate_ViewBinding implements Unbinder {
  private IntegralSalesKillDelegate target;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  private View view1224;

  public IntegralSalesKillDelegate_ViewBinding(final IntegralSalesKillDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent from source or is of
    // another type.
    target.tlSalesInfo = Utils.findRequiredViewAsType(source, R.id.tl_sales_info, "field 'tlSalesInfo'", TabLayout.class);
    target.vpSalesKillGoods = Utils.findRequiredViewAsType(source, R.id.vp_sales_kill_goods, "field 'vpSalesKillGoods'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view1224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    IntegralSalesKillDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlSalesInfo = null;
    target.vpSalesKillGoods = null;

    view1224.setOnClickListener(null);
    view1224 = null;
  }
}
