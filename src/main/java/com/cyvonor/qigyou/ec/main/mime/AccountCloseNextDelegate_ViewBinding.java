/*
 * Connects an AccountCloseNextDelegate to its layout. It fills the phone text, get-code button and
 * code input fields. Five views are wired to the delegate's click methods through debouncing
 * listeners: the get-code button, back icon, cancel button, close button and the cannot-get-code
 * text. Each clicked view is kept in a field so unbind can remove its listener. unbind nulls the
 * target first and throws if the bindings are already cleared.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class AccountCloseNextDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses it to detect a repeated call.
   */
  private AccountCloseNextDelegate target;

  private View btnGetCodeView;

  private View ivBackView;

  private View btnAccountCloseCancelView;

  private View btnAccountCloseView;

  private View tvCantGetCodeView;

  @UiThread
  public AccountCloseNextDelegate_ViewBinding(final AccountCloseNextDelegate target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
    // The get-code button is both a field and a click source, so one required lookup is cast into
    // btnGetCode and also receives the onGetCode listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onGetCode'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", AppCompatButton.class);
    // Kept apart from target.btnGetCode because unbind nulls the delegate's field but still needs
    // this view to clear its listener.
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCode();
      }
    });
    // Lookups are made in field-and-method order, and any id missing from the layout throws here,
    // during construction.
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_account_close_cancel, "method 'onCancel'");
    btnAccountCloseCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    // Clicks here reach onAccountClose, which checks the input before any request is made.
    view = Utils.findRequiredView(source, R.id.btn_account_close, "method 'onAccountClose'");
    btnAccountCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cant_get_code, "method 'onCantGetCode'");
    tvCantGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCantGetCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountCloseNextDelegate target = this.target;
    // Reading the target into a local first lets the code null this.target while it still clears
    // the delegate's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the delegate's view fields keeps the delegate from holding views after unbind.
    target.tvPhone = null;
    target.btnGetCode = null;
    target.etVerification = null;

    // Each listener captured the target, so clearing it stops the views from keeping the delegate
    // alive.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnAccountCloseCancelView.setOnClickListener(null);
    btnAccountCloseCancelView = null;
    btnAccountCloseView.setOnClickListener(null);
    btnAccountCloseView = null;
    tvCantGetCodeView.setOnClickListener(null);
    tvCantGetCodeView = null;
  }
}
