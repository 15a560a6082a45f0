/*
 * Connects a FyMatchDelegate to its inflated layout through ButterKnife's Unbinder contract. The
 * constructor looks up six views by id and stores them in the target's fields, then attaches click
 * listeners to three more views that call onShowMore, onBack and onHome. Those three views are
 * kept in fields so unbind can later detach their listeners. unbind clears the target reference
 * first, so only the first call succeeds and any later one throws IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class FyMatchDelegate_ViewBinding implements Unbinder {

  private FyMatchDelegate target;

  /**
   * Held only so unbind can remove the listener set on each view.
   */
  private View view1698;
  private View view1418;
  private View view1023;

  public FyMatchDelegate_ViewBinding(final FyMatchDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted string names the field in that error message.
    target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
    target.rlvMatch = Utils.findRequiredViewAsType(source, R.id.rlv_match, "field 'rlvMatch'", RecyclerView.class);
    target.vfMatchNotice = Utils.findRequiredViewAsType(source, R.id.vf_home_notice, "field 'vfMatchNotice'", ViewFlipper.class);
    target.rlvGuessLike = Utils.findRequiredViewAsType(source, R.id.rlv_guess_like, "field 'rlvGuessLike'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    target.linMyMatch = Utils.findRequiredViewAsType(source, R.id.lin_my_match_title, "field 'linMyMatch'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_show_more, "method 'onShowMore'");
    view1698 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap
    // calls onShowMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view1418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
    view1023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHome();
      }
    });
  }

  @Override
  public void unbind() {
    FyMatchDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbBanner = null;
    target.rlvMatch = null;
    target.vfMatchNotice = null;
    target.rlvGuessLike = null;
    target.ptrLayout = null;
    target.linMyMatch = null;

    // Removing the listeners drops the anonymous classes' hold on target, so these views no longer
    // keep the delegate reachable after unbind.
    view1698.setOnClickListener(null);
    view1698 = null;
    view1418.setOnClickListener(null);
    view1418 = null;
    view1023.setOnClickListener(null);
    view1023 = null;
  }
}
