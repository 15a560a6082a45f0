/*
 * Binds the delegate's refresh layout, list and no-results layout to views found by id in the
 * inflated root, and releases them again in unbind.
 */
package com.cyvonor.qigyou.ec.main.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ui.widget.AtmosSwipeRefreshLayout;

public class IndexStoreSearchDelegate_ViewBinding implements Unbinder {
  private IndexStoreSearchDelegate target;

  @UiThread
  public IndexStoreSearchDelegate_ViewBinding(IndexStoreSearchDelegate target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the field name string labels the
    // error if it does not.
    target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", AtmosSwipeRefreshLayout.class);
    target.rlvSearchList = Utils.findRequiredViewAsType(source, R.id.rlv_search_list, "field 'rlvSearchList'", RecyclerView.class);
    target.linHasNoInfo = Utils.findRequiredViewAsType(source, R.id.lin_has_no_info, "field 'linHasNoInfo'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexStoreSearchDelegate target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srfRefresh = null;
    target.rlvSearchList = null;
    target.linHasNoInfo = null;
  }
}
