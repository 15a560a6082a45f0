/*
 * Butter Knife binding: the constructor finds three views under source and assigns them to the
 * target's fields, and unbind later sets those fields back to null. unbind is meant to run once,
 * after construction.
 */
package com.cyvonor.qigyou.ec.main.daycoin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class DayCoinShareDelegate_ViewBinding implements Unbinder {
  private DayCoinShareDelegate target;

  @UiThread
  public DayCoinShareDelegate_ViewBinding(DayCoinShareDelegate target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and names the quoted
    // field in the message.
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvShareInfo = Utils.findRequiredViewAsType(source, R.id.tv_share_info, "field 'tvShareInfo'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayCoinShareDelegate target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQr = null;
    target.tvName = null;
    target.tvShareInfo = null;
  }
}
