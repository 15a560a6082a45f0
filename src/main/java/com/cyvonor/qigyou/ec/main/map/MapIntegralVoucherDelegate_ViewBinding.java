/*
 * Binds MapIntegralVoucherDelegate to its layout. The map view is looked up into mapAddress. The
 * tv_address_line view both fills tvAddressLine and gets a click listener that calls onDrawLine().
 * unbind() clears both fields and the listener, and can run only once.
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

public class MapIntegralVoucherDelegate_ViewBinding implements Unbinder {
  private MapIntegralVoucherDelegate target;

  private View viewAddressLine;

  @UiThread
  public MapIntegralVoucherDelegate_ViewBinding(final MapIntegralVoucherDelegate target,
      View source) {
    this.target = target;

    View view;
    target.mapAddress = Utils.findRequiredViewAsType(source, R.id.map_address, "field 'mapAddress'", MapView.class);
    // One lookup serves both the field and the click method, so the view is fetched once and then
    // cast to AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.tv_address_line, "field 'tvAddressLine' and method 'onDrawLine'");
    target.tvAddressLine = Utils.castView(view, R.id.tv_address_line, "field 'tvAddressLine'", AppCompatTextView.class);
    viewAddressLine = view;
    // Debounced so that a rapid double tap starts navigation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDrawLine();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapIntegralVoucherDelegate target = this.target;
    // target is cleared by the first call, so a repeated unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The delegate's null checks on mapAddress read this cleared value after teardown.
    target.mapAddress = null;
    target.tvAddressLine = null;

    viewAddressLine.setOnClickListener(null);
    viewAddressLine = null;
  }
}
