/*
 * Binds a WebViewDelegate's title field and back button to a view tree, sending back clicks
 * through a debouncing listener to OnBackClick. unbind clears the field and listener and may be
 * called only once.
 */
package com.cyvonor.qigyou.ec.main.web;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class WebViewDelegate_ViewBinding implements Unbinder {
  private WebViewDelegate target;

  private View backView;

  public WebViewDelegate_ViewBinding(final WebViewDelegate target, View source) {
    this.target = target;

    target.tvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tvWebTitle'", AppCompatTextView.class);
    // A missing view id fails here, with the description naming the method that needed it.
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewDelegate target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWebTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
