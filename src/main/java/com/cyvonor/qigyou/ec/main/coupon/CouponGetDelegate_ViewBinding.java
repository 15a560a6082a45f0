/*
 * Connects CouponGetDelegate's annotated fields and click methods to views found in its root
 * layout. The constructor looks up each required view by id, casts it, stores it on the target and
 * wires the three clickable views to debounced listeners that call the target's methods. unbind
 * clears those fields and listeners again, and it can run only once per binding.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class CouponGetDelegate_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks this binding as already cleared.
     */
    private CouponGetDelegate target;
    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View ivCouponBannerView;
    private View ivBackView;
    private View ivHomeView;

    public CouponGetDelegate_ViewBinding(CouponGetDelegate target, View source) {
        this.target = target;
        // findRequiredView throws if the layout has no view with this id, and the text names the
        // field and method in that error.
        View bannerView = Utils.findRequiredView(source,
                R.id.iv_coupon_banner,
                "field 'ivCouponBanner' and method 'onJumpPro'");
        target.ivCouponBanner = Utils.castView(bannerView,
                        R.id.iv_coupon_banner,
                        "field 'ivCouponBanner'",
                        AppCompatImageView.class);
        ivCouponBannerView = bannerView;
        // The debouncing listener ignores rapid repeated taps, so onJumpPro does not start two
        // screens.
        ivCouponBannerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onJumpPro();
            }
        });
        target.ptrLayout = Utils.findRequiredViewAsType(source,
                        R.id.ptr_layout,
                        "field 'ptrLayout'",
                        PullToRefreshLayout.class);
        target.rlvCouponList = Utils.findRequiredViewAsType(source,
                        R.id.rlv_coupon_list,
                        "field 'rlvCouponList'",
                        RecyclerView.class);
        target.linNoCoupon = Utils.findRequiredViewAsType(source,
                        R.id.lin_no_coupon,
                        "field 'linNoCoupon'",
                        LinearLayoutCompat.class);
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBack();
            }
        });
        ivHomeView = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
        ivHomeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onHome();
            }
        });
    }

    @Override
    public void unbind() {
        CouponGetDelegate target = this.target;
        if (target == null) {
            // A second call to unbind fails here instead of touching cleared views.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivCouponBanner = null;
        target.ptrLayout = null;
        target.rlvCouponList = null;
        target.linNoCoupon = null;
        ivCouponBannerView.setOnClickListener(null);
        ivCouponBannerView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivHomeView.setOnClickListener(null);
        ivHomeView = null;
    }
}
