/*
 * Binds the delegate's annotated view fields to views in the inflated layout and wires the back
 * icon to OnBackClick through a debouncing click listener. unbind clears those fields and the
 * listener, and it may run only once.
 */
package com.cyvonor.qigyou.ec.main.index;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.cyvonor.qigyou.ec.R;

public class SelectCityDelegate_ViewBinding implements Unbinder {
  private SelectCityDelegate target;

  private View ivBackView;

  public SelectCityDelegate_ViewBinding(final SelectCityDelegate target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.ibCity = Utils.findRequiredViewAsType(source, R.id.ib_city, "field 'ibCity'", IndexBar.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    // Kept so unbind can detach the click listener.
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap gives one
    // back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tb_select_city, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SelectCityDelegate target = this.target;
    // Clearing the target first makes a second unbind fail instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCity = null;
    target.ibCity = null;
    target.tvCity = null;
    target.ivBack = null;
    target.mToolBar = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
