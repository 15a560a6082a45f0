/*
 * Wires a RegisterDelegate to its layout. The constructor looks up the phone field, the next
 * button and the agree button, and attaches debounced clicks to onAgree, onBack and onUserInfo.
 * unbind clears those fields, detaches the listeners and may run only once.
 */
package com.cyvonor.qigyou.ec.main.register;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class RegisterDelegate_ViewBinding implements Unbinder {
  private RegisterDelegate target;

  private View btnAgreeView;

  private View ivBackView;

  private View tvUserInfoView;

  @UiThread
  public RegisterDelegate_ViewBinding(final RegisterDelegate target, View source) {
    this.target = target;

    View view;
    // btnNext is bound as a field only; its click listener is set by the delegate's text watcher,
    // not here.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
    // btn_agree is both a field and a click target, so one lookup feeds target.btnAgree and
    // btnAgreeView, which unbind later uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onAgree'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", AppCompatButton.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgree();
      }
    });
    // iv_back and tv_user_info only trigger methods, so they are kept here solely so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_info, "method 'onUserInfo'");
    tvUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterDelegate target = this.target;
    // Nulling target before clearing anything makes a repeated unbind throw instead of acting on
    // fields already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnNext = null;
    target.btnAgree = null;

    // Detaching the listeners stops clicks on views that outlive the binding from reaching the
    // released delegate.
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvUserInfoView.setOnClickListener(null);
    tvUserInfoView = null;
  }
}
