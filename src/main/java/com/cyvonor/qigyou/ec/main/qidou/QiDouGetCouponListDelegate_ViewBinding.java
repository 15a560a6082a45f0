/*
 * Connects a QiDouGetCouponListDelegate to its inflated views. The constructor looks up the
 * refresh layout, the coupon RecyclerView, the empty-state layout and its text by id, and stores
 * each one in the target's matching field. unbind nulls those fields and clears the target
 * reference, so it can succeed only once.
 */
package com.cyvonor.qigyou.ec.main.qidou;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class QiDouGetCouponListDelegate_ViewBinding implements Unbinder {
  private QiDouGetCouponListDelegate target;

  @UiThread
  public QiDouGetCouponListDelegate_ViewBinding(QiDouGetCouponListDelegate target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlvCouponList = Utils.findRequiredViewAsType(source, R.id.rlv_coupon_list, "field 'rlvCouponList'", RecyclerView.class);
    target.linNoCoupon = Utils.findRequiredViewAsType(source, R.id.lin_no_coupon, "field 'linNoCoupon'", LinearLayoutCompat.class);
    target.tvHasNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_has_no_info, "field 'tvHasNoInfo'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiDouGetCouponListDelegate target = this.target;
    // A second call finds the target already cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rlvCouponList = null;
    target.linNoCoupon = null;
    target.tvHasNoInfo = null;
  }
}
