/*
 * Connects an AccountCloseDelegate to its layout. It fills the check box, notice-row and
 * detail-text fields and routes clicks on the notice row, back icon and next button to onCheck,
 * onBack and onNext through debouncing listeners. The clicked views are kept so unbind can remove
 * their listeners. unbind also nulls the delegate's view fields and throws if it is called a
 * second time.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class AccountCloseDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private AccountCloseDelegate target;

  private View linBottomTipsView;

  private View ivBackView;

  private View btnNextView;

  @UiThread
  public AccountCloseDelegate_ViewBinding(final AccountCloseDelegate target, View source) {
    this.target = target;

    View view;
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", AppCompatCheckBox.class);
    // The notice row is both a bound field and a click source, so one lookup is cast into the
    // field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.lin_bottom_tips, "field 'linBottomTips' and method 'onCheck'");
    target.linBottomTips = Utils.castView(view, R.id.lin_bottom_tips, "field 'linBottomTips'", LinearLayoutCompat.class);
    // Kept separately from target.linBottomTips because unbind nulls that field but still needs
    // the view to detach its listener.
    linBottomTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheck();
      }
    });
    target.tvAccountClose = Utils.findRequiredViewAsType(source, R.id.tv_account_close_bottom_detail_tips, "field 'tvAccountClose'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountCloseDelegate target = this.target;
    // Guards against a second unbind, which would otherwise dereference views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCheck = null;
    target.linBottomTips = null;
    target.tvAccountClose = null;

    // Clearing the listeners releases their captured target, so the views no longer hold the
    // delegate.
    linBottomTipsView.setOnClickListener(null);
    linBottomTipsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
