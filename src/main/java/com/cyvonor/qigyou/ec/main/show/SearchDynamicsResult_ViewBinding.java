/*
 * Connects SearchDynamicsResult to its inflated layout. The constructor looks up the
 * pull-to-refresh layout and the list by id, stores them in the target's fields and routes clicks
 * on the back view to target.onBack(). unbind undoes all of this and may run only once, since a
 * second call throws.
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

public class SearchDynamicsResult_ViewBinding implements Unbinder {
  private SearchDynamicsResult target;

  /**
   * Kept so that unbind can detach the back view's listener.
   */
  private View view7f090148;

  @UiThread
  public SearchDynamicsResult_ViewBinding(final SearchDynamicsResult target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source or the view has another type,
    // and names the field in the message.
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    target.rlvAllDynamic = Utils.findRequiredViewAsType(source, R.id.rlv_all_dynamic, "field 'rlvAllDynamic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view7f090148 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap goes back only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    SearchDynamicsResult target = this.target;
    // Clearing target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the delegate no longer holds views of the old layout.
    target.ptrLayout = null;
    target.rlvAllDynamic = null;

    view7f090148.setOnClickListener(null);
    view7f090148 = null;
  }
}
