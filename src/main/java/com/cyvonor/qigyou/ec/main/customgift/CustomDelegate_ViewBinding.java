/*
 * Connects a CustomDelegate to its inflated layout. The constructor puts the WebView into
 * wvJdCustom and attaches debounced click listeners that forward taps on the back and custom icons
 * to onBack and onCustom. unbind undoes this, nulling the field and detaching both listeners; the
 * two stored views are kept only so that unbind can reach them.
 */
package com.cyvonor.qigyou.ec.main.customgift;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class CustomDelegate_ViewBinding implements Unbinder {
  private CustomDelegate target;

  private View view2131493136;

  private View view2131493253;

  @UiThread
  public CustomDelegate_ViewBinding(final CustomDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or names another type, so a mismatched
    // layout fails at bind time rather than on first use.
    target.wvJdCustom = Utils.findRequiredViewAsType(source, R.id.wv_jd_custom, "field 'wvJdCustom'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131493136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jd_custom, "method 'onCustom'");
    view2131493253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustom();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDelegate target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvJdCustom = null;

    view2131493136.setOnClickListener(null);
    view2131493136 = null;
    view2131493253.setOnClickListener(null);
    view2131493253 = null;
  }
}
