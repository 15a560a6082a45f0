/*
 * Connects OrderPayDelegate to its layout: the constructor finds the price text view and the back,
 * Alipay and WeChat views, and routes their clicks to OnBack, OnAliPay and OnWxPay. unbind
 * reverses this and can succeed only once.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

@SuppressWarnings("all")
public class OrderPayDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a second call can be detected.
   */
  private OrderPayDelegate target;

  /**
   * Click views are kept so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewAliPay;

  private View viewWxPay;

  @UiThread
  public OrderPayDelegate_ViewBinding(final OrderPayDelegate target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout, and the quoted text names the member
    // in that error.
    target.tvWantPay = Utils.findRequiredViewAsType(source, R.id.tv_want_pay, "field 'tvWantPay'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBack'");
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start two pay requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ali_pay, "method 'OnAliPay'");
    viewAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnAliPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wx_pay, "method 'OnWxPay'");
    viewWxPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnWxPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayDelegate target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWantPay = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAliPay.setOnClickListener(null);
    viewAliPay = null;
    viewWxPay.setOnClickListener(null);
    viewWxPay = null;
  }
}
