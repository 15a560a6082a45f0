/*
 * Connects ResetPwdDelegate to its layout with ButterKnife. It fills btnGetCode, etPhoneNumber and
 * etVerification and attaches debouncing click listeners that call onGetCode, onNext, OnBackClick
 * and onBackHome. The four clicked views are kept here so unbind can detach their listeners after
 * it clears the delegate's fields. A second unbind throws.
 */
package com.cyvonor.qigyou.ec.main.password;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class ResetPwdDelegate_ViewBinding implements Unbinder {
  private ResetPwdDelegate target;

  private View btnGetCodeView;

  private View btnNextView;

  private View ivBackView;

  private View ivHomeView;

  public ResetPwdDelegate_ViewBinding(final ResetPwdDelegate target, View source) {
    this.target = target;

    View view;
    // btn_get_code is both a field and a click target, so one lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onGetCode'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", AppCompatButton.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCode();
      }
    });
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", AppCompatEditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", AppCompatEditText.class);
    // btn_next, iv_back and iv_home are bound only for their clicks; the delegate holds no field
    // for them.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onBackHome'");
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackHome();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPwdDelegate target = this.target;
    // target is cleared on the first unbind, so a repeat call throws here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetCode = null;
    target.etPhoneNumber = null;
    target.etVerification = null;

    // Removing the listeners drops the views' references back to the delegate.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
