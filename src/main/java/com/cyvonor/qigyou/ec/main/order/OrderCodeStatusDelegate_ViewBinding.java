/*
 * Connects OrderCodeStatusDelegate to the views of its layout. The constructor finds each view by
 * id in the given root, checks its type and assigns it to the matching field. For four clickable
 * views it also installs a debouncing listener that calls the delegate's handler. unbind reverses
 * this: it clears the target reference, sets every bound field to null and removes the four
 * listeners.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

/**
 * The clickable views are kept in their own fields so unbind can detach their listeners even
 * though iv_back has no field on the target.
 */
public class OrderCodeStatusDelegate_ViewBinding implements Unbinder {
  private OrderCodeStatusDelegate target;
  private View tvBottomView;
  private View ivLeftActivityView;
  private View ivRightActivityView;
  private View ivBackView;

  @UiThread
  public OrderCodeStatusDelegate_ViewBinding(OrderCodeStatusDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type. The string argument names the field in that error.
    target.tvTopUseStore = Utils.findRequiredViewAsType(source, R.id.tv_top_use_store, "field 'tvTopUseStore'", AppCompatTextView.class);
    target.tvOrderCoins = Utils.findRequiredViewAsType(source, R.id.tv_order_coins, "field 'tvOrderCoins'", AppCompatTextView.class);
    target.linNotGone = Utils.findRequiredViewAsType(source, R.id.lin_not_gone, "field 'linNotGone'", LinearLayoutCompat.class);
    target.tvUseType = Utils.findRequiredViewAsType(source, R.id.tv_use_type, "field 'tvUseType'", AppCompatTextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", AppCompatTextView.class);
    target.linStoreUse = Utils.findRequiredViewAsType(source, R.id.lin_store_use, "field 'linStoreUse'", LinearLayoutCompat.class);
    target.tvUseStore = Utils.findRequiredViewAsType(source, R.id.tv_use_store, "field 'tvUseStore'", AppCompatTextView.class);
    target.linMemCardUse = Utils.findRequiredViewAsType(source, R.id.lin_mem_card_use, "field 'linMemCardUse'", LinearLayoutCompat.class);
    target.tvMemCode = Utils.findRequiredViewAsType(source, R.id.tv_mem_code, "field 'tvMemCode'", AppCompatTextView.class);
    target.tvMemStore = Utils.findRequiredViewAsType(source, R.id.tv_mem_store, "field 'tvMemStore'", AppCompatTextView.class);
    target.tvMemPhone = Utils.findRequiredViewAsType(source, R.id.tv_mem_phone, "field 'tvMemPhone'", AppCompatTextView.class);
    // Views that serve as both a field and a click target are first found as plain Views. castView
    // then assigns the typed field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onBuyAgain'");
    target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", AppCompatTextView.class);
    tvBottomView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so rapid taps do not run onBuyAgain twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_activity, "field 'ivLeftActivity' and method 'onLeftActivity'");
    target.ivLeftActivity = Utils.castView(view, R.id.iv_left_activity, "field 'ivLeftActivity'", AppCompatImageView.class);
    ivLeftActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_activity, "field 'ivRightActivity' and method 'onRightActivity'");
    target.ivRightActivity = Utils.castView(view, R.id.iv_right_activity, "field 'ivRightActivity'", AppCompatImageView.class);
    ivRightActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightActivity();
      }
    });
    // iv_back is bound only to the onBack method and not to a field, so this binding class is the
    // only holder of the view reference.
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
    OrderCodeStatusDelegate target = this.target;
    // Clearing the target first means a second unbind call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopUseStore = null;
    target.tvOrderCoins = null;
    target.linNotGone = null;
    target.tvUseType = null;
    target.tvUseTime = null;
    target.linStoreUse = null;
    target.tvUseStore = null;
    target.linMemCardUse = null;
    target.tvMemCode = null;
    target.tvMemStore = null;
    target.tvMemPhone = null;
    target.tvBottom = null;
    target.ivLeftActivity = null;
    target.ivRightActivity = null;

    // The anonymous listeners capture the target, so removing them keeps the views from holding on
    // to the destroyed delegate.
    tvBottomView.setOnClickListener(null);
    tvBottomView = null;
    ivLeftActivityView.setOnClickListener(null);
    ivLeftActivityView = null;
    ivRightActivityView.setOnClickListener(null);
    ivRightActivityView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
