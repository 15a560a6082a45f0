/*
 * Binds VideoCutDelegate's four views by id and wires the back and finish buttons to onBack and
 * onFinish through debounced click listeners. unbind reverses this by clearing the target's view
 * fields and detaching both listeners, and it can run only once.
 */
package com.cyvonor.qigyou.ec.main.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class VideoCutDelegate_ViewBinding implements Unbinder {
  private VideoCutDelegate target;

  /**
   * Kept so that unbind can detach the click listeners later.
   */
  private View view1;

  private View view2;

  public VideoCutDelegate_ViewBinding(final VideoCutDelegate target, View source) {
    this.target = target;

    View view;
    // A required lookup fails immediately if the layout has no view with this id or the view has a
    // different type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rangeBar = Utils.findRequiredViewAsType(source, R.id.rangeBar, "field 'rangeBar'", RangeBar.class);
    target.fram = Utils.findRequiredViewAsType(source, R.id.fram, "field 'fram'", FrameLayout.class);
    target.uVideoView = Utils.findRequiredViewAsType(source, R.id.uVideoView, "field 'uVideoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view1 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, on top of the
    // ClickUtil check inside onFinish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onFinish'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
  }

  @Override
  public void unbind() {
    VideoCutDelegate target = this.target;
    // The target is cleared on the first call, so a second unbind throws here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.rangeBar = null;
    target.fram = null;
    target.uVideoView = null;

    // Detaching the listeners stops the views from calling back into a delegate whose fields are
    // now null.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
