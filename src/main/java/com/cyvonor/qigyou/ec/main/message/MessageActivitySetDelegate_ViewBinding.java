/*
 * Connects MessageActivitySetDelegate to its layout. The switch view is both assigned to scCheck
 * and given a click listener that calls onCheck; the back button calls onBack. unbind clears the
 * field and detaches both listeners, and it may run only once.
 */
package com.cyvonor.qigyou.ec.main.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class MessageActivitySetDelegate_ViewBinding implements Unbinder {
  private MessageActivitySetDelegate target;

  private View scCheckView;

  private View ivBackView;

  @UiThread
  public MessageActivitySetDelegate_ViewBinding(final MessageActivitySetDelegate target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, and castView then checks that the
    // found view is a SwitchCompat before assigning it.
    view = Utils.findRequiredView(source, R.id.sc_check, "field 'scCheck' and method 'onCheck'");
    target.scCheck = Utils.castView(view, R.id.sc_check, "field 'scCheck'", SwitchCompat.class);
    scCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivitySetDelegate target = this.target;
    // target is set to null below, so any repeated unbind fails at this check instead of clearing
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scCheck = null;

    scCheckView.setOnClickListener(null);
    scCheckView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
