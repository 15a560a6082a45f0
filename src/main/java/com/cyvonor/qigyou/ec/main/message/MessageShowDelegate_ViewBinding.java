/*
 * Connects a MessageShowDelegate to its layout: the constructor finds the push-message list and
 * the empty-state container and stores them in the delegate's fields. It then sends clicks on the
 * back icon to onBack and clicks on the settings row to onMessageSetting. unbind undoes this once,
 * clearing those fields and both listeners.
 */
package com.cyvonor.qigyou.ec.main.message;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class MessageShowDelegate_ViewBinding implements Unbinder {
  private MessageShowDelegate target;

  private View view7f0a0451;

  private View view7f0a0053;

  public MessageShowDelegate_ViewBinding(final MessageShowDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.rlvPushMessage = Utils.findRequiredViewAsType(source, R.id.rlv_push_message, "field 'rlvPushMessage'", RecyclerView.class);
    target.linHasNoInfo = Utils.findRequiredViewAsType(source, R.id.lin_has_no_info, "field 'linHasNoInfo'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view7f0a0451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_message_setting, "method 'onMessageSetting'");
    view7f0a0053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageSetting();
      }
    });
  }

  @Override
  public void unbind() {
    MessageShowDelegate target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvPushMessage = null;
    target.linHasNoInfo = null;

    view7f0a0451.setOnClickListener(null);
    view7f0a0451 = null;
    view7f0a0053.setOnClickListener(null);
    view7f0a0053 = null;
  }
}
