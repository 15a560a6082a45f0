/*
 * Binds the scan-back screen's views onto its delegate from an already inflated view tree: five
 * text views go into the delegate's fields, and four debounced click listeners call onMinus,
 * onPlus, onBack and onSure. The constructor does all the binding at once, and unbind undoes it.
 * Unbind may run only once after construction; a second call throws IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.ticket;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class TicketsRecordScanBackDelegate_ViewBinding implements Unbinder {
  private TicketsRecordScanBackDelegate target;

  /**
   * The clickable views are kept here, and not only in the target, so that unbind can detach their
   * listeners after it has cleared the target's fields.
   */
  private View minusView;

  private View plusView;

  private View backView;

  private View sureView;

  public TicketsRecordScanBackDelegate_ViewBinding(final TicketsRecordScanBackDelegate target,
      View source) {
    this.target = target;

    View view;
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", AppCompatTextView.class);
    target.tvLastNum = Utils.findRequiredViewAsType(source, R.id.tv_last_num, "field 'tvLastNum'", AppCompatTextView.class);
    // findRequiredView throws when the id is missing from the tree; the description string names
    // both the field and the click method so the error points at what needed the view.
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onMinus'");
    target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", AppCompatTextView.class);
    minusView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before it re-enables, so a
    // fast double tap runs onMinus once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinus();
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_plus, "field 'tvPlus' and method 'onPlus'");
    target.tvPlus = Utils.castView(view, R.id.tv_plus, "field 'tvPlus'", AppCompatTextView.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlus();
      }
    });
    // The back and sure views are bound only for clicks and get no field on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onSure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure();
      }
    });
  }

  @Override
  public void unbind() {
    TicketsRecordScanBackDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvLastNum = null;
    target.tvMinus = null;
    target.tvNum = null;
    target.tvPlus = null;

    // Detaching each listener releases the anonymous class, which still holds the target through
    // the captured constructor parameter.
    minusView.setOnClickListener(null);
    minusView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
