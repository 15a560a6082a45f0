/*
 * Binds QrCodeH5AgainDelegate's scan-screen views from a root view. The constructor fills the
 * preview surface, viewfinder and light-button fields, and attaches debounced click listeners that
 * forward to onLight and onBack. unbind reverses this: it nulls the fields and removes both
 * listeners so the fragment and its views can be released. unbind must be called at most once per
 * binding.
 */
package com.cyvonor.qigyou.ec.main.qrcode;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.widget.ViewfinderView;

public class QrCodeH5AgainDelegate_ViewBinding implements Unbinder {
  private QrCodeH5AgainDelegate target;

  private View viewLightBtn;

  private View viewBackBtn;

  @UiThread
  public QrCodeH5AgainDelegate_ViewBinding(final QrCodeH5AgainDelegate target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw, naming the quoted field or method, when the id is missing
    // or the type differs, so a layout mismatch fails at bind time.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'surfaceView'", SurfaceView.class);
    target.mViewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'mViewfinderView'", ViewfinderView.class);
    view = Utils.findRequiredView(source, R.id.qrcode_light_btn, "field 'mQrcodeLightBtn' and method 'onLight'");
    target.mQrcodeLightBtn = Utils.castView(view, R.id.qrcode_light_btn, "field 'mQrcodeLightBtn'", ImageButton.class);
    viewLightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLight();
      }
    });
    // The back button has no field on the target, so this binding keeps its view in viewBackBtn
    // for unbind to detach later.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBack'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeH5AgainDelegate target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.mViewfinderView = null;
    target.mQrcodeLightBtn = null;

    // Listeners are removed through the views saved here, because the target's own fields are
    // already null.
    viewLightBtn.setOnClickListener(null);
    viewLightBtn = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
