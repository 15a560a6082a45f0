/*
 * Binds FyMatchHomeLiveDelegate's rlvMatchLive to the required rlv_match_ticket RecyclerView, and
 * unbind nulls that field; a second unbind throws IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class FyMatchHomeLiveDelegate_ViewBinding implements Unbinder {

  private FyMatchHomeLiveDelegate target;

  public FyMatchHomeLiveDelegate_ViewBinding(FyMatchHomeLiveDelegate target, View source) {
    this.target = target;

    target.rlvMatchLive = Utils.findRequiredViewAsType(source, R.id.rlv_match_ticket, "field 'rlvMatchLive'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FyMatchHomeLiveDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field is cleared because this binding sets no listeners.
    target.rlvMatchLive = null;
  }
}
