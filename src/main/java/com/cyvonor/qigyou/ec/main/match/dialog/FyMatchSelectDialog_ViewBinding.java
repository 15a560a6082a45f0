/*
 * ButterKnife binding for FyMatchSelectDialog. It finds the title view, the list and the OK and
 * Cancel buttons under a root view, assigns the views to the dialog's fields, and routes button
 * clicks to onOkClick and onCancelClick. unbind undoes all of this.
 */
package com.cyvonor.qigyou.ec.main.match.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class FyMatchSelectDialog_ViewBinding implements Unbinder {
  private FyMatchSelectDialog target;

  private View view2131493943;

  private View view2131493940;

  public FyMatchSelectDialog_ViewBinding(FyMatchSelectDialog target) {
    // With no root given, lookups start at the dialog window's decor view, so the content view
    // must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FyMatchSelectDialog_ViewBinding(final FyMatchSelectDialog target, View source) {
    this.target = target;

    View view;
    target.tvSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_title, "field 'tvSelectTitle'", AppCompatTextView.class);
    target.rlvSelect = Utils.findRequiredViewAsType(source, R.id.rlv_select, "field 'rlvSelect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_ok, "method 'onOkClick'");
    view2131493943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onCancelClick'");
    view2131493940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    FyMatchSelectDialog target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectTitle = null;
    target.rlvSelect = null;

    // The buttons are kept in fields only so that their click listeners can be removed here.
    view2131493943.setOnClickListener(null);
    view2131493943 = null;
    view2131493940.setOnClickListener(null);
    view2131493940 = null;
  }
}
