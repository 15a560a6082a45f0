/*
 * Connects the views of an OpenVideoDelegate layout to its fields and click handlers, and later
 * removes those links again. The constructor looks up each view in the source tree, fills fifteen
 * view fields on the target, and attaches debounced click listeners that call seven target
 * methods. The views that receive listeners are also kept in this object's own fields. unbind may
 * run only once after construction: it clears the target's fields, removes every listener and
 * drops the stored views, so the target no longer holds on to the layout.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.view.View;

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

public class OpenVideoDelegate_ViewBinding implements Unbinder {
  private OpenVideoDelegate target;

  /**
   * Each of the seven view fields keeps one view that received a click listener, so unbind can
   * detach that exact listener without looking the view up again.
   */
  private View view2131296695;

  private View view2131296825;

  private View view2131297147;

  private View view2131297164;

  private View view2131297539;

  private View view2131297515;

  private View view2131297156;

  public OpenVideoDelegate_ViewBinding(final OpenVideoDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view has the wrong type. The quoted description goes into that message, so a broken layout
    // fails here and not later with a null field.
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayoutCompat.class);
    target.mJzvdStd = Utils.findRequiredViewAsType(source, R.id.open_video, "field 'mJzvdStd'", JzvdStdTikTok.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    View view;
    // When a view is both a field and a click target, it is found once, cast for the field and
    // reused for the listener. The description names both uses, so an error message shows
    // everything that depended on the view.
    view = Utils.findRequiredView(source, R.id.iv_head_top, "field 'ivHeadTop' and method 'onPersonal'");
    target.ivHeadTop = Utils.castView(view, R.id.iv_head_top, "field 'ivHeadTop'", AppCompatImageView.class);
    view2131296695 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap calls onPersonal once.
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
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFans();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onShowDialog'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowDialog();
      }
    });
    target.tvDynamicInfo = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_info, "field 'tvDynamicInfo'", AppCompatTextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onPraise'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", AppCompatTextView.class);
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPraise();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onShowComment'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", AppCompatTextView.class);
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowComment();
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInput'", AppCompatEditText.class);
    target.tvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'tvGps'", AppCompatTextView.class);
    target.tvShowTopic = Utils.findRequiredViewAsType(source, R.id.tv_show_topic, "field 'tvShowTopic'", AppCompatTextView.class);
    // lin_pop_dialog and iv_back are only click targets and have no field on the target. Their
    // views are kept only in this object for unbind.
    view = Utils.findRequiredView(source, R.id.lin_pop_dialog, "method 'onComment'");
    view2131297515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a second unbind call finds
    // null and throws instead of clearing twice.
    OpenVideoDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed before the references are dropped, so a view that outlives this
    // binding can no longer call into the target.
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297515.setOnClickListener(null);
    view2131297515 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
  }
}
