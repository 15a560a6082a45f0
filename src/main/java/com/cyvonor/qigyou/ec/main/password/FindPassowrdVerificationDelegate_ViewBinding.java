/*
 * Binds FindPassowrdVerificationDelegate's fields and click handlers to its layout views. The
 * constructor fills the account text, code input, both buttons and help text in the target, and
 * attaches debouncing listeners that forward clicks on the get-code button, next button, help text
 * and back icon to their handlers. unbind checks it has not already run, nulls the target's view
 * fields, removes the four listeners and drops its own view references.
 */
package com.cyvonor.qigyou.ec.main.password;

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

public class FindPassowrdVerificationDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as released.
   */
  private FindPassowrdVerificationDelegate target;

  /**
   * Kept only so unbind can detach the listener from the same view.
   */
  private View viewGetCode;

  private View viewNext;

  private View viewMessageQa;

  private View viewBack;

  @UiThread
  public FindPassowrdVerificationDelegate_ViewBinding(
      final FindPassowrdVerificationDelegate target, View source) {
    this.target = target;

    View view;
    target.tvBindAccount = Utils.findRequiredViewAsType(source, R.id.tv_bind_account, "field 'tvBindAccount'", AppCompatTextView.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", AppCompatEditText.class);
    // Views that are both a field and a click source are found once, cast for the field and then
    // given the listener, so both refer to one view.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onGetCode'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", AppCompatButton.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener ignores clicks in quick succession, which limits double taps on
        // the get-code button; onGetCode also disables the button itself.
        target.onGetCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_qa, "field 'tvMessageQA' and method 'onMessageQA'");
    target.tvMessageQA = Utils.castView(view, R.id.tv_message_qa, "field 'tvMessageQA'", AppCompatTextView.class);
    viewMessageQa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageQA();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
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
    FindPassowrdVerificationDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindAccount = null;
    target.etVerification = null;
    target.btnGetCode = null;
    target.btnNext = null;
    target.tvMessageQA = null;

    // Each listener keeps the delegate through the final target parameter, so removing them stops
    // the views from holding on to the delegate.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewMessageQa.setOnClickListener(null);
    viewMessageQa = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
