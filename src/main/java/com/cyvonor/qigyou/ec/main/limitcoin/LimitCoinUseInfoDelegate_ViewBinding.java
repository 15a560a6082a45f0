/*
 * Binds a LimitCoinUseInfoDelegate to its inflated layout, looking up eight views by id into the
 * delegate's fields and routing back-view clicks to onBack through a debouncing listener. unbind
 * clears those fields and the click listener, and a second call throws.
 */
package com.cyvonor.qigyou.ec.main.limitcoin;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class LimitCoinUseInfoDelegate_ViewBinding implements Unbinder {
  private LimitCoinUseInfoDelegate target;

  private View view7f0902f6;

  public LimitCoinUseInfoDelegate_ViewBinding(final LimitCoinUseInfoDelegate target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has another type, so the layout must contain every one of these ids.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
    target.tvLimitCoinOrder = Utils.findRequiredViewAsType(source, R.id.tv_limit_coin_order, "field 'tvLimitCoinOrder'", AppCompatTextView.class);
    target.linOrderContent = Utils.findRequiredViewAsType(source, R.id.lin_order_content, "field 'linOrderContent'", LinearLayoutCompat.class);
    target.tvOrderCoins = Utils.findRequiredViewAsType(source, R.id.tv_order_coins, "field 'tvOrderCoins'", AppCompatTextView.class);
    target.tvUsedCoins = Utils.findRequiredViewAsType(source, R.id.tv_used_coins, "field 'tvUsedCoins'", AppCompatTextView.class);
    target.rlvLimitCoinInfo = Utils.findRequiredViewAsType(source, R.id.rlv_limit_coin_info, "field 'rlvLimitCoinInfo'", RecyclerView.class);
    target.linHasNoSuit = Utils.findRequiredViewAsType(source, R.id.lin_has_no_suit, "field 'linHasNoSuit'", LinearLayoutCompat.class);
    target.tvLimitCoinUseTitle = Utils.findRequiredViewAsType(source, R.id.tv_limit_coin_use_title, "field 'tvLimitCoinUseTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    // The back view is kept here so unbind can detach its listener; it is not exposed to the
    // delegate.
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    LimitCoinUseInfoDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.tvStoreName = null;
    target.tvLimitCoinOrder = null;
    target.linOrderContent = null;
    target.tvOrderCoins = null;
    target.tvUsedCoins = null;
    target.rlvLimitCoinInfo = null;
    target.linHasNoSuit = null;
    target.tvLimitCoinUseTitle = null;

    // Removing the listener stops a late click from calling onBack on a delegate whose view fields
    // are already cleared.
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
  }
}
