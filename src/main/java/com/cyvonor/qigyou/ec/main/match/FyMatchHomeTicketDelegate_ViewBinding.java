/*
 * Connects FyMatchHomeTicketDelegate to its layout: the constructor looks up rlv_match_ticket in
 * source as a RecyclerView and stores it in the target's field, and unbind clears that field
 * again.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class FyMatchHomeTicketDelegate_ViewBinding implements Unbinder {
  private FyMatchHomeTicketDelegate target;

  @UiThread
  public FyMatchHomeTicketDelegate_ViewBinding(FyMatchHomeTicketDelegate target, View source) {
    this.target = target;

    target.rlvMatchTicket = Utils.findRequiredViewAsType(source, R.id.rlv_match_ticket, "field 'rlvMatchTicket'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FyMatchHomeTicketDelegate target = this.target;
    // A second unbind finds target null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMatchTicket = null;
  }
}
