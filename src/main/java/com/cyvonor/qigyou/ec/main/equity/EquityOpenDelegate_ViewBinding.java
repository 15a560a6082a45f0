/*
 * Binds the views of an EquityOpenDelegate layout to the delegate's fields and sends their clicks
 * to its handler methods, then undoes both in unbind. The constructor looks up each view in the
 * given source view and stores thirteen of them in target fields. It also attaches a debouncing
 * click listener to thirteen views and keeps each of those views in a field of this class. Three
 * handlers can be reached from two views each: onSureTips, onSeeInfo and onBuyNow. unbind may run
 * only once; afterwards the delegate's view fields are null and no listener set here stays on its
 * view.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class EquityOpenDelegate_ViewBinding implements Unbinder {
  /**
   * The delegate being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private EquityOpenDelegate target;

  /**
   * Kept only so that unbind can remove the click listener from this view. Each view field below
   * plays the same role for one clickable view.
   */
  private View view7f080131;

  private View view7f08009a;

  private View view7f0800e0;

  private View view7f080190;

  private View view7f080191;

  private View view7f0801c7;

  private View view7f0801c9;

  private View view7f0801cb;

  private View view7f0801cd;

  private View view7f0801f0;

  private View view7f080238;

  private View view7f080249;

  private View view7f08024a;

  /**
   * Every lookup here is required: the library's findRequiredView family throws when the id is not
   * found in source, and the quoted strings name the field or method in that error. Views are
   * bound in the order shown, so a missing view stops binding at that point.
   */
  public EquityOpenDelegate_ViewBinding(EquityOpenDelegate target, View source) {
    this.target = target;

    View view;
    target.rlvCoinList = Utils.findRequiredViewAsType(source, R.id.rlv_coin_list, "field 'rlvCoinList'", RecyclerView.class);
    // This view is both stored in linCheckAll and made clickable, so it is fetched once and then
    // cast to its field type.
    view = Utils.findRequiredView(source, R.id.lin_check_all, "field 'linCheckAll' and method 'onSureTips'");
    target.linCheckAll = Utils.castView(view, R.id.lin_check_all, "field 'linCheckAll'", LinearLayoutCompat.class);
    view7f080131 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
    // handling an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureTips();
      }
    });
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", AppCompatCheckBox.class);
    target.linTipsBuySuit = Utils.findRequiredViewAsType(source, R.id.lin_tips_buy_suit, "field 'linTipsBuySuit'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.lin_suit_buied, "field 'linSuitBuied' and method 'onBuied'");
    target.linSuitBuied = Utils.castView(view, R.id.lin_suit_buied, "field 'linSuitBuied'", LinearLayoutCompat.class);
    view7f080190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuied();
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", AppCompatTextView.class);
    target.tvHasNoMemSuit = Utils.findRequiredViewAsType(source, R.id.tv_has_no_mem_suit, "field 'tvHasNoMemSuit'", AppCompatTextView.class);
    target.linHasMemSuit = Utils.findRequiredViewAsType(source, R.id.lin_has_mem_suit, "field 'linHasMemSuit'", LinearLayoutCompat.class);
    target.rlvProInfo = Utils.findRequiredViewAsType(source, R.id.rlv_pro_info, "field 'rlvProInfo'", RecyclerView.class);
    target.tvSuitDesc = Utils.findRequiredViewAsType(source, R.id.tv_suit_desc, "field 'tvSuitDesc'", AppCompatTextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", AppCompatTextView.class);
    target.cbBottomCheck = Utils.findRequiredViewAsType(source, R.id.cb_bottom_check, "field 'cbBottomCheck'", AppCompatCheckBox.class);
    target.linBottomContent = Utils.findRequiredViewAsType(source, R.id.lin_bottom_content, "field 'linBottomContent'", LinearLayoutCompat.class);
    // Second entry point to onSureTips, alongside lin_check_all. This view gets only a listener,
    // with no target field.
    view = Utils.findRequiredView(source, R.id.lin_bottom_check, "method 'onSureTips'");
    view7f08009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureTips();
      }
    });
    // This view and tv_bottom_see_info below both call onSeeInfo.
    view = Utils.findRequiredView(source, R.id.tv_see_info, "method 'onSeeInfo'");
    view7f080249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_see_info, "method 'onSeeInfo'");
    view7f08024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeInfo();
      }
    });
    // This view and the next lookup, lin_buy_now, both call onBuyNow.
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "method 'onBuyNow'");
    view7f0800e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_buy_now, "method 'onBuyNow'");
    view7f0801c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mem_pro_coupon, "method 'onCoupon'");
    view7f0801cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mem_pro_head, "method 'onHead'");
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mem_pro_buy_suit, "method 'onBuySuit'");
    view7f0801c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuySuit();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mem_pro_store, "method 'onStore'");
    view7f0801cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_more_level, "method 'onSeeMoreLevel'");
    view7f080238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeMoreLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view7f0801f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The delegate is copied into a local before the field is nulled, so the binding already
    // counts as cleared while the rest of this method clears the delegate's fields. A second call
    // hits the null check and throws.
    EquityOpenDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same thirteen fields that the constructor filled, so the delegate no longer holds
    // views from this layout.
    target.rlvCoinList = null;
    target.linCheckAll = null;
    target.cbCheckAll = null;
    target.linTipsBuySuit = null;
    target.linSuitBuied = null;
    target.tvCity = null;
    target.tvHasNoMemSuit = null;
    target.linHasMemSuit = null;
    target.rlvProInfo = null;
    target.tvSuitDesc = null;
    target.tvPayMoney = null;
    target.cbBottomCheck = null;
    target.linBottomContent = null;

    // Each listener captured the delegate, so it is removed from its view to stop the view from
    // keeping the delegate reachable; the field is then cleared too.
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
    view7f08009a.setOnClickListener(null);
    view7f08009a = null;
    view7f080249.setOnClickListener(null);
    view7f080249 = null;
    view7f08024a.setOnClickListener(null);
    view7f08024a = null;
    view7f0800e0.setOnClickListener(null);
    view7f0800e0 = null;
    view7f0801c9.setOnClickListener(null);
    view7f0801c9 = null;
    view7f0801cb.setOnClickListener(null);
    view7f0801cb = null;
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f0801c7.setOnClickListener(null);
    view7f0801c7 = null;
    view7f0801cd.setOnClickListener(null);
    view7f0801cd = null;
    view7f080238.setOnClickListener(null);
    view7f080238 = null;
    view7f0801f0.setOnClickListener(null);
    view7f0801f0 = null;
  }
}
