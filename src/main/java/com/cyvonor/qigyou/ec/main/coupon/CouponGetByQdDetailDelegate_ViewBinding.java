/*
 * Connects CouponGetByQdDetailDelegate to its inflated layout by finding each required view by id,
 * casting it and assigning it to the matching field. It also wires the back and get-now views to
 * onBack and onGetClick through debouncing click listeners. unbind reverses this by nulling every
 * field and detaching both listeners, and it may run only once per binding.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class CouponGetByQdDetailDelegate_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which clears it so that a second unbind can be detected.
     */
    private CouponGetByQdDetailDelegate target;

    /**
     * Kept so that unbind can remove the click listeners it set.
     */
    private View viewIvBack;
    private View viewLinGetNow;

    @UiThread
    public CouponGetByQdDetailDelegate_ViewBinding(final CouponGetByQdDetailDelegate target, View source) {
        this.target = target;

        // A required lookup fails with an exception when the view is missing or has another type,
        // and the quoted text names the field in that error.
        target.linLeftInfo = Utils.findRequiredViewAsType(source, R.id.lin_left_info, "field 'linLeftInfo'", LinearLayoutCompat.class);
        target.linPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'linPrice'", LinearLayoutCompat.class);
        target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", AppCompatTextView.class);
        target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", AppCompatTextView.class);
        target.ivCouponType = Utils.findRequiredViewAsType(source, R.id.iv_coupon_type, "field 'ivCouponType'", AppCompatImageView.class);
        target.tvCouponExpires = Utils.findRequiredViewAsType(source, R.id.tv_expires, "field 'tvCouponExpires'", AppCompatTextView.class);
        target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", AppCompatTextView.class);
        target.linServerPhone = Utils.findRequiredViewAsType(source, R.id.lin_server_phone, "field 'linServerPhone'", LinearLayoutCompat.class);
        target.tvGetNow = Utils.findRequiredViewAsType(source, R.id.tv_get_now, "field 'tvGetNow'", AppCompatTextView.class);
        target.tvCouponWay = Utils.findRequiredViewAsType(source, R.id.tv_coupon_way, "field 'tvCouponWay'", AppCompatTextView.class);
        target.wvInfo = Utils.findRequiredViewAsType(source, R.id.wv_info, "field 'wvInfo'", WebView.class);
        target.tvCouponLim = Utils.findRequiredViewAsType(source, R.id.tv_coupon_lim, "field 'tvCouponLim'", AppCompatTextView.class);
        target.tvLastNum = Utils.findRequiredViewAsType(source, R.id.tv_last_num, "field 'tvLastNum'", AppCompatTextView.class);
        // Click-only views are looked up without a cast, and the description names the handler
        // method for the error message.
        viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        // The debouncing listener drops repeated taps, so onBack is not run twice for a quick
        // double tap.
        viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        viewLinGetNow = Utils.findRequiredView(source, R.id.lin_get_now, "method 'onGetClick'");
        // The get-now handler is debounced the same way, which keeps a double tap from opening the
        // confirmation dialog twice.
        viewLinGetNow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponGetByQdDetailDelegate target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so this binding no longer refers to the
        // delegate.
        this.target = null;

        target.linLeftInfo = null;
        target.linPrice = null;
        target.tvCouponPrice = null;
        target.tvCouponName = null;
        target.ivCouponType = null;
        target.tvCouponExpires = null;
        target.tvQQ = null;
        target.linServerPhone = null;
        target.tvGetNow = null;
        target.tvCouponWay = null;
        target.wvInfo = null;
        target.tvCouponLim = null;
        target.tvLastNum = null;

        // Removing the listeners stops the old views from holding the anonymous listeners, which
        // refer to the delegate.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLinGetNow.setOnClickListener(null);
        viewLinGetNow = null;
    }
}
