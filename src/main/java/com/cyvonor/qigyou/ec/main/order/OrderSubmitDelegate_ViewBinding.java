/*
 * Wires OrderSubmitDelegate's fields and click handlers to the views of its inflated layout, and
 * undoes that wiring in unbind. The constructor assigns 25 view fields and attaches 7 click
 * listeners, which forward to onAliPayCheck, onWxPayCheck, onBack, onMinus, onPlus, onCheckCoupon
 * and onSubmit. unbind sets each field to null and removes each listener; a null target marks the
 * binding as already cleared.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

@SuppressWarnings("all")
public class OrderSubmitDelegate_ViewBinding implements Unbinder {
  /**
   * Holds the bound delegate until unbind and is null afterwards.
   */
  private OrderSubmitDelegate target;

  /**
   * Each view that has a listener is kept so unbind can detach it; the two payment rows are also
   * stored in target fields.
   */
  private View viewAliCheck;

  private View viewWxCheck;

  private View viewBack;

  private View viewMinus;

  private View viewPlus;

  private View viewCheckCoupon;

  private View viewSubmit;

  @UiThread
  public OrderSubmitDelegate_ViewBinding(final OrderSubmitDelegate target, View source) {
    this.target = target;

    // Reused for every view that needs both a lookup and a listener.
    View view;
    // Each required lookup throws if the id is absent, with the quoted field name in the message,
    // so a layout missing any of these views fails at bind time rather than later.
    target.tvOrderStoreOrStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_store_or_status, "field 'tvOrderStoreOrStatus'", AppCompatTextView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", AppCompatTextView.class);
    target.ivPackagePic = Utils.findRequiredViewAsType(source, R.id.iv_package_pic, "field 'ivPackagePic'", AppCompatImageView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", AppCompatTextView.class);
    target.tvPackageCoins = Utils.findRequiredViewAsType(source, R.id.tv_package_coins, "field 'tvPackageCoins'", AppCompatTextView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", AppCompatTextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", AppCompatTextView.class);
    target.tvOrderCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_info, "field 'tvOrderCouponInfo'", AppCompatTextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", AppCompatTextView.class);
    target.tvOrderCouponCoins = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_coins, "field 'tvOrderCouponCoins'", AppCompatTextView.class);
    target.tvOrderAmountCoins = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_coins, "field 'tvOrderAmountCoins'", AppCompatTextView.class);
    target.tvOrderCouponGet = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_get, "field 'tvOrderCouponGet'", AppCompatTextView.class);
    // The field and id names differ here: tvOrderAmountPrice is bound to tv_order_amount_money.
    target.tvOrderAmountPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_money, "field 'tvOrderAmountPrice'", AppCompatTextView.class);
    target.tvOrderPointGive = Utils.findRequiredViewAsType(source, R.id.tv_order_point_give, "field 'tvOrderPointGive'", AppCompatTextView.class);
    target.linPoint = Utils.findRequiredViewAsType(source, R.id.lin_point, "field 'linPoint'", LinearLayoutCompat.class);
    target.ivLinePoint = Utils.findRequiredViewAsType(source, R.id.iv_line_point, "field 'ivLinePoint'", AppCompatImageView.class);
    target.tvStorePackageOnly = Utils.findRequiredViewAsType(source, R.id.tv_store_package_only, "field 'tvStorePackageOnly'", AppCompatTextView.class);
    target.linPayContent = Utils.findRequiredViewAsType(source, R.id.lin_pay_content, "field 'linPayContent'", LinearLayoutCompat.class);
    // The Alipay row is both a field and a click target: it is looked up once, then castView
    // checks that it is a LinearLayoutCompat before it is stored on the target.
    view = Utils.findRequiredView(source, R.id.lin_ali_check, "field 'linAliCheck' and method 'onAliPayCheck'");
    target.linAliCheck = Utils.castView(view, R.id.lin_ali_check, "field 'linAliCheck'", LinearLayoutCompat.class);
    viewAliCheck = view;
    // Clicks go through DebouncingOnClickListener, so taps that follow each other too quickly are
    // dropped before they reach onAliPayCheck.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAliPayCheck();
      }
    });
    // The WeChat row is handled the same way as the Alipay row; the two checkboxes bound just
    // after it get no listener here.
    view = Utils.findRequiredView(source, R.id.lin_wx_check, "field 'linWxCheck' and method 'onWxPayCheck'");
    target.linWxCheck = Utils.castView(view, R.id.lin_wx_check, "field 'linWxCheck'", LinearLayoutCompat.class);
    viewWxCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWxPayCheck();
      }
    });
    target.cbAliCheck = Utils.findRequiredViewAsType(source, R.id.cb_ali_check, "field 'cbAliCheck'", AppCompatCheckBox.class);
    target.cbWxCheck = Utils.findRequiredViewAsType(source, R.id.cb_wx_check, "field 'cbWxCheck'", AppCompatCheckBox.class);
    target.linSendCoin = Utils.findRequiredViewAsType(source, R.id.lin_send_coin, "field 'linSendCoin'", LinearLayoutCompat.class);
    target.tvOrderSendCoin = Utils.findRequiredViewAsType(source, R.id.tv_order_send_coin, "field 'tvOrderSendCoin'", AppCompatTextView.class);
    target.ivLineSendCoin = Utils.findRequiredViewAsType(source, R.id.iv_line_send_coin, "field 'ivLineSendCoin'", AppCompatImageView.class);
    // The back, minus, plus, coupon and submit views are looked up only for their clicks and are
    // not stored on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_minus, "method 'onMinus'");
    viewMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_plus, "method 'onPlus'");
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_check_coupon, "method 'onCheckCoupon'");
    viewCheckCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCheckCoupon();
      }
    });
    // Submit is debounced like the other views, which limits repeated onSubmit calls from rapid
    // taps.
    view = Utils.findRequiredView(source, R.id.tv_order_submit, "method 'onSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubmitDelegate target = this.target;
    // A second unbind throws IllegalStateException rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null check above catches any later call.
    this.target = null;

    // Fields are set to null so the delegate holds no views once its layout is gone.
    target.tvOrderStoreOrStatus = null;
    target.tvOrderInfo = null;
    target.ivPackagePic = null;
    target.tvPackageName = null;
    target.tvPackageCoins = null;
    target.tvPackagePrice = null;
    target.tvOrderNum = null;
    target.tvOrderCouponInfo = null;
    target.tvPayPrice = null;
    target.tvOrderCouponCoins = null;
    target.tvOrderAmountCoins = null;
    target.tvOrderCouponGet = null;
    target.tvOrderAmountPrice = null;
    target.tvOrderPointGive = null;
    target.linPoint = null;
    target.ivLinePoint = null;
    target.tvStorePackageOnly = null;
    target.linPayContent = null;
    target.linAliCheck = null;
    target.linWxCheck = null;
    target.cbAliCheck = null;
    target.cbWxCheck = null;
    target.linSendCoin = null;
    target.tvOrderSendCoin = null;
    target.ivLineSendCoin = null;

    // Listeners are removed because each one captures target; leaving them in place would keep the
    // delegate reachable from the views.
    viewAliCheck.setOnClickListener(null);
    viewAliCheck = null;
    viewWxCheck.setOnClickListener(null);
    viewWxCheck = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMinus.setOnClickListener(null);
    viewMinus = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewCheckCoupon.setOnClickListener(null);
    viewCheckCoupon = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
