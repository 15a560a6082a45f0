/*
 * Binds the store delegate's text field to the tv_store view of the layout and clears it on
 * unbind; calling unbind a second time throws IllegalStateException because the target is already
 * null.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class CouponStoreDelegate_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null.
     */
    private CouponStoreDelegate target;

    @UiThread
    public CouponStoreDelegate_ViewBinding(CouponStoreDelegate target, View source) {
        this.target = target;

        target.tvStores = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStores'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponStoreDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStores = null;
    }
}
