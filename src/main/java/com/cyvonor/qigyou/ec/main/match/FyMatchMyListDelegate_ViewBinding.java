/*
 * Connects FyMatchMyListDelegate to its layout: the constructor finds the refresh layout and the
 * list by id and stores them in the delegate, then sends clicks on the back view to onBack. unbind
 * clears those fields and the listener, and throws if it runs a second time.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class FyMatchMyListDelegate_ViewBinding implements Unbinder {
  private FyMatchMyListDelegate target;

  /**
   * Kept only so that unbind can remove the click listener from the back view.
   */
  private View view2131296945;

  @UiThread
  public FyMatchMyListDelegate_ViewBinding(final FyMatchMyListDelegate target, View source) {
    this.target = target;

    View view;
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    target.rlvMyMatch = Utils.findRequiredViewAsType(source, R.id.rlv_my_match, "field 'rlvMyMatch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296945 = view;
    // Debounced, so two taps in quick succession pop the delegate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    FyMatchMyListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The delegate's finishRequest checks ptrLayout for null, so callbacks arriving after this
    // point do nothing.
    target.ptrLayout = null;
    target.rlvMyMatch = null;

    view2131296945.setOnClickListener(null);
    view2131296945 = null;
  }
}
