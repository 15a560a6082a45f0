/*
 * Finds the order screen's views under a root view, stores them in fields of an
 * EquityMemProOrderDelegate, and routes clicks on five of them to the delegate's handlers. unbind
 * later undoes both. The constructor does every lookup up front, so each listed id must exist in
 * the given tree with the stated widget class. Each clicked view is also kept here, which is how
 * unbind reaches its listener again. unbind must follow construction and may run only once per
 * binding.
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

public class EquityMemProOrderDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate that receives the views. unbind sets this to null, which also marks the bindings as
   * already cleared.
   */
  private EquityMemProOrderDelegate target;

  /**
   * A view that has a click listener is held in one of these fields so unbind can remove the
   * listener. Views that are only read never get such a field.
   */
  private View view2131297192;

  private View view2131296388;

  private View view2131296340;

  private View view2131297818;

  private View view2131296758;

  /**
   * A missing id or a view of another class throws right here, and the quoted string names the
   * field or method in that error. target is final because the click listeners below capture it.
   */
  public EquityMemProOrderDelegate_ViewBinding(final EquityMemProOrderDelegate target, View source) {
    this.target = target;

    View view;
    target.tvProSuitName = Utils.findRequiredViewAsType(source, R.id.tv_pro_suit_name, "field 'tvProSuitName'", AppCompatTextView.class);
    target.tvProSuitMoney = Utils.findRequiredViewAsType(source, R.id.tv_pro_suit_money, "field 'tvProSuitMoney'", AppCompatTextView.class);
    target.tvNowSuitPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_now_suit_pay_money, "field 'tvNowSuitPayMoney'", AppCompatTextView.class);
    target.tvLessMoney = Utils.findRequiredViewAsType(source, R.id.tv_less_money, "field 'tvLessMoney'", AppCompatTextView.class);
    target.tvSendDays = Utils.findRequiredViewAsType(source, R.id.tv_send_days, "field 'tvSendDays'", AppCompatTextView.class);
    target.tvTruePayMoney = Utils.findRequiredViewAsType(source, R.id.tv_true_pay_money, "field 'tvTruePayMoney'", AppCompatTextView.class);
    // A view that is both a field and a click target is fetched once as a plain View. It is then
    // cast for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.lin_wx_check, "field 'linWxCheck' and method 'onWxPayCheck'");
    target.linWxCheck = Utils.castView(view, R.id.lin_wx_check, "field 'linWxCheck'", LinearLayoutCompat.class);
    view2131297192 = view;
    // This listener ignores a click until a posted re-enable has run on the view. The guard is
    // shared by all such listeners, so a quick tap on another bound view in that gap is dropped as
    // well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxPayCheck();
      }
    });
    target.cbWxCheck = Utils.findRequiredViewAsType(source, R.id.cb_wx_check, "field 'cbWxCheck'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_ali_check, "field 'linAliCheck' and method 'onAliPayCheck'");
    target.linAliCheck = Utils.castView(view, R.id.lin_ali_check, "field 'linAliCheck'", LinearLayoutCompat.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAliPayCheck();
      }
    });
    target.cbAliCheck = Utils.findRequiredViewAsType(source, R.id.cb_ali_check, "field 'cbAliCheck'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_cloud_check, "field 'linCloudCheck' and method 'onCloudPayCheck'");
    target.linCloudCheck = Utils.castView(view, R.id.lin_cloud_check, "field 'linCloudCheck'", LinearLayoutCompat.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloudPayCheck();
      }
    });
    target.cbCloudCheck = Utils.findRequiredViewAsType(source, R.id.cb_cloud_check, "field 'cbCloudCheck'", AppCompatCheckBox.class);
    target.tvOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money, "field 'tvOrderTotalMoney'", AppCompatTextView.class);
    // Submit calls onBuy. Of several taps landing before the re-enable runs, only the first
    // reaches it.
    view = Utils.findRequiredView(source, R.id.tv_order_submit, "field 'tvOrderSubmit' and method 'onBuy'");
    target.tvOrderSubmit = Utils.castView(view, R.id.tv_order_submit, "field 'tvOrderSubmit'", AppCompatTextView.class);
    view2131297818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuy();
      }
    });
    target.linNowSuitPayMoney = Utils.findRequiredViewAsType(source, R.id.lin_now_suit_pay_money, "field 'linNowSuitPayMoney'", LinearLayoutCompat.class);
    target.linLessMoney = Utils.findRequiredViewAsType(source, R.id.lin_less_money, "field 'linLessMoney'", LinearLayoutCompat.class);
    target.rlvPayTypes = Utils.findRequiredViewAsType(source, R.id.rlv_pay_types, "field 'rlvPayTypes'", RecyclerView.class);
    target.linDefaultPayContent = Utils.findRequiredViewAsType(source, R.id.lin_default_pay_content, "field 'linDefaultPayContent'", LinearLayoutCompat.class);
    // Back is bound only for its click, so the delegate has no field for it and only
    // view2131296758 holds it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before any teardown. A second call therefore hits the null check and
    // throws rather than repeating the work.
    EquityMemProOrderDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled the delegate keeps no view references, and code in the delegate
    // that reads them after unbind will see null.
    target.tvProSuitName = null;
    target.tvProSuitMoney = null;
    target.tvNowSuitPayMoney = null;
    target.tvLessMoney = null;
    target.tvSendDays = null;
    target.tvTruePayMoney = null;
    target.linWxCheck = null;
    target.cbWxCheck = null;
    target.linAliCheck = null;
    target.cbAliCheck = null;
    target.linCloudCheck = null;
    target.cbCloudCheck = null;
    target.tvOrderTotalMoney = null;
    target.tvOrderSubmit = null;
    target.linNowSuitPayMoney = null;
    target.linLessMoney = null;
    target.rlvPayTypes = null;
    target.linDefaultPayContent = null;

    // Each removed listener held the delegate through the captured target, so detaching it
    // releases that reference. Nulling the field then releases the view from this binding.
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131297818.setOnClickListener(null);
    view2131297818 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
  }
}
