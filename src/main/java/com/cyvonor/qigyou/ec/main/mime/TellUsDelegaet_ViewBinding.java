/*
 * Connects TellUsDelegaet's annotated fields and click methods to the inflated views. The
 * constructor finds each required view by id and assigns it, casting the submit view to
 * AppCompatTextView. It wraps the submit and back views in debouncing click listeners that call
 * onSubmit and onBack. unbind reverses all of this and may run only once.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class TellUsDelegaet_ViewBinding implements Unbinder {
  private TellUsDelegaet target;

  private View viewBack;

  private View viewSubmit;

  public TellUsDelegaet_ViewBinding(final TellUsDelegaet target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", AppCompatEditText.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", AppCompatEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.rlvImages = Utils.findRequiredViewAsType(source, R.id.rlv_imags, "field 'rlvImages'", RecyclerView.class);
    // The submit view serves as both a field and a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", AppCompatTextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    TellUsDelegaet target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etInfo = null;
    target.etPhone = null;
    target.rlvImages = null;
    target.tvSubmit = null;

    // Removing the listeners stops the views from keeping a reference to the delegate after
    // unbinding.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
