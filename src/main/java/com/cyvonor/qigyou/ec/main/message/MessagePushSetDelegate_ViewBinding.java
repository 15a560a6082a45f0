/*
 * Connects MessagePushSetDelegate to its layout. The sc_check view is both a bound field and a
 * click target, so it is looked up once, cast into scCheck, and given a debouncing listener that
 * calls onCheck; the back icon calls onBack. unbind clears the field and both listeners, and
 * throws if called twice.
 */
package com.cyvonor.qigyou.ec.main.message;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class MessagePushSetDelegate_ViewBinding implements Unbinder {
  private MessagePushSetDelegate target;

  private View scCheckView;

  private View ivBackView;

  public MessagePushSetDelegate_ViewBinding(final MessagePushSetDelegate target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the cast below works on the same
    // view that gets the listener.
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
  public void unbind() {
    MessagePushSetDelegate target = this.target;
    // Nulling target first makes any repeated unbind throw instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scCheck = null;

    scCheckView.setOnClickListener(null);
    scCheckView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
