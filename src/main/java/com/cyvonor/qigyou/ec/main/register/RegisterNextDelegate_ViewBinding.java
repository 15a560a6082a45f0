/*
 * Binds the delegate's views and click handlers by resource ID and clears them again. The
 * constructor finds each required view and casts it into the target's fields. It wires the back,
 * get-code and can't-get-code views to their handler methods through debouncing click listeners
 * and keeps those views so unbind can detach them. unbind nulls the fields and listeners; a second
 * call throws IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.register;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class RegisterNextDelegate_ViewBinding implements Unbinder {
  private RegisterNextDelegate target;

  private View ivBackView;

  private View btnGetCodeView;

  private View tvCantGetCodeView;

  public RegisterNextDelegate_ViewBinding(final RegisterNextDelegate target, View source) {
    this.target = target;

    View view = source;
    target.linTop = Utils.findRequiredViewAsType(view, R.id.lin_top, "field 'linTop'", LinearLayoutCompat.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(view, R.id.tv_phone_num, "field 'tvPhoneNum'", AppCompatTextView.class);
    target.etVerificaition = Utils.findRequiredViewAsType(view, R.id.et_verification, "field 'etVerificaition'", AppCompatEditText.class);
    // btn_get_code is both a field and a click target, so it is looked up once, cast into the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onGetCode'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", AppCompatButton.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCode();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", AppCompatButton.class);
    // iv_back and tv_cant_get_code get no field in the delegate; they are kept here only so their
    // listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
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
  public void unbind() {
    RegisterNextDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTop = null;
    target.tvPhoneNum = null;
    target.etVerificaition = null;
    target.btnGetCode = null;
    target.etPassword = null;
    target.btnRegister = null;

    // Clearing the listeners drops the views' references to the delegate through the anonymous
    // click handlers.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCantGetCodeView.setOnClickListener(null);
    tvCantGetCodeView = null;
  }
}
