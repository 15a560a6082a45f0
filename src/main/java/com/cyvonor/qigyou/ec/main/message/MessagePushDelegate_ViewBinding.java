/*
 * Connects MessagePushDelegate to its inflated layout. The constructor finds the list and
 * empty-state views and stores them in the target's fields, then gives the back and settings icons
 * debouncing click listeners that call onBack and onMessageSetting. Each required lookup throws if
 * its id is missing from the layout. unbind undoes all of this and can run only once.
 */
package com.cyvonor.qigyou.ec.main.message;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class MessagePushDelegate_ViewBinding implements Unbinder {
  private MessagePushDelegate target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View ivMessageSettingView;

  public MessagePushDelegate_ViewBinding(final MessagePushDelegate target, View source) {
    this.target = target;

    View view;
    target.rlvPushMessage = Utils.findRequiredViewAsType(source, R.id.rlv_push_message, "field 'rlvPushMessage'", RecyclerView.class);
    target.linHasNoInfo = Utils.findRequiredViewAsType(source, R.id.lin_has_no_info, "field 'linHasNoInfo'", LinearLayoutCompat.class);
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
  public void unbind() {
    MessagePushDelegate target = this.target;
    // target is set to null first, so a second unbind fails at once with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvPushMessage = null;
    target.linHasNoInfo = null;

    // Removing the listeners stops them from calling into the delegate after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMessageSettingView.setOnClickListener(null);
    ivMessageSettingView = null;
  }
}
