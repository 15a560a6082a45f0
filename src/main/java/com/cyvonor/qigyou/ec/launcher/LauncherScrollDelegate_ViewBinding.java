/*
 * Binds LauncherScrollDelegate's banner and start button from a layout root, and sends debounced
 * clicks on the button to onStartUse. The button view is kept in view614 so unbind can detach its
 * listener after the target's fields are nulled. unbind clears the target first, so a second call
 * throws instead of repeating the work.
 */
package com.cyvonor.qigyou.ec.launcher;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyvonor.qigyou.ec.R;

public class LauncherScrollDelegate_ViewBinding implements Unbinder {
  private LauncherScrollDelegate target;

  private View view614;

  @UiThread
  public LauncherScrollDelegate_ViewBinding(final LauncherScrollDelegate target, View source) {
    this.target = target;

    View view;
    target.cbLauncher = Utils.findRequiredViewAsType(source, R.id.cb_launcher, "field 'cbLauncher'", ConvenientBanner.class);
    // One lookup supplies both the tvStartUse field and the onStartUse click target; it throws
    // with this description if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_start_use, "field 'tvStartUse' and method 'onStartUse'");
    target.tvStartUse = Utils.castView(view, R.id.tv_start_use, "field 'tvStartUse'", AppCompatTextView.class);
    view614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartUse();
      }
    });
  }

  @Override
  public void unbind() {
    LauncherScrollDelegate target = this.target;
    // A null target means unbind already ran, so the call fails here before touching view614.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbLauncher = null;
    target.tvStartUse = null;

    view614.setOnClickListener(null);
    view614 = null;
  }
}
