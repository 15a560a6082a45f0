/*
 * Connects the settings layout to SettingDelegate. The constructor finds each required view, fills
 * the typed fields and attaches debouncing click listeners that call the matching handler; unbind
 * undoes all of it. Every clickable view is also kept in its own field so unbind can detach its
 * listener. The back icon is bound only for its click and has no field in SettingDelegate.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class SettingDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private SettingDelegate target;

  private View view2287;

  private View view2283;

  private View view2270;

  private View view2344;

  private View view2250;

  private View view2119;

  /**
   * Utils.findRequiredView throws if an id is missing from source, with a message naming the field
   * or method that needed it.
   */
  public SettingDelegate_ViewBinding(final SettingDelegate target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_check_version, "field 'linCheckVersion' and method 'onCheckVersion'");
    target.linCheckVersion = Utils.castView(view, R.id.lin_check_version, "field 'linCheckVersion'", LinearLayoutCompat.class);
    view2287 = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not start two
    // version checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckVersion();
      }
    });
    // The version label has no click handler, so only the field is assigned.
    target.tvNowVersion = Utils.findRequiredViewAsType(source, R.id.tv_now_version, "field 'tvNowVersion'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_clean_info, "field 'linCleanInfo' and method 'onCleanInfo'");
    target.linCleanInfo = Utils.castView(view, R.id.lin_clean_info, "field 'linCleanInfo'", LinearLayoutCompat.class);
    view2283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_about_us, "field 'linAboutUs' and method 'onAboutUs'");
    target.linAboutUs = Utils.castView(view, R.id.lin_about_us, "field 'linAboutUs'", LinearLayoutCompat.class);
    view2270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_together, "field 'linTogether' and method 'onTogether'");
    target.linTogether = Utils.castView(view, R.id.lin_together, "field 'linTogether'", LinearLayoutCompat.class);
    view2344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogether();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'OnLoginOut'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", AppCompatButton.class);
    view2250 = view;
    // Debounced so a double tap does not open two logout prompts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnLoginOut();
      }
    });
    // Only the view is kept here, so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    view2119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because the first call already cleared target.
   */
  @Override
  public void unbind() {
    SettingDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment keeps no references to the old view tree.
    target.linCheckVersion = null;
    target.tvNowVersion = null;
    target.linCleanInfo = null;
    target.linAboutUs = null;
    target.linTogether = null;
    target.btnLoginOut = null;

    // Detaching the listeners stops the views from reaching the fragment through click callbacks.
    view2287.setOnClickListener(null);
    view2287 = null;
    view2283.setOnClickListener(null);
    view2283 = null;
    view2270.setOnClickListener(null);
    view2270 = null;
    view2344.setOnClickListener(null);
    view2344 = null;
    view2250.setOnClickListener(null);
    view2250 = null;
    view2119.setOnClickListener(null);
    view2119 = null;
  }
}
