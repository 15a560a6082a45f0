/*
 * Connects an IndexSearchDelegate to its inflated layout. The constructor finds five required
 * views by id and stores them in the delegate's fields, then sets click listeners on four more
 * views that call the delegate's onCleanHistory, onMoreSearch, onBack and onSearch. unbind undoes
 * all of this, and it may run only once for each binding.
 */
package com.cyvonor.qigyou.ec.main.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class IndexSearchDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here is how a repeated unbind call is
   * detected.
   */
  private IndexSearchDelegate target;

  /**
   * Each of these view fields exists only so unbind can detach the click listener from the same
   * view the constructor found.
   */
  private View view7f0801d1;

  private View view7f0803cd;

  private View view7f080541;

  private View view7f080785;

  @UiThread
  public IndexSearchDelegate_ViewBinding(final IndexSearchDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class. A
    // layout that drops or retypes one of these views therefore fails here, not later with a null
    // field. The delegate's fields are assigned from this class, so they cannot be private.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    target.rlvHotSearch = Utils.findRequiredViewAsType(source, R.id.rlv_hot_search, "field 'rlvHotSearch'", RecyclerView.class);
    target.linHistory = Utils.findRequiredViewAsType(source, R.id.lin_history, "field 'linHistory'", LinearLayoutCompat.class);
    target.rlvHistory = Utils.findRequiredViewAsType(source, R.id.rlv_history, "field 'rlvHistory'", RecyclerView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_clean_history, "method 'onCleanHistory'");
    view7f080541 = view;
    // The debouncing listener collapses rapid repeat taps, so a quick burst of taps does not run
    // onCleanHistory many times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_more_search, "method 'onMoreSearch'");
    view7f0803cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    view7f0801d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearch'");
    view7f080785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexSearchDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The delegate's view fields are cleared first, so any later use of them inside the delegate
    // sees null.
    target.etSearch = null;
    target.rlvHotSearch = null;
    target.linHistory = null;
    target.rlvHistory = null;
    target.linContent = null;

    // Removing each listener drops the anonymous class's captured target, so the views no longer
    // keep the delegate reachable.
    view7f080541.setOnClickListener(null);
    view7f080541 = null;
    view7f0803cd.setOnClickListener(null);
    view7f0803cd = null;
    view7f0801d1.setOnClickListener(null);
    view7f0801d1 = null;
    view7f080785.setOnClickListener(null);
    view7f080785 = null;
  }
}
