/*
 * Binds about twenty views of a TribeNormalDetailDelegate layout into its fields and attaches
 * debouncing click listeners that call the delegate's onBack, onZan, onAddFans, onComment, onShare
 * and onPerson. Lookups use the given source root, and each one throws if its id is missing or the
 * view is not of the requested class, so the layout must contain all of these ids. Clickable views
 * are also kept in this binding's own fields, because several of them have no field in the
 * delegate and unbind needs them to remove the listeners. unbind clears the delegate's fields and
 * then the eight listeners, and may be called only once per binding.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.cyvonor.qigyou.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class TribeNormalDetailDelegate_ViewBinding implements Unbinder {
  private TribeNormalDetailDelegate target;

  /**
   * There is one reference per clickable view, eight in all, and each is held only so that unbind
   * can detach its listener.
   */
  private View whiteBackView;

  private View zanView;

  private View addFansView;

  private View backView;

  private View sendCommentView;

  private View moreView;

  private View whiteMoreView;

  private View headView;

  public TribeNormalDetailDelegate_ViewBinding(final TribeNormalDetailDelegate target,
      View source) {
    this.target = target;

    View view;
    // Plain lookups bind the view straight to a field; views that also take a click are first
    // looked up as View and then cast.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tbTribe = Utils.findRequiredViewAsType(source, R.id.tb_tribe, "field 'tbTribe'", Toolbar.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", AppCompatTextView.class);
    target.rlvCommentList = Utils.findRequiredViewAsType(source, R.id.rlv_comment_list, "field 'rlvCommentList'", RecyclerView.class);
    target.linNoComment = Utils.findRequiredViewAsType(source, R.id.lin_no_comment, "field 'linNoComment'", LinearLayoutCompat.class);
    target.ivTribeTopPic = Utils.findRequiredViewAsType(source, R.id.iv_tribe_top_pic, "field 'ivTribeTopPic'", AppCompatImageView.class);
    target.wvTribeDesc = Utils.findRequiredViewAsType(source, R.id.wv_tribe_desc, "field 'wvTribeDesc'", WebView.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", AppCompatTextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'ivHeadTop'", AppCompatImageView.class);
    target.tvTribes = Utils.findRequiredViewAsType(source, R.id.tv_tribes, "field 'tvTribes'", AppCompatTextView.class);
    // iv_white_back and iv_back both call onBack, so either icon leaves the screen.
    view = Utils.findRequiredView(source, R.id.iv_white_back, "field 'ivWhiteBack' and method 'onBack'");
    target.ivWhiteBack = Utils.castView(view, R.id.iv_white_back, "field 'ivWhiteBack'", AppCompatImageView.class);
    whiteBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onZan'");
    target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", AppCompatImageView.class);
    zanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    // ptrLayout is bound from the id srf_refresh, which does not match the field's name.
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'ptrLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_fans, "field 'tvAddFans' and method 'onAddFans'");
    target.tvAddFans = Utils.castView(view, R.id.tv_add_fans, "field 'tvAddFans'", AppCompatTextView.class);
    addFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFans();
      }
    });
    // iv_back, iv_send_comment, iv_more, iv_white_more and rl_head have no field in the delegate;
    // they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_comment, "method 'onComment'");
    sendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComment();
      }
    });
    // iv_more and iv_white_more both call onShare.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onShare'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_white_more, "method 'onShare'");
    whiteMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    // Taps anywhere in the rl_head area call onPerson.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onPerson'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPerson();
      }
    });
  }

  @Override
  public void unbind() {
    TribeNormalDetailDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind stops at the check above.
    this.target = null;

    target.appBarLayout = null;
    target.tbTribe = null;
    target.tvCommentNum = null;
    target.rlvCommentList = null;
    target.linNoComment = null;
    target.ivTribeTopPic = null;
    target.wvTribeDesc = null;
    target.tvPageTitle = null;
    target.tvTime = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvComment = null;
    target.tvLike = null;
    target.tvTitle = null;
    target.ivHeadTop = null;
    target.tvTribes = null;
    target.ivWhiteBack = null;
    target.ivZan = null;
    target.ptrLayout = null;
    target.tvAddFans = null;

    // Listeners are removed through this binding's stored views, since the delegate has no field
    // for five of them and the rest were set to null above.
    whiteBackView.setOnClickListener(null);
    whiteBackView = null;
    zanView.setOnClickListener(null);
    zanView = null;
    addFansView.setOnClickListener(null);
    addFansView = null;
    backView.setOnClickListener(null);
    backView = null;
    sendCommentView.setOnClickListener(null);
    sendCommentView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    whiteMoreView.setOnClickListener(null);
    whiteMoreView = null;
    headView.setOnClickListener(null);
    headView = null;
  }
}
