/*
 * Looks up the RecyclerView by id in the given view tree and stores it in the delegate's field,
 * failing if it is missing. unbind clears the field; a second call throws IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.ticket;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class TicketsVerificationAllListDelegate_ViewBinding implements Unbinder {
  private TicketsVerificationAllListDelegate target;

  public TicketsVerificationAllListDelegate_ViewBinding(TicketsVerificationAllListDelegate target,
      View source) {
    this.target = target;

    target.rlvVerificationList = Utils.findRequiredViewAsType(source, R.id.rlv_verification_list, "field 'rlvVerificationList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TicketsVerificationAllListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvVerificationList = null;
  }
}
