/*
 * Binds the three views of TribePersonCenterShowDelegate by id from the given root and clears them
 * again on unbind. The constructor fills refreshLayout, rlvShowList and linHasNoInfo and fails if
 * a view is missing or of another type. unbind nulls those fields and the stored target, so
 * calling it a second time throws IllegalStateException.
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

public class TribePersonCenterShowDelegate_ViewBinding implements Unbinder {
  private TribePersonCenterShowDelegate target;

  @UiThread
  public TribePersonCenterShowDelegate_ViewBinding(TribePersonCenterShowDelegate target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlvShowList = Utils.findRequiredViewAsType(source, R.id.rlv_show_list, "field 'rlvShowList'", RecyclerView.class);
    target.linHasNoInfo = Utils.findRequiredViewAsType(source, R.id.lin_has_no_info, "field 'linHasNoInfo'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribePersonCenterShowDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind stop at the already-cleared check above.
    this.target = null;

    target.refreshLayout = null;
    target.rlvShowList = null;
    target.linHasNoInfo = null;
  }
}
