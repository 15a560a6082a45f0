/*
 * Connects SearchTopicResult to its layout. The constructor finds the pull-to-refresh layout and
 * the list view, whose id is rlv_all_dynamic, stores them in the target's fields and routes
 * back-view clicks to target.onBack(). unbind clears the fields and the listener once; calling it
 * again throws.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class SearchTopicResult_ViewBinding implements Unbinder {
  private SearchTopicResult target;

  /**
   * Held so that unbind can remove the click listener from the back view.
   */
  private View view7f090148;

  @UiThread
  public SearchTopicResult_ViewBinding(final SearchTopicResult target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when a view is missing from source or has another type.
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    target.rlvTopics = Utils.findRequiredViewAsType(source, R.id.rlv_all_dynamic, "field 'rlvTopics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view7f090148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    SearchTopicResult target = this.target;
    // Marks the bindings as cleared before doing the work, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrLayout = null;
    target.rlvTopics = null;

    view7f090148.setOnClickListener(null);
    view7f090148 = null;
  }
}
