/*
 * Connects a QiDouGetCouponDelegate to its inflated views. The constructor looks up the
 * points-count text, the tab strip, the pager and the login text by id and stores them in the
 * target's fields. It also attaches debounced click listeners that pass taps on the login text to
 * onLogin and taps on the back icon to onBack. unbind reverses all of this and can succeed only
 * once.
 */
package com.cyvonor.qigyou.ec.main.qidou;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyvonor.qigyou.ec.R;

public class QiDouGetCouponDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses this as its guard against a second unbind call.
   */
  private QiDouGetCouponDelegate target;

  /**
   * Kept so unbind can detach the click listener. The back icon has no field on the target, so
   * this is the only reference to it.
   */
  private View tvLoginView;
  private View ivBackView;

  @UiThread
  public QiDouGetCouponDelegate_ViewBinding(final QiDouGetCouponDelegate target, View source) {
    this.target = target;

    View view;
    target.tvQdNum = Utils.findRequiredViewAsType(source, R.id.tv_qd_num, "field 'tvQdNum'", AppCompatTextView.class);
    target.tlTypes = Utils.findRequiredViewAsType(source, R.id.tl_types, "field 'tlTypes'", SmartTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // One lookup feeds both the tvLogin field and the onLogin click handler, so the description
    // names both and any error about a missing id mentions both.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onLogin'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", AppCompatTextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QiDouGetCouponDelegate target = this.target;
    // The target is cleared before its fields are nulled, so a repeated call fails here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQdNum = null;
    target.tlTypes = null;
    target.vpContent = null;
    target.tvLogin = null;

    // Listeners are removed so the views no longer hold references to the target after unbinding.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
