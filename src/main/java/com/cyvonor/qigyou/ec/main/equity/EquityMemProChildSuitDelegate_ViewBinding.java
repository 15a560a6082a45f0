/*
 * Butter Knife binding for EquityMemProChildSuitDelegate. The constructor finds each required view
 * in the source layout, casts it to the target field's type and stores it on the target. For four
 * of those views, it also attaches debounced click listeners that call onBuy, onGetCoupon,
 * onMiaoGet and onGetCouponOrGetPro on the target. unbind undoes all of this: it clears the
 * target's fields, removes the four listeners and drops its own references. It may run only once
 * after construction, and a second call throws.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.widget.GradientTextView;

public class EquityMemProChildSuitDelegate_ViewBinding implements Unbinder {
  private EquityMemProChildSuitDelegate target;

  /**
   * The clickable views are kept here apart from the target's fields, so unbind can still reach
   * them to remove their listeners after those fields are nulled.
   */
  private View tvGoBuyView;

  private View tvCouponGetView;

  private View tvMiaoGetView;

  private View ivProMemClickView;

  public EquityMemProChildSuitDelegate_ViewBinding(EquityMemProChildSuitDelegate target,
      View source) {
    this.target = target;

    // Reused for each clickable view. The view is found as a plain View so its listener can be
    // attached, then cast into the target's field.
    View view;
    // Butter Knife throws, naming the quoted field in the message, if the id is missing from the
    // layout or the view is of another type.
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", AppCompatTextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", AppCompatTextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_buy, "field 'tvGoBuy' and method 'onBuy'");
    target.tvGoBuy = Utils.castView(view, R.id.tv_go_buy, "field 'tvGoBuy'", AppCompatTextView.class);
    tvGoBuyView = view;
    // The debouncing listener ignores a click that comes right after one it has just handled, so a
    // fast double tap runs onBuy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_get, "field 'tvCouponGet' and method 'onGetCoupon'");
    target.tvCouponGet = Utils.castView(view, R.id.tv_coupon_get, "field 'tvCouponGet'", AppCompatTextView.class);
    tvCouponGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_miao_get, "field 'tvMiaoGet' and method 'onMiaoGet'");
    target.tvMiaoGet = Utils.castView(view, R.id.tv_miao_get, "field 'tvMiaoGet'", AppCompatTextView.class);
    tvMiaoGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMiaoGet();
      }
    });
    target.ivMiaoImg = Utils.findRequiredViewAsType(source, R.id.iv_miao_img, "field 'ivMiaoImg'", AppCompatImageView.class);
    target.linCouponInfo = Utils.findRequiredViewAsType(source, R.id.lin_coupon_info, "field 'linCouponInfo'", LinearLayoutCompat.class);
    // Bound as the app's GradientTextView, so the target's tvCouponMoney field must have that type
    // or a supertype.
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", GradientTextView.class);
    target.tvMiaoHasNo = Utils.findRequiredViewAsType(source, R.id.tv_miao_has_no, "field 'tvMiaoHasNo'", AppCompatTextView.class);
    target.tvHasNoBirthdayInfo = Utils.findRequiredViewAsType(source, R.id.tv_has_no_birthday_info, "field 'tvHasNoBirthdayInfo'", AppCompatTextView.class);
    target.linMemCoupon = Utils.findRequiredViewAsType(source, R.id.lin_mem_coupon, "field 'linMemCoupon'", LinearLayoutCompat.class);
    target.rlvMemCouponList = Utils.findRequiredViewAsType(source, R.id.rlv_mem_coupon_list, "field 'rlvMemCouponList'", RecyclerView.class);
    target.tvAllCouponTips = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_tips, "field 'tvAllCouponTips'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pro_mem_click, "field 'ivProMemClick' and method 'onGetCouponOrGetPro'");
    target.ivProMemClick = Utils.castView(view, R.id.iv_pro_mem_click, "field 'ivProMemClick'", AppCompatImageView.class);
    ivProMemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetCouponOrGetPro();
      }
    });
  }

  @Override
  public void unbind() {
    EquityMemProChildSuitDelegate target = this.target;
    // Copying to a local and nulling this.target first makes a repeated unbind fail at once
    // instead of writing to the target again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields stops the delegate from holding the layout's views after
    // unbinding.
    target.tvCouponType = null;
    target.tvDetail = null;
    target.ivImg = null;
    target.tvGoBuy = null;
    target.tvCouponGet = null;
    target.tvMiaoGet = null;
    target.ivMiaoImg = null;
    target.linCouponInfo = null;
    target.tvCouponMoney = null;
    target.tvMiaoHasNo = null;
    target.tvHasNoBirthdayInfo = null;
    target.linMemCoupon = null;
    target.rlvMemCouponList = null;
    target.tvAllCouponTips = null;
    target.ivProMemClick = null;

    // Each listener captured the target, so it is removed before the stored view is dropped.
    // Otherwise the view would keep the delegate reachable.
    tvGoBuyView.setOnClickListener(null);
    tvGoBuyView = null;
    tvCouponGetView.setOnClickListener(null);
    tvCouponGetView = null;
    tvMiaoGetView.setOnClickListener(null);
    tvMiaoGetView = null;
    ivProMemClickView.setOnClickListener(null);
    ivProMemClickView = null;
  }
}
