/*
 * The constructor finds the required atv_text view inside source, casts it into target's textView
 * field, and attaches a debouncing click listener that calls onBack. unbind must run once
 * afterwards to clear the field and the listener; a second call throws IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

/**
 * Binds the atv_text view of TestDelegate to its textView field and routes its clicks to onBack.
 */
public class TestDelegate_ViewBinding implements Unbinder {
  private TestDelegate target;

  private View clickedView;

  public TestDelegate_ViewBinding(final TestDelegate target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.atv_text, "field 'textView' and method 'onBack'");
    target.textView = Utils.castView(view, R.id.atv_text, "field 'textView'", AppCompatTextView.class);
    clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    TestDelegate target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
