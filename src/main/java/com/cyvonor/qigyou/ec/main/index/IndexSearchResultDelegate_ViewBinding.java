/*
 * Connects an IndexSearchResultDelegate to its layout. It fills the app bar, tab, pager and
 * search-box fields and wires the search box and back area to onSearch and onBack. unbind releases
 * all of these and can run only once.
 */
package com.cyvonor.qigyou.ec.main.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.ec.R;

public class IndexSearchResultDelegate_ViewBinding implements Unbinder {
  private IndexSearchResultDelegate target;

  private View view7f080785;

  private View view7f0801d1;

  @UiThread
  public IndexSearchResultDelegate_ViewBinding(final IndexSearchResultDelegate target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another class, so layout
    // mismatches surface at bind time.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tlSearch = Utils.findRequiredViewAsType(source, R.id.tl_search, "field 'tlSearch'", TabLayout.class);
    target.vpSearchList = Utils.findRequiredViewAsType(source, R.id.vp_search_list, "field 'vpSearchList'", ViewPager.class);
    // tv_search is both a field and a click target, so it is found once, cast into the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onSearch'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", AppCompatTextView.class);
    view7f080785 = view;
    // The debouncing listener collapses rapid repeat taps, so one burst does not start the search
    // screen several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    view7f0801d1 = view;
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
    IndexSearchResultDelegate target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.tlSearch = null;
    target.vpSearchList = null;
    target.tvSearch = null;

    // Detaching the listeners drops their captured target, so these views no longer hold the
    // delegate.
    view7f080785.setOnClickListener(null);
    view7f080785 = null;
    view7f0801d1.setOnClickListener(null);
    view7f0801d1 = null;
  }
}
