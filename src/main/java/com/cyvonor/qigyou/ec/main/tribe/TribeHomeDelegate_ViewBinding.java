/*
 * Attaches the tribe home screen's views to a TribeHomeDelegate and forwards four clicks to it,
 * following ButterKnife's Unbinder contract. The constructor fills seventeen view fields from the
 * source layout. Four views also get debouncing click listeners and are remembered in private
 * fields. unbind() nulls every field on the delegate, then detaches and forgets those four
 * listeners, and it may be called only once.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.widget.AnimationNestedScrollView;
import com.cyvonor.qigyou.ui.widget.AutofitViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class TribeHomeDelegate_ViewBinding implements Unbinder {
  /**
   * This is the delegate receiving the views. It is nulled by unbind(), and the null check there
   * rejects repeated calls.
   */
  private TribeHomeDelegate target;

  /**
   * These are kept solely so unbind() can remove their click listeners. headClickView is the only
   * reference to the rl_head view, because the delegate has no field for it.
   */
  private View addShowClickView;
  private View resetClickView;
  private View closeClickView;
  private View headClickView;

  public TribeHomeDelegate_ViewBinding(final TribeHomeDelegate target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the given class, so layout and delegate must stay in step.
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", AnimationNestedScrollView.class);
    // Some field names differ from their ids: tbTribeHead uses R.id.tabLayout, vpTribeBody uses
    // R.id.viewPager, and tvQuestTime further down uses R.id.tv_time. Renaming a layout id means
    // changing these lookups.
    target.tbTribeHead = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tbTribeHead'", SmartTabLayout.class);
    target.vpTribeBody = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vpTribeBody'", AutofitViewPager.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayoutCompat.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", AppCompatImageView.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", AppCompatImageView.class);
    View view;
    // The view is fetched once as a View, so the same object becomes ivAddShow and the source of
    // onAddShow clicks.
    view = Utils.findRequiredView(source, R.id.iv_add_show, "field 'ivAddShow' and method 'onAddShow'");
    target.ivAddShow = Utils.castView(view, R.id.iv_add_show, "field 'ivAddShow'", AppCompatImageView.class);
    addShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddShow();
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'ivHeadTop'", AppCompatImageView.class);
    target.clCloseDialog = Utils.findRequiredViewAsType(source, R.id.cl_close_dialog, "field 'clCloseDialog'", ConstraintLayout.class);
    target.wvInfo = Utils.findRequiredViewAsType(source, R.id.wv_info, "field 'wvInfo'", WebView.class);
    target.clSendContent = Utils.findRequiredViewAsType(source, R.id.cl_send_content, "field 'clSendContent'", ConstraintLayout.class);
    target.tvSendStatus = Utils.findRequiredViewAsType(source, R.id.tv_send_status, "field 'tvSendStatus'", AppCompatTextView.class);
    // The tv_reset view forwards its clicks to onReSend, not to a method named after the field.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onReSend'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", AppCompatTextView.class);
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClose'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.tvQuestTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvQuestTime'", AppCompatTextView.class);
    // The rl_head view only forwards clicks to onPerson and is not stored on the delegate.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onPerson'");
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPerson();
      }
    });
  }

  @Override
  public void unbind() {
    TribeHomeDelegate target = this.target;
    // This guard makes a repeated unbind() fail with a clear message rather than a
    // NullPointerException on the nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svContent = null;
    target.tbTribeHead = null;
    target.vpTribeBody = null;
    target.llTab = null;
    target.tvTitle = null;
    target.ivTitle = null;
    target.ivTopBg = null;
    target.ivAddShow = null;
    target.ivHead = null;
    target.ivHeadTop = null;
    target.clCloseDialog = null;
    target.wvInfo = null;
    target.clSendContent = null;
    target.tvSendStatus = null;
    target.tvReset = null;
    target.ivClose = null;
    target.tvQuestTime = null;

    // Detaching each listener releases the anonymous listener's hold on the delegate before the
    // view reference is dropped.
    addShowClickView.setOnClickListener(null);
    addShowClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    headClickView.setOnClickListener(null);
    headClickView = null;
  }
}
