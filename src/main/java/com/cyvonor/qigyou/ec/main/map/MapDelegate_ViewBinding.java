/*
 * Connects MapDelegate's annotated fields and click handlers to views in the inflated layout. The
 * constructor finds each required view by id, assigns the four fields and wraps the three handlers
 * in DebouncingOnClickListener. It keeps the clicked views so unbind can detach their listeners.
 * unbind then clears the target's fields and listeners, and fails on a second call.
 */
package com.cyvonor.qigyou.ec.main.map;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cyvonor.qigyou.ec.R;

public class MapDelegate_ViewBinding implements Unbinder {
  private MapDelegate target;

  private View tvSearchView;

  private View ivBackView;

  private View tvFinishView;

  /**
   * Each lookup throws if its id is missing, naming the field or method in the message. tv_search
   * is both a field and a click target, so one lookup serves both.
   */
  public MapDelegate_ViewBinding(final MapDelegate target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onSearch'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", AppCompatTextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    target.rlvAddressList = Utils.findRequiredViewAsType(source, R.id.rlv_address_list, "field 'rlvAddressList'", RecyclerView.class);
    target.ctlSearchContent = Utils.findRequiredViewAsType(source, R.id.ctl_search_content, "field 'ctlSearchContent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onFinish'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
  }

  @Override
  public void unbind() {
    MapDelegate target = this.target;
    // Nulling target first makes any second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvSearch = null;
    target.rlvAddressList = null;
    target.ctlSearchContent = null;

    // Removing the listeners stops the views from holding the anonymous handlers, which reference
    // the delegate.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
