/*
 * Wires LimitCoinDetailDelegate's twelve view fields and four click methods (onPhone, onShowMore,
 * onBack, onOrderUseInfo) to the inflated layout with ButterKnife. The constructor finds each id
 * under source, casts it, assigns the target's field and attaches debouncing listeners. The four
 * clickable views are kept here so unbind can detach their listeners once the target's fields are
 * nulled.
 */
package com.cyvonor.qigyou.ec.main.limitcoin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class LimitCoinDetailDelegate_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private LimitCoinDetailDelegate target;

  private View viewPhone;

  private View viewShowMore;

  private View viewBack;

  private View viewOrderUseInfo;

  @UiThread
  public LimitCoinDetailDelegate_ViewBinding(final LimitCoinDetailDelegate target, View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", AppCompatTextView.class);
    View view;
    // The phone text is both a field and a click source, so one lookup serves both and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_store_phone, "field 'tvStorePhone' and method 'onPhone'");
    target.tvStorePhone = Utils.castView(view, R.id.tv_store_phone, "field 'tvStorePhone'", AppCompatTextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhone();
      }
    });
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", AppCompatTextView.class);
    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore' and method 'onShowMore'");
    target.tvShowMore = Utils.castView(view, R.id.tv_show_more, "field 'tvShowMore'", AppCompatTextView.class);
    viewShowMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMore();
      }
    });
    // The layout id rlv_limit is bound to the field rlvMachine; the two names differ.
    target.rlvMachine = Utils.findRequiredViewAsType(source, R.id.rlv_limit, "field 'rlvMachine'", RecyclerView.class);
    target.tvAllMachine = Utils.findRequiredViewAsType(source, R.id.tv_all_machine, "field 'tvAllMachine'", AppCompatTextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", AppCompatTextView.class);
    target.tvLimitCoin = Utils.findRequiredViewAsType(source, R.id.tv_limit_coin, "field 'tvLimitCoin'", AppCompatTextView.class);
    // The layout id tv_money is bound to the field tvPayMoney.
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvPayMoney'", AppCompatTextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The usage-info view is only a click source and has no field on the target.
    view = Utils.findRequiredView(source, R.id.tv_order_use_info, "method 'onOrderUseInfo'");
    viewOrderUseInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderUseInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitCoinDetailDelegate target = this.target;
    // A second unbind throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvStorePhone = null;
    target.tvUseTime = null;
    target.tvCoinNum = null;
    target.tvShowMore = null;
    target.rlvMachine = null;
    target.tvAllMachine = null;
    target.tvOrderNo = null;
    target.tvLimitCoin = null;
    target.tvPayMoney = null;
    target.tvOrderDate = null;

    // Each kept view loses its listener, so no click can reach a target that has been unbound.
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewShowMore.setOnClickListener(null);
    viewShowMore = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOrderUseInfo.setOnClickListener(null);
    viewOrderUseInfo = null;
  }
}
