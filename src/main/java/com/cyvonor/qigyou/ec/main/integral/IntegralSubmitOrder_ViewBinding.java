/*
 * Looks up the views of an IntegralSubmitOrder screen inside a root view and stores them in the
 * target's fields. It also attaches click handlers to the address row, the buy button and the back
 * icon, which call onSelectAddress, onBuy and onBack on the target. The constructor must run
 * first, and unbind then undoes it by nulling every field it set and detaching the three
 * listeners. Each lookup is required, so a missing view id makes construction fail instead of
 * leaving a null field.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class IntegralSubmitOrder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields. It is set to null on unbind, which also marks the
   * binding as spent.
   */
  private IntegralSubmitOrder target;

  /**
   * The three View fields keep the clickable views so unbind can remove their listeners even after
   * the target's own fields are nulled.
   */
  private View view7f090182;

  private View view7f090410;

  private View view7f09024b;

  @UiThread
  public IntegralSubmitOrder_ViewBinding(final IntegralSubmitOrder target, View source) {
    this.target = target;

    View view;
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", AppCompatTextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", AppCompatTextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", AppCompatTextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", AppCompatTextView.class);
    target.rlvGoodsList = Utils.findRequiredViewAsType(source, R.id.rlv_goods_list, "field 'rlvGoodsList'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", AppCompatEditText.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", AppCompatTextView.class);
    // One lookup serves both the linSelectAddress field and the click handler. The description
    // string names both uses, so a failure message points at each.
    view = Utils.findRequiredView(source, R.id.lin_select_address, "field 'linSelectAddress' and method 'onSelectAddress'");
    target.linSelectAddress = Utils.castView(view, R.id.lin_select_address, "field 'linSelectAddress'", LinearLayoutCompat.class);
    view7f090182 = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // debounced, so a fast double tap does not call onSelectAddress twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAddress();
      }
    });
    target.linHasNoAddress = Utils.findRequiredViewAsType(source, R.id.lin_has_no_address, "field 'linHasNoAddress'", LinearLayoutCompat.class);
    target.linHasAddress = Utils.findRequiredViewAsType(source, R.id.lin_has_address, "field 'linHasAddress'", LinearLayoutCompat.class);
    target.ivAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_address_icon, "field 'ivAddressIcon'", AppCompatImageView.class);
    target.tvExchangeNum = Utils.findRequiredViewAsType(source, R.id.tv_exchange_num, "field 'tvExchangeNum'", AppCompatTextView.class);
    target.tvJdGoodsTipsRemarks = Utils.findRequiredViewAsType(source, R.id.tv_jd_goods_tips_remarks, "field 'tvJdGoodsTipsRemarks'", AppCompatTextView.class);
    // The buy button and the back icon are bound only for clicks; the target gets no field for
    // them, only the reference kept here.
    view = Utils.findRequiredView(source, R.id.tv_go_to_buy, "method 'onBuy'");
    view7f090410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralSubmitOrder target = this.target;
    // A second unbind call finds target already null and throws, so unbind may be called at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddressDetail = null;
    target.tvDefault = null;
    target.rlvGoodsList = null;
    target.etRemark = null;
    target.tvTotalIntegral = null;
    target.linSelectAddress = null;
    target.linHasNoAddress = null;
    target.linHasAddress = null;
    target.ivAddressIcon = null;
    target.tvExchangeNum = null;
    target.tvJdGoodsTipsRemarks = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the target is no
    // longer reachable through these views.
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f090410.setOnClickListener(null);
    view7f090410 = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
  }
}
