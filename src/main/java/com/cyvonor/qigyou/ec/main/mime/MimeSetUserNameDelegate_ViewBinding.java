/*
 * Connects MimeSetUserNameDelegate to its layout. The constructor finds the name field and the
 * save button and routes save and back clicks, through debouncing listeners, to onSave and onBack.
 * unbind clears the fields and listeners and throws if it runs twice.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class MimeSetUserNameDelegate_ViewBinding implements Unbinder {
  private MimeSetUserNameDelegate target;

  private View view300;

  private View view360;

  public MimeSetUserNameDelegate_ViewBinding(final MimeSetUserNameDelegate target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUserName'", AppCompatEditText.class);
    // Save is both a field and a click target, so it is looked up once, cast for btnSave, and kept
    // in view300 for unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSave'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", AppCompatButton.class);
    view300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    MimeSetUserNameDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.btnSave = null;

    // Removing the listeners drops their references to the delegate, which unbind has already
    // detached from this binding.
    view300.setOnClickListener(null);
    view300 = null;
    view360.setOnClickListener(null);
    view360 = null;
  }
}
