/*
 * Connects the fans child delegate's three annotated view fields to the inflated layout and clears
 * them again on unbind.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TribePersonCenterFansChildDelegate_ViewBinding implements Unbinder {
  private TribePersonCenterFansChildDelegate target;

  @UiThread
  public TribePersonCenterFansChildDelegate_ViewBinding(TribePersonCenterFansChildDelegate target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // description string is used in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlvFans = Utils.findRequiredViewAsType(source, R.id.rlv_fans, "field 'rlvFans'", RecyclerView.class);
    target.linHasNoInfo = Utils.findRequiredViewAsType(source, R.id.lin_has_no_info, "field 'linHasNoInfo'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribePersonCenterFansChildDelegate target = this.target;
    // Calling unbind twice throws. After the first call the delegate's view fields are null, which
    // its null checks rely on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rlvFans = null;
    target.linHasNoInfo = null;
  }
}
