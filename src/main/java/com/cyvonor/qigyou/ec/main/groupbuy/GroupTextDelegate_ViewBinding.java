/*
 * Binds the AppCompatTextView with id tv_coupon_rule into a GroupTextDelegate's tvCouponRule
 * field, and clears that field on unbind. A missing view or a wrong type makes the constructor
 * throw, and calling unbind twice throws IllegalStateException because the first call already
 * nulled target.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class GroupTextDelegate_ViewBinding implements Unbinder {
  private GroupTextDelegate target;

  @UiThread
  public GroupTextDelegate_ViewBinding(GroupTextDelegate target, View source) {
    this.target = target;

    target.tvCouponRule = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule, "field 'tvCouponRule'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupTextDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponRule = null;
  }
}
