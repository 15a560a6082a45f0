/*
 * Connects the detail delegate to its layout: the constructor looks up each required view by id,
 * casts it and stores it in the delegate's fields, and wires the get-now and back views to
 * onGetNow and onBack through debouncing click listeners. unbind undoes this once, clearing every
 * field and both listeners; a second call throws because the target is already null.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class CouponPointSuitDetailDelegate_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null state to detect a repeated
     * call.
     */
    private CouponPointSuitDetailDelegate target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View getNowView;
    private View backView;

    @UiThread
    public CouponPointSuitDetailDelegate_ViewBinding(final CouponPointSuitDetailDelegate target, View source) {
        this.target = target;

        View view;
        target.linPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'linPrice'", LinearLayoutCompat.class);
        target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", AppCompatTextView.class);
        target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", AppCompatTextView.class);
        target.ivCouponType = Utils.findRequiredViewAsType(source, R.id.iv_coupon_type, "field 'ivCouponType'", AppCompatImageView.class);
        target.tvCouponExpires = Utils.findRequiredViewAsType(source, R.id.tv_expires, "field 'tvCouponExpires'", AppCompatTextView.class);
        target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", AppCompatTextView.class);
        target.linServerPhone = Utils.findRequiredViewAsType(source, R.id.lin_server_phone, "field 'linServerPhone'", LinearLayoutCompat.class);
        target.tvCouponUseInfo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_info, "field 'tvCouponUseInfo'", AppCompatTextView.class);
        // tv_get_now is looked up once and serves both as the tvGetNow field and as the click
        // source for onGetNow.
        view = Utils.findRequiredView(source, R.id.tv_get_now, "field 'tvGetNow' and method 'onGetNow'");
        target.tvGetNow = Utils.castView(view, R.id.tv_get_now, "field 'tvGetNow'", AppCompatTextView.class);
        getNowView = view;
        // The debouncing listener keeps quick repeat taps from each running onGetNow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetNow();
            }
        });
        target.tvCouponWay = Utils.findRequiredViewAsType(source, R.id.tv_coupon_way, "field 'tvCouponWay'", AppCompatTextView.class);
        target.tvCouponLim = Utils.findRequiredViewAsType(source, R.id.tv_coupon_lim, "field 'tvCouponLim'", AppCompatTextView.class);
        target.linLeftInfo = Utils.findRequiredViewAsType(source, R.id.lin_left_info, "field 'linLeftInfo'", LinearLayoutCompat.class);
        target.linCoupon = Utils.findRequiredViewAsType(source, R.id.lin_coupon, "field 'linCoupon'", LinearLayoutCompat.class);
        // iv_back has only a method binding, so no delegate field is assigned for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponPointSuitDetailDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linPrice = null;
        target.tvCouponPrice = null;
        target.tvCouponName = null;
        target.ivCouponType = null;
        target.tvCouponExpires = null;
        target.tvQQ = null;
        target.linServerPhone = null;
        target.tvCouponUseInfo = null;
        target.tvGetNow = null;
        target.tvCouponWay = null;
        target.tvCouponLim = null;
        target.linLeftInfo = null;
        target.linCoupon = null;

        // The listeners are removed before the references are dropped, so these views no longer
        // call into the delegate.
        getNowView.setOnClickListener(null);
        getNowView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
