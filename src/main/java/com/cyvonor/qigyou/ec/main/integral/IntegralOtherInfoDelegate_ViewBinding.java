/*
 * Looks up the text view with id tv_info in the given root and stores it in the delegate's tvInfo
 * field; the lookup throws if the view is missing or is not an AppCompatTextView.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class IntegralOtherInfoDelegate_ViewBinding implements Unbinder {
  private IntegralOtherInfoDelegate target;

  @UiThread
  public IntegralOtherInfoDelegate_ViewBinding(IntegralOtherInfoDelegate target, View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralOtherInfoDelegate target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
  }
}
