/*
 * Fills the three view fields of VerificationLoginDelegate from its layout and routes four clicks
 * to its send-code, back, help and login handlers. The constructor needs a layout that holds all
 * of these ids. unbind reverses both the field assignments and the listeners, and it may run only
 * once.
 */
package com.cyvonor.qigyou.ec.main.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class VerificationLoginDelegate_ViewBinding implements Unbinder {
  private VerificationLoginDelegate target;

  private View view2131297076;

  private View view2131296569;

  private View view2131296850;

  private View view2131296768;

  public VerificationLoginDelegate_ViewBinding(final VerificationLoginDelegate target,
      View source) {
    this.target = target;

    View view;
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", androidx.appcompat.widget.AppCompatEditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", androidx.appcompat.widget.AppCompatEditText.class);
    // The send-code view is both a field and a click target, so it is looked up once and then cast
    // to AppCompatTextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onGetVerificationCode'");
    target.tvGetVerification = Utils.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'", androidx.appcompat.widget.AppCompatTextView.class);
    view2131297076 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerificationCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cant_get_code, "method 'onCantGetCode'");
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCantGetCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLogin'");
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so its view fields can still
    // be nulled after this.target is set to null.
    VerificationLoginDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNum = null;
    target.etVerification = null;
    target.tvGetVerification = null;

    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
  }
}
