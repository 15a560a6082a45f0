/*
 * Connects a TribeShowVideoDelegate to its inflated layout. The constructor looks up each required
 * child view by id and stores it in the delegate's fields. It also attaches click listeners that
 * forward to the delegate's handler methods. Views that carry a listener are kept in this object
 * as well, so that unbind can detach them later. The constructor must run on the UI thread once
 * the layout exists, and unbind may follow only once; it clears both the delegate's fields and the
 * listeners.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.widget.JzvdStdTikTok;

import de.hdodenhof.circleimageview.CircleImageView;

public class TribeShowVideoDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate whose fields are filled here; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private TribeShowVideoDelegate target;

  /**
   * Clickable views are held apart from the delegate fields because two of them, the popup-dialog
   * row and the back button, have no field on the delegate, and unbind still needs every one to
   * remove its listener.
   */
  private View ivHeadTopView;

  private View ivFocusOnView;

  private View ivMoreView;

  private View tvPraiseView;

  private View tvCommentView;

  private View tvShowTopicView;

  private View linPopDialogView;

  private View ivBackView;

  @UiThread
  public TribeShowVideoDelegate_ViewBinding(final TribeShowVideoDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error message.
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayoutCompat.class);
    target.mJzvdStd = Utils.findRequiredViewAsType(source, R.id.open_video, "field 'mJzvdStd'", JzvdStdTikTok.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    // The view is fetched as a plain View first so that the same instance can be cast into the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_head_top, "field 'ivHeadTop' and method 'onPersonal'");
    target.ivHeadTop = Utils.castView(view, R.id.iv_head_top, "field 'ivHeadTop'", AppCompatImageView.class);
    ivHeadTopView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a burst of
    // taps forwards a single onPersonal call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonal();
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", AppCompatTextView.class);
    target.tvDynamicTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_time, "field 'tvDynamicTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_focus_on, "field 'ivFocusOn' and method 'onAddFans'");
    target.ivFocusOn = Utils.castView(view, R.id.iv_focus_on, "field 'ivFocusOn'", AppCompatImageView.class);
    ivFocusOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFans();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore', method 'onShowDialog', and method 'onMore'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run on the same tap, in this order: dialog first, then onMore.
        target.onShowDialog();
        target.onMore();
      }
    });
    target.tvDynamicInfo = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_info, "field 'tvDynamicInfo'", AppCompatTextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onPraise'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", AppCompatTextView.class);
    tvPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPraise();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onShowComment'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", AppCompatTextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowComment();
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInput'", AppCompatEditText.class);
    target.tvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'tvGps'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_topic, "field 'tvShowTopic' and method 'onShowTopic'");
    target.tvShowTopic = Utils.castView(view, R.id.tv_show_topic, "field 'tvShowTopic'", AppCompatTextView.class);
    tvShowTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowTopic();
      }
    });
    // This view and the back button are bound only for their clicks; the delegate gets no field
    // for either.
    view = Utils.findRequiredView(source, R.id.lin_pop_dialog, "method 'onComment'");
    linPopDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeShowVideoDelegate target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view references lets the delegate outlive its view hierarchy without keeping
    // the old views alive.
    target.linContent = null;
    target.mJzvdStd = null;
    target.ivHead = null;
    target.ivHeadTop = null;
    target.tvNickName = null;
    target.tvDynamicTime = null;
    target.ivFocusOn = null;
    target.ivMore = null;
    target.tvDynamicInfo = null;
    target.tvBrowse = null;
    target.tvPraise = null;
    target.tvComment = null;
    target.etInput = null;
    target.tvGps = null;
    target.tvShowTopic = null;

    // Each listener is detached before its reference is cleared, because the listener closure
    // holds the delegate.
    ivHeadTopView.setOnClickListener(null);
    ivHeadTopView = null;
    ivFocusOnView.setOnClickListener(null);
    ivFocusOnView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvPraiseView.setOnClickListener(null);
    tvPraiseView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvShowTopicView.setOnClickListener(null);
    tvShowTopicView = null;
    linPopDialogView.setOnClickListener(null);
    linPopDialogView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
