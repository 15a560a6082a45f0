/*
 * Binds the swipe layout and the recycler view by id into the delegate's fields.
 * Utils.findRequiredViewAsType throws if either view is missing or has the wrong type. unbind
 * clears both fields and may run only once.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ui.widget.AtmosSwipeRefreshLayout;

public class OrderListBackChildDelegate_ViewBinding implements Unbinder {
  private OrderListBackChildDelegate target;

  @UiThread
  public OrderListBackChildDelegate_ViewBinding(OrderListBackChildDelegate target, View source) {
    this.target = target;

    target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", AtmosSwipeRefreshLayout.class);
    target.rlvOrderList = Utils.findRequiredViewAsType(source, R.id.rlv_order_list, "field 'rlvOrderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListBackChildDelegate target = this.target;
    // A second unbind finds target already null and throws, which stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srfRefresh = null;
    target.rlvOrderList = null;
  }
}
