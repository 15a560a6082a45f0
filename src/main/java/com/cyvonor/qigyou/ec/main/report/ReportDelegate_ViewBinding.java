/*
 * Connects ReportDelegate's views to its fields and click methods. The constructor looks up
 * btn_submit, rlv_report and iv_back in the given root view and stores the button and the list in
 * the target. Clicks on the button and on the back icon go to report and back through debouncing
 * listeners. unbind nulls those fields and listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.report;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class ReportDelegate_ViewBinding implements Unbinder {
  private ReportDelegate target;

  private View btnSubmitView;
  private View ivBackView;

  @UiThread
  public ReportDelegate_ViewBinding(final ReportDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the text names the field and
    // method in that message.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSend' and method 'report'");
    target.btnSend = Utils.castView(view, R.id.btn_submit, "field 'btnSend'", AppCompatButton.class);
    // Kept so unbind can detach this listener later.
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.report();
      }
    });
    target.rlvReport = Utils.findRequiredViewAsType(source, R.id.rlv_report, "field 'rlvReport'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSend = null;
    target.rlvReport = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
