/*
 * Connects FyMatchJoinDelegate to its layout: the constructor looks up each required view in
 * source, assigns typed views to the target's fields and attaches click handlers for join, check
 * raid, check raid boss, match tips, read and back. unbind undoes both, nulling the target fields
 * and removing every handler. The six clickable views are also kept here, because lin_read and
 * iv_back have no field on the target and unbind needs a reference to each clicked view.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class FyMatchJoinDelegate_ViewBinding implements Unbinder {
  private FyMatchJoinDelegate target;

  /**
   * These six fields hold the views that received click handlers, so unbind can remove those
   * handlers later.
   */
  private View tvJoinView;

  private View tvCheckRaidView;

  private View tvCheckRaidBossView;

  private View tvMatchTipsView;

  private View linReadView;

  private View ivBackView;

  @UiThread
  public FyMatchJoinDelegate_ViewBinding(final FyMatchJoinDelegate target, View source) {
    this.target = target;

    View view;
    target.ivJoinTopPic = Utils.findRequiredViewAsType(source, R.id.iv_join_top_pic, "field 'ivJoinTopPic'", AppCompatImageView.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", AppCompatCheckBox.class);
    target.rlvInputInfo = Utils.findRequiredViewAsType(source, R.id.rlv_input_info, "field 'rlvInputInfo'", RecyclerView.class);
    // Looking the view up as a plain View and casting separately lets the same object be both
    // stored in tvJoin and given the click handler; the quoted text names the field and method in
    // the exception thrown if the id is missing or of another type.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onJoin'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", AppCompatTextView.class);
    tvJoinView = view;
    // A DebouncingOnClickListener drops a click that arrives while another one is still being
    // handled, so a quick double tap calls onJoin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoin();
      }
    });
    target.tvMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_match_title, "field 'tvMatchTitle'", AppCompatTextView.class);
    target.vfMatchJoinInfo = Utils.findRequiredViewAsType(source, R.id.vf_match_join_info, "field 'vfMatchJoinInfo'", ViewFlipper.class);
    target.tvMatchJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_match_join_count, "field 'tvMatchJoinCount'", AppCompatTextView.class);
    target.linRaidContent = Utils.findRequiredViewAsType(source, R.id.lin_raid_content, "field 'linRaidContent'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_check_raid, "field 'tvCheckRaid' and method 'onCheckRaid'");
    target.tvCheckRaid = Utils.castView(view, R.id.tv_check_raid, "field 'tvCheckRaid'", AppCompatTextView.class);
    tvCheckRaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckRaid();
      }
    });
    target.linIsRaidMatch = Utils.findRequiredViewAsType(source, R.id.lin_is_raid_match, "field 'linIsRaidMatch'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_check_raid_boss, "field 'tvCheckRaidBoss' and method 'onCheckRaidBoss'");
    target.tvCheckRaidBoss = Utils.castView(view, R.id.tv_check_raid_boss, "field 'tvCheckRaidBoss'", AppCompatTextView.class);
    tvCheckRaidBossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckRaidBoss();
      }
    });
    target.etRaidNum = Utils.findRequiredViewAsType(source, R.id.et_raid_num, "field 'etRaidNum'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_match_tips, "field 'tvMatchTips' and method 'onMatchTips'");
    target.tvMatchTips = Utils.castView(view, R.id.tv_match_tips, "field 'tvMatchTips'", AppCompatTextView.class);
    tvMatchTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMatchTips();
      }
    });
    // lin_read is bound only for its click; linReadView is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.lin_read, "method 'onRead'");
    linReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRead();
      }
    });
    // Like lin_read, iv_back has no field on the target and is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FyMatchJoinDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so a later unbind throws instead of running again.
    this.target = null;

    // Dropping these fields releases the delegate's hold on the views.
    target.ivJoinTopPic = null;
    target.cbDefault = null;
    target.rlvInputInfo = null;
    target.tvJoin = null;
    target.tvMatchTitle = null;
    target.vfMatchJoinInfo = null;
    target.tvMatchJoinCount = null;
    target.linRaidContent = null;
    target.tvCheckRaid = null;
    target.linIsRaidMatch = null;
    target.tvCheckRaidBoss = null;
    target.etRaidNum = null;
    target.tvMatchTips = null;

    // Each handler captured target, so a view left with its listener would keep the delegate
    // reachable and could still call its methods after unbind.
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    tvCheckRaidView.setOnClickListener(null);
    tvCheckRaidView = null;
    tvCheckRaidBossView.setOnClickListener(null);
    tvCheckRaidBossView = null;
    tvMatchTipsView.setOnClickListener(null);
    tvMatchTipsView = null;
    linReadView.setOnClickListener(null);
    linReadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
