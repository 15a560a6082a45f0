/*
 * Connects MessageActivityDelegate to its layout. The constructor fills the list and placeholder
 * fields and wires the back and settings buttons to onBack and onMessageSetting; unbind undoes all
 * of it. Binding must happen before unbind, and unbind works only once.
 */
package com.cyvonor.qigyou.ec.main.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class MessageActivityDelegate_ViewBinding implements Unbinder {
  private MessageActivityDelegate target;

  private View ivBackView;

  private View ivMessageSettingView;

  @UiThread
  public MessageActivityDelegate_ViewBinding(final MessageActivityDelegate target, View source) {
    this.target = target;

    target.rlvPushMessage = Utils.findRequiredViewAsType(source, R.id.rlv_push_message, "field 'rlvPushMessage'", RecyclerView.class);
    target.linHasNoInfo = Utils.findRequiredViewAsType(source, R.id.lin_has_no_info, "field 'linHasNoInfo'", LinearLayoutCompat.class);
    View view;
    // The view is kept in a field so unbind can detach its listener later. Debouncing drops a
    // second tap that arrives while a first is still being handled.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message_setting, "method 'onMessageSetting'");
    ivMessageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivityDelegate target = this.target;
    // target is nulled right after this check, so a second unbind call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and detaching the listeners means the delegate keeps no references to
    // these views after unbind.
    target.rlvPushMessage = null;
    target.linHasNoInfo = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMessageSettingView.setOnClickListener(null);
    ivMessageSettingView = null;
  }
}
