/*
 * Binds a MessageNoticeDelegate to its layout: it assigns the recycler and the empty placeholder,
 * and sends clicks on the back and settings views to onBack and onMessageSetting. unbind() clears
 * both and can run only once.
 */
package com.cyvonor.qigyou.ec.main.message;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class MessageNoticeDelegate_ViewBinding implements Unbinder {
  private MessageNoticeDelegate target;

  private View ivBackView;
  private View ivMessageSettingView;

  public MessageNoticeDelegate_ViewBinding(final MessageNoticeDelegate target, View source) {
    this.target = target;

    View view;
    // These are field-only bindings, and a missing id makes Butter Knife throw while binding.
    target.rlvPushMessage = Utils.findRequiredViewAsType(source, R.id.rlv_push_message, "field 'rlvPushMessage'", RecyclerView.class);
    target.linHasNoInfo = Utils.findRequiredViewAsType(source, R.id.lin_has_no_info, "field 'linHasNoInfo'", LinearLayoutCompat.class);
    // Back and settings have no fragment field, so this binder keeps their views only to remove
    // the listeners.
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
    // The target is cleared before anything else, so a repeated unbind() fails at the guard.
    MessageNoticeDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvPushMessage = null;
    target.linHasNoInfo = null;

    // The listeners hold the fragment, so they are detached before the references are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMessageSettingView.setOnClickListener(null);
    ivMessageSettingView = null;
  }
}
