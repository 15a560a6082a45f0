/*
 * Wires the three view fields and the buy-now click of GroupBuyOrderListChildDelegate to its
 * layout, and undoes the wiring in unbind. The clicked view is kept so that unbind can remove its
 * listener, and unbind may run only once.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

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

public class GroupBuyOrderListChildDelegate_ViewBinding implements Unbinder {
  private GroupBuyOrderListChildDelegate target;

  private View viewBuyNow;

  @UiThread
  public GroupBuyOrderListChildDelegate_ViewBinding(final GroupBuyOrderListChildDelegate target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.rlvOrderList = Utils.findRequiredViewAsType(source, R.id.rlv_order_list, "field 'rlvOrderList'", RecyclerView.class);
    target.linHasNoOrder = Utils.findRequiredViewAsType(source, R.id.lin_has_no_order, "field 'linHasNoOrder'", LinearLayoutCompat.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.order_go_buy_now, "method 'onBuyNow'");
    viewBuyNow = view;
    // The debouncing listener drops rapid repeat taps before they reach onBuyNow.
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
    GroupBuyOrderListChildDelegate target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvOrderList = null;
    target.linHasNoOrder = null;
    target.refreshLayout = null;

    // Removing the listener drops the view's reference to the target.
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;
  }
}
