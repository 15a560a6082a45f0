/*
 * Finds the personal-center views in the inflated layout and stores them in the delegate's fields.
 * It also routes clicks on the add-fans icon, the see, fans and zan counters, and the back icon to
 * the delegate's handler methods. The constructor does every lookup once. unbind undoes that work
 * and can succeed only once per binding. Each clickable view is also kept in a private field so
 * that unbind can detach its listener later.
 */
package com.cyvonor.qigyou.ec.main.tribe;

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

public class TribePersonalCenterDelegate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private TribePersonalCenterDelegate target;

  /**
   * These views are held only so unbind can remove their listeners; the delegate's own fields are
   * cleared separately.
   */
  private View viewAddFans;

  private View viewSee;

  private View viewFans;

  private View viewZan;

  private View viewBack;

  public TribePersonalCenterDelegate_ViewBinding(TribePersonalCenterDelegate target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing from the layout or
    // the view has another type, and the quoted text names the field in that message. A layout
    // change that drops a view therefore fails here at bind time, not later as a null field.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'ivHeadTop'", AppCompatImageView.class);
    target.tlTypes = Utils.findRequiredViewAsType(source, R.id.tl_types, "field 'tlTypes'", SmartTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", AppCompatTextView.class);
    // findRequiredView followed by castView is used where one view both fills a field and receives
    // a click, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_add_fans, "field 'ivAddFans' and method 'onAddFans'");
    target.ivAddFans = Utils.castView(view, R.id.iv_add_fans, "field 'ivAddFans'", AppCompatImageView.class);
    viewAddFans = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession after one is
    // accepted, so a double tap calls onAddFans once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFans();
      }
    });
    target.tvRegisterDay = Utils.findRequiredViewAsType(source, R.id.tv_register_day, "field 'tvRegisterDay'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onSeeList'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", AppCompatTextView.class);
    viewSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onFansList'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", AppCompatTextView.class);
    viewFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFansList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onZanList'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", AppCompatTextView.class);
    viewZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZanList();
      }
    });
    // The back icon has no field on the delegate; only its click is bound, so viewBack is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    TribePersonalCenterDelegate target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the delegate's view fields lets the old views be collected; touching them after
    // unbind gives a NullPointerException.
    target.appBarLayout = null;
    target.ivBg = null;
    target.ivHead = null;
    target.ivHeadTop = null;
    target.tlTypes = null;
    target.vpContent = null;
    target.tvNickName = null;
    target.ivAddFans = null;
    target.tvRegisterDay = null;
    target.tvSee = null;
    target.tvFans = null;
    target.tvZan = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // delegate reachable.
    viewAddFans.setOnClickListener(null);
    viewAddFans = null;
    viewSee.setOnClickListener(null);
    viewSee = null;
    viewFans.setOnClickListener(null);
    viewFans = null;
    viewZan.setOnClickListener(null);
    viewZan = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
