/*
 * Binds the three view fields of CoinCodeListDelegate and routes clicks on the back arrow and the
 * tv_go view to onBack and onGo. unbind reverses this by clearing the fields, removing both
 * listeners and dropping the target, so it can run only once.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class CoinCodeListDelegate_ViewBinding implements Unbinder {
  private CoinCodeListDelegate target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View view2131296571;

  private View view2131297009;

  public CoinCodeListDelegate_ViewBinding(final CoinCodeListDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately if the layout lacks the id or the view has another
    // type.
    target.rlvCoinCode = Utils.findRequiredViewAsType(source, R.id.rlv_coin_code, "field 'rlvCoinCode'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    target.linEmptyData = Utils.findRequiredViewAsType(source, R.id.lin_empty_data, "field 'linEmptyData'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296571 = view;
    // DebouncingOnClickListener ignores rapid repeat taps before they reach the delegate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onGo'");
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGo();
      }
    });
  }

  @Override
  public void unbind() {
    CoinCodeListDelegate target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvCoinCode = null;
    target.ptrLayout = null;
    target.linEmptyData = null;

    // Removing the listeners drops their reference to the delegate held through target.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
  }
}
