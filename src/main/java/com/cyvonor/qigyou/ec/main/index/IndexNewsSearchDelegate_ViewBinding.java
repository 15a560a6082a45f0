/*
 * Butter Knife binding for IndexNewsSearchDelegate: the constructor looks up the refresh layout,
 * the result list and the no-info view in the given root and assigns them to the delegate's
 * fields. unbind nulls those fields. It can run only once, because the stored target is cleared
 * first and a second call throws IllegalStateException.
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

public class IndexNewsSearchDelegate_ViewBinding implements Unbinder {
  private IndexNewsSearchDelegate target;

  @UiThread
  public IndexNewsSearchDelegate_ViewBinding(IndexNewsSearchDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", AtmosSwipeRefreshLayout.class);
    target.rlvSearchList = Utils.findRequiredViewAsType(source, R.id.rlv_search_list, "field 'rlvSearchList'", RecyclerView.class);
    target.linHasNoInfo = Utils.findRequiredViewAsType(source, R.id.lin_has_no_info, "field 'linHasNoInfo'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexNewsSearchDelegate target = this.target;
    // Guards against a double unbind by checking and then clearing the target before the fields
    // are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srfRefresh = null;
    target.rlvSearchList = null;
    target.linHasNoInfo = null;
  }
}
