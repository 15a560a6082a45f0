/*
 * Binds FyMatchHomeNoticeDelegate's rlvMatchNotice to the required rlv_match_notice RecyclerView,
 * and unbind nulls it again. Because target is cleared first, a second unbind throws
 * IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class FyMatchHomeNoticeDelegate_ViewBinding implements Unbinder {

  private FyMatchHomeNoticeDelegate target;

  public FyMatchHomeNoticeDelegate_ViewBinding(FyMatchHomeNoticeDelegate target, View source) {
    this.target = target;

    target.rlvMatchNotice = Utils.findRequiredViewAsType(source, R.id.rlv_match_notice, "field 'rlvMatchNotice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FyMatchHomeNoticeDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field is cleared because this binding sets no listeners.
    target.rlvMatchNotice = null;
  }
}
