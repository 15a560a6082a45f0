/*
 * Connects an AboutMimeDelegate to its inflated layout. The constructor finds one text view and
 * five clickable views in the source view. It stores the text view into the delegate and sends
 * each click to a delegate method through a debouncing listener. The clickable views are kept in
 * fields so that unbind can detach their listeners later. After unbind the target reference is
 * null, and a second call throws.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class AboutMimeDelegate_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already released.
   */
  private AboutMimeDelegate target;

  /**
   * Each of these View fields exists only so unbind can remove the click listener set on that
   * view.
   */
  private View ivHomeView;

  private View ivBackView;

  private View linAboutMimeView;

  private View linBusinessCooperationView;

  private View linCheckVersionView;

  @UiThread
  public AboutMimeDelegate_ViewBinding(final AboutMimeDelegate target, View source) {
    this.target = target;

    // Reused for every lookup. A required lookup throws, naming the description string, if the id
    // is absent from the layout, so every id used here must exist in it.
    View view;
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onBackHome'");
    ivHomeView = view;
    // The debouncing listener suppresses rapid repeated clicks, so onBackHome is not entered twice
    // for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_about_mime, "method 'onAboutUs'");
    linAboutMimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_business_cooperation, "method 'onCooperation'");
    linBusinessCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCooperation();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_check_version, "method 'onCheckVersion'");
    linCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckVersion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the delegate's view field can still be
    // cleared below.
    AboutMimeDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCacheSize = null;

    // Removing each listener drops the anonymous listener that captured the target, so the views
    // no longer hold the delegate.
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linAboutMimeView.setOnClickListener(null);
    linAboutMimeView = null;
    linBusinessCooperationView.setOnClickListener(null);
    linBusinessCooperationView = null;
    linCheckVersionView.setOnClickListener(null);
    linCheckVersionView = null;
  }
}
