/*
 * Fills an IndexShowSearchDelegate's refresh layout, list and empty-view fields from its layout,
 * and unbind clears them again; this binding has no click handlers.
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

public class IndexShowSearchDelegate_ViewBinding implements Unbinder {
  private IndexShowSearchDelegate target;

  @UiThread
  public IndexShowSearchDelegate_ViewBinding(IndexShowSearchDelegate target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class.
    target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", AtmosSwipeRefreshLayout.class);
    target.rlvSearchList = Utils.findRequiredViewAsType(source, R.id.rlv_search_list, "field 'rlvSearchList'", RecyclerView.class);
    target.linHasNoInfo = Utils.findRequiredViewAsType(source, R.id.lin_has_no_info, "field 'linHasNoInfo'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexShowSearchDelegate target = this.target;
    // unbind may run only once, because a repeat finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srfRefresh = null;
    target.rlvSearchList = null;
    target.linHasNoInfo = null;
  }
}
