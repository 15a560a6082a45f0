/*
 * Binds the delegate's title view, WebView and back button from a root view, and routes clicks on
 * the button to onBack through a debouncing listener. unbind clears those fields and the listener.
 * It may run only once: a second call throws IllegalStateException because the target is already
 * null.
 */
package com.cyvonor.qigyou.ec.main.webfile;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class RichTextWebViewDelegate_ViewBinding implements Unbinder {
  private RichTextWebViewDelegate target;

  private View ivBackView;

  @UiThread
  public RichTextWebViewDelegate_ViewBinding(final RichTextWebViewDelegate target, View source) {
    this.target = target;

    // The quoted descriptions name the member that a missing or mistyped view would affect, for
    // the error message.
    target.tvRichTitle = Utils.findRequiredViewAsType(source, R.id.tv_rich_title, "field 'tvRichTitle'", AppCompatTextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RichTextWebViewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRichTitle = null;
    target.wvContent = null;

    // Removing the listener drops the button's reference to the target captured by the anonymous
    // class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
