/*
 * Binds an IntegralShopCarDelegate's view fields and click handlers to views found in a source
 * layout, and later releases them. The constructor looks up each required view by id and casts it
 * to the field's type. It attaches a debouncing click listener that forwards to the matching
 * target method. Views that only carry a listener are kept in private fields. unbind is meant to
 * follow construction once: it clears the target's fields, detaches every listener and drops the
 * held views, and a second call throws.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class IntegralShopCarDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private IntegralShopCarDelegate target;

  /**
   * Kept only so unbind can remove the listener set on each view; several of these views have no
   * matching field on the target.
   */
  private View tvEditView;
  private View tvShopCarGetNowView;
  private View tvShopCarDeleteView;
  private View tvShowMoreView;
  private View ivBackView;
  private View tvGoToIntegralView;
  private View linCheckAllView;

  public IntegralShopCarDelegate_ViewBinding(final IntegralShopCarDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source or
    // the view has another type, so a layout missing any of these ids cannot be bound.
    target.rlvShopCarList = Utils.findRequiredViewAsType(source, R.id.rlv_shop_car_list, "field 'rlvShopCarList'", RecyclerView.class);
    target.rlvGuessLike = Utils.findRequiredViewAsType(source, R.id.rlv_guess_like, "field 'rlvGuessLike'", RecyclerView.class);
    // One lookup serves both the tvEdit field and the onEdit listener, and the description names
    // both so a failure message covers each use.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onEdit'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", AppCompatTextView.class);
    tvEditView = view;
    // DebouncingOnClickListener ignores repeated clicks arriving in quick succession, so a double
    // tap does not run onEdit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit();
      }
    });
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", AppCompatCheckBox.class);
    target.linUnEdit = Utils.findRequiredViewAsType(source, R.id.lin_un_edit, "field 'linUnEdit'", LinearLayoutCompat.class);
    target.tvIntegralAmount = Utils.findRequiredViewAsType(source, R.id.tv_integral_amount, "field 'tvIntegralAmount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_car_get_now, "field 'tvShopCarGetNow' and method 'onGetNow'");
    target.tvShopCarGetNow = Utils.castView(view, R.id.tv_shop_car_get_now, "field 'tvShopCarGetNow'", AppCompatTextView.class);
    tvShopCarGetNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_car_delete, "field 'tvShopCarDelete' and method 'onDelete'");
    target.tvShopCarDelete = Utils.castView(view, R.id.tv_shop_car_delete, "field 'tvShopCarDelete'", AppCompatTextView.class);
    tvShopCarDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayoutCompat.class);
    target.linEmptyData = Utils.findRequiredViewAsType(source, R.id.lin_empty_data, "field 'linEmptyData'", LinearLayoutCompat.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    // tv_show_more has no target field; only its listener is bound, and the view is held in
    // tvShowMoreView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_show_more, "method 'showMore'");
    tvShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMore();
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
    // The held view is named tvGoToIntegralView, but the handler it drives is onGoToHome.
    view = Utils.findRequiredView(source, R.id.tv_go_to_integral, "method 'onGoToHome'");
    tvGoToIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_check_all, "method 'onCheckAll'");
    linCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckAll();
      }
    });
  }

  @Override
  public void unbind() {
    IntegralShopCarDelegate target = this.target;
    // Makes unbind single-use: after the first call target is null, so any further call throws
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so the binding itself no longer holds the delegate.
    this.target = null;

    // Nulling the delegate's view fields stops it keeping the view tree reachable; code in the
    // delegate that reads these fields after unbind gets null.
    target.rlvShopCarList = null;
    target.rlvGuessLike = null;
    target.tvEdit = null;
    target.cbCheckAll = null;
    target.linUnEdit = null;
    target.tvIntegralAmount = null;
    target.tvShopCarGetNow = null;
    target.tvShopCarDelete = null;
    target.linBottom = null;
    target.linEmptyData = null;
    target.ptrLayout = null;

    // Each anonymous listener captures target, so the listeners are removed to keep the views from
    // holding the delegate after unbind.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvShopCarGetNowView.setOnClickListener(null);
    tvShopCarGetNowView = null;
    tvShopCarDeleteView.setOnClickListener(null);
    tvShopCarDeleteView = null;
    tvShowMoreView.setOnClickListener(null);
    tvShowMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGoToIntegralView.setOnClickListener(null);
    tvGoToIntegralView = null;
    linCheckAllView.setOnClickListener(null);
    linCheckAllView = null;
  }
}
