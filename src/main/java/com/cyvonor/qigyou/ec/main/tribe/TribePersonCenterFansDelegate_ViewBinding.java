/*
 * Connects the fans host delegate's three view fields to the inflated layout and routes taps on
 * the back icon to onBack. Both are undone in unbind.
 */
package com.cyvonor.qigyou.ec.main.tribe;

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

public class TribePersonCenterFansDelegate_ViewBinding implements Unbinder {
  private TribePersonCenterFansDelegate target;

  /**
   * Holds the back icon so that unbind can detach its click listener.
   */
  private View view3b8;

  @UiThread
  public TribePersonCenterFansDelegate_ViewBinding(final TribePersonCenterFansDelegate target,
      View source) {
    this.target = target;

    View view;
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", AppCompatTextView.class);
    target.tlTypes = Utils.findRequiredViewAsType(source, R.id.tl_types, "field 'tlTypes'", SmartTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // The description names the method the click is bound to. findRequiredView throws if the
    // iv_back id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view3b8 = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession, so one burst
    // of taps calls onBack once.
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
    TribePersonCenterFansDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonName = null;
    target.tlTypes = null;
    target.vpContent = null;

    // The listener is removed along with the view fields, so a later tap cannot reach a delegate
    // whose bindings are cleared.
    view3b8.setOnClickListener(null);
    view3b8 = null;
  }
}
