package com.cyvonor.qigyou.ec.main.groupbuy;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

/**
 * Binds the WebView with id wv_coupon_rule into a GroupRuleDelegate and clears it again on unbind.
 * The constructor throws if the view is missing or of another type, and a second unbind throws
 * because target was already nulled by the first one.
 */
public class GroupRuleDelegate_ViewBinding implements Unbinder {
  private GroupRuleDelegate target;

  @UiThread
  public GroupRuleDelegate_ViewBinding(GroupRuleDelegate target, View source) {
    this.target = target;

    target.wvCouponRule = Utils.findRequiredViewAsType(source, R.id.wv_coupon_rule, "field 'wvCouponRule'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRuleDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvCouponRule = null;
  }
}
