/*
 * Connects a ServiceWebViewDelegate to its layout. The constructor fills the webView field and
 * routes debounced clicks on the back icon to OnBackClick. unbind reverses both, nulling webView
 * and detaching the listener, and the stored back view exists only so that unbind can reach it.
 */
package com.cyvonor.qigyou.ec.main.web;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.tencent.smtt.sdk.WebView;

public class ServiceWebViewDelegate_ViewBinding implements Unbinder {
  private ServiceWebViewDelegate target;

  private View view2131493136;

  @UiThread
  public ServiceWebViewDelegate_ViewBinding(final ServiceWebViewDelegate target, View source) {
    this.target = target;

    // Throws if wv_web is missing or is not an smtt WebView, so the delegate never sees a wrong
    // view type in that field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'webView'", WebView.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    view2131493136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceWebViewDelegate target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    view2131493136.setOnClickListener(null);
    view2131493136 = null;
  }
}
