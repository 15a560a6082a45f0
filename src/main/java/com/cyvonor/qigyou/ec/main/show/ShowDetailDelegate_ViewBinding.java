/*
 * Connects a ShowDetailDelegate to its view tree. The constructor fills header, text, image and
 * comment-list fields and sets debouncing listeners that route clicks to onPersonal, onComment,
 * onPraise, onAddFans, onPopDialog, onBack and onShare. Four click sources, the head, comment,
 * praise and focus views, are also fields, while the pop dialog, back and more views are held only
 * in this binding. unbind nulls all eighteen fields and then the seven listener views, and throws
 * if run twice.
 */
package com.cyvonor.qigyou.ec.main.show;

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

public class ShowDetailDelegate_ViewBinding implements Unbinder {
  private ShowDetailDelegate target;

  /**
   * Each of the seven view fields keeps one click source so unbind can remove its listener.
   */
  private View view2131296734;

  private View view2131297176;

  private View view2131297175;

  private View view2131296553;

  private View view2131296915;

  private View view2131296480;

  private View view438;

  public ShowDetailDelegate_ViewBinding(final ShowDetailDelegate target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once with the quoted field name, leaving every later field unset.
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'ivHeadTop'", AppCompatImageView.class);
    // ivHead is both the avatar field and the onPersonal click source; castView fails if the view
    // found is not a CircleImageView.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onPersonal'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonal();
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", AppCompatTextView.class);
    // These plain fields get no listener and are only read or written by the delegate.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvShowContent = Utils.findRequiredViewAsType(source, R.id.tv_show_content, "field 'tvShowContent'", AppCompatTextView.class);
    target.rlvImages = Utils.findRequiredViewAsType(source, R.id.rlv_show_imgs, "field 'rlvImages'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", AppCompatTextView.class);
    // The comment view serves as the tvComment field and also forwards taps to onComment through
    // one lookup.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onComment'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", AppCompatTextView.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComment();
      }
    });
    // The praise view is likewise one lookup used for both the tvPraise field and the onPraise
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onPraise'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", AppCompatTextView.class);
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPraise();
      }
    });
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayoutCompat.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", AppCompatTextView.class);
    target.rlvCommentList = Utils.findRequiredViewAsType(source, R.id.rlv_comment_list, "field 'rlvCommentList'", RecyclerView.class);
    target.linNoComment = Utils.findRequiredViewAsType(source, R.id.lin_no_comment, "field 'linNoComment'", LinearLayoutCompat.class);
    // tvSend is only a field here; this binding sets no click listener on it.
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", AppCompatTextView.class);
    // The view behind ivFocusOn is also kept in its own binding field, so unbind can remove the
    // onAddFans listener.
    view = Utils.findRequiredView(source, R.id.iv_focus_on, "field 'ivFocusOn' and method 'onAddFans'");
    target.ivFocusOn = Utils.castView(view, R.id.iv_focus_on, "field 'ivFocusOn'", AppCompatImageView.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFans();
      }
    });
    target.tvShowTopic = Utils.findRequiredViewAsType(source, R.id.tv_show_topic, "field 'tvShowTopic'", AppCompatTextView.class);
    // The pop dialog view exists here only as a click source, so the delegate has no field for it.
    view = Utils.findRequiredView(source, R.id.lin_pop_dialog, "method 'onPopDialog'");
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPopDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Clicks on the more view go to onShare; no delegate field holds it, so only this binding can
    // later detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onShare'");
    view438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  public void unbind() {
    ShowDetailDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the view work means any later unbind call throws at the check above.
    this.target = null;

    // Clearing the delegate's fields stops it from holding these views after the binding is
    // released.
    target.ptrLayout = null;
    target.ivHeadTop = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvShowContent = null;
    target.rlvImages = null;
    target.tvAddress = null;
    target.tvBrowse = null;
    target.tvComment = null;
    target.tvPraise = null;
    target.linContent = null;
    target.tvCommentNum = null;
    target.rlvCommentList = null;
    target.linNoComment = null;
    target.tvSend = null;
    target.ivFocusOn = null;
    target.tvShowTopic = null;

    // Each listener captured the constructor's target, so detaching it breaks the path from the
    // views back to the delegate.
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view438.setOnClickListener(null);
    view438 = null;
  }
}
