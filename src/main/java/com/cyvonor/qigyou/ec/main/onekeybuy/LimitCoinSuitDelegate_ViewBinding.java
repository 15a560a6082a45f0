/*
 * Binds LimitCoinSuitDelegate's list and empty-state fields to views under source, throwing at
 * construction if either id is missing or has another type, and sets both fields to null on
 * unbind.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class LimitCoinSuitDelegate_ViewBinding implements Unbinder {
  private LimitCoinSuitDelegate target;

  public LimitCoinSuitDelegate_ViewBinding(LimitCoinSuitDelegate target, View source) {
    this.target = target;

    target.rlvLimitSuit = Utils.findRequiredViewAsType(source, R.id.rlv_limit_suit, "field 'rlvLimitSuit'", RecyclerView.class);
    target.linHasNoSuit = Utils.findRequiredViewAsType(source, R.id.lin_has_no_suit, "field 'linHasNoSuit'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    LimitCoinSuitDelegate target = this.target;
    // Because this.target is cleared right after this check, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLimitSuit = null;
    target.linHasNoSuit = null;
  }
}
