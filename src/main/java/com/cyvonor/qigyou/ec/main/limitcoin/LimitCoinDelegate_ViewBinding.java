/*
 * Wires LimitCoinDelegate's view fields and click methods to the inflated layout with ButterKnife,
 * and undoes both in unbind. The constructor looks up each id under source, casts the view, stores
 * it in the target's field, and attaches debouncing listeners that call onUseInfo, onRule and
 * onBack. The three clickable views are also kept here, so unbind can still detach their listeners
 * after the target's fields are cleared.
 */
package com.cyvonor.qigyou.ec.main.limitcoin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class LimitCoinDelegate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private LimitCoinDelegate target;

  private View viewUseInfo;

  private View viewUseRule;

  private View viewBack;

  @UiThread
  public LimitCoinDelegate_ViewBinding(final LimitCoinDelegate target, View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", AppCompatTextView.class);
    View view;
    // This view is both a field and a click source, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_use_info, "field 'ivUseInfo' and method 'onUseInfo'");
    target.ivUseInfo = Utils.castView(view, R.id.iv_use_info, "field 'ivUseInfo'", AppCompatImageView.class);
    viewUseInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_use_rule, "field 'ivUseRule' and method 'onRule'");
    target.ivUseRule = Utils.castView(view, R.id.iv_use_rule, "field 'ivUseRule'", AppCompatImageView.class);
    viewUseRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRule();
      }
    });
    target.rlvLimitOrder = Utils.findRequiredViewAsType(source, R.id.rlv_limit_order, "field 'rlvLimitOrder'", RecyclerView.class);
    target.linHasNoSuit = Utils.findRequiredViewAsType(source, R.id.lin_has_no_suit, "field 'linHasNoSuit'", LinearLayoutCompat.class);
    // The back arrow has no field on the target; it is held here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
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
    LimitCoinDelegate target = this.target;
    // unbind may run only once; a second call throws rather than touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvCoinNum = null;
    target.ivUseInfo = null;
    target.ivUseRule = null;
    target.rlvLimitOrder = null;
    target.linHasNoSuit = null;

    viewUseInfo.setOnClickListener(null);
    viewUseInfo = null;
    viewUseRule.setOnClickListener(null);
    viewUseRule = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
