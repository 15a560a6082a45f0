/*
 * Connects FyMatchListDelegate to its layout: the constructor finds the list, banner and refresh
 * views by id and stores them in the delegate's fields, then routes clicks on the back view to
 * onBack. unbind reverses this and may run only once.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class FyMatchListDelegate_ViewBinding implements Unbinder {
  private FyMatchListDelegate target;

  /**
   * Holds the back view so that unbind can detach its click listener.
   */
  private View view2131296945;

  @UiThread
  public FyMatchListDelegate_ViewBinding(final FyMatchListDelegate target, View source) {
    this.target = target;

    View view;
    // A required lookup that casts to the given type; the description string names the field in
    // the error raised when the view is missing.
    target.rlvMatchList = Utils.findRequiredViewAsType(source, R.id.rlv_match_list, "field 'rlvMatchList'", RecyclerView.class);
    target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296945 = view;
    // The debouncing listener drops a click that follows too closely on another, so a double tap
    // does not call onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    FyMatchListDelegate target = this.target;
    // A second unbind fails at once instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMatchList = null;
    target.cbBanner = null;
    target.ptrLayout = null;

    view2131296945.setOnClickListener(null);
    view2131296945 = null;
  }
}
