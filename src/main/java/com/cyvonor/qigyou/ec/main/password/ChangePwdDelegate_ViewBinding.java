/*
 * Connects the four clickable views of the password settings layout to the handler methods of
 * ChangePwdDelegate, and undoes that link on unbind. The constructor looks up each view in the
 * inflated source view, keeps it in a field, and installs a debouncing click listener that
 * forwards to the target. unbind clears the target, detaches every listener and drops the view
 * references, so the views no longer point back at the delegate.
 */
package com.cyvonor.qigyou.ec.main.password;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class ChangePwdDelegate_ViewBinding implements Unbinder {
  private ChangePwdDelegate target;

  private View viewHome;

  private View viewBack;

  private View viewChangePassword;

  private View viewResetPassword;

  @UiThread
  public ChangePwdDelegate_ViewBinding(final ChangePwdDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // handler in that error message.
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onBackHome'");
    viewHome = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
    // starts at most one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_change_password, "method 'onChangePwd'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_reset_password, "method 'onResetPwd'");
    viewResetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call fails here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewHome.setOnClickListener(null);
    viewHome = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewResetPassword.setOnClickListener(null);
    viewResetPassword = null;
  }
}
