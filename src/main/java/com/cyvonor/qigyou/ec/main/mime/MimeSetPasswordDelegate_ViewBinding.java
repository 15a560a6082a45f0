/*
 * Connects MimeSetPasswordDelegate to its layout. The constructor looks up the four views the
 * delegate keeps as fields and hooks the forget-password, back and save controls to its handlers;
 * unbind undoes all of it. The view fields hold the clicked views only so that unbind can remove
 * their listeners. unbind may run once per binding, and a second call throws.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class MimeSetPasswordDelegate_ViewBinding implements Unbinder {
  private MimeSetPasswordDelegate target;

  private View view2133;

  private View view360;

  private View view300;

  public MimeSetPasswordDelegate_ViewBinding(final MimeSetPasswordDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if source has no view with that id or the view
    // is of another type.
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", AppCompatEditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", AppCompatEditText.class);
    target.etAgainNewPassword = Utils.findRequiredViewAsType(source, R.id.et_again_new_password, "field 'etAgainNewPassword'", AppCompatEditText.class);
    target.tvChangePwd = Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'tvChangePwd'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onForgetPwd'");
    view2133 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPwd();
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
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSave'");
    view300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    MimeSetPasswordDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above
    // instead of touching views that are already null.
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etAgainNewPassword = null;
    target.tvChangePwd = null;

    view2133.setOnClickListener(null);
    view2133 = null;
    view360.setOnClickListener(null);
    view360 = null;
    view300.setOnClickListener(null);
    view300 = null;
  }
}
