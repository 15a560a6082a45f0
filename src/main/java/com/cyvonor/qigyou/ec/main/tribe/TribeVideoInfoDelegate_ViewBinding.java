/*
 * Binds the tv_info text view from a root view into TribeVideoInfoDelegate's tvTribeInfo field and
 * clears it again in unbind.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class TribeVideoInfoDelegate_ViewBinding implements Unbinder {
  private TribeVideoInfoDelegate target;

  public TribeVideoInfoDelegate_ViewBinding(TribeVideoInfoDelegate target, View source) {
    this.target = target;

    target.tvTribeInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvTribeInfo'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TribeVideoInfoDelegate target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTribeInfo = null;
  }
}
