/*
 * Binds SearchNewsResultDelegate's views from its inflated layout. The constructor looks up the
 * toolbar, the list, the title and the pull-to-refresh layout by id into the delegate's fields,
 * and it wires the back button to onBack. unbind may run once: it clears those four fields and
 * removes the click listener so the delegate keeps no reference to the views.
 */
package com.cyvonor.qigyou.ec.main.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class SearchNewsResultDelegate_ViewBinding implements Unbinder {
  private SearchNewsResultDelegate target;

  /**
   * Keeps the back-button view so unbind can remove its listener.
   */
  private View view7f0701cb;

  @UiThread
  public SearchNewsResultDelegate_ViewBinding(final SearchNewsResultDelegate target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tl_news_list, "field 'mToolbar'", Toolbar.class);
    target.rlvNewsList = Utils.findRequiredViewAsType(source, R.id.rlv_news_list, "field 'rlvNewsList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    // A required lookup, so the layout must contain ptr_layout as a PullToRefreshLayout or binding
    // throws.
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view7f0701cb = view;
    // ButterKnife's debouncing listener ignores repeat clicks that come in quick succession.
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
    SearchNewsResultDelegate target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rlvNewsList = null;
    target.tvTitle = null;
    target.ptrLayout = null;

    // Removes the back-button listener, because that listener holds a reference to the delegate.
    view7f0701cb.setOnClickListener(null);
    view7f0701cb = null;
  }
}
