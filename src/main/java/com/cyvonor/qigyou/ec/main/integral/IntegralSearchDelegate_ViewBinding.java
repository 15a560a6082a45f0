/*
 * Connects IntegralSearchDelegate to its inflated layout. The constructor finds six views by id
 * into the delegate's fields. It wires four clickable views to onCleanHistory, onMoreSearch,
 * onBack and onSearch, each through a debouncing click listener. Each clickable view is kept in
 * its own field so that unbind can detach its listener. unbind nulls the delegate's bound fields,
 * detaches all four listeners and drops the view references. Calling it a second time throws,
 * since the target has already been cleared.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class IntegralSearchDelegate_ViewBinding implements Unbinder {
  private IntegralSearchDelegate target;

  private View view986;

  private View view1252;

  private View view1237;

  private View view1382;

  public IntegralSearchDelegate_ViewBinding(final IntegralSearchDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the named field or method in its message, when the id is missing
    // from source or, for typed lookups, has another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    target.rlvHotSearch = Utils.findRequiredViewAsType(source, R.id.rlv_hot_search, "field 'rlvHotSearch'", RecyclerView.class);
    target.linHistory = Utils.findRequiredViewAsType(source, R.id.lin_history, "field 'linHistory'", LinearLayoutCompat.class);
    target.rlvHistory = Utils.findRequiredViewAsType(source, R.id.rlv_history, "field 'rlvHistory'", RecyclerView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayoutCompat.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.more_text, "field 'tvMore'", AppCompatTextView.class);
    // The same local variable is reused for each clickable view; its field copy is what unbind
    // later uses.
    view = Utils.findRequiredView(source, R.id.tv_clean_history, "method 'onCleanHistory'");
    view986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_more_search, "method 'onMoreSearch'");
    view1252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    view1237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearch'");
    view1382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
  }

  /**
   * Reads and clears target first, so a repeated unbind fails at the null check before touching
   * any view.
   */
  @Override
  public void unbind() {
    IntegralSearchDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rlvHotSearch = null;
    target.linHistory = null;
    target.rlvHistory = null;
    target.linContent = null;
    target.tvMore = null;

    // Detaching the listeners means these views no longer call into the delegate once it is
    // unbound.
    view986.setOnClickListener(null);
    view986 = null;
    view1252.setOnClickListener(null);
    view1252 = null;
    view1237.setOnClickListener(null);
    view1237 = null;
    view1382.setOnClickListener(null);
    view1382 = null;
  }
}
