/*
 * Connects a TicketVerificationListDelegate to its inflated view. The constructor looks up the
 * four annotated views and stores them in the delegate's fields. It then attaches debounced click
 * listeners that forward the back, start-date, end-date and home buttons to the matching delegate
 * methods. unbind reverses all of this, nulling the fields and detaching each listener, and may be
 * called only once per binding.
 */
package com.cyvonor.qigyou.ec.main.ticket;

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

public class TicketVerificationListDelegate_ViewBinding implements Unbinder {
  private TicketVerificationListDelegate target;

  /**
   * Each clickable view is kept here so unbind can remove its listener.
   */
  private View viewIvBack;

  private View viewIvCheckStartData;

  private View viewIvCheckEndData;

  private View viewIvHome;

  @UiThread
  public TicketVerificationListDelegate_ViewBinding(TicketVerificationListDelegate target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.tvStratTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStratTime'", AppCompatTextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", AppCompatTextView.class);
    target.tlTypes = Utils.findRequiredViewAsType(source, R.id.tl_types, "field 'tlTypes'", SmartTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just handled,
    // so a quick double tap reaches onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_start_data, "method 'onCheckStartData'");
    viewIvCheckStartData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckStartData();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_end_data, "method 'onCheckEndData'");
    viewIvCheckEndData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckEndData();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
    viewIvHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketVerificationListDelegate target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed view be released; after this the delegate's view
    // fields are null.
    target.tvStratTime = null;
    target.tvEndTime = null;
    target.tlTypes = null;
    target.vpContent = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // delegate.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvCheckStartData.setOnClickListener(null);
    viewIvCheckStartData = null;
    viewIvCheckEndData.setOnClickListener(null);
    viewIvCheckEndData = null;
    viewIvHome.setOnClickListener(null);
    viewIvHome = null;
  }
}
