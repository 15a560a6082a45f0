/*
 * Connects MapGroupStoreDelegate to its inflated layout. The constructor looks up the map view and
 * the two text views by id and stores them in the delegate's fields. It also wires the
 * lin_location_to and iv_back views to onDrawLine() and onBack(). unbind() reverses all of this
 * exactly once.
 */
package com.cyvonor.qigyou.ec.main.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cyvonor.qigyou.ec.R;

public class MapGroupStoreDelegate_ViewBinding implements Unbinder {
  private MapGroupStoreDelegate target;

  private View viewLocationTo;

  private View viewBack;

  @UiThread
  public MapGroupStoreDelegate_ViewBinding(final MapGroupStoreDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout mismatch fails at bind time.
    target.mapAddress = Utils.findRequiredViewAsType(source, R.id.map_address, "field 'mapAddress'", MapView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_location_to, "method 'onDrawLine'");
    viewLocationTo = view;
    // DebouncingOnClickListener ignores extra clicks that arrive right after a handled one, so a
    // rapid double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDrawLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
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
    MapGroupStoreDelegate target = this.target;
    // The first unbind() clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapAddress = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;

    // Removing the listeners drops the views' references to the delegate.
    viewLocationTo.setOnClickListener(null);
    viewLocationTo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
