/*
 * Connects AccountCloseStatusDelegate's annotated fields and click methods to views in its
 * inflated layout, and undoes that link on unbind. The constructor looks up each required view by
 * id, casting the text views to AppCompatTextView. It attaches debouncing click listeners that
 * call onCancel and onBack, keeping both clicked views so unbind can detach their listeners.
 * unbind clears target first, so calling it a second time throws.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class AccountCloseStatusDelegate_ViewBinding implements Unbinder {
  private AccountCloseStatusDelegate target;

  private View viewTvCancelClose;

  private View viewIvBack;

  public AccountCloseStatusDelegate_ViewBinding(final AccountCloseStatusDelegate target,
      View source) {
    this.target = target;

    View view;
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", AppCompatTextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", AppCompatTextView.class);
    // A single lookup of tv_cancel_close serves both the tvCancelClose field and the onCancel
    // click, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_cancel_close, "field 'tvCancelClose' and method 'onCancel'");
    target.tvCancelClose = Utils.castView(view, R.id.tv_cancel_close, "field 'tvCancelClose'", AppCompatTextView.class);
    viewTvCancelClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    // iv_back has no field on the delegate; it is looked up only to attach the onBack click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    AccountCloseStatusDelegate target = this.target;
    // Calling unbind a second time fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvCancelClose = null;

    // Removing the listeners drops the views' references to the delegate, which the anonymous
    // listeners held through target.
    viewTvCancelClose.setOnClickListener(null);
    viewTvCancelClose = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
