/*
 * Connects a MessageShowSetDelegate to its layout: the switch view is stored in scCheck and also
 * gets a click listener that calls onCheck, and the back icon calls onBack. unbind clears the
 * field and both listeners, and may run only once.
 */
package com.cyvonor.qigyou.ec.main.message;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class MessageShowSetDelegate_ViewBinding implements Unbinder {
  private MessageShowSetDelegate target;

  private View view7f0a0613;

  private View view7f0a0451;

  public MessageShowSetDelegate_ViewBinding(final MessageShowSetDelegate target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so castView only checks that this
    // same view is a SwitchCompat.
    view = Utils.findRequiredView(source, R.id.sc_check, "field 'scCheck' and method 'onCheck'");
    target.scCheck = Utils.castView(view, R.id.sc_check, "field 'scCheck'", SwitchCompat.class);
    view7f0a0613 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so rapid taps do not
    // run onCheck several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view7f0a0451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    MessageShowSetDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scCheck = null;

    view7f0a0613.setOnClickListener(null);
    view7f0a0613 = null;
    view7f0a0451.setOnClickListener(null);
    view7f0a0451 = null;
  }
}
