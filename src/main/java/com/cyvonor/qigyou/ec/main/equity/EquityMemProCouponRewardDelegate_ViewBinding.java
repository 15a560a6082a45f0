/*
 * Connects EquityMemProCouponRewardDelegate to its layout. The constructor looks up every required
 * view by id, casts it to its expected widget type and assigns it to the matching field on the
 * target. Five clickable views get debouncing click listeners forwarding to onBuy, onGetCoupon,
 * onMiaoGet, onGetCouponOrGetPro and onBack. unbind nulls all fifteen view fields, detaches the
 * five listeners and forgets the target, so the target's view fields must not be used after it
 * runs.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.widget.GradientTextView;

public class EquityMemProCouponRewardDelegate_ViewBinding implements Unbinder {
  private EquityMemProCouponRewardDelegate target;

  /**
   * Each stored clickable view pairs with one listener set in the constructor and removed in
   * unbind; the five fields are view7c3, view778, view86a, view456 and view3b8.
   */
  private View view7c3;

  private View view778;

  private View view86a;

  private View view456;

  private View view3b8;

  @UiThread
  public EquityMemProCouponRewardDelegate_ViewBinding(
      final EquityMemProCouponRewardDelegate target, View source) {
    this.target = target;

    // Display-only views are assigned directly through findRequiredViewAsType, which looks up and
    // casts in one step; a missing id or wrong type stops binding with an exception naming the
    // field.
    target.vpTop = Utils.findRequiredViewAsType(source, R.id.vp_top, "field 'vpTop'", ViewPager.class);
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", AppCompatTextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", AppCompatTextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", AppCompatImageView.class);
    View view;
    // The buy view is both a field and a click source, so it is found once, cast into tvGoBuy and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_go_buy, "field 'tvGoBuy' and method 'onBuy'");
    target.tvGoBuy = Utils.castView(view, R.id.tv_go_buy, "field 'tvGoBuy'", AppCompatTextView.class);
    view7c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuy();
      }
    });
    // The coupon-claim view follows the same pattern and routes taps to onGetCoupon.
    view = Utils.findRequiredView(source, R.id.tv_coupon_get, "field 'tvCouponGet' and method 'onGetCoupon'");
    target.tvCouponGet = Utils.castView(view, R.id.tv_coupon_get, "field 'tvCouponGet'", AppCompatTextView.class);
    view778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetCoupon();
      }
    });
    // tvMiaoGet routes its taps to onMiaoGet and is also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_miao_get, "field 'tvMiaoGet' and method 'onMiaoGet'");
    target.tvMiaoGet = Utils.castView(view, R.id.tv_miao_get, "field 'tvMiaoGet'", AppCompatTextView.class);
    view86a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMiaoGet();
      }
    });
    // These section containers, the list and the text views are bound without listeners, so unbind
    // only nulls them.
    target.linCouponInfo = Utils.findRequiredViewAsType(source, R.id.lin_coupon_info, "field 'linCouponInfo'", LinearLayoutCompat.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", GradientTextView.class);
    target.tvMiaoHasNo = Utils.findRequiredViewAsType(source, R.id.tv_miao_has_no, "field 'tvMiaoHasNo'", AppCompatTextView.class);
    target.tvHasNoBirthdayInfo = Utils.findRequiredViewAsType(source, R.id.tv_has_no_birthday_info, "field 'tvHasNoBirthdayInfo'", AppCompatTextView.class);
    target.linMemCoupon = Utils.findRequiredViewAsType(source, R.id.lin_mem_coupon, "field 'linMemCoupon'", LinearLayoutCompat.class);
    target.rlvMemCouponList = Utils.findRequiredViewAsType(source, R.id.rlv_mem_coupon_list, "field 'rlvMemCouponList'", RecyclerView.class);
    target.tvAllCouponTips = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_tips, "field 'tvAllCouponTips'", AppCompatTextView.class);
    // The Pro-member image forwards to onGetCouponOrGetPro, the same method name the coupon page
    // uses for its main button.
    view = Utils.findRequiredView(source, R.id.iv_pro_mem_click, "field 'ivProMemClick' and method 'onGetCouponOrGetPro'");
    target.ivProMemClick = Utils.castView(view, R.id.iv_pro_mem_click, "field 'ivProMemClick'", AppCompatImageView.class);
    view456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetCouponOrGetPro();
      }
    });
    // The back view is bound only for its click, so it has no field on the target, just the stored
    // view3b8.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view3b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquityMemProCouponRewardDelegate target = this.target;
    // A second unbind throws here because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpTop = null;
    target.tvCouponType = null;
    target.tvDetail = null;
    target.ivImg = null;
    target.tvGoBuy = null;
    target.tvCouponGet = null;
    target.tvMiaoGet = null;
    target.linCouponInfo = null;
    target.tvCouponMoney = null;
    target.tvMiaoHasNo = null;
    target.tvHasNoBirthdayInfo = null;
    target.linMemCoupon = null;
    target.rlvMemCouponList = null;
    target.tvAllCouponTips = null;
    target.ivProMemClick = null;

    // Listeners are detached from the stored views so they no longer forward clicks to the
    // released target.
    view7c3.setOnClickListener(null);
    view7c3 = null;
    view778.setOnClickListener(null);
    view778 = null;
    view86a.setOnClickListener(null);
    view86a = null;
    view456.setOnClickListener(null);
    view456 = null;
    view3b8.setOnClickListener(null);
    view3b8 = null;
  }
}
