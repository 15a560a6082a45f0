/*
 * Connects an AddressAddDelegate to its layout. The constructor looks up five views into the
 * delegate's fields and puts click listeners on three more, which call onBack, onSetDefault and
 * onSaveAndUse. The three clickable views are kept in fields so that unbind can detach their
 * listeners. unbind may run once; after it, the delegate's view fields are null.
 */
package com.cyvonor.qigyou.ec.main.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class AddressAddDelegate_ViewBinding implements Unbinder {
  private AddressAddDelegate target;

  private View view3b8;

  private View view5a7;

  private View view599;

  @UiThread
  public AddressAddDelegate_ViewBinding(final AddressAddDelegate target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", AppCompatEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", AppCompatEditText.class);
    target.cbSetDefault = Utils.findRequiredViewAsType(source, R.id.cb_set_default, "field 'cbSetDefault'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view3b8 = view;
    // DebouncingOnClickListener drops quick repeated clicks and passes the others to doClick, so a
    // double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_set_default, "method 'onSetDefault'");
    view5a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetDefault();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_save_and_use, "method 'onSaveAndUse'");
    view599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAndUse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAddDelegate target = this.target;
    // Clearing target first makes a second call throw instead of touching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etArea = null;
    target.etAddress = null;
    target.cbSetDefault = null;

    // Removing each listener releases its reference to the delegate before the view field is
    // dropped.
    view3b8.setOnClickListener(null);
    view3b8 = null;
    view5a7.setOnClickListener(null);
    view5a7 = null;
    view599.setOnClickListener(null);
    view599 = null;
  }
}
