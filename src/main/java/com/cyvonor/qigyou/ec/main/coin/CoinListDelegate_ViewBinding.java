/*
 * Connects CoinListDelegate to its inflated layout: the constructor fills the four view fields and
 * attaches click listeners that call onBuy and onBack, and unbind undoes all of it so neither side
 * holds the other afterwards.
 */
package com.cyvonor.qigyou.ec.main.coin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class CoinListDelegate_ViewBinding implements Unbinder {
  private CoinListDelegate target;

  private View viewGoToBuy;
  private View viewBack;

  @UiThread
  public CoinListDelegate_ViewBinding(CoinListDelegate target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or of another class; the quoted text
    // names the field or method in that error.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", AppCompatTextView.class);
    target.rlvCoinList = Utils.findRequiredViewAsType(source, R.id.rlv_coin_list, "field 'rlvCoinList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    target.linHasNoList = Utils.findRequiredViewAsType(source, R.id.lin_has_no_list, "field 'linHasNoList'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_buy, "method 'onBuy'");
    viewGoToBuy = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one quick double tap can't open the buy page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinListDelegate target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.rlvCoinList = null;
    target.ptrLayout = null;
    target.linHasNoList = null;

    // Listeners are removed so the views stop calling back into the cleared target.
    viewGoToBuy.setOnClickListener(null);
    viewGoToBuy = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
