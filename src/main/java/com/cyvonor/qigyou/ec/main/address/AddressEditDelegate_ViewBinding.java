/*
 * Connects an AddressEditDelegate to its layout. The constructor looks up the five form views into
 * the delegate's fields and puts click listeners on three more, which call onSetDefault, onDelete
 * and onSave. The clickable views are kept in fields so unbind can clear their listeners. unbind
 * may run once; after it, the delegate's view fields are null.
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

public class AddressEditDelegate_ViewBinding implements Unbinder {
  private AddressEditDelegate target;

  private View view5a7;

  private View view3eb;

  private View view598;

  @UiThread
  public AddressEditDelegate_ViewBinding(final AddressEditDelegate target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", AppCompatEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", AppCompatEditText.class);
    target.cbSetDefault = Utils.findRequiredViewAsType(source, R.id.cb_set_default, "field 'cbSetDefault'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_set_default, "method 'onSetDefault'");
    view5a7 = view;
    // DebouncingOnClickListener ignores quick repeated clicks, so a double tap opens one delete
    // prompt or sends one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetDefault();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onDelete'");
    view3eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_save, "method 'onSave'");
    view598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditDelegate target = this.target;
    // Nulling target before anything else makes a repeated unbind throw instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etArea = null;
    target.etAddress = null;
    target.cbSetDefault = null;

    // Removing the listeners releases their references to the delegate before the view fields are
    // dropped.
    view5a7.setOnClickListener(null);
    view5a7 = null;
    view3eb.setOnClickListener(null);
    view3eb = null;
    view598.setOnClickListener(null);
    view598 = null;
  }
}
