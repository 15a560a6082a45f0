/*
 * Connects a LimitCoinSubmitOrderDelegate's view fields to views found by id under a root view,
 * and sends taps on the minus, plus, submit and back views to the delegate's onMinus, onPlus,
 * onSubmit and onBack. The constructor does every lookup and sets every listener in one pass.
 * unbind later nulls those fields and removes the four listeners, and it can succeed only once per
 * binding. The four View fields exist so unbind can reach the clicked views, including the back
 * view, which has no field on the target.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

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

public class LimitCoinSubmitOrderDelegate_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null here means the bindings are already cleared, which is the state
   * the guard in unbind checks for.
   */
  private LimitCoinSubmitOrderDelegate target;

  private View viewOrderMinus;

  private View viewOrderPlus;

  private View viewOrderSubmit;

  private View viewBack;

  /**
   * Each findRequired call throws if the id is absent under source or the view is not of the given
   * class, and the quoted string names the field or method in that error. A layout that drops or
   * retypes one of these views therefore fails here, when the view is bound, and not later when
   * the field is used.
   */
  public LimitCoinSubmitOrderDelegate_ViewBinding(final LimitCoinSubmitOrderDelegate target,
      View source) {
    this.target = target;

    View view;
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", AppCompatTextView.class);
    target.ivPackagePic = Utils.findRequiredViewAsType(source, R.id.iv_package_pic, "field 'ivPackagePic'", AppCompatImageView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", AppCompatTextView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", AppCompatTextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", AppCompatTextView.class);
    // Click-bound views are first fetched as plain View so the same reference can fill the cast
    // field and also be kept in viewOrderMinus for detaching in unbind.
    view = Utils.findRequiredView(source, R.id.tv_order_minus, "field 'tvOrderMinus' and method 'onMinus'");
    target.tvOrderMinus = Utils.castView(view, R.id.tv_order_minus, "field 'tvOrderMinus'", AppCompatTextView.class);
    viewOrderMinus = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled on the
    // main thread, so a fast double tap on minus calls onMinus once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_plus, "field 'tvOrderPlus' and method 'onPlus'");
    target.tvOrderPlus = Utils.castView(view, R.id.tv_order_plus, "field 'tvOrderPlus'", AppCompatTextView.class);
    viewOrderPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlus();
      }
    });
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", AppCompatTextView.class);
    target.tvLimitCoin = Utils.findRequiredViewAsType(source, R.id.tv_limit_coin, "field 'tvLimitCoin'", AppCompatTextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", AppCompatTextView.class);
    target.tvOrderAmountMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_money, "field 'tvOrderAmountMoney'", AppCompatTextView.class);
    // The same debouncing applies here, so a double tap on submit reaches onSubmit only once
    // within that window.
    view = Utils.findRequiredView(source, R.id.tv_order_submit, "field 'tvOrderSubmit' and method 'onSubmit'");
    target.tvOrderSubmit = Utils.castView(view, R.id.tv_order_submit, "field 'tvOrderSubmit'", AppCompatTextView.class);
    viewOrderSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.linPayContent = Utils.findRequiredViewAsType(source, R.id.lin_pay_content, "field 'linPayContent'", LinearLayoutCompat.class);
    target.rlvPayTypes = Utils.findRequiredViewAsType(source, R.id.rlv_pay_types, "field 'rlvPayTypes'", RecyclerView.class);
    target.linDefaultPayContent = Utils.findRequiredViewAsType(source, R.id.lin_default_pay_content, "field 'linDefaultPayContent'", LinearLayoutCompat.class);
    target.linAliCheck = Utils.findRequiredViewAsType(source, R.id.lin_ali_check, "field 'linAliCheck'", LinearLayoutCompat.class);
    target.linWxCheck = Utils.findRequiredViewAsType(source, R.id.lin_wx_check, "field 'linWxCheck'", LinearLayoutCompat.class);
    target.cbAliCheck = Utils.findRequiredViewAsType(source, R.id.cb_ali_check, "field 'cbAliCheck'", AppCompatCheckBox.class);
    target.cbWxCheck = Utils.findRequiredViewAsType(source, R.id.cb_wx_check, "field 'cbWxCheck'", AppCompatCheckBox.class);
    target.linCloudCheck = Utils.findRequiredViewAsType(source, R.id.lin_cloud_check, "field 'linCloudCheck'", LinearLayoutCompat.class);
    target.cbCloudCheck = Utils.findRequiredViewAsType(source, R.id.cb_cloud_check, "field 'cbCloudCheck'", AppCompatCheckBox.class);
    // The back view gets no target field, only a listener, so the reference kept in viewBack is
    // the only way unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any other work, so a
    // second call throws IllegalStateException instead of touching fields again.
    LimitCoinSubmitOrderDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, delegate code that reads these fields gets null, and the delegate no longer
    // holds the old view tree.
    target.tvStoreName = null;
    target.tvPhoneNum = null;
    target.ivPackagePic = null;
    target.tvPackagePrice = null;
    target.tvPackageName = null;
    target.tvOrderNum = null;
    target.tvOrderMinus = null;
    target.tvOrderPlus = null;
    target.tvPayMoney = null;
    target.tvLimitCoin = null;
    target.tvPoint = null;
    target.tvOrderAmountMoney = null;
    target.tvOrderSubmit = null;
    target.linPayContent = null;
    target.rlvPayTypes = null;
    target.linDefaultPayContent = null;
    target.linAliCheck = null;
    target.linWxCheck = null;
    target.cbAliCheck = null;
    target.cbWxCheck = null;
    target.linCloudCheck = null;
    target.cbCloudCheck = null;

    // Removing the listeners matters because each anonymous listener captures target, and the
    // views would otherwise keep the delegate reachable.
    viewOrderMinus.setOnClickListener(null);
    viewOrderMinus = null;
    viewOrderPlus.setOnClickListener(null);
    viewOrderPlus = null;
    viewOrderSubmit.setOnClickListener(null);
    viewOrderSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
