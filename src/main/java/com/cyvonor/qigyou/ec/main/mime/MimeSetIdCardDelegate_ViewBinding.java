/*
 * Connects MimeSetIdCardDelegate to its layout. The constructor fills etIdCard and btnSave from
 * source and routes clicks on the save button and back arrow to onSave and onBack through
 * debouncing listeners. unbind may run once; it clears those two fields, removes both listeners
 * and drops every reference this object holds.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class MimeSetIdCardDelegate_ViewBinding implements Unbinder {
  private MimeSetIdCardDelegate target;

  private View view2131296746;

  private View view2131296563;

  public MimeSetIdCardDelegate_ViewBinding(final MimeSetIdCardDelegate target, View source) {
    this.target = target;

    View view;
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", AppCompatEditText.class);
    // The save button serves as both a field and a click source, so it is looked up once and
    // reused for both.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSave'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", AppCompatButton.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    // The back arrow has no delegate field and is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    MimeSetIdCardDelegate target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIdCard = null;
    target.btnSave = null;

    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
  }
}
