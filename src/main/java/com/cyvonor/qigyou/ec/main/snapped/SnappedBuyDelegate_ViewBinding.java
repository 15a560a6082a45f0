/*
 * Connects SnappedBuyDelegate's three view fields and its onLook click handler to views found
 * under a layout root, and clears them again on unbind.
 */
package com.cyvonor.qigyou.ec.main.snapped;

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

public class SnappedBuyDelegate_ViewBinding implements Unbinder {
  private SnappedBuyDelegate target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View view2480;

  @UiThread
  public SnappedBuyDelegate_ViewBinding(final SnappedBuyDelegate target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    target.rlvSuit = Utils.findRequiredViewAsType(source, R.id.rlv_suit, "field 'rlvSuit'", RecyclerView.class);
    target.linNoSuit = Utils.findRequiredViewAsType(source, R.id.lin_no_suit, "field 'linNoSuit'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_snapped_let_look, "method 'onLook'");
    view2480 = view;
    // The debouncing listener ignores rapid repeat taps before calling onLook.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLook();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SnappedBuyDelegate target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrLayout = null;
    target.rlvSuit = null;
    target.linNoSuit = null;

    view2480.setOnClickListener(null);
    view2480 = null;
  }
}
