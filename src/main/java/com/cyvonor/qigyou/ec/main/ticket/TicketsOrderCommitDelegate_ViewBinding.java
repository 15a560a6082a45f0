/*
 * Connects a TicketsOrderCommitDelegate to its inflated layout: each widget is looked up by
 * resource id under a root view and stored into the delegate's fields, and tapping certain views
 * calls the delegate's handler methods. Views that get a click listener are also kept in private
 * fields of this class, because some of them (minus, plus, coupon, back, submit) have no field on
 * the delegate. The calls must come in order: the constructor once, then unbind() once. A second
 * unbind() throws instead of running twice. Every listener is a ButterKnife
 * DebouncingOnClickListener, so a repeated tap that comes before the listener re-enables itself is
 * dropped rather than calling the handler again.
 */
package com.cyvonor.qigyou.ec.main.ticket;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class TicketsOrderCommitDelegate_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind(), which sets it to null and uses that null to
   * detect a repeated call.
   */
  private TicketsOrderCommitDelegate target;

  /**
   * Each field ending in View holds a view that got a click listener, 11 in all; unbind() needs
   * them to detach those listeners.
   */
  private View tvGetCardTipsView;

  private View tvGoToGetCardView;

  private View linWxCheckView;

  private View linAliCheckView;

  private View linCoinCheckView;

  private View linCloudCheckView;

  private View tvOrderMinusView;

  private View tvOrderPlusView;

  private View linCheckCouponView;

  private View ivBackView;

  private View tvOrderSubmitView;

  /**
   * For ButterKnife's Utils lookups, `source` must contain every id used here. A missing id, or a
   * widget that is not the requested type, throws IllegalStateException, and the quoted
   * description string appears only in that error message. The delegate's fields are therefore all
   * set, or the constructor fails partway.
   */
  public TicketsOrderCommitDelegate_ViewBinding(final TicketsOrderCommitDelegate target,
      View source) {
    this.target = target;

    target.tvOrderStoreOrStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_store_or_status, "field 'tvOrderStoreOrStatus'", AppCompatTextView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", AppCompatTextView.class);
    target.ivPackagePic = Utils.findRequiredViewAsType(source, R.id.iv_package_pic, "field 'ivPackagePic'", AppCompatImageView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", AppCompatTextView.class);
    target.tvPackageCoins = Utils.findRequiredViewAsType(source, R.id.tv_package_coins, "field 'tvPackageCoins'", AppCompatTextView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", AppCompatTextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", AppCompatTextView.class);
    target.linNoCardView = Utils.findRequiredViewAsType(source, R.id.lin_no_card_view, "field 'linNoCardView'", LinearLayoutCompat.class);
    // `view` is reused for each clickable widget: findRequiredView finds it untyped and castView
    // then types it for the field, so one lookup serves both the field and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_card_tips, "field 'tvGetCardTips' and method 'onGetCardTips'");
    target.tvGetCardTips = Utils.castView(view, R.id.tv_get_card_tips, "field 'tvGetCardTips'", AppCompatTextView.class);
    tvGetCardTipsView = view;
    // The listener captures the constructor's final `target`, not this.target, so it would still
    // reach the delegate after unbind() nulls the field; unbind() removes these listeners for that
    // reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCardTips();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_get_card, "field 'tvGoToGetCard' and method 'onGetMemCard'");
    target.tvGoToGetCard = Utils.castView(view, R.id.tv_go_to_get_card, "field 'tvGoToGetCard'", AppCompatTextView.class);
    tvGoToGetCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetMemCard();
      }
    });
    target.tvOrderPointGive = Utils.findRequiredViewAsType(source, R.id.tv_order_point_give, "field 'tvOrderPointGive'", AppCompatTextView.class);
    target.linMoneyPayContent = Utils.findRequiredViewAsType(source, R.id.lin_money_pay_content, "field 'linMoneyPayContent'", LinearLayoutCompat.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", AppCompatTextView.class);
    target.tvOrderCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_info, "field 'tvOrderCouponInfo'", AppCompatTextView.class);
    target.tvTruePayPrice = Utils.findRequiredViewAsType(source, R.id.tv_true_pay_price, "field 'tvTruePayPrice'", AppCompatTextView.class);
    target.tvOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money, "field 'tvOrderTotalMoney'", AppCompatTextView.class);
    target.linCoinPayContent = Utils.findRequiredViewAsType(source, R.id.lin_coin_pay_content, "field 'linCoinPayContent'", LinearLayoutCompat.class);
    target.tvTruePayCoin = Utils.findRequiredViewAsType(source, R.id.tv_true_pay_coin, "field 'tvTruePayCoin'", AppCompatTextView.class);
    target.tvOrderTotalCoin = Utils.findRequiredViewAsType(source, R.id.tv_order_total_coin, "field 'tvOrderTotalCoin'", AppCompatTextView.class);
    target.linPayContent = Utils.findRequiredViewAsType(source, R.id.lin_pay_content, "field 'linPayContent'", LinearLayoutCompat.class);
    // The WeChat, Alipay, coin and cloud option rows each get a click handler, while their
    // checkboxes are bound further down with no listener, so only taps on the row containers are
    // wired here.
    view = Utils.findRequiredView(source, R.id.lin_wx_check, "field 'linWxCheck' and method 'onWxPayCheck'");
    target.linWxCheck = Utils.castView(view, R.id.lin_wx_check, "field 'linWxCheck'", LinearLayoutCompat.class);
    linWxCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxPayCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ali_check, "field 'linAliCheck' and method 'onAliPayCheck'");
    target.linAliCheck = Utils.castView(view, R.id.lin_ali_check, "field 'linAliCheck'", LinearLayoutCompat.class);
    linAliCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAliPayCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_coin_check, "field 'linCoinCheck' and method 'onCoinPayCheck'");
    target.linCoinCheck = Utils.castView(view, R.id.lin_coin_check, "field 'linCoinCheck'", LinearLayoutCompat.class);
    linCoinCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinPayCheck();
      }
    });
    // The four payment checkboxes are bound only as fields, and whatever changes their checked
    // state lives in the delegate's handlers.
    target.cbWxCheck = Utils.findRequiredViewAsType(source, R.id.cb_wx_check, "field 'cbWxCheck'", AppCompatCheckBox.class);
    target.cbAliCheck = Utils.findRequiredViewAsType(source, R.id.cb_ali_check, "field 'cbAliCheck'", AppCompatCheckBox.class);
    target.cbCoinCheck = Utils.findRequiredViewAsType(source, R.id.cb_coin_check, "field 'cbCoinCheck'", AppCompatCheckBox.class);
    target.ivCoinImg = Utils.findRequiredViewAsType(source, R.id.iv_coin_img, "field 'ivCoinImg'", AppCompatImageView.class);
    target.tvCoinNumInfo = Utils.findRequiredViewAsType(source, R.id.tv_coin_num_info, "field 'tvCoinNumInfo'", AppCompatTextView.class);
    target.tvCoinTips = Utils.findRequiredViewAsType(source, R.id.tv_coin_tips, "field 'tvCoinTips'", AppCompatTextView.class);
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
    target.rlvPayTypes = Utils.findRequiredViewAsType(source, R.id.rlv_pay_types, "field 'rlvPayTypes'", RecyclerView.class);
    target.linDefaultPayContent = Utils.findRequiredViewAsType(source, R.id.lin_default_pay_content, "field 'linDefaultPayContent'", LinearLayoutCompat.class);
    // Minus, plus, coupon, back and submit are bound only for their click methods, with no
    // delegate field, so the private reference kept here is the only one this class has for
    // unbind().
    view = Utils.findRequiredView(source, R.id.tv_order_minus, "method 'onMinus'");
    tvOrderMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_plus, "method 'onPlus'");
    tvOrderPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_check_coupon, "method 'onCheckCoupon'");
    linCheckCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Submit is wired last. The debouncing listener drops a second tap that arrives before the
    // listener re-enables itself, so a quick double tap does not call onCommitOrder twice.
    view = Utils.findRequiredView(source, R.id.tv_order_submit, "method 'onCommitOrder'");
    tvOrderSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitOrder();
      }
    });
  }

  /**
   * Releases the delegate's views and listeners; after it returns this object holds no references,
   * and calling it again throws.
   */
  @Override
  public void unbind() {
    // The field is read into a local first so it can be nulled right away while the local is still
    // used to clear the delegate's fields below.
    TicketsOrderCommitDelegate target = this.target;
    // A null target means unbind() already ran, so a second call fails here before touching any of
    // the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the delegate from keeping the old view hierarchy reachable
    // after unbind(); any delegate code that reads these fields afterwards gets null.
    target.tvOrderStoreOrStatus = null;
    target.tvOrderInfo = null;
    target.ivPackagePic = null;
    target.tvPackageName = null;
    target.tvPackageCoins = null;
    target.tvPackagePrice = null;
    target.tvOrderNum = null;
    target.linNoCardView = null;
    target.tvGetCardTips = null;
    target.tvGoToGetCard = null;
    target.tvOrderPointGive = null;
    target.linMoneyPayContent = null;
    target.tvPayPrice = null;
    target.tvOrderCouponInfo = null;
    target.tvTruePayPrice = null;
    target.tvOrderTotalMoney = null;
    target.linCoinPayContent = null;
    target.tvTruePayCoin = null;
    target.tvOrderTotalCoin = null;
    target.linPayContent = null;
    target.linWxCheck = null;
    target.linAliCheck = null;
    target.linCoinCheck = null;
    target.cbWxCheck = null;
    target.cbAliCheck = null;
    target.cbCoinCheck = null;
    target.ivCoinImg = null;
    target.tvCoinNumInfo = null;
    target.tvCoinTips = null;
    target.linCloudCheck = null;
    target.cbCloudCheck = null;
    target.rlvPayTypes = null;
    target.linDefaultPayContent = null;

    // Listeners are cleared before each reference is dropped, since once the field is null this
    // class can no longer reach the view; if a view outlived the binding, a leftover listener
    // would still call into the delegate.
    tvGetCardTipsView.setOnClickListener(null);
    tvGetCardTipsView = null;
    tvGoToGetCardView.setOnClickListener(null);
    tvGoToGetCardView = null;
    linWxCheckView.setOnClickListener(null);
    linWxCheckView = null;
    linAliCheckView.setOnClickListener(null);
    linAliCheckView = null;
    linCoinCheckView.setOnClickListener(null);
    linCoinCheckView = null;
    linCloudCheckView.setOnClickListener(null);
    linCloudCheckView = null;
    tvOrderMinusView.setOnClickListener(null);
    tvOrderMinusView = null;
    tvOrderPlusView.setOnClickListener(null);
    tvOrderPlusView = null;
    linCheckCouponView.setOnClickListener(null);
    linCheckCouponView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOrderSubmitView.setOnClickListener(null);
    tvOrderSubmitView = null;
  }
}
