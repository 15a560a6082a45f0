/*
 * Wires TribeVideoDetailDelegate's views and click handlers to a root view through ButterKnife's
 * Utils helpers, and undoes that wiring in unbind. The constructor finds each required view by id
 * and stores fifteen of them in the target's fields. It attaches a DebouncingOnClickListener to
 * eight views, each forwarding the click to onBack, onZan, onAddFans, onComment, onShare or
 * onPerson on the target. Every clickable view is also kept in a private field so that unbind can
 * remove its listener. unbind works only once after construction; a second call throws
 * IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.widget.JzvdStdTikTok;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class TribeVideoDetailDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate whose fields get filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private TribeVideoDetailDelegate target;

  /**
   * Each view field below holds one clickable view found in the constructor, so unbind can clear
   * its listener and drop the reference.
   */
  private View view2131296619;

  private View view2131296630;

  private View view2131296805;

  private View view2131293230;

  private View view2131296928;

  private View view2131296929;

  private View view2131296454;

  private View view2131297582;

  public TribeVideoDetailDelegate_ViewBinding(final TribeVideoDetailDelegate target, View source) {
    this.target = target;

    // Reused for every clickable view: it is found, cast into a field when one exists, remembered
    // in a view field, then given a listener.
    View view;
    // Each required lookup throws if source has no view with that id or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tbTribe = Utils.findRequiredViewAsType(source, R.id.tb_tribe, "field 'tbTribe'", Toolbar.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'ivHeadTop'", AppCompatImageView.class);
    target.openVideo = Utils.findRequiredViewAsType(source, R.id.open_video, "field 'openVideo'", JzvdStdTikTok.class);
    target.tvTribes = Utils.findRequiredViewAsType(source, R.id.tv_tribes, "field 'tvTribes'", AppCompatTextView.class);
    // iv_white_back needs both a field and a handler, so it is first found untyped and then cast
    // with castView.
    view = Utils.findRequiredView(source, R.id.iv_white_back, "field 'ivWhiteBack' and method 'onBack'");
    target.ivWhiteBack = Utils.castView(view, R.id.iv_white_back, "field 'ivWhiteBack'", AppCompatImageView.class);
    view2131296630 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onZan'");
    target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", AppCompatImageView.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    target.vpTribeInfo = Utils.findRequiredViewAsType(source, R.id.vp_tribe_info, "field 'vpTribeInfo'", WrapContentHeightViewPager.class);
    target.tlTribeBottom = Utils.findRequiredViewAsType(source, R.id.tl_tribe_bottom, "field 'tlTribeBottom'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_fans, "field 'tvAddFans' and method 'onAddFans'");
    target.tvAddFans = Utils.castView(view, R.id.tv_add_fans, "field 'tvAddFans'", AppCompatTextView.class);
    view2131293230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFans();
      }
    });
    // iv_back has a handler but no field; it calls onBack just as iv_white_back does, so both back
    // buttons behave the same.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_comment, "method 'onComment'");
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComment();
      }
    });
    // iv_more and iv_white_more below both call onShare.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onShare'");
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_white_more, "method 'onShare'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    // A tap anywhere on rl_head goes to onPerson.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onPerson'");
    view2131297582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPerson();
      }
    });
  }

  @Override
  public void unbind() {
    TribeVideoDetailDelegate target = this.target;
    // The target is read and cleared first, so a second unbind throws here and does not touch the
    // nulled fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the delegate outlive its views without holding on to them.
    target.appBarLayout = null;
    target.tbTribe = null;
    target.tvPageTitle = null;
    target.tvTime = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTitle = null;
    target.ivHeadTop = null;
    target.openVideo = null;
    target.tvTribes = null;
    target.ivWhiteBack = null;
    target.ivZan = null;
    target.vpTribeInfo = null;
    target.tlTribeBottom = null;
    target.tvAddFans = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners capture target and would keep it reachable from the view.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131293230.setOnClickListener(null);
    view2131293230 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131297582.setOnClickListener(null);
    view2131297582 = null;
  }
}
