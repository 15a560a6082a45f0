/*
 * Binds FindPassowrdFinishDelegate's annotated fields and click handlers to the views of its
 * layout. The constructor assigns the phone text, finish button, help text and both password
 * inputs into the target's fields, and attaches debouncing listeners to the finish button, the
 * help text and the back icon. unbind reverses this: it nulls the target's view fields, detaches
 * the three listeners and drops its own view references.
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

public class FindPassowrdFinishDelegate_ViewBinding implements Unbinder {
  private FindPassowrdFinishDelegate target;

  private View viewFinish;

  private View viewMessageQa;

  private View viewBack;

  @UiThread
  public FindPassowrdFinishDelegate_ViewBinding(final FindPassowrdFinishDelegate target,
      View source) {
    this.target = target;

    View view;
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", AppCompatTextView.class);
    // The finish button is both a field and a click source, so it is found once as a plain View,
    // cast to AppCompatButton for the field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onFinish'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", AppCompatButton.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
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
    // findRequiredViewAsType throws if the view is missing or of another class, so a layout change
    // shows up at bind time rather than as a later null.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", AppCompatEditText.class);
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
    // The local copy lets the target's fields be cleared after this.target is set to null, so a
    // second unbind call hits the guard below.
    FindPassowrdFinishDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.btnFinish = null;
    target.tvMessageQA = null;
    target.etPassword = null;
    target.etPasswordAgain = null;

    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewMessageQa.setOnClickListener(null);
    viewMessageQa = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
