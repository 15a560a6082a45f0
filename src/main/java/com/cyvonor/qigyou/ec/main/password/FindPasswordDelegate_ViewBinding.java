/*
 * Connects FindPasswordDelegate to its layout with ButterKnife. The constructor looks up each
 * required view in source, stores it into the delegate's fields and attaches debouncing click
 * listeners that call onCCode, onNext, onMessageQA and onBack. Views that carry a listener are
 * also kept here so unbind can detach them. unbind clears the delegate's fields and those
 * listeners and works only once.
 */
package com.cyvonor.qigyou.ec.main.password;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.widget.CheckCodeView;

public class FindPasswordDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private FindPasswordDelegate target;

  private View ccCodeView;

  private View btnNextView;

  private View tvMessageQaView;

  /**
   * iv_back has no field on the delegate, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View ivBackView;

  public FindPasswordDelegate_ViewBinding(final FindPasswordDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so the layout and the field types must agree.
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayoutCompat.class);
    target.tvTopInfo = Utils.findRequiredViewAsType(source, R.id.tv_top_info, "field 'tvTopInfo'", AppCompatTextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", AppCompatEditText.class);
    // cc_code is both a field and a click target, so it is looked up once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.cc_code, "field 'ccCode' and method 'onCCode'");
    target.ccCode = Utils.castView(view, R.id.cc_code, "field 'ccCode'", CheckCodeView.class);
    ccCodeView = view;
    // The debouncing listener collapses rapid repeated clicks into one, so a quick double tap on
    // next does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_qa, "field 'tvMessageQA' and method 'onMessageQA'");
    target.tvMessageQA = Utils.castView(view, R.id.tv_message_qa, "field 'tvMessageQA'", AppCompatTextView.class);
    tvMessageQaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageQA();
      }
    });
    // iv_back is bound only for its click; the description names no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordDelegate target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTop = null;
    target.tvTopInfo = null;
    target.etPhone = null;
    target.etVerification = null;
    target.ccCode = null;
    target.btnNext = null;
    target.tvMessageQA = null;

    // Removing the listeners drops the views' references back to the delegate.
    ccCodeView.setOnClickListener(null);
    ccCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvMessageQaView.setOnClickListener(null);
    tvMessageQaView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
