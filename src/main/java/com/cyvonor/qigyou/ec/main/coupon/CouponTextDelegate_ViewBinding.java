/*
 * Binds the text rule delegate's tvCouponRule field to the tv_coupon_rule view of the layout and
 * clears it on unbind; calling unbind a second time throws IllegalStateException because the
 * target is already null.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class CouponTextDelegate_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null.
     */
    private CouponTextDelegate target;

    @UiThread
    public CouponTextDelegate_ViewBinding(CouponTextDelegate target, View source) {
        this.target = target;

        target.tvCouponRule = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule, "field 'tvCouponRule'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponTextDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCouponRule = null;
    }
}
