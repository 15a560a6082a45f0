/*
 * Binds the rule delegate's WebView field to the wv_coupon_rule view of the layout and clears it
 * again on unbind; a second unbind throws IllegalStateException because the target is already
 * null.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class CouponRuleDelegate_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null.
     */
    private CouponRuleDelegate target;

    @UiThread
    public CouponRuleDelegate_ViewBinding(CouponRuleDelegate target, View source) {
        this.target = target;

        target.wvCouponRule = Utils.findRequiredViewAsType(source, R.id.wv_coupon_rule, "field 'wvCouponRule'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponRuleDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvCouponRule = null;
    }
}
