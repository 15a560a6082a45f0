/*
 * Binds the tab bar and pager fields of GroupBuyOrderListDelegate and routes the back and service
 * icon clicks to onBack and onService. unbind reverses all of this and may run only once.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.ec.R;

public class GroupBuyOrderListDelegate_ViewBinding implements Unbinder {
  private GroupBuyOrderListDelegate target;

  private View viewBack;

  private View viewService;

  @UiThread
  public GroupBuyOrderListDelegate_ViewBinding(final GroupBuyOrderListDelegate target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.tlOrderListItems = Utils.findRequiredViewAsType(source, R.id.tl_order_list_items, "field 'tlOrderListItems'", TabLayout.class);
    target.vpOrderListItems = Utils.findRequiredViewAsType(source, R.id.vp_order_list_items, "field 'vpOrderListItems'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    // Debounced, so rapid repeat taps on back are dropped before reaching onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onService'");
    viewService = view;
    // The same debounced wiring is applied to the service icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyOrderListDelegate target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlOrderListItems = null;
    target.vpOrderListItems = null;

    // Clearing the listeners stops the views from holding on to the target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewService.setOnClickListener(null);
    viewService = null;
  }
}
