/*
 * Binds MapSearchDelegate to its layout. et_search and rlv_search_list are looked up into the
 * delegate's fields, and iv_back is wired to onBack() through a debounced listener. unbind() can
 * run only once. It nulls both fields and removes the back button's listener so that the view no
 * longer holds the delegate.
 */
package com.cyvonor.qigyou.ec.main.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class MapSearchDelegate_ViewBinding implements Unbinder {
  private MapSearchDelegate target;

  private View viewBack;

  @UiThread
  public MapSearchDelegate_ViewBinding(final MapSearchDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    target.rlvSearchList = Utils.findRequiredViewAsType(source, R.id.rlv_search_list, "field 'rlvSearchList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    // Debounced so that a rapid double tap on back pops only once.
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
    MapSearchDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call fails the check above.
    this.target = null;

    target.etSearch = null;
    target.rlvSearchList = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
