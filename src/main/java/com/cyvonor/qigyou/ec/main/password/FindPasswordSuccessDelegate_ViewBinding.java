/*
 * Binds the go-to-login button of FindPasswordSuccessDelegate to onGoToLogin through a debouncing
 * click listener. It keeps the button so unbind can remove that listener, and it sets no view
 * fields on the delegate because that class declares none.
 */
package com.cyvonor.qigyou.ec.main.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class FindPasswordSuccessDelegate_ViewBinding implements Unbinder {
  private FindPasswordSuccessDelegate target;

  private View btnGoToLoginView;

  public FindPasswordSuccessDelegate_ViewBinding(final FindPasswordSuccessDelegate target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_go_to_login, "method 'onGoToLogin'");
    btnGoToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToLogin();
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordSuccessDelegate target = this.target;
    // Unbinding twice throws, because target is cleared on the first call and checked before
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnGoToLoginView.setOnClickListener(null);
    btnGoToLoginView = null;
  }
}
