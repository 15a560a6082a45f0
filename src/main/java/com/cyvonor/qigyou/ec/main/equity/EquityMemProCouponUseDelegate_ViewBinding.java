/*
 * Connects the delegate's bound fields and click methods to views in its inflated layout. The
 * constructor looks up each required view by id, casts it, and attaches debouncing click listeners
 * on refresh, back and service that call onRefresh, onBack and onService. unbind reverses this
 * once: it nulls the fields, removes the listeners, and a second call throws.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mcxtzhang.captchalib.SwipeCaptchaView;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;

public class EquityMemProCouponUseDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private EquityMemProCouponUseDelegate target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View viewIvRefresh;

  private View viewIvBack;

  private View viewIvService;

  public EquityMemProCouponUseDelegate_ViewBinding(EquityMemProCouponUseDelegate target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view has
    // another type.
    target.scvTest = Utils.findRequiredViewAsType(source, R.id.scv_test, "field 'scvTest'", SwipeCaptchaView.class);
    target.sbBottom = Utils.findRequiredViewAsType(source, R.id.sb_bottom, "field 'sbBottom'", SeekBar.class);
    // iv_refresh is both a field and a click target, so it is found once as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onRefresh'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", AppCompatImageView.class);
    viewIvRefresh = view;
    // Debouncing drops rapid repeat clicks, so onRefresh is not re-entered by double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRefresh();
      }
    });
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", AppCompatTextView.class);
    target.tlCouponInfo = Utils.findRequiredViewAsType(source, R.id.tl_coupon_info, "field 'tlCouponInfo'", TabLayout.class);
    target.vpCouponInfo = Utils.findRequiredViewAsType(source, R.id.vp_coupon_info, "field 'vpCouponInfo'", WrapContentHeightViewPager.class);
    target.clTurnContent = Utils.findRequiredViewAsType(source, R.id.cl_turn_content, "field 'clTurnContent'", ConstraintLayout.class);
    target.clQrContent = Utils.findRequiredViewAsType(source, R.id.cl_qr_content, "field 'clQrContent'", ConstraintLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", AppCompatImageView.class);
    // Back and service have only click methods and no field, so only the view is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onService'");
    viewIvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onService();
      }
    });
  }

  @Override
  public void unbind() {
    EquityMemProCouponUseDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are cleared; its views are nulled so the delegate
    // holds no views after unbind.
    this.target = null;

    target.scvTest = null;
    target.sbBottom = null;
    target.ivRefresh = null;
    target.tvCouponTitle = null;
    target.tlCouponInfo = null;
    target.vpCouponInfo = null;
    target.clTurnContent = null;
    target.clQrContent = null;
    target.ivQrCode = null;

    // Listeners are removed so the views no longer call into the delegate.
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvService.setOnClickListener(null);
    viewIvService = null;
  }
}
