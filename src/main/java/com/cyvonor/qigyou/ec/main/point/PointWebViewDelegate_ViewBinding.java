/*
 * Binds the WebView with id wv_content into PointWebViewDelegate.wvContent when constructed and
 * clears that field on unbind. The lookup is required, so a layout without that id fails at bind
 * time, and unbinding twice throws IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.point;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class PointWebViewDelegate_ViewBinding implements Unbinder {
  private PointWebViewDelegate target;

  /**
   * The annotation marks the constructor for the UI thread, where view lookups belong.
   */
  @UiThread
  public PointWebViewDelegate_ViewBinding(PointWebViewDelegate target, View source) {
    this.target = target;

    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
  }

  /**
   * Any subclass that overrides unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    PointWebViewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
  }
}
