/*
 * Connects TicketsRecordDelegate to its layout. The constructor looks up the project label and
 * wires three views to onChangeProject, onStartScan and onBack through debounced click listeners,
 * keeping each view so unbind can detach it. unbind clears the label field and all three
 * listeners, and it can run only once.
 */
package com.cyvonor.qigyou.ec.main.ticket;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class TicketsRecordDelegate_ViewBinding implements Unbinder {
  private TicketsRecordDelegate target;

  private View view2954;

  private View view2441;

  private View view2426;

  /**
   * Every lookup is required: if a view id is missing from source, the constructor throws instead
   * of leaving a null field.
   */
  public TicketsRecordDelegate_ViewBinding(final TicketsRecordDelegate target, View source) {
    this.target = target;

    View view;
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_project_name, "method 'onChangeProject'");
    view2954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeProject();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_scan, "method 'onStartScan'");
    view2441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    TicketsRecordDelegate target = this.target;
    // target is set to null first, so a second unbind throws rather than touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;

    view2954.setOnClickListener(null);
    view2954 = null;
    view2441.setOnClickListener(null);
    view2441 = null;
    view2426.setOnClickListener(null);
    view2426 = null;
  }
}
