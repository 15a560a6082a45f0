/*
 * Connects the views in the order-detail layout to fields of TicketsOrderDetailDelegate and sends
 * clicks on some of them to its handler methods. The constructor looks up each view id in the
 * given source view, stores it in the matching delegate field, and attaches a debouncing click
 * listener where a handler is bound. It also keeps its own reference to every view that has a
 * listener, so unbind can remove those listeners later without going back through the delegate.
 * Build an instance once the layout exists, and call unbind exactly once when that view is torn
 * down. A second unbind call throws.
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

/**
 * Implements ButterKnife's Unbinder, so the delegate can hold this object and release every
 * binding through one call. It holds no state beyond the target and the clickable views it wired.
 */
public class TicketsOrderDetailDelegate_ViewBinding implements Unbinder {
  /**
   * The delegate that receives the views and handles the clicks. It stays non-null from
   * construction until unbind, and unbind uses that null check to reject a second call.
   */
  private TicketsOrderDetailDelegate target;

  /**
   * Each of the thirteen View fields from here on holds a view that got a click listener in the
   * constructor. They are kept because several of them are never stored on the delegate, for
   * example the back and home icons, yet unbind must still clear their listeners.
   */
  private View backOrderView;

  private View getCardTipsView;

  private View getCardView;

  private View serviceView;

  private View servicePhoneView;

  private View wxCheckView;

  private View aliCheckView;

  private View coinCheckView;

  private View cloudCheckView;

  private View payView;

  private View cancelView;

  private View backView;

  private View homeView;

  /**
   * Binds in the order the fields are written, so a missing id makes construction fail at the
   * first absent view. The delegate is left partly bound in that case. Every lookup is "required":
   * ButterKnife throws an IllegalStateException whose message includes the quoted description,
   * such as "field 'tvOrderInfo'", so the failure names the field that broke.
   */
  public TicketsOrderDetailDelegate_ViewBinding(TicketsOrderDetailDelegate target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view. It is assigned just before the cast
    // and the listener setup, then copied into its dedicated field so unbind can reach it.
    View view;
    // Finds the view by id and casts it to the field's declared type in one step. If the layout
    // uses a different widget class for this id, binding fails with a message naming the field,
    // not with a bare ClassCastException later.
    target.linOrderPaytimeOut = Utils.findRequiredViewAsType(source, R.id.lin_order_pay_time_out, "field 'linOrderPaytimeOut'", LinearLayoutCompat.class);
    target.tvOrderPayTimeMinute = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time_minute, "field 'tvOrderPayTimeMinute'", AppCompatTextView.class);
    target.linOrderStatusTop = Utils.findRequiredViewAsType(source, R.id.lin_order_status_top, "field 'linOrderStatusTop'", LinearLayoutCompat.class);
    target.ivOrderStatusTop = Utils.findRequiredViewAsType(source, R.id.iv_order_status_top, "field 'ivOrderStatusTop'", AppCompatImageView.class);
    target.tvOrderStatusTop = Utils.findRequiredViewAsType(source, R.id.tv_order_status_top, "field 'tvOrderStatusTop'", AppCompatTextView.class);
    target.tvOrderStoreOrStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_store_or_status, "field 'tvOrderStoreOrStatus'", AppCompatTextView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", AppCompatTextView.class);
    target.ivPackagePic = Utils.findRequiredViewAsType(source, R.id.iv_package_pic, "field 'ivPackagePic'", AppCompatImageView.class);
    target.tvPackageNmae = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageNmae'", AppCompatTextView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", AppCompatTextView.class);
    target.tvPackageCoins = Utils.findRequiredViewAsType(source, R.id.tv_package_coins, "field 'tvPackageCoins'", AppCompatTextView.class);
    target.tvpackageNum = Utils.findRequiredViewAsType(source, R.id.tv_package_num, "field 'tvpackageNum'", AppCompatTextView.class);
    // Clickable views are done in two steps: find the untyped view, then cast it. The same
    // instance then gets both the field assignment and the listener, and the description lists
    // both the field and the method so an error explains which binding needed the view.
    view = Utils.findRequiredView(source, R.id.tv_back_order, "field 'tvBackOrder' and method 'onBackOrder'");
    target.tvBackOrder = Utils.castView(view, R.id.tv_back_order, "field 'tvBackOrder'", AppCompatTextView.class);
    backOrderView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive while one click is still being
    // handled. A quick double tap therefore calls onBackOrder once, not twice. The other listeners
    // below follow the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener reads the constructor parameter target, not this.target. The
        // click still reaches the delegate after unbind nulls the field, which is why unbind must
        // also detach the listener.
        target.onBackOrder();
      }
    });
    // The views from here to tvBackPrice are grouped in pairs: a LinearLayoutCompat container for
    // a row and the text view inside it. This lets the delegate hide a whole row, such as the
    // coupon or refund price, apart from setting its text.
    target.linMoneyPayContent = Utils.findRequiredViewAsType(source, R.id.lin_money_pay_content, "field 'linMoneyPayContent'", LinearLayoutCompat.class);
    target.linPayPrice = Utils.findRequiredViewAsType(source, R.id.lin_pay_price, "field 'linPayPrice'", LinearLayoutCompat.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", AppCompatTextView.class);
    target.linCoupon = Utils.findRequiredViewAsType(source, R.id.lin_coupon, "field 'linCoupon'", LinearLayoutCompat.class);
    target.tvOrderCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_info, "field 'tvOrderCouponInfo'", AppCompatTextView.class);
    target.linPoint = Utils.findRequiredViewAsType(source, R.id.lin_point, "field 'linPoint'", LinearLayoutCompat.class);
    target.linPayType = Utils.findRequiredViewAsType(source, R.id.lin_pay_type, "field 'linPayType'", LinearLayoutCompat.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", AppCompatTextView.class);
    target.linTruePayPrice = Utils.findRequiredViewAsType(source, R.id.lin_true_pay_price, "field 'linTruePayPrice'", LinearLayoutCompat.class);
    target.tvTruePayPrice = Utils.findRequiredViewAsType(source, R.id.tv_true_pay_price, "field 'tvTruePayPrice'", AppCompatTextView.class);
    target.linCoinPayContent = Utils.findRequiredViewAsType(source, R.id.lin_coin_pay_content, "field 'linCoinPayContent'", LinearLayoutCompat.class);
    target.tvTruePayCoin = Utils.findRequiredViewAsType(source, R.id.tv_true_pay_coin, "field 'tvTruePayCoin'", AppCompatTextView.class);
    target.linBackPrice = Utils.findRequiredViewAsType(source, R.id.lin_back_price, "field 'linBackPrice'", LinearLayoutCompat.class);
    target.tvBackPriceText = Utils.findRequiredViewAsType(source, R.id.tv_back_price_text, "field 'tvBackPriceText'", AppCompatTextView.class);
    target.tvBackPrice = Utils.findRequiredViewAsType(source, R.id.tv_back_price, "field 'tvBackPrice'", AppCompatTextView.class);
    target.linNoCardView = Utils.findRequiredViewAsType(source, R.id.lin_no_card_view, "field 'linNoCardView'", LinearLayoutCompat.class);
    // Two clickable text views in the no-card area call separate handlers. onGetCardTips is for
    // the tips text and onGetCard is for the get-card action.
    view = Utils.findRequiredView(source, R.id.tv_get_card_tips, "field 'tvGetCardTips' and method 'onGetCardTips'");
    target.tvGetCardTips = Utils.castView(view, R.id.tv_get_card_tips, "field 'tvGetCardTips'", AppCompatTextView.class);
    getCardTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCardTips();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_get_card, "field 'tvGoToGetCard' and method 'onGetCard'");
    target.tvGoToGetCard = Utils.castView(view, R.id.tv_go_to_get_card, "field 'tvGoToGetCard'", AppCompatTextView.class);
    getCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCard();
      }
    });
    target.tvOrderPointGive = Utils.findRequiredViewAsType(source, R.id.tv_order_point_give, "field 'tvOrderPointGive'", AppCompatTextView.class);
    target.linOrderQrCode = Utils.findRequiredViewAsType(source, R.id.lin_order_qr_code, "field 'linOrderQrCode'", LinearLayoutCompat.class);
    target.tvOrderTicketNums = Utils.findRequiredViewAsType(source, R.id.tv_order_ticket_nums, "field 'tvOrderTicketNums'", AppCompatTextView.class);
    target.tvOrderTicketGoneDate = Utils.findRequiredViewAsType(source, R.id.tv_order_ticket_gone_date, "field 'tvOrderTicketGoneDate'", AppCompatTextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", AppCompatImageView.class);
    // The field name and the id differ here (rlvTicketItems and rlv_ticket_items_num). Renaming
    // either side means editing this line, because the lookup goes by id and the assignment goes
    // by field.
    target.rlvTicketItems = Utils.findRequiredViewAsType(source, R.id.rlv_ticket_items_num, "field 'rlvTicketItems'", RecyclerView.class);
    target.linOrderInfoContent = Utils.findRequiredViewAsType(source, R.id.lin_order_info_content, "field 'linOrderInfoContent'", LinearLayoutCompat.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", AppCompatTextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", AppCompatTextView.class);
    target.linOrderBackTime = Utils.findRequiredViewAsType(source, R.id.lin_order_back_time, "field 'linOrderBackTime'", LinearLayoutCompat.class);
    target.tvOrderBackTime = Utils.findRequiredViewAsType(source, R.id.tv_order_back_time, "field 'tvOrderBackTime'", AppCompatTextView.class);
    target.linServiceContent = Utils.findRequiredViewAsType(source, R.id.lin_service_content, "field 'linServiceContent'", LinearLayoutCompat.class);
    // The service row and the service phone row are bound both as typed fields and as click
    // sources. linServiceContent above is only a container field with no listener.
    view = Utils.findRequiredView(source, R.id.lin_service, "field 'linService' and method 'onService'");
    target.linService = Utils.castView(view, R.id.lin_service, "field 'linService'", LinearLayoutCompat.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onService();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_service_phone, "field 'linServicePhone' and method 'onServicePhone'");
    target.linServicePhone = Utils.castView(view, R.id.lin_service_phone, "field 'linServicePhone'", LinearLayoutCompat.class);
    servicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServicePhone();
      }
    });
    target.linPayContent = Utils.findRequiredViewAsType(source, R.id.lin_pay_content, "field 'linPayContent'", LinearLayoutCompat.class);
    // Each payment option row (wx, ali, coin and cloud below) is the click target for its option.
    // The matching AppCompatCheckBox fields get no listener of their own, so the delegate's
    // onXxxPayCheck handlers must update the checkbox states themselves.
    view = Utils.findRequiredView(source, R.id.lin_wx_check, "field 'linWxCheck' and method 'onWxPayCheck'");
    target.linWxCheck = Utils.castView(view, R.id.lin_wx_check, "field 'linWxCheck'", LinearLayoutCompat.class);
    wxCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxPayCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ali_check, "field 'linAliCheck' and method 'onAliPayCheck'");
    target.linAliCheck = Utils.castView(view, R.id.lin_ali_check, "field 'linAliCheck'", LinearLayoutCompat.class);
    aliCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAliPayCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_coin_check, "field 'linCoinCheck' and method 'onCoinPayCheck'");
    target.linCoinCheck = Utils.castView(view, R.id.lin_coin_check, "field 'linCoinCheck'", LinearLayoutCompat.class);
    coinCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinPayCheck();
      }
    });
    // These coin-related views are bound between the coin row and the cloud row only because the
    // field list is in that order. The order has no effect on behaviour, apart from which missing
    // view is reported first.
    target.tvCoinNumInfo = Utils.findRequiredViewAsType(source, R.id.tv_coin_num_info, "field 'tvCoinNumInfo'", AppCompatTextView.class);
    target.cbWxCheck = Utils.findRequiredViewAsType(source, R.id.cb_wx_check, "field 'cbWxCheck'", AppCompatCheckBox.class);
    target.cbAliCheck = Utils.findRequiredViewAsType(source, R.id.cb_ali_check, "field 'cbAliCheck'", AppCompatCheckBox.class);
    target.cbCoinCheck = Utils.findRequiredViewAsType(source, R.id.cb_coin_check, "field 'cbCoinCheck'", AppCompatCheckBox.class);
    target.ivCoinImg = Utils.findRequiredViewAsType(source, R.id.iv_coin_img, "field 'ivCoinImg'", AppCompatImageView.class);
    target.tvCoinTips = Utils.findRequiredViewAsType(source, R.id.tv_coin_tips, "field 'tvCoinTips'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_cloud_check, "field 'linCloudCheck' and method 'onCloudPayCheck'");
    target.linCloudCheck = Utils.castView(view, R.id.lin_cloud_check, "field 'linCloudCheck'", LinearLayoutCompat.class);
    cloudCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloudPayCheck();
      }
    });
    // Like the other payment checkboxes, cbCloudCheck is a plain field. Tapping linCloudCheck, not
    // the checkbox binding, is what calls onCloudPayCheck.
    target.cbCloudCheck = Utils.findRequiredViewAsType(source, R.id.cb_cloud_check, "field 'cbCloudCheck'", AppCompatCheckBox.class);
    target.linUnPay = Utils.findRequiredViewAsType(source, R.id.lin_un_pay, "field 'linUnPay'", LinearLayoutCompat.class);
    // Pay and cancel sit inside linUnPay, so hiding that container also hides both buttons. Their
    // listeners stay attached either way.
    view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay' and method 'onPay'");
    target.tvOrderPay = Utils.castView(view, R.id.tv_order_pay, "field 'tvOrderPay'", AppCompatTextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel' and method 'onOrderCancel'");
    target.tvOrderCancel = Utils.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancel'", AppCompatTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderCancel();
      }
    });
    target.tvOrderAmountMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_money, "field 'tvOrderAmountMoney'", AppCompatTextView.class);
    target.tvOrderAmountCoin = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_coin, "field 'tvOrderAmountCoin'", AppCompatTextView.class);
    // The back and home icons are bound for their click only, with no delegate field. backView and
    // homeView are therefore the only references kept to them, and unbind needs them to remove the
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHome();
      }
    });
  }

  /**
   * Releases the bindings, typically when the delegate's view is destroyed. It nulls the binder's
   * target first, then every delegate view field, then detaches and drops each listener view.
   * After this the delegate holds no view references from this layout.
   */
  @Override
  public void unbind() {
    TicketsOrderDetailDelegate target = this.target;
    // A second call finds target already null and throws. Calling unbind twice is treated as a
    // lifecycle error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the field writes makes the instance already count as unbound if
    // a later line throws. A retry would then hit the guard above rather than half-clearing again.
    this.target = null;

    // Only fields this class assigned are cleared. Any other state the delegate holds, including
    // the adapter attached to rlvTicketItems, is not touched.
    target.linOrderPaytimeOut = null;
    target.tvOrderPayTimeMinute = null;
    target.linOrderStatusTop = null;
    target.ivOrderStatusTop = null;
    target.tvOrderStatusTop = null;
    target.tvOrderStoreOrStatus = null;
    target.tvOrderInfo = null;
    target.ivPackagePic = null;
    target.tvPackageNmae = null;
    target.tvPackagePrice = null;
    target.tvPackageCoins = null;
    target.tvpackageNum = null;
    target.tvBackOrder = null;
    target.linMoneyPayContent = null;
    target.linPayPrice = null;
    target.tvPayPrice = null;
    target.linCoupon = null;
    target.tvOrderCouponInfo = null;
    target.linPoint = null;
    target.linPayType = null;
    target.tvPayType = null;
    target.linTruePayPrice = null;
    target.tvTruePayPrice = null;
    target.linCoinPayContent = null;
    target.tvTruePayCoin = null;
    target.linBackPrice = null;
    target.tvBackPriceText = null;
    target.tvBackPrice = null;
    target.linNoCardView = null;
    target.tvGetCardTips = null;
    target.tvGoToGetCard = null;
    target.tvOrderPointGive = null;
    target.linOrderQrCode = null;
    target.tvOrderTicketNums = null;
    target.tvOrderTicketGoneDate = null;
    target.ivQrCode = null;
    target.rlvTicketItems = null;
    target.linOrderInfoContent = null;
    target.tvOrderId = null;
    target.tvOrderCreateTime = null;
    target.linOrderBackTime = null;
    target.tvOrderBackTime = null;
    target.linServiceContent = null;
    target.linService = null;
    target.linServicePhone = null;
    target.linPayContent = null;
    target.linWxCheck = null;
    target.linAliCheck = null;
    target.linCoinCheck = null;
    target.tvCoinNumInfo = null;
    target.cbWxCheck = null;
    target.cbAliCheck = null;
    target.cbCoinCheck = null;
    target.ivCoinImg = null;
    target.tvCoinTips = null;
    target.linCloudCheck = null;
    target.cbCloudCheck = null;
    target.linUnPay = null;
    target.tvOrderPay = null;
    target.tvOrderCancel = null;
    target.tvOrderAmountMoney = null;
    target.tvOrderAmountCoin = null;

    // Each listener is removed before its reference is dropped. The listener closes over the
    // delegate, so leaving it on a view that outlives the delegate would keep the delegate
    // reachable and could call handlers on a torn-down screen. The clear and null pairs below do
    // the same for every remaining clickable view.
    backOrderView.setOnClickListener(null);
    backOrderView = null;
    getCardTipsView.setOnClickListener(null);
    getCardTipsView = null;
    getCardView.setOnClickListener(null);
    getCardView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    servicePhoneView.setOnClickListener(null);
    servicePhoneView = null;
    wxCheckView.setOnClickListener(null);
    wxCheckView = null;
    aliCheckView.setOnClickListener(null);
    aliCheckView = null;
    coinCheckView.setOnClickListener(null);
    coinCheckView = null;
    cloudCheckView.setOnClickListener(null);
    cloudCheckView = null;
    payView.setOnClickListener(null);
    payView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    backView.setOnClickListener(null);
    backView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
