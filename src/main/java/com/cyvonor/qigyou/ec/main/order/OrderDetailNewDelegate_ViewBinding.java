/*
 * Connects the order detail screen's layout views to an OrderDetailNewDelegate and later releases
 * them. The constructor looks up each view by resource id inside the given root, casts it to the
 * expected AppCompat or ConstraintLayout type and writes it into a field of the delegate. For
 * tappable views it also installs a debounced click listener that forwards to a no-argument
 * handler on the delegate, and it keeps that view in a private field of this class. unbind() may
 * run only once after construction: it clears the delegate's view fields, then detaches every
 * stored listener, so the layout no longer points back at the delegate.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps one handle and releases every view
 * reference and click handler through a single unbind() call.
 */
public class OrderDetailNewDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate receiving the views. It becomes null in unbind(), which is how a second unbind() call
   * is detected.
   */
  private OrderDetailNewDelegate target;

  /**
   * Clickable views are also held in this class, not only on the delegate. unbind() nulls the
   * delegate's fields first, and these references are what let it remove each listener afterwards.
   */
  private View ivCloseView;

  private View ivPackagePicView;

  private View tvServiceView;

  private View tvOrderPayView;

  private View tvGetCodeView;

  private View tvBackPriceView;

  private View tvSaveCoinView;

  private View tvCancelOrderView;

  private View ivPointTipsView;

  private View linAliCheckView;

  private View linWxCheckView;

  private View linCloudCheckView;

  private View ivLeftActivityView;

  private View ivRightActivityView;

  /**
   * From here down, the clickable views have no matching field on the delegate. The field in this
   * class is their only reference, used solely to detach the listener in unbind().
   */
  private View ivBackView;

  private View tvQqView;

  private View linServerPhoneView;

  private View tvBackInfoView;

  private View ivHomeView;

  /**
   * source must be the inflated root containing every id below, and every lookup is required. A
   * missing id or a view of another class makes ButterKnife's Utils throw an IllegalStateException
   * quoting the description string. Construction then stops, and the delegate fields assigned
   * before that point stay set.
   */
  public OrderDetailNewDelegate_ViewBinding(final OrderDetailNewDelegate target, View source) {
    // Stored first so unbind() can find the delegate. The listeners below capture the final
    // parameter instead, so they do not depend on this field.
    this.target = target;

    // findRequiredViewAsType does the lookup and cast in one step. The quoted text is used only in
    // the error message when either step fails.
    target.linOrderPaytimeOut = Utils.findRequiredViewAsType(source, R.id.lin_order_pay_time_out, "field 'linOrderPaytimeOut'", LinearLayoutCompat.class);
    target.tvOrderPayTimeMinute = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time_minute, "field 'tvOrderPayTimeMinute'", AppCompatTextView.class);
    target.clOrderPayTimeOutAndTips = Utils.findRequiredViewAsType(source, R.id.cl_order_pay_time_out_and_tips, "field 'clOrderPayTimeOutAndTips'", ConstraintLayout.class);
    target.clCouponTips = Utils.findRequiredViewAsType(source, R.id.cl_coupon_tips, "field 'clCouponTips'", ConstraintLayout.class);
    // Scratch variable shared by all the click bindings. The untyped view is found once, cast for
    // the delegate field, stored privately, then given its listener.
    View view;
    // The description names both the field and the handler, so a failure message points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClose'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    ivCloseView = view;
    // ButterKnife's DebouncingOnClickListener uses one enabled flag shared by all its instances.
    // After a click is handled, further clicks on any bound view are dropped until a re-enable
    // posted to the main thread runs. A fast second tap on close therefore does not call onClose()
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured target, not this.target. After unbind() clears the binding's
        // reference, the delegate stays reachable from this listener until unbind() removes the
        // listener.
        target.onClose();
      }
    });
    target.ivOrderStatusImg = Utils.findRequiredViewAsType(source, R.id.iv_order_status_img, "field 'ivOrderStatusImg'", AppCompatImageView.class);
    target.tvOrderStoreOrStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_store_or_status, "field 'tvOrderStoreOrStatus'", AppCompatTextView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", AppCompatTextView.class);
    // The package image is both displayed data held by the delegate and a tap target forwarding to
    // onPackage().
    view = Utils.findRequiredView(source, R.id.iv_package_pic, "field 'ivPackagePic' and method 'onPackage'");
    target.ivPackagePic = Utils.castView(view, R.id.iv_package_pic, "field 'ivPackagePic'", AppCompatImageView.class);
    ivPackagePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPackage();
      }
    });
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", AppCompatTextView.class);
    target.tvPackageCoins = Utils.findRequiredViewAsType(source, R.id.tv_package_coins, "field 'tvPackageCoins'", AppCompatTextView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", AppCompatTextView.class);
    target.tvPackageNum = Utils.findRequiredViewAsType(source, R.id.tv_package_num, "field 'tvPackageNum'", AppCompatTextView.class);
    target.tvStorePackageOnly = Utils.findRequiredViewAsType(source, R.id.tv_store_package_only, "field 'tvStorePackageOnly'", AppCompatTextView.class);
    target.tvOrderPackageAmountPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_package_amount_price, "field 'tvOrderPackageAmountPrice'", AppCompatTextView.class);
    target.tvOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'", AppCompatTextView.class);
    target.tvOrderAmountPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_price, "field 'tvOrderAmountPrice'", AppCompatTextView.class);
    target.tvOrderAmountCoins = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_coins, "field 'tvOrderAmountCoins'", AppCompatTextView.class);
    target.tvOrderID = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderID'", AppCompatTextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", AppCompatTextView.class);
    target.tvOrderPackageAmountPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_package_amount_price_title, "field 'tvOrderPackageAmountPriceTitle'", AppCompatTextView.class);
    target.tvOrderCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_title, "field 'tvOrderCouponTitle'", AppCompatTextView.class);
    target.ivOrderAmountPriceLine = Utils.findRequiredViewAsType(source, R.id.iv_order_amount_price_line, "field 'ivOrderAmountPriceLine'", AppCompatImageView.class);
    // The id is spelled lin_order_amout_price, unlike the field name. Renaming the id in the
    // layout without changing it here makes binding fail at construction.
    target.linOrderAmountPrice = Utils.findRequiredViewAsType(source, R.id.lin_order_amout_price, "field 'linOrderAmountPrice'", LinearLayoutCompat.class);
    target.ivOrderAmountCoinsLine = Utils.findRequiredViewAsType(source, R.id.iv_order_amount_coins_line, "field 'ivOrderAmountCoinsLine'", AppCompatImageView.class);
    target.linOrderAmountCoins = Utils.findRequiredViewAsType(source, R.id.lin_order_amount_coins, "field 'linOrderAmountCoins'", LinearLayoutCompat.class);
    // The field is named linOrderBackShowView but looks up lin_back_show_view. Only the id matters
    // to the lookup.
    target.linOrderBackShowView = Utils.findRequiredViewAsType(source, R.id.lin_back_show_view, "field 'linOrderBackShowView'", LinearLayoutCompat.class);
    target.linBottomView = Utils.findRequiredViewAsType(source, R.id.lin_bottom_view, "field 'linBottomView'", LinearLayoutCompat.class);
    target.tvOrderBackTips = Utils.findRequiredViewAsType(source, R.id.tv_order_back_tips, "field 'tvOrderBackTips'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onService'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", AppCompatTextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onService();
      }
    });
    // onPay() receives no arguments, so any state it needs must be read from delegate fields
    // assigned in this constructor.
    view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay' and method 'onPay'");
    target.tvOrderPay = Utils.castView(view, R.id.tv_order_pay, "field 'tvOrderPay'", AppCompatTextView.class);
    tvOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onGetCode'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", AppCompatTextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCode();
      }
    });
    // The handlers OnBackPrice and OnSaveCoin begin with an upper-case O. These calls must match
    // the delegate's method names exactly or the class does not compile.
    view = Utils.findRequiredView(source, R.id.tv_back_price, "field 'tvBackPrice' and method 'OnBackPrice'");
    target.tvBackPrice = Utils.castView(view, R.id.tv_back_price, "field 'tvBackPrice'", AppCompatTextView.class);
    tvBackPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_coin, "field 'tvSaveCoin' and method 'OnSaveCoin'");
    target.tvSaveCoin = Utils.castView(view, R.id.tv_save_coin, "field 'tvSaveCoin'", AppCompatTextView.class);
    tvSaveCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSaveCoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onCancelOrder'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", AppCompatTextView.class);
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelOrder();
      }
    });
    target.linTotalPrice = Utils.findRequiredViewAsType(source, R.id.lin_total_price, "field 'linTotalPrice'", LinearLayoutCompat.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", AppCompatTextView.class);
    target.tvCanUseDate = Utils.findRequiredViewAsType(source, R.id.tv_can_use_date, "field 'tvCanUseDate'", AppCompatTextView.class);
    target.linPoint = Utils.findRequiredViewAsType(source, R.id.lin_point, "field 'linPoint'", LinearLayoutCompat.class);
    target.ivPointLine = Utils.findRequiredViewAsType(source, R.id.iv_point_line, "field 'ivPointLine'", AppCompatImageView.class);
    target.tvPointGive = Utils.findRequiredViewAsType(source, R.id.tv_point_give, "field 'tvPointGive'", AppCompatTextView.class);
    // tvPointTips is bound to R.id.tv_point_status. The image field ivPointTips, bound just below,
    // uses R.id.iv_point_tips.
    target.tvPointTips = Utils.findRequiredViewAsType(source, R.id.tv_point_status, "field 'tvPointTips'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_point_tips, "field 'ivPointTips' and method 'onPointTips'");
    target.ivPointTips = Utils.castView(view, R.id.iv_point_tips, "field 'ivPointTips'", AppCompatImageView.class);
    ivPointTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPointTips();
      }
    });
    target.linNoCardView = Utils.findRequiredViewAsType(source, R.id.lin_no_card_view, "field 'linNoCardView'", LinearLayoutCompat.class);
    target.tvGetCardTips = Utils.findRequiredViewAsType(source, R.id.tv_get_card_tips, "field 'tvGetCardTips'", AppCompatTextView.class);
    target.tvGoToGetCard = Utils.findRequiredViewAsType(source, R.id.tv_go_to_get_card, "field 'tvGoToGetCard'", AppCompatTextView.class);
    target.linPayContent = Utils.findRequiredViewAsType(source, R.id.lin_pay_content, "field 'linPayContent'", LinearLayoutCompat.class);
    // Taps are taken on the whole row, not on cbAliCheck. The three check boxes are bound only as
    // fields and get no listener from this class; the same applies to the WeChat and cloud rows
    // below.
    view = Utils.findRequiredView(source, R.id.lin_ali_check, "field 'linAliCheck' and method 'onAliPayCheck'");
    target.linAliCheck = Utils.castView(view, R.id.lin_ali_check, "field 'linAliCheck'", LinearLayoutCompat.class);
    linAliCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAliPayCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wx_check, "field 'linWxCheck' and method 'onWxPayCheck'");
    target.linWxCheck = Utils.castView(view, R.id.lin_wx_check, "field 'linWxCheck'", LinearLayoutCompat.class);
    linWxCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxPayCheck();
      }
    });
    // Assigned after the rows' listeners, but before any click can reach the handlers, since
    // clicks arrive only after this constructor returns.
    target.cbAliCheck = Utils.findRequiredViewAsType(source, R.id.cb_ali_check, "field 'cbAliCheck'", AppCompatCheckBox.class);
    target.cbWxCheck = Utils.findRequiredViewAsType(source, R.id.cb_wx_check, "field 'cbWxCheck'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_cloud_check, "field 'linCloudCheck' and method 'onCloudPayCheck'");
    target.linCloudCheck = Utils.castView(view, R.id.lin_cloud_check, "field 'linCloudCheck'", LinearLayoutCompat.class);
    linCloudCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloudPayCheck();
      }
    });
    target.cbCloudCheck = Utils.findRequiredViewAsType(source, R.id.cb_cloud_check, "field 'cbCloudCheck'", AppCompatCheckBox.class);
    target.ivLineSendCoin = Utils.findRequiredViewAsType(source, R.id.iv_line_send_coin, "field 'ivLineSendCoin'", AppCompatImageView.class);
    target.linSendCoin = Utils.findRequiredViewAsType(source, R.id.lin_send_coin, "field 'linSendCoin'", LinearLayoutCompat.class);
    target.tvOrderSendCoin = Utils.findRequiredViewAsType(source, R.id.tv_order_send_coin, "field 'tvOrderSendCoin'", AppCompatTextView.class);
    target.linSendQd = Utils.findRequiredViewAsType(source, R.id.lin_send_qd, "field 'linSendQd'", LinearLayoutCompat.class);
    target.ivLineSendQd = Utils.findRequiredViewAsType(source, R.id.iv_line_send_qd, "field 'ivLineSendQd'", AppCompatImageView.class);
    target.tvOrderSendQd = Utils.findRequiredViewAsType(source, R.id.tv_order_send_qd, "field 'tvOrderSendQd'", AppCompatTextView.class);
    target.tvOrderTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_time_title, "field 'tvOrderTimeTitle'", AppCompatTextView.class);
    // The left and right activity images are both displayed and clickable. Each forwards to its
    // own handler, with no argument saying which side was tapped.
    view = Utils.findRequiredView(source, R.id.iv_left_activity, "field 'ivLeftActivity' and method 'onLeftActivity'");
    target.ivLeftActivity = Utils.castView(view, R.id.iv_left_activity, "field 'ivLeftActivity'", AppCompatImageView.class);
    ivLeftActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_activity, "field 'ivRightActivity' and method 'onRightActivity'");
    target.ivRightActivity = Utils.castView(view, R.id.iv_right_activity, "field 'ivRightActivity'", AppCompatImageView.class);
    ivRightActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightActivity();
      }
    });
    // clSaveTips is the last view given a delegate field. Every binding after it is listener-only.
    target.clSaveTips = Utils.findRequiredViewAsType(source, R.id.cl_save_tips, "field 'clSaveTips'", ConstraintLayout.class);
    // The description names only a method. This view gets no delegate field, and ivBackView is
    // kept solely so unbind() can remove the listener. The same holds for tv_qq, lin_server_phone,
    // tv_back_info and iv_home below.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onQQService'");
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQService();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_server_phone, "method 'onServerPhone'");
    linServerPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServerPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_info, "method 'onBackTips'");
    tvBackInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTips();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHome();
      }
    });
  }

  /**
   * Releases in two phases: first each delegate view field is set to null, then each stored view's
   * listener is removed and the reference dropped. Without the second phase, the listeners would
   * still hold the delegate even after its fields were cleared.
   */
  @Override
  public void unbind() {
    OrderDetailNewDelegate target = this.target;
    // Guards against a second release: the first call nulls this.target, so a repeated call fails
    // here before changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below. If a later step threw, a retry would stop at the guard
    // rather than run again.
    this.target = null;

    // Only fields assigned in the constructor are reset. The five listener-only views have no
    // delegate field and are handled purely in the listener phase.
    target.linOrderPaytimeOut = null;
    target.tvOrderPayTimeMinute = null;
    target.clOrderPayTimeOutAndTips = null;
    target.clCouponTips = null;
    target.ivClose = null;
    target.ivOrderStatusImg = null;
    target.tvOrderStoreOrStatus = null;
    target.tvOrderInfo = null;
    target.ivPackagePic = null;
    target.tvPackageName = null;
    target.tvPackageCoins = null;
    target.tvPackagePrice = null;
    target.tvPackageNum = null;
    target.tvStorePackageOnly = null;
    target.tvOrderPackageAmountPrice = null;
    target.tvOrderCoupon = null;
    target.tvOrderAmountPrice = null;
    target.tvOrderAmountCoins = null;
    target.tvOrderID = null;
    target.tvOrderCreateTime = null;
    target.tvOrderPackageAmountPriceTitle = null;
    target.tvOrderCouponTitle = null;
    target.ivOrderAmountPriceLine = null;
    target.linOrderAmountPrice = null;
    target.ivOrderAmountCoinsLine = null;
    target.linOrderAmountCoins = null;
    target.linOrderBackShowView = null;
    target.linBottomView = null;
    target.tvOrderBackTips = null;
    target.tvService = null;
    target.tvOrderPay = null;
    target.tvGetCode = null;
    target.tvBackPrice = null;
    target.tvSaveCoin = null;
    target.tvCancelOrder = null;
    target.linTotalPrice = null;
    target.tvTotalPrice = null;
    target.tvCanUseDate = null;
    target.linPoint = null;
    target.ivPointLine = null;
    target.tvPointGive = null;
    target.tvPointTips = null;
    target.ivPointTips = null;
    target.linNoCardView = null;
    target.tvGetCardTips = null;
    target.tvGoToGetCard = null;
    target.linPayContent = null;
    target.linAliCheck = null;
    target.linWxCheck = null;
    target.cbAliCheck = null;
    target.cbWxCheck = null;
    target.linCloudCheck = null;
    target.cbCloudCheck = null;
    target.ivLineSendCoin = null;
    target.linSendCoin = null;
    target.tvOrderSendCoin = null;
    target.linSendQd = null;
    target.ivLineSendQd = null;
    target.tvOrderSendQd = null;
    target.tvOrderTimeTitle = null;
    target.ivLeftActivity = null;
    target.ivRightActivity = null;
    target.clSaveTips = null;

    // setOnClickListener(null) drops the debounced listener and, with it, the captured delegate.
    // Each private view field from the constructor is cleared this way, then set to null.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivPackagePicView.setOnClickListener(null);
    ivPackagePicView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvOrderPayView.setOnClickListener(null);
    tvOrderPayView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvBackPriceView.setOnClickListener(null);
    tvBackPriceView = null;
    tvSaveCoinView.setOnClickListener(null);
    tvSaveCoinView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    ivPointTipsView.setOnClickListener(null);
    ivPointTipsView = null;
    linAliCheckView.setOnClickListener(null);
    linAliCheckView = null;
    linWxCheckView.setOnClickListener(null);
    linWxCheckView = null;
    linCloudCheckView.setOnClickListener(null);
    linCloudCheckView = null;
    ivLeftActivityView.setOnClickListener(null);
    ivLeftActivityView = null;
    ivRightActivityView.setOnClickListener(null);
    ivRightActivityView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    linServerPhoneView.setOnClickListener(null);
    linServerPhoneView = null;
    tvBackInfoView.setOnClickListener(null);
    tvBackInfoView = null;
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
