/*
 * Binds the report screen's reason list and save button into the delegate and routes save clicks
 * to onSave and back clicks to onBack. On unbind it clears both fields, detaches both listeners,
 * and throws if unbind runs twice.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class TribeShowReportDelegate_ViewBinding implements Unbinder {
  private TribeShowReportDelegate target;

  private View viewSave;

  private View viewBack;

  public TribeShowReportDelegate_ViewBinding(TribeShowReportDelegate target, View source) {
    this.target = target;

    View view;
    target.rlvReport = Utils.findRequiredViewAsType(source, R.id.rlv_report, "field 'rlvReport'", RecyclerView.class);
    // lin_save is both the linSave field, whose background the reason-list click handler changes,
    // and the onSave trigger, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.lin_save, "field 'linSave' and method 'onSave'");
    target.linSave = Utils.castView(view, R.id.lin_save, "field 'linSave'", LinearLayoutCompat.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    // The back icon has no delegate field; viewBack exists only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    TribeShowReportDelegate target = this.target;
    // Throws on a second unbind, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvReport = null;
    target.linSave = null;

    // Removing the listeners drops the views' references to the delegate, which the anonymous
    // listeners capture.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
