/*
 * Connects CouponGetDetailDelegate to its inflated layout. The constructor looks up each view by
 * id, casts it to the field's type and assigns it to the delegate. It also attaches debouncing
 * click listeners that call onGetClick and onBack. The two clickable views are kept in view7bd and
 * view3b8 so that unbind can remove their listeners. unbind clears every field and may run only
 * once; a second call throws IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;

public class CouponGetDetailDelegate_ViewBinding implements Unbinder {
  private CouponGetDetailDelegate target;

  private View view7bd;

  private View view3b8;

  /**
   * Each required lookup throws, naming the field, when the id is absent or the view has another
   * type. Layout ids must therefore stay in step with the delegate's annotations.
   */
  public CouponGetDetailDelegate_ViewBinding(final CouponGetDetailDelegate target, View source) {
    this.target = target;

    View view;
    target.linPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'linPrice'", LinearLayoutCompat.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", AppCompatTextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", AppCompatTextView.class);
    target.ivCouponType = Utils.findRequiredViewAsType(source, R.id.iv_coupon_type, "field 'ivCouponType'", AppCompatImageView.class);
    target.tvCouponExpires = Utils.findRequiredViewAsType(source, R.id.tv_expires, "field 'tvCouponExpires'", AppCompatTextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", AppCompatTextView.class);
    target.linServerPhone = Utils.findRequiredViewAsType(source, R.id.lin_server_phone, "field 'linServerPhone'", LinearLayoutCompat.class);
    // tv_get_now is both a field and a click target, so it is found once, cast, stored for unbind
    // and given the onGetClick listener.
    view = Utils.findRequiredView(source, R.id.tv_get_now, "field 'tvGetNow' and method 'onGetClick'");
    target.tvGetNow = Utils.castView(view, R.id.tv_get_now, "field 'tvGetNow'", AppCompatTextView.class);
    view7bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetClick();
      }
    });
    target.tvCouponWay = Utils.findRequiredViewAsType(source, R.id.tv_coupon_way, "field 'tvCouponWay'", AppCompatTextView.class);
    target.tlCouponInfo = Utils.findRequiredViewAsType(source, R.id.tl_coupon_info, "field 'tlCouponInfo'", TabLayout.class);
    target.vpCouponInfo = Utils.findRequiredViewAsType(source, R.id.vp_coupon_info, "field 'vpCouponInfo'", WrapContentHeightViewPager.class);
    target.tvCouponLim = Utils.findRequiredViewAsType(source, R.id.tv_coupon_lim, "field 'tvCouponLim'", AppCompatTextView.class);
    target.linLeftInfo = Utils.findRequiredViewAsType(source, R.id.lin_left_info, "field 'linLeftInfo'", LinearLayoutCompat.class);
    // iv_back has no field in the delegate; it is looked up only to route clicks to onBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view3b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  /**
   * Nulling this.target before anything else makes the check reject any later call. Removing the
   * listeners drops the views' references back to the delegate.
   */
  @Override
  public void unbind() {
    CouponGetDetailDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linPrice = null;
    target.tvCouponPrice = null;
    target.tvCouponName = null;
    target.ivCouponType = null;
    target.tvCouponExpires = null;
    target.tvQQ = null;
    target.linServerPhone = null;
    target.tvGetNow = null;
    target.tvCouponWay = null;
    target.tlCouponInfo = null;
    target.vpCouponInfo = null;
    target.tvCouponLim = null;
    target.linLeftInfo = null;

    view7bd.setOnClickListener(null);
    view7bd = null;
    view3b8.setOnClickListener(null);
    view3b8 = null;
  }
}
