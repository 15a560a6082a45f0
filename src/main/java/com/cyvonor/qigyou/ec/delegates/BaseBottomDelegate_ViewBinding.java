/*
 * Connects BaseBottomDelegate's view fields to the views under a given root and routes clicks on
 * the four tip images to its onHomeTips methods. The constructor looks up each view by id and
 * fails if one is missing or has the wrong type. It keeps the tip views so that unbind can detach
 * their listeners. unbind clears the fields and listeners and may run only once.
 */
package com.cyvonor.qigyou.ec.delegates;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.R;

public class BaseBottomDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected with
   * IllegalStateException.
   */
  private BaseBottomDelegate target;

  private View viewHomeTipsImg1;

  private View viewHomeTipsImg2;

  private View viewHomeTipsImg3;

  private View viewHomeTipsImg4;

  @UiThread
  public BaseBottomDelegate_ViewBinding(final BaseBottomDelegate target, View source) {
    this.target = target;

    View view;
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_home_tips_img1, "field 'ivHomeTipsImg' and method 'onHomeTips1'");
    target.ivHomeTipsImg = Utils.castView(view, R.id.iv_home_tips_img1, "field 'ivHomeTipsImg'", AppCompatImageView.class);
    viewHomeTipsImg1 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not skip a
    // tip.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeTips1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_tips_img2, "field 'ivHomeTipsImg2' and method 'onHomeTips2'");
    target.ivHomeTipsImg2 = Utils.castView(view, R.id.iv_home_tips_img2, "field 'ivHomeTipsImg2'", AppCompatImageView.class);
    viewHomeTipsImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeTips2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_tips_img3, "field 'ivHomeTipsImg3' and method 'onHomeTips3'");
    target.ivHomeTipsImg3 = Utils.castView(view, R.id.iv_home_tips_img3, "field 'ivHomeTipsImg3'", AppCompatImageView.class);
    viewHomeTipsImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeTips3();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_tips_img4, "field 'ivHomeTipsImg4' and method 'onHomeTips4'");
    target.ivHomeTipsImg4 = Utils.castView(view, R.id.iv_home_tips_img4, "field 'ivHomeTipsImg4'", AppCompatImageView.class);
    viewHomeTipsImg4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeTips4();
      }
    });
  }

  @Override
  public void unbind() {
    BaseBottomDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the delegate from holding views after its layout is gone.
    target.mBottomBar = null;
    target.ivHomeTipsImg = null;
    target.ivHomeTipsImg2 = null;
    target.ivHomeTipsImg3 = null;
    target.ivHomeTipsImg4 = null;

    // Each listener captures target, so detaching them stops the views from keeping the delegate
    // alive.
    viewHomeTipsImg1.setOnClickListener(null);
    viewHomeTipsImg1 = null;
    viewHomeTipsImg2.setOnClickListener(null);
    viewHomeTipsImg2 = null;
    viewHomeTipsImg3.setOnClickListener(null);
    viewHomeTipsImg3 = null;
    viewHomeTipsImg4.setOnClickListener(null);
    viewHomeTipsImg4 = null;
  }
}
