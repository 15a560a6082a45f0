/*
 * Binds the show-detail screen by fetching the pull-to-refresh container, author header, post
 * text, image and comment lists, and action views into the delegate's fields. It wires seven
 * clickable views to onPersonal, onAddFans, onShowTopic, onZan, onBack, onComment and onShare. All
 * lookups happen in the constructor. unbind clears the fields, detaches those seven listeners, and
 * throws if it runs a second time.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TribeShowDetailDelegate_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private TribeShowDetailDelegate target;

  /**
   * Each of these seven fields holds a view that has a click listener, kept so unbind can remove
   * that listener.
   */
  private View viewHead;

  private View viewAddFans;

  private View viewShowTopic;

  private View viewZan;

  private View viewBack;

  private View viewComment;

  private View viewMore;

  public TribeShowDetailDelegate_ViewBinding(TribeShowDetailDelegate target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at bind time, and the quoted text names the
    // field in the error.
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'ivHeadTop'", AppCompatImageView.class);
    // The avatar both fills ivHead and triggers onPersonal, so it is looked up once and then cast
    // to CircleImageView.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onPersonal'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    viewHead = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap on the avatar calls
    // onPersonal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonal();
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvShowContent = Utils.findRequiredViewAsType(source, R.id.tv_show_content, "field 'tvShowContent'", AppCompatTextView.class);
    target.rlvImages = Utils.findRequiredViewAsType(source, R.id.rlv_show_imgs, "field 'rlvImages'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayoutCompat.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", AppCompatTextView.class);
    target.rlvCommentList = Utils.findRequiredViewAsType(source, R.id.rlv_comment_list, "field 'rlvCommentList'", RecyclerView.class);
    target.linNoComment = Utils.findRequiredViewAsType(source, R.id.lin_no_comment, "field 'linNoComment'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_add_fans, "field 'tvAddFans' and method 'onAddFans'");
    target.tvAddFans = Utils.castView(view, R.id.tv_add_fans, "field 'tvAddFans'", AppCompatTextView.class);
    viewAddFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFans();
      }
    });
    // tvSend is bound as a field only; no click is wired to it here.
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_topic, "field 'tvShowTopic' and method 'onShowTopic'");
    target.tvShowTopic = Utils.castView(view, R.id.tv_show_topic, "field 'tvShowTopic'", AppCompatTextView.class);
    viewShowTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowTopic();
      }
    });
    // The zan icon is both the ivZan field and the onZan trigger.
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onZan'");
    target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", AppCompatImageView.class);
    viewZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    // iv_back, iv_comment and iv_more get listeners only; the delegate has no fields for them, so
    // these private fields are the only handles unbind can use.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onComment'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComment();
      }
    });
    // The view with id iv_more is wired to onShare rather than to a handler named after the view.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onShare'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  public void unbind() {
    TribeShowDetailDelegate target = this.target;
    // Guards against a repeated unbind, which would otherwise try to clear listeners through
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the delegate's view fields are null, so any callback that still touches them
    // would throw.
    target.ptrLayout = null;
    target.ivHeadTop = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvShowContent = null;
    target.rlvImages = null;
    target.tvAddress = null;
    target.linContent = null;
    target.tvCommentNum = null;
    target.rlvCommentList = null;
    target.linNoComment = null;
    target.tvAddFans = null;
    target.tvSend = null;
    target.tvShowTopic = null;
    target.ivZan = null;

    // The anonymous listeners capture target, so detaching them keeps the views from holding the
    // delegate alive after unbind.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewAddFans.setOnClickListener(null);
    viewAddFans = null;
    viewShowTopic.setOnClickListener(null);
    viewShowTopic = null;
    viewZan.setOnClickListener(null);
    viewZan = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
