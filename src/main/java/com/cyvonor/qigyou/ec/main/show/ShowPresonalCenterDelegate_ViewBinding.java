/*
 * Binds the personal-center screen's views to fields of its delegate and sends four view clicks to
 * delegate methods. unbind reverses this. The constructor looks up each view by id under source,
 * casts it to the field's type and stores it on the target. For each clickable view it also keeps
 * a private reference so that unbind can detach the listener later. The target may use its view
 * fields only after construction, and unbind may run only once.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShowPresonalCenterDelegate_ViewBinding implements Unbinder {
  private ShowPresonalCenterDelegate target;

  private View viewTvAddFans;

  private View viewTvChangeBg;

  private View viewRlHead;

  private View viewIvBack;

  /**
   * Each Butter Knife Utils lookup throws if the id is absent under source or the view has another
   * type, so the layout must contain all eleven ids. The quoted strings appear only in that error
   * message.
   */
  public ShowPresonalCenterDelegate_ViewBinding(final ShowPresonalCenterDelegate target,
      View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'ivHeadTop'", AppCompatImageView.class);
    target.tlTypes = Utils.findRequiredViewAsType(source, R.id.tl_types, "field 'tlTypes'", SmartTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", AppCompatTextView.class);
    View view;
    // One lookup serves both the tvAddFans field and the onAddFans click, which is why its
    // description names both.
    view = Utils.findRequiredView(source, R.id.tv_add_fans, "field 'tvAddFans' and method 'onAddFans'");
    target.tvAddFans = Utils.castView(view, R.id.tv_add_fans, "field 'tvAddFans'", AppCompatTextView.class);
    viewTvAddFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFans();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_bg, "field 'tvChangeBG' and method 'changeBg'");
    target.tvChangeBG = Utils.castView(view, R.id.tv_change_bg, "field 'tvChangeBG'", AppCompatTextView.class);
    viewTvChangeBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBg();
      }
    });
    // rl_head and iv_back are bound only for clicks and fill no field on the target.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onSetting'");
    viewRlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  /**
   * Clears the target first, so a second call fails fast instead of acting on a released delegate.
   * It then nulls every view field so the delegate keeps no views after its own view is gone.
   */
  @Override
  public void unbind() {
    ShowPresonalCenterDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.ivBg = null;
    target.ivHead = null;
    target.ivHeadTop = null;
    target.tlTypes = null;
    target.vpContent = null;
    target.tvNickName = null;
    target.tvAddFans = null;
    target.tvChangeBG = null;

    // Each anonymous listener holds the target, so it is removed from the view before the
    // reference is dropped.
    viewTvAddFans.setOnClickListener(null);
    viewTvAddFans = null;
    viewTvChangeBg.setOnClickListener(null);
    viewTvChangeBg = null;
    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
