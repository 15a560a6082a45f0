/*
 * Connects a PlayTicketOrderDelegate to its layout by finding its required list and empty-state
 * views by id and attaching a debouncing back listener that calls onBack. unbind sets them back to
 * null and removes the listener; a second call throws IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.playticket;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class PlayTicketOrderDelegate_ViewBinding implements Unbinder {
  private PlayTicketOrderDelegate target;

  /**
   * Kept so unbind can remove the click listener from the back icon.
   */
  private View viewIvBack;

  public PlayTicketOrderDelegate_ViewBinding(final PlayTicketOrderDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has another type.
    target.rlvOrder = Utils.findRequiredViewAsType(source, R.id.rlv_order, "field 'rlvOrder'", RecyclerView.class);
    target.linHasNoList = Utils.findRequiredViewAsType(source, R.id.lin_has_no_list, "field 'linHasNoList'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    PlayTicketOrderDelegate target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvOrder = null;
    target.linHasNoList = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
