/*
 * Butter Knife binding for IndexNoticeDelegate: it assigns the list and pull-to-refresh views to
 * the delegate's fields and routes back-button clicks to onBack. unbind can run once. It clears
 * the fields and also detaches the click listener, which is why the back button view is kept in a
 * field.
 */
package com.cyvonor.qigyou.ec.main.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class IndexNoticeDelegate_ViewBinding implements Unbinder {
  private IndexNoticeDelegate target;

  /**
   * Keeps the back button so unbind can remove the listener it installed.
   */
  private View view7f0a03c8;

  @UiThread
  public IndexNoticeDelegate_ViewBinding(final IndexNoticeDelegate target, View source) {
    this.target = target;

    View view;
    target.rlvNotice = Utils.findRequiredViewAsType(source, R.id.rlv_notice, "field 'rlvNotice'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view7f0a03c8 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on a previous one, so a
    // double tap pops only once.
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
    IndexNoticeDelegate target = this.target;
    // A second unbind throws, because the target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvNotice = null;
    target.ptrLayout = null;

    // Detaching the listener drops the anonymous class's reference to the target delegate.
    view7f0a03c8.setOnClickListener(null);
    view7f0a03c8 = null;
  }
}
