/*
 * Connects an AccountSecurityDelegate to its inflated layout. The constructor copies three text
 * views into the delegate's fields, then finds five clickable views and gives each a debounced
 * listener that calls one handler method on the delegate. Each clickable view is also kept in a
 * private field, so that unbind can later detach its listener and drop the reference. unbind works
 * once: it clears target first, so a second call throws, and the delegate's bound text fields are
 * null afterwards.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class AccountSecurityDelegate_ViewBinding implements Unbinder {
  /**
   * The delegate being bound; it is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private AccountSecurityDelegate target;

  private View ivBackView;

  private View linQqView;

  private View linWecheatView;

  private View linPasswordSettingView;

  private View linAccountCloseView;

  public AccountSecurityDelegate_ViewBinding(final AccountSecurityDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted description names the field in that error.
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", AppCompatTextView.class);
    target.tvWXBind = Utils.findRequiredViewAsType(source, R.id.tv_wecheat_is_not_associated, "field 'tvWXBind'", AppCompatTextView.class);
    target.tvQQBind = Utils.findRequiredViewAsType(source, R.id.tv_qq_is_not_associated, "field 'tvQQBind'", AppCompatTextView.class);
    // The local view is reused for each lookup, so the copy saved in the matching private field is
    // the only reference unbind can use later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_qq, "method 'onBindQQ'");
    linQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wecheat, "method 'onBindWeCheat'");
    linWecheatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindWeCheat();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_password_setting, "method 'onPwdSetting'");
    linPasswordSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPwdSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_account_close, "method 'onCloseAccount'");
    linAccountCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseAccount();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityDelegate target = this.target;
    // A second call finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserPhone = null;
    target.tvWXBind = null;
    target.tvQQBind = null;

    // Removing the listener matters because each anonymous listener holds the target delegate;
    // leaving it attached would keep the delegate reachable from the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linQqView.setOnClickListener(null);
    linQqView = null;
    linWecheatView.setOnClickListener(null);
    linWecheatView = null;
    linPasswordSettingView.setOnClickListener(null);
    linPasswordSettingView = null;
    linAccountCloseView.setOnClickListener(null);
    linAccountCloseView = null;
  }
}
