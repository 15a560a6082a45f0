/*
 * Binds the login screen's layout to a LoginDelegate. The phone and password inputs are looked up
 * and written into the delegate's fields. Seven tappable views each get a click listener that
 * forwards to the matching delegate method. The views are kept in fields only so that unbind can
 * detach their listeners. unbind works once: it clears the target, both input fields and every
 * listener, and a second call throws IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class LoginDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private LoginDelegate target;

  /**
   * Each of these view fields keeps one clickable view so unbind can remove its listener; the
   * delegate never sees them.
   */
  private View viewBack;

  private View viewLogin;

  private View viewPhoneLogin;

  private View viewRegister;

  private View viewForgetPassword;

  private View viewWx;

  private View viewQq;

  /**
   * source is the inflated root. Every lookup is required, so a layout missing any of these ids
   * fails here, at bind time, rather than on the first tap.
   */
  public LoginDelegate_ViewBinding(final LoginDelegate target, View source) {
    this.target = target;

    View view;
    // The inputs are written straight into the delegate's fields, cast to AppCompatEditText during
    // the lookup.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
    // The same local is reused for each clickable view; the description string only shows up in
    // the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    // The debouncing listener keeps a rapid double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLogin'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "method 'onPhoneLogin'");
    viewPhoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onRegister'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onForgetPwd'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onWxLogin'");
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onQQLogin'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQLogin();
      }
    });
  }

  @Override
  public void unbind() {
    // The delegate is copied to a local before the field is nulled, so the clears below can still
    // reach it.
    LoginDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;

    // Each listener is removed before its reference is dropped; the anonymous listeners capture
    // target, so leaving them on the views would keep the delegate reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewPhoneLogin.setOnClickListener(null);
    viewPhoneLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
  }
}
