/*
 * Connects WebViewDelegate's annotated fields and its back-button handler to views in the inflated
 * layout, and clears them again. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. Taps on iv_back go through a debouncing listener to OnBackClick.
 * unbind nulls the fields and removes the listener.
 */
package com.cyvonor.qigyou.ec.main.webfile;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class WebViewDelegate_ViewBinding implements Unbinder {
  private WebViewDelegate target;

  private View backView;

  public WebViewDelegate_ViewBinding(final WebViewDelegate target, View source) {
    this.target = target;

    View view;
    target.tvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tvWebTitle'", AppCompatTextView.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", Toolbar.class);
    target.flAdBanner = Utils.findRequiredViewAsType(source, R.id.fl_ad_banner, "field 'flAdBanner'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    backView = view;
    // The debouncing listener drops taps that come in rapid succession, so one burst of taps
    // causes a single back step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewDelegate target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWebTitle = null;
    target.tlTitle = null;
    target.flAdBanner = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
