/*
 * Connects a FyMatchHomeDelegate to its inflated layout through ButterKnife's Unbinder contract.
 * The constructor stores the tab bar, pager, banner and title views in the target's fields. It
 * then attaches click listeners that call onBack, onHome and onJoin. unbind nulls those fields,
 * detaches the three listeners and clears target first, so only the first call succeeds.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.ec.R;

public class FyMatchHomeDelegate_ViewBinding implements Unbinder {

  private FyMatchHomeDelegate target;

  /**
   * Held only so unbind can remove each view's click listener.
   */
  private View view952;
  private View view1034;
  private View view2085;

  public FyMatchHomeDelegate_ViewBinding(final FyMatchHomeDelegate target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type;
    // the quoted text names the member in that error.
    target.tbMatch = Utils.findRequiredViewAsType(source, R.id.tb_match, "field 'tbMatch'", TabLayout.class);
    target.vpMatch = Utils.findRequiredViewAsType(source, R.id.vp_match, "field 'vpMatch'", ViewPager.class);
    target.cbMatch = Utils.findRequiredViewAsType(source, R.id.cb_match, "field 'cbMatch'", ConvenientBanner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
    view1034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'onJoin'");
    view2085 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on join starts the
    // sign-up page or login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoin();
      }
    });
  }

  @Override
  public void unbind() {
    FyMatchHomeDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMatch = null;
    target.vpMatch = null;
    target.cbMatch = null;
    target.tvTitle = null;

    // Clearing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the delegate reachable.
    view952.setOnClickListener(null);
    view952 = null;
    view1034.setOnClickListener(null);
    view1034 = null;
    view2085.setOnClickListener(null);
    view2085 = null;
  }
}
