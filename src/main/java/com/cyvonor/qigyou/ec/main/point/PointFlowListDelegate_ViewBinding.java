/*
 * Connects PointFlowListDelegate to its inflated layout. The constructor looks up each required
 * view in source by id and assigns seven view fields on the target. It also attaches debounced
 * click listeners that call onBuy, onBack and onHome. unbind reverses this: it clears the target's
 * view fields, removes the three listeners and drops its own references, and a second call throws
 * IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.point;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class PointFlowListDelegate_ViewBinding implements Unbinder {
  private PointFlowListDelegate target;

  /**
   * These hold the clickable views so unbind can detach their listeners later. iv_back and iv_home
   * have no field on the target.
   */
  private View tvGoToBuyView;
  private View ivBackView;
  private View ivHomeView;

  @UiThread
  public PointFlowListDelegate_ViewBinding(final PointFlowListDelegate target, View source) {
    this.target = target;

    target.rlvPointList = Utils.findRequiredViewAsType(source, R.id.rlv_point_list, "field 'rlvPointList'", RecyclerView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", AppCompatTextView.class);
    target.linHasNoList = Utils.findRequiredViewAsType(source, R.id.lin_has_no_list, "field 'linHasNoList'", LinearLayoutCompat.class);
    target.tvPointListTitle = Utils.findRequiredViewAsType(source, R.id.tv_point_list_title, "field 'tvPointListTitle'", AppCompatTextView.class);
    target.tvNoPointTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_point_tips_title, "field 'tvNoPointTipsTitle'", AppCompatTextView.class);
    target.tvNoPointTipsDetail = Utils.findRequiredViewAsType(source, R.id.tv_no_point_tips_detail, "field 'tvNoPointTipsDetail'", AppCompatTextView.class);
    View view;
    // tv_go_to_buy is both a bound field and a click target, so it is found once as a View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_go_to_buy, "field 'tvGoToBuy' and method 'onBuy'");
    target.tvGoToBuy = Utils.castView(view, R.id.tv_go_to_buy, "field 'tvGoToBuy'", AppCompatTextView.class);
    tvGoToBuyView = view;
    // DebouncingOnClickListener filters taps that arrive in quick succession before forwarding to
    // the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHome();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PointFlowListDelegate target = this.target;
    // The target is cleared before anything else, so a repeated unbind fails at this check instead
    // of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvPointList = null;
    target.tvPoint = null;
    target.linHasNoList = null;
    target.tvPointListTitle = null;
    target.tvNoPointTipsTitle = null;
    target.tvNoPointTipsDetail = null;
    target.tvGoToBuy = null;

    tvGoToBuyView.setOnClickListener(null);
    tvGoToBuyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
