/*
 * Assigns the four image and text views of a SignDaysDelegate from a root view by id, throwing if
 * any is missing or of the wrong type. unbind nulls those fields and throws if it is called a
 * second time.
 */
package com.cyvonor.qigyou.ec.main.sign;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class SignDaysDelegate_ViewBinding implements Unbinder {
  private SignDaysDelegate target;

  @UiThread
  public SignDaysDelegate_ViewBinding(SignDaysDelegate target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", AppCompatImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", AppCompatTextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", AppCompatTextView.class);
    target.ivSignedFlag = Utils.findRequiredViewAsType(source, R.id.iv_signed_flag, "field 'ivSignedFlag'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDaysDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above instead of nulling the fields
    // again.
    this.target = null;

    target.ivBg = null;
    target.tvDay = null;
    target.tvPoint = null;
    target.ivSignedFlag = null;
  }
}
