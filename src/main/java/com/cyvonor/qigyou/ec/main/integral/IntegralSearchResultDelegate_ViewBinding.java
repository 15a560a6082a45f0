/*
 * Connects IntegralSearchResultDelegate's view fields and click handlers to the views of its
 * inflated layout, and later disconnects them. The constructor looks up each id in the root view
 * and casts it into the matching field. The four clickable views are also kept here so their
 * listeners can be removed. Clicks go through Butter Knife's DebouncingOnClickListener, which
 * filters out rapid repeat clicks before calling the delegate's handler. unbind sets the fields to
 * null and removes the listeners, and it may run only once.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ui.widget.AtmosSwipeRefreshLayout;

public class IntegralSearchResultDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind is detected.
   */
  private IntegralSearchResultDelegate target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View searchView;

  private View shopCarView;

  private View checkView;

  private View linBackView;

  /**
   * Must run on the UI thread after the layout has been inflated. source is the layout's root
   * view.
   */
  @UiThread
  public IntegralSearchResultDelegate_ViewBinding(IntegralSearchResultDelegate target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onSearch'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", AppCompatTextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'onShopCar'");
    target.ivShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", AppCompatImageView.class);
    shopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopCar();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.SrlGoods = Utils.findRequiredViewAsType(source, R.id.srl_goods, "field 'SrlGoods'", AtmosSwipeRefreshLayout.class);
    target.tlGoods = Utils.findRequiredViewAsType(source, R.id.tl_goods, "field 'tlGoods'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheckGoods' and method 'onGoodsCheck'");
    target.tvCheckGoods = Utils.castView(view, R.id.tv_check, "field 'tvCheckGoods'", AppCompatTextView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsCheck();
      }
    });
    target.vpGoodsList = Utils.findRequiredViewAsType(source, R.id.vp_goods_list, "field 'vpGoodsList'", ViewPager.class);
    // The back button is bound only to a handler, with no field on the delegate.
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  /**
   * Releases the delegate's view references so they do not outlive its view. A second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntegralSearchResultDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any repeat call fails at the guard above.
    this.target = null;

    target.tvSearch = null;
    target.ivShopCar = null;
    target.appBarLayout = null;
    target.SrlGoods = null;
    target.tlGoods = null;
    target.tvCheckGoods = null;
    target.vpGoodsList = null;

    searchView.setOnClickListener(null);
    searchView = null;
    shopCarView.setOnClickListener(null);
    shopCarView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
