/*
 * Binds RightDialogDemo's views and click handlers: the constructor looks up each required view in
 * the dialog's layout, stores it in the dialog's fields, and attaches debounced click listeners
 * that forward to OnOkClick, OnCancelClick, onIcanBuy and onOffCheck. unbind reverses this by
 * clearing the fields and removing the listeners, and it may run only once.
 */
package com.cyvonor.qigyou.ec.main.integral.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class RightDialogDemo_ViewBinding implements Unbinder {
  private RightDialogDemo target;

  /**
   * Views kept here so unbind can remove their listeners; the cancel view and the two row views
   * have no field on the dialog.
   */
  private View tvDialogOkView;
  private View tvDialogCancelView;
  private View linICanBuyView;
  private View linHaveOffView;

  public RightDialogDemo_ViewBinding(RightDialogDemo target) {
    // Without a source view, the dialog window's decor view is searched, which holds the content
    // set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public RightDialogDemo_ViewBinding(final RightDialogDemo target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, and
    // the description string goes into that error message.
    target.etMinPoint = Utils.findRequiredViewAsType(source, R.id.et_min_point, "field 'etMinPoint'", AppCompatEditText.class);
    target.etMaxPoint = Utils.findRequiredViewAsType(source, R.id.et_max_point, "field 'etMaxPoint'", AppCompatEditText.class);
    target.cbIcanBuy = Utils.findRequiredViewAsType(source, R.id.cb_i_can_buy, "field 'cbIcanBuy'", androidx.appcompat.widget.AppCompatCheckBox.class);
    target.cbOff = Utils.findRequiredViewAsType(source, R.id.cb_off, "field 'cbOff'", androidx.appcompat.widget.AppCompatCheckBox.class);
    target.tvIcanBuy = Utils.findRequiredViewAsType(source, R.id.tv_i_can_buy, "field 'tvIcanBuy'", androidx.appcompat.widget.AppCompatTextView.class);
    target.tvOff = Utils.findRequiredViewAsType(source, R.id.tv_off, "field 'tvOff'", androidx.appcompat.widget.AppCompatTextView.class);
    target.linGoodsCategary = Utils.findRequiredViewAsType(source, R.id.lin_goods_categary, "field 'linGoodsCategary'", LinearLayoutCompat.class);
    target.rlvCategary = Utils.findRequiredViewAsType(source, R.id.rlv_categary, "field 'rlvCategary'", RecyclerView.class);
    // The OK view is both stored in a field and given a click handler, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_dialog_ok, "field 'tvDialogOk' and method 'OnOkClick'");
    target.tvDialogOk = Utils.castView(view, R.id.tv_dialog_ok, "field 'tvDialogOk'", androidx.appcompat.widget.AppCompatTextView.class);
    tvDialogOkView = view;
    // DebouncingOnClickListener drops repeated clicks that come in a rapid burst, so a quick
    // double tap calls OnOkClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'OnCancelClick'");
    tvDialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_i_can_buy, "method 'onIcanBuy'");
    linICanBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIcanBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_have_off, "method 'onOffCheck'");
    linHaveOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOffCheck();
      }
    });
  }

  @Override
  public void unbind() {
    RightDialogDemo target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMinPoint = null;
    target.etMaxPoint = null;
    target.cbIcanBuy = null;
    target.cbOff = null;
    target.tvIcanBuy = null;
    target.tvOff = null;
    target.linGoodsCategary = null;
    target.rlvCategary = null;
    target.tvDialogOk = null;

    // Listeners are removed so these views no longer hold references back to the dialog.
    tvDialogOkView.setOnClickListener(null);
    tvDialogOkView = null;
    tvDialogCancelView.setOnClickListener(null);
    tvDialogCancelView = null;
    linICanBuyView.setOnClickListener(null);
    linICanBuyView = null;
    linHaveOffView.setOnClickListener(null);
    linHaveOffView = null;
  }
}
