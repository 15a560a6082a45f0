/*
 * Connects CustomDetailDelegate to its layout as a ButterKnife Unbinder. The constructor looks up
 * each view by ID, stores it in the delegate's fields and attaches click listeners that call the
 * delegate's handler methods. unbind reverses all of this once.
 */
package com.cyvonor.qigyou.ec.main.customgift;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class CustomDetailDelegate_ViewBinding implements Unbinder {
  /**
   * This is the delegate being bound. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private CustomDetailDelegate target;

  /**
   * These references are kept only so that unbind can detach the click listeners it attached.
   */
  private View tvTurnToQdView;
  private View tvGetNowView;
  private View ivJdFirstView;
  private View ivJdSecondView;
  private View tvTipsView;
  private View ivBackView;

  /**
   * Each required lookup fails with an exception if the ID is absent from source. The quoted
   * description string names the field or method in that error message.
   */
  public CustomDetailDelegate_ViewBinding(final CustomDetailDelegate target, View source) {
    this.target = target;

    View view;
    target.wvPersonCustom = Utils.findRequiredViewAsType(source, R.id.wv_person_custom, "field 'wvPersonCustom'", WebView.class);
    target.linView = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'linView'", LinearLayoutCompat.class);
    target.tvYourQd = Utils.findRequiredViewAsType(source, R.id.tv_your_qd, "field 'tvYourQd'", AppCompatTextView.class);
    target.etInputPay = Utils.findRequiredViewAsType(source, R.id.et_input_pay, "field 'etInputPay'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_turn_to_qd, "field 'tvTurnToQd' and method 'onTurnToQdClick'");
    target.tvTurnToQd = Utils.castView(view, R.id.tv_turn_to_qd, "field 'tvTurnToQd'", AppCompatTextView.class);
    tvTurnToQdView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not send the
    // conversion request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTurnToQdClick();
      }
    });
    target.tvThisIntegralQdNum = Utils.findRequiredViewAsType(source, R.id.tv_this_integral_qd_num, "field 'tvThisIntegralQdNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_now, "field 'tvGetNow' and method 'onGetNowClick'");
    target.tvGetNow = Utils.castView(view, R.id.tv_get_now, "field 'tvGetNow'", AppCompatTextView.class);
    tvGetNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetNowClick();
      }
    });
    // The guide images are both bound fields and click targets, because the delegate toggles their
    // visibility itself.
    view = Utils.findRequiredView(source, R.id.iv_jd_first, "field 'ivJdFirst' and method 'onFirstClick'");
    target.ivJdFirst = Utils.castView(view, R.id.iv_jd_first, "field 'ivJdFirst'", AppCompatImageView.class);
    ivJdFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jd_second, "field 'ivJdSecond' and method 'onSecondClick'");
    target.ivJdSecond = Utils.castView(view, R.id.iv_jd_second, "field 'ivJdSecond'", AppCompatImageView.class);
    ivJdSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClick();
      }
    });
    // tv_tips and iv_back get listeners only. The delegate has no fields for them, so they are
    // kept here alone.
    view = Utils.findRequiredView(source, R.id.tv_tips, "method 'onTips'");
    tvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTips();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    CustomDetailDelegate target = this.target;
    // Calling unbind twice throws, because the target reference was already cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the delegate's fields stops it from holding views after unbinding. Handlers that run
    // later would then hit null fields.
    target.wvPersonCustom = null;
    target.linView = null;
    target.tvYourQd = null;
    target.etInputPay = null;
    target.tvTurnToQd = null;
    target.tvThisIntegralQdNum = null;
    target.tvGetNow = null;
    target.ivJdFirst = null;
    target.ivJdSecond = null;

    // Each listener is detached before its reference is dropped, so the views no longer call back
    // into the delegate.
    tvTurnToQdView.setOnClickListener(null);
    tvTurnToQdView = null;
    tvGetNowView.setOnClickListener(null);
    tvGetNowView = null;
    ivJdFirstView.setOnClickListener(null);
    ivJdFirstView = null;
    ivJdSecondView.setOnClickListener(null);
    ivJdSecondView = null;
    tvTipsView.setOnClickListener(null);
    tvTipsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
