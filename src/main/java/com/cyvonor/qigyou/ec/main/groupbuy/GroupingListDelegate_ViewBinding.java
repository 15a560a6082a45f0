/*
 * Binds the delegate's view fields to views inside the given root and sends clicks on four views
 * to the delegate's handlers through debouncing listeners; unbind undoes both. The root must
 * contain every listed id, since each one is looked up with a required-view call. unbind may run
 * only once, and after it the delegate's bound fields are null.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GroupingListDelegate_ViewBinding implements Unbinder {
  private GroupingListDelegate target;

  /**
   * Each clickable view is kept so that unbind can detach its listener.
   */
  private View view2384;

  private View view1989;

  private View view952;

  private View view803;

  @UiThread
  public GroupingListDelegate_ViewBinding(final GroupingListDelegate target, View source) {
    this.target = target;

    View view;
    // tv_rule is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onRule'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", AppCompatTextView.class);
    view2384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRule();
      }
    });
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
    target.tvStoreKm = Utils.findRequiredViewAsType(source, R.id.tv_store_km, "field 'tvStoreKm'", AppCompatTextView.class);
    target.rlvGroupingList = Utils.findRequiredViewAsType(source, R.id.rlv_grouping_list, "field 'rlvGroupingList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linHasNoGrouping = Utils.findRequiredViewAsType(source, R.id.lin_has_no_grouping, "field 'linHasNoGrouping'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_go_grouping, "method 'onGoGrouping'");
    view1989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoGrouping();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_group_now, "method 'onSelectStore'");
    view803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupingListDelegate target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the delegate's references to the view hierarchy.
    target.tvRule = null;
    target.tvStoreName = null;
    target.tvStoreKm = null;
    target.rlvGroupingList = null;
    target.refreshLayout = null;
    target.linHasNoGrouping = null;

    // Removing the listeners cuts the views' links back to the delegate.
    view2384.setOnClickListener(null);
    view2384 = null;
    view1989.setOnClickListener(null);
    view1989 = null;
    view952.setOnClickListener(null);
    view952 = null;
    view803.setOnClickListener(null);
    view803 = null;
  }
}
