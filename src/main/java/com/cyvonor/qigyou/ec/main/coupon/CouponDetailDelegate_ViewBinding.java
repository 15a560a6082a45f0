/*
 * Connects a CouponDetailDelegate to its inflated layout. The constructor finds each bound view by
 * id and stores it in the delegate's fields. It then attaches click listeners to the back, service
 * and get-now views, each calling the matching delegate method. The three clicked views are kept
 * so that unbind can detach their listeners; unbind clears every field it set and may run only
 * once.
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

import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;

public class CouponDetailDelegate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private CouponDetailDelegate target;

  private View viewBack;

  private View viewService;

  private View viewGetNow;

  @UiThread
  public CouponDetailDelegate_ViewBinding(final CouponDetailDelegate target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type, naming the field
    // in the message, so a layout change fails here instead of at first use.
    target.linPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'linPrice'", LinearLayoutCompat.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", AppCompatTextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", AppCompatTextView.class);
    target.ivCouponType = Utils.findRequiredViewAsType(source, R.id.iv_coupon_type, "field 'ivCouponType'", AppCompatImageView.class);
    target.tvCouponExpires = Utils.findRequiredViewAsType(source, R.id.tv_expires, "field 'tvCouponExpires'", AppCompatTextView.class);
    target.tvCouponWay = Utils.findRequiredViewAsType(source, R.id.tv_coupon_way, "field 'tvCouponWay'", AppCompatTextView.class);
    target.tlCouponInfo = Utils.findRequiredViewAsType(source, R.id.tl_coupon_info, "field 'tlCouponInfo'", TabLayout.class);
    target.vpCouponInfo = Utils.findRequiredViewAsType(source, R.id.vp_coupon_info, "field 'vpCouponInfo'", WrapContentHeightViewPager.class);
    target.tvCouponLim = Utils.findRequiredViewAsType(source, R.id.tv_coupon_lim, "field 'tvCouponLim'", AppCompatTextView.class);
    target.linLeftInfo = Utils.findRequiredViewAsType(source, R.id.lin_left_info, "field 'linLeftInfo'", LinearLayoutCompat.class);
    target.linCoupon = Utils.findRequiredViewAsType(source, R.id.lin_coupon, "field 'linCoupon'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    // DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so a double
    // tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onService'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onService();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_now, "method 'onTvGetNow'");
    viewGetNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvGetNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailDelegate target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linPrice = null;
    target.tvCouponPrice = null;
    target.tvCouponName = null;
    target.ivCouponType = null;
    target.tvCouponExpires = null;
    target.tvCouponWay = null;
    target.tlCouponInfo = null;
    target.vpCouponInfo = null;
    target.tvCouponLim = null;
    target.linLeftInfo = null;
    target.linCoupon = null;

    // The anonymous listeners capture target, so clearing them stops the views from reaching the
    // delegate after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewGetNow.setOnClickListener(null);
    viewGetNow = null;
  }
}
