/*
 * Finds the RecyclerView by id in the given view tree and assigns it to the delegate, throwing if
 * it is missing. unbind clears the field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.ticket;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class TicketsVerificationDetailsListDelegate_ViewBinding implements Unbinder {
  private TicketsVerificationDetailsListDelegate target;

  public TicketsVerificationDetailsListDelegate_ViewBinding(
      TicketsVerificationDetailsListDelegate target, View source) {
    this.target = target;

    target.rlvVerificationList = Utils.findRequiredViewAsType(source, R.id.rlv_verification_list, "field 'rlvVerificationList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TicketsVerificationDetailsListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvVerificationList = null;
  }
}
