/*
 * Connects an AccountCloseFailedDelegate to its layout. It fills the tips text field and routes
 * the back-home text and the back icon to onCancelClose and onBackHome through debouncing
 * listeners. Those two views are kept so unbind can remove their listeners; unbind clears the
 * target first and throws on a repeated call.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class AccountCloseFailedDelegate_ViewBinding implements Unbinder {
  private AccountCloseFailedDelegate target;

  /**
   * Held only so unbind can detach the listener from the back-home view.
   */
  private View tvBackHomeView;

  private View ivBackView;

  @UiThread
  public AccountCloseFailedDelegate_ViewBinding(final AccountCloseFailedDelegate target,
      View source) {
    this.target = target;

    View view;
    target.tvAccountCloseFailedTips = Utils.findRequiredViewAsType(source, R.id.tv_account_close_failed_tips, "field 'tvAccountCloseFailedTips'", AppCompatTextView.class);
    // The description string names the method, so a missing view fails with a message that points
    // to onCancelClose.
    view = Utils.findRequiredView(source, R.id.tv_back_home, "method 'onCancelClose'");
    tvBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackHome'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountCloseFailedDelegate target = this.target;
    // A null target means unbind already ran; the check stops the listener removal below from
    // running on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountCloseFailedTips = null;

    // Removing the listeners drops the anonymous classes that captured the target.
    tvBackHomeView.setOnClickListener(null);
    tvBackHomeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
