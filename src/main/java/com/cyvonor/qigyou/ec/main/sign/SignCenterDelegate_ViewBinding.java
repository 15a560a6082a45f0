/*
 * Fills SignCenterDelegate's view fields from a root view and wires its click handlers. The
 * constructor looks up each required view by id and casts it to the field's type. For clickable
 * views it also keeps the View in a private field and installs a debouncing listener that calls
 * the matching delegate method. unbind undoes all of this: it nulls the delegate's fields,
 * detaches every listener and drops the held views. It may run only once per binding.
 */
package com.cyvonor.qigyou.ec.main.sign;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ui.widget.NoScrollViewPager;

public class SignCenterDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private SignCenterDelegate target;

  /**
   * Each of these holds a clicked view only so that unbind can later detach its listener. Nothing
   * else reads them.
   */
  private View view656;

  private View view665;

  private View view578;

  private View view322;

  private View view293;

  private View view301;

  private View view306;

  private View view297;

  private View view71;

  @UiThread
  public SignCenterDelegate_ViewBinding(final SignCenterDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or if the view is not of
    // the requested class. The quoted description is used in that error message.
    target.vpSignDays = Utils.findRequiredViewAsType(source, R.id.vp_sign_days, "field 'vpSignDays'", ViewPager.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.vpQuset = Utils.findRequiredViewAsType(source, R.id.vp_quest, "field 'vpQuset'", NoScrollViewPager.class);
    // Views that are both a field and a click target are looked up once and then cast. The same
    // View object therefore backs both the delegate field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_up_quest, "field 'tvUpQuest' and method 'onUpQuest'");
    target.tvUpQuest = Utils.castView(view, R.id.tv_up_quest, "field 'tvUpQuest'", AppCompatTextView.class);
    view656 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled. A
    // quick double tap then calls onUpQuest only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpQuest();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_every_quest, "field 'tvEveryQuest' and method 'onEveryQuest'");
    target.tvEveryQuest = Utils.castView(view, R.id.tv_every_quest, "field 'tvEveryQuest'", AppCompatTextView.class);
    view665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEveryQuest();
      }
    });
    target.tvMyPoint = Utils.findRequiredViewAsType(source, R.id.tv_my_point, "field 'tvMyPoint'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_signed_days, "field 'tvSignedDays' and method 'onSignReward'");
    target.tvSignedDays = Utils.castView(view, R.id.tv_signed_days, "field 'tvSignedDays'", AppCompatTextView.class);
    view578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignReward();
      }
    });
    target.tvSignedGift = Utils.findRequiredViewAsType(source, R.id.tv_signed_gift, "field 'tvSignedGift'", AppCompatTextView.class);
    // The switch gets a click listener, not a checked-change listener, so onOpenSignNotify runs on
    // taps only, not when its checked state is set from code.
    view = Utils.findRequiredView(source, R.id.sc_open_sign_tip, "field 'scOpenSign' and method 'onOpenSignNotify'");
    target.scOpenSign = Utils.castView(view, R.id.sc_open_sign_tip, "field 'scOpenSign'", SwitchCompat.class);
    view322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenSignNotify();
      }
    });
    target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
    target.tvSignTips = Utils.findRequiredViewAsType(source, R.id.tv_sign_tips, "field 'tvSignTips'", AppCompatTextView.class);
    target.vfSignNotice = Utils.findRequiredViewAsType(source, R.id.vf_sign_notice, "field 'vfSignNotice'", ViewFlipper.class);
    target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", AppCompatImageView.class);
    // Click-only targets: no delegate field is assigned, and the view is held only in view293 for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_goods, "method 'onGoods'");
    view293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point_luck, "method 'onLuck'");
    view301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLuck();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_more_qd, "method 'onMoreqd'");
    view306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreqd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_gift, "method 'onStoreGift'");
    view297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreGift();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view71 = view;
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
    SignCenterDelegate target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any delegate code that touches these fields throws NullPointerException. Such
    // code must not run after unbind.
    target.vpSignDays = null;
    target.clContent = null;
    target.vpQuset = null;
    target.tvUpQuest = null;
    target.tvEveryQuest = null;
    target.tvMyPoint = null;
    target.tvSignedDays = null;
    target.tvSignedGift = null;
    target.scOpenSign = null;
    target.cbBanner = null;
    target.tvSignTips = null;
    target.vfSignNotice = null;
    target.ivRedPoint = null;

    // Each anonymous listener captures target. Removing the listeners stops a view that is still
    // referenced elsewhere from keeping the delegate reachable.
    view656.setOnClickListener(null);
    view656 = null;
    view665.setOnClickListener(null);
    view665 = null;
    view578.setOnClickListener(null);
    view578 = null;
    view322.setOnClickListener(null);
    view322 = null;
    view293.setOnClickListener(null);
    view293 = null;
    view301.setOnClickListener(null);
    view301 = null;
    view306.setOnClickListener(null);
    view306 = null;
    view297.setOnClickListener(null);
    view297 = null;
    view71.setOnClickListener(null);
    view71 = null;
  }
}
