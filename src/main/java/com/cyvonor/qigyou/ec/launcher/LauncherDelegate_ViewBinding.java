/*
 * Binds LauncherDelegate's view fields to views found under a layout root, wires two click
 * handlers, and undoes all of it in unbind. The constructor looks up each required view by id and
 * casts it to the field's type. It keeps the two clickable views so unbind can detach their
 * listeners after the target's fields are cleared. Unbinding works once, because the target
 * reference is dropped on the first call.
 */
package com.cyvonor.qigyou.ec.launcher;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class LauncherDelegate_ViewBinding implements Unbinder {
  private LauncherDelegate target;

  /**
   * Keeps the timer view itself so unbind can still reach it to remove the listener after
   * target.mTvTimer is nulled; view78 does the same for the turn-page view.
   */
  private View view77;

  private View view78;

  @UiThread
  public LauncherDelegate_ViewBinding(final LauncherDelegate target, View source) {
    this.target = target;

    View view;
    target.flSplash = Utils.findRequiredViewAsType(source, R.id.fl_splash, "field 'flSplash'", FrameLayout.class);
    // A single lookup serves both the field and the click method, and the description string names
    // both for the error thrown when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.tv_launcher_timer, "field 'mTvTimer' and method 'onClickTimerView'");
    target.mTvTimer = Utils.castView(view, R.id.tv_launcher_timer, "field 'mTvTimer'", AppCompatTextView.class);
    view77 = view;
    // Clicks are routed through ButterKnife's debouncing listener, so quick repeated taps do not
    // all reach onClickTimerView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimerView();
      }
    });
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_turn_page, "field 'tvTurnPage' and method 'onTurnPage'");
    target.tvTurnPage = Utils.castView(view, R.id.tv_turn_page, "field 'tvTurnPage'", AppCompatTextView.class);
    view78 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTurnPage();
      }
    });
  }

  @Override
  public void unbind() {
    LauncherDelegate target = this.target;
    // Checked before anything is cleared, so a second unbind fails with this message instead of
    // writing into a target that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSplash = null;
    target.mTvTimer = null;
    target.clTop = null;
    target.ivImage = null;
    target.tvTurnPage = null;

    view77.setOnClickListener(null);
    view77 = null;
    view78.setOnClickListener(null);
    view78 = null;
  }
}
