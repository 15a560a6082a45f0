/*
 * Connects a MessageDelegate to the views of its inflated layout: the constructor looks up each
 * required view by id, stores it on the fragment's fields, and attaches click listeners that
 * forward to the fragment's handler methods. Views that only carry a listener are kept in this
 * binder's own fields, so unbind() can detach them. unbind() must be called once, after
 * construction; it clears the fragment's view fields and every listener this binder attached.
 */
package com.cyvonor.qigyou.ec.main.message;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyvonor.qigyou.ec.R;

public class MessageDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null and uses that as its guard against a second
   * call.
   */
  private MessageDelegate target;

  /**
   * Only views that got a click listener are kept here; each one's listener captures the fragment,
   * so it has to be detached in unbind().
   */
  private View tvCloseTipsView;
  private View tvUnReadNumView;
  private View ivBackView;
  private View tvGoToNotifySettingView;
  private View ivMessageSettingView;
  private View rlPushMessageView;
  private View rlActivityMessageView;
  private View rlShowMessageView;

  /**
   * Butter Knife's findRequiredView throws IllegalStateException when an id is missing from the
   * source view, and castView throws when the view's class does not match, so a layout without one
   * of these ids fails at bind time rather than later.
   */
  public MessageDelegate_ViewBinding(final MessageDelegate target, View source) {
    this.target = target;

    View view;
    // This one view is used twice, as the fragment's tvCloseTips field and as the click target for
    // onCloseTips, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_close_tips, "field 'tvCloseTips' and method 'onCloseTips'");
    target.tvCloseTips = Utils.castView(view, R.id.tv_close_tips, "field 'tvCloseTips'", AppCompatTextView.class);
    tvCloseTipsView = view;
    // Butter Knife's debouncing listener turns clicks off after one fires and turns them back on
    // from a task posted to the main thread, so a fast double tap reaches onCloseTips once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseTips();
      }
    });
    // These are field-only bindings with no listener, so this binder keeps no reference to them.
    target.linOpenTips = Utils.findRequiredViewAsType(source, R.id.lin_open_tips, "field 'linOpenTips'", LinearLayoutCompat.class);
    target.rlvMessage = Utils.findRequiredViewAsType(source, R.id.rlv_message, "field 'rlvMessage'", RecyclerView.class);
    target.tlTypes = Utils.findRequiredViewAsType(source, R.id.tl_types, "field 'tlTypes'", SmartTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.rlPushMessagePoint = Utils.findRequiredViewAsType(source, R.id.rl_push_message_point, "field 'rlPushMessagePoint'", RelativeLayout.class);
    target.rlActivityMessagePoint = Utils.findRequiredViewAsType(source, R.id.rl_activity_message_point, "field 'rlActivityMessagePoint'", RelativeLayout.class);
    target.rlShowMessagePoint = Utils.findRequiredViewAsType(source, R.id.rl_show_message_point, "field 'rlShowMessagePoint'", RelativeLayout.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    target.linHasNoInfo = Utils.findRequiredViewAsType(source, R.id.lin_has_no_info, "field 'linHasNoInfo'", LinearLayoutCompat.class);
    // Like the close-tips view, the unread count label is both a field and a click target, and
    // tapping it calls onReadAll.
    view = Utils.findRequiredView(source, R.id.tv_un_read_num, "field 'tvUnReadNum' and method 'onReadAll'");
    target.tvUnReadNum = Utils.castView(view, R.id.tv_un_read_num, "field 'tvUnReadNum'", AppCompatTextView.class);
    tvUnReadNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadAll();
      }
    });
    // This is a method-only binding: the fragment gets no field for this view, and only ivBackView
    // holds it so that its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_notify_setting, "method 'onGotoNotifySetting'");
    tvGoToNotifySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoNotifySetting();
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
    view = Utils.findRequiredView(source, R.id.rl_push_message, "method 'onPushMessage'");
    rlPushMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_message, "method 'onActivityMessage'");
    rlActivityMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivityMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show_message, "method 'onShowMessage'");
    rlShowMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMessage();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a
    // repeated call throws at the guard.
    MessageDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same eleven fields the constructor assigned, cleared so the fragment stops
    // holding views from a destroyed layout.
    target.tvCloseTips = null;
    target.linOpenTips = null;
    target.rlvMessage = null;
    target.tlTypes = null;
    target.vpContent = null;
    target.rlPushMessagePoint = null;
    target.rlActivityMessagePoint = null;
    target.rlShowMessagePoint = null;
    target.ptrLayout = null;
    target.linHasNoInfo = null;
    target.tvUnReadNum = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // still holds the fragment and would keep it reachable from the view.
    tvCloseTipsView.setOnClickListener(null);
    tvCloseTipsView = null;
    tvUnReadNumView.setOnClickListener(null);
    tvUnReadNumView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGoToNotifySettingView.setOnClickListener(null);
    tvGoToNotifySettingView = null;
    ivMessageSettingView.setOnClickListener(null);
    ivMessageSettingView = null;
    rlPushMessageView.setOnClickListener(null);
    rlPushMessageView = null;
    rlActivityMessageView.setOnClickListener(null);
    rlActivityMessageView = null;
    rlShowMessageView.setOnClickListener(null);
    rlShowMessageView = null;
  }
}
