/*
 * Connects FyMatchJoinInfoDelegate to its inflated layout. The constructor looks up each required
 * view in source, assigns it to the delegate's fields and attaches debouncing click listeners that
 * call onShare, onBack and onHome. unbind reverses all of this once.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class FyMatchJoinInfoDelegate_ViewBinding implements Unbinder {
  private FyMatchJoinInfoDelegate target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View viewStatus;

  private View viewBack;

  private View viewHome;

  public FyMatchJoinInfoDelegate_ViewBinding(final FyMatchJoinInfoDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when a view id is missing or has another type; the string
    // names the field in that message.
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayoutCompat.class);
    target.linRaidContent = Utils.findRequiredViewAsType(source, R.id.lin_raid_content, "field 'linRaidContent'", LinearLayoutCompat.class);
    target.tvLeaderNmae = Utils.findRequiredViewAsType(source, R.id.tv_leader_mame, "field 'tvLeaderNmae'", AppCompatTextView.class);
    target.tvLeaderPhone = Utils.findRequiredViewAsType(source, R.id.tv_leader_phone, "field 'tvLeaderPhone'", AppCompatTextView.class);
    target.rlvMatchJoinInfo = Utils.findRequiredViewAsType(source, R.id.rlv_match_join_info, "field 'rlvMatchJoinInfo'", RecyclerView.class);
    target.rlvMatchJoinInfoTop = Utils.findRequiredViewAsType(source, R.id.rlv_match_join_info_top, "field 'rlvMatchJoinInfoTop'", RecyclerView.class);
    // tv_status is both a field and a click target, so it is looked up once, cast into the field
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onShare'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    viewStatus = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the delegate's
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    target.ivJoinTopPic = Utils.findRequiredViewAsType(source, R.id.iv_join_top_pic, "field 'ivJoinTopPic'", AppCompatImageView.class);
    target.linRaidNumInfo = Utils.findRequiredViewAsType(source, R.id.lin_raid_num_info, "field 'linRaidNumInfo'", LinearLayoutCompat.class);
    target.tvRaidName = Utils.findRequiredViewAsType(source, R.id.tv_raid_name, "field 'tvRaidName'", AppCompatTextView.class);
    target.tvRaidNum = Utils.findRequiredViewAsType(source, R.id.tv_raid_num, "field 'tvRaidNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHome();
      }
    });
  }

  /**
   * Clears the delegate's view fields and detaches the three listeners, so nothing keeps the old
   * views. A second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    FyMatchJoinInfoDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linContent = null;
    target.linRaidContent = null;
    target.tvLeaderNmae = null;
    target.tvLeaderPhone = null;
    target.rlvMatchJoinInfo = null;
    target.rlvMatchJoinInfoTop = null;
    target.tvStatus = null;
    target.ivJoinTopPic = null;
    target.linRaidNumInfo = null;
    target.tvRaidName = null;
    target.tvRaidNum = null;

    viewStatus.setOnClickListener(null);
    viewStatus = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
  }
}
