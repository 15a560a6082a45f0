/*
 * Binds a LimitCoinRuleDelegate to its inflated layout. The constructor stores the WebView and the
 * title text view into the delegate's fields, and attaches a debouncing click listener that calls
 * onBack when the back view is tapped. unbind undoes this by clearing the fields and the listener,
 * and it may run only once.
 */
package com.cyvonor.qigyou.ec.main.limitcoin;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class LimitCoinRuleDelegate_ViewBinding implements Unbinder {
  private LimitCoinRuleDelegate target;

  private View view7f0902f6;

  public LimitCoinRuleDelegate_ViewBinding(final LimitCoinRuleDelegate target, View source) {
    this.target = target;

    View view;
    target.wvRule = Utils.findRequiredViewAsType(source, R.id.wv_rule, "field 'wvRule'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    LimitCoinRuleDelegate target = this.target;
    // target is cleared before anything else, so a second unbind call fails here instead of
    // detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvRule = null;
    target.tvTitle = null;

    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
  }
}
