/*
 * Wires a CouponGetNewDelegate to its inflated layout. The constructor looks up each required view
 * by id and stores it in the delegate's fields. It also attaches debounced click listeners that
 * forward to the delegate's handler methods, and unbind reverses all of this. The constructor must
 * run on the UI thread once the layout exists. unbind may be called only once; after it, the
 * delegate's view fields are null and the four clickable views no longer hold listeners that point
 * back into the delegate.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class CouponGetNewDelegate_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can null the delegate's fields. unbind sets it to null, which is how a
   * second unbind is detected.
   */
  private CouponGetNewDelegate target;

  /**
   * Each of these four clickable views is kept here, apart from the delegate's fields, so unbind
   * can remove its listener. iv_home and iv_back have no delegate field, so this is their only
   * reference.
   */
  private View clOpenMemView;

  private View tvGetCouponView;

  private View ivHomeView;

  private View ivBackView;

  @UiThread
  public CouponGetNewDelegate_ViewBinding(final CouponGetNewDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is not the
    // stated type. A layout edit that drops or retypes one of these views therefore fails here,
    // when binding is created.
    target.rlvCouponList = Utils.findRequiredViewAsType(source, R.id.rlv_coupon_list, "field 'rlvCouponList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    target.rlvPointGoodsList = Utils.findRequiredViewAsType(source, R.id.rlv_point_goods_list, "field 'rlvPointGoodsList'", RecyclerView.class);
    target.clMemCouponContent = Utils.findRequiredViewAsType(source, R.id.cl_mem_coupon_content, "field 'clMemCouponContent'", ConstraintLayout.class);
    target.rlvGetMemCouponList = Utils.findRequiredViewAsType(source, R.id.rlv_get_mem_coupon_list, "field 'rlvGetMemCouponList'", RecyclerView.class);
    // One lookup serves both the field and the click handler, and the description names both uses
    // so a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.cl_open_mem, "field 'clOpenMem' and method 'onMemClick'");
    target.clOpenMem = Utils.castView(view, R.id.cl_open_mem, "field 'clOpenMem'", ConstraintLayout.class);
    clOpenMemView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished with
    // the previous one, so a quick double tap calls onMemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemClick();
      }
    });
    target.tvMemMoney = Utils.findRequiredViewAsType(source, R.id.tv_mem_money, "field 'tvMemMoney'", AppCompatTextView.class);
    target.clGetCoupon = Utils.findRequiredViewAsType(source, R.id.cl_get_coupon, "field 'clGetCoupon'", ConstraintLayout.class);
    // tv_get_coupon is bound like cl_open_mem: a field plus a click that calls
    // onGetCouponOrGetPro.
    view = Utils.findRequiredView(source, R.id.tv_get_coupon, "field 'tvGetCoupon' and method 'onGetCouponOrGetPro'");
    target.tvGetCoupon = Utils.castView(view, R.id.tv_get_coupon, "field 'tvGetCoupon'", AppCompatTextView.class);
    tvGetCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCouponOrGetPro();
      }
    });
    target.tvMemCouponTips = Utils.findRequiredViewAsType(source, R.id.tv_mem_coupon_tips, "field 'tvMemCouponTips'", AppCompatTextView.class);
    target.tvGetBeforeDate = Utils.findRequiredViewAsType(source, R.id.tv_get_before_date, "field 'tvGetBeforeDate'", AppCompatTextView.class);
    target.linNoCoupon = Utils.findRequiredViewAsType(source, R.id.lin_no_coupon, "field 'linNoCoupon'", LinearLayoutCompat.class);
    target.linNoPointCoupon = Utils.findRequiredViewAsType(source, R.id.lin_no_point_coupon, "field 'linNoPointCoupon'", LinearLayoutCompat.class);
    target.linCouponList = Utils.findRequiredViewAsType(source, R.id.lin_coupon_list, "field 'linCouponList'", LinearLayoutCompat.class);
    target.linPointList = Utils.findRequiredViewAsType(source, R.id.lin_point_list, "field 'linPointList'", LinearLayoutCompat.class);
    // iv_home and iv_back are only click sources, looked up with findRequiredView and not cast to
    // any type.
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHome();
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
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field first means a repeat call hits the null
    // check and throws instead of clearing twice.
    CouponGetNewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvCouponList = null;
    target.ptrLayout = null;
    target.rlvPointGoodsList = null;
    target.clMemCouponContent = null;
    target.rlvGetMemCouponList = null;
    target.clOpenMem = null;
    target.tvMemMoney = null;
    target.clGetCoupon = null;
    target.tvGetCoupon = null;
    target.tvMemCouponTips = null;
    target.tvGetBeforeDate = null;
    target.linNoCoupon = null;
    target.linNoPointCoupon = null;
    target.linCouponList = null;
    target.linPointList = null;

    // Removing the listeners drops the anonymous classes' captured reference to the delegate, so
    // these views no longer keep it reachable.
    clOpenMemView.setOnClickListener(null);
    clOpenMemView = null;
    tvGetCouponView.setOnClickListener(null);
    tvGetCouponView = null;
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
