/*
 * Attaches the views of IntegralDelegate's layout to its fields and sends their clicks to its
 * handler methods, then undoes all of it in unbind. The constructor searches source by id for each
 * view, casts it to the field's type and stores it on target. For each clickable view it attaches
 * a listener that calls one handler and keeps the view in a private field so unbind can later
 * remove that listener. unbind must run once after construction; a second call throws. A view that
 * has both a field and a handler is found once, and that same View is cast, stored and given its
 * listener.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ui.widget.AtmosSwipeRefreshLayout;

public class IntegralDelegate_ViewBinding implements Unbinder {
  /**
   * Receives every binding; set to null by unbind, which is how a repeated unbind is detected.
   */
  private IntegralDelegate target;

  /**
   * Each of these fields holds a view that has a listener, kept only so unbind can detach it; they
   * stay set until unbind nulls them.
   */
  private View tvSearchClickView;
  private View ivShopCarClickView;
  private View tvPointNumClickView;
  private View ivWhatsPointClickView;
  private View tvCheckClickView;
  private View linSalesInfoClickView;
  private View ivMoveToTopClickView;
  /**
   * Unlike the others, this view has no matching field on target; it is held only for its click
   * listener.
   */
  private View killsShowMoreClickView;

  /**
   * Every lookup is "required": if an id is missing from source or the view is not of the expected
   * class, ButterKnife throws IllegalStateException with the quoted description, so the layout
   * must contain all ids below.
   */
  public IntegralDelegate_ViewBinding(final IntegralDelegate target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method so that a failure message shows every
    // use of this id.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onSearch'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", AppCompatTextView.class);
    tvSearchClickView = view;
    // The ButterKnife debouncing listener drops a second click that arrives before the first has
    // finished dispatching, so a double tap calls onSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'onShopCar'");
    target.ivShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", AppCompatImageView.class);
    ivShopCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopCar();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // The field name SrlGoods is capitalised as declared on the delegate; the cast target is the
    // project's own refresh layout class.
    target.SrlGoods = Utils.findRequiredViewAsType(source, R.id.srl_goods, "field 'SrlGoods'", AtmosSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_point_num, "field 'tvPointNum' and method 'onGoWhats'");
    target.tvPointNum = Utils.castView(view, R.id.tv_point_num, "field 'tvPointNum'", AppCompatTextView.class);
    tvPointNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoWhats();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_whats_point, "field 'ivWhatsPoint' and method 'onWhats'");
    target.ivWhatsPoint = Utils.castView(view, R.id.iv_whats_point, "field 'ivWhatsPoint'", AppCompatImageView.class);
    ivWhatsPointClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhats();
      }
    });
    target.cbGoodsBanner = Utils.findRequiredViewAsType(source, R.id.cb_goods_banner, "field 'cbGoodsBanner'", ConvenientBanner.class);
    target.linGoodsBtns = Utils.findRequiredViewAsType(source, R.id.lin_goods_btns, "field 'linGoodsBtns'", LinearLayoutCompat.class);
    target.vpIntegralBtns = Utils.findRequiredViewAsType(source, R.id.vp_integral_btn, "field 'vpIntegralBtns'", ViewPager.class);
    target.linDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'linDot'", LinearLayoutCompat.class);
    target.tlGoods = Utils.findRequiredViewAsType(source, R.id.tl_goods, "field 'tlGoods'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheckGoods' and method 'onGoodsCheck'");
    target.tvCheckGoods = Utils.castView(view, R.id.tv_check, "field 'tvCheckGoods'", AppCompatTextView.class);
    tvCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsCheck();
      }
    });
    target.vpGoodsList = Utils.findRequiredViewAsType(source, R.id.vp_goods_list, "field 'vpGoodsList'", ViewPager.class);
    target.rlvSalesKill = Utils.findRequiredViewAsType(source, R.id.rlv_sales_kill, "field 'rlvSalesKill'", RecyclerView.class);
    // This view and tv_kills_show_more further down both call onShowKillsMore, so either one opens
    // the same content.
    view = Utils.findRequiredView(source, R.id.lin_sales_info, "field 'linSalesInfo' and method 'onShowKillsMore'");
    target.linSalesInfo = Utils.castView(view, R.id.lin_sales_info, "field 'linSalesInfo'", LinearLayoutCompat.class);
    linSalesInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowKillsMore();
      }
    });
    target.linStartTime = Utils.findRequiredViewAsType(source, R.id.lin_start_time, "field 'linStartTime'", LinearLayoutCompat.class);
    target.tvStartText = Utils.findRequiredViewAsType(source, R.id.tv_start_text, "field 'tvStartText'", AppCompatTextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_move_to_top, "field 'ivMoveToTop' and method 'onMoveToTop'");
    target.ivMoveToTop = Utils.castView(view, R.id.iv_move_to_top, "field 'ivMoveToTop'", AppCompatImageView.class);
    ivMoveToTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoveToTop();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.ivTopLogo = Utils.findRequiredViewAsType(source, R.id.iv_top_logo, "field 'ivTopLogo'", AppCompatImageView.class);
    target.tvTopText = Utils.findRequiredViewAsType(source, R.id.tv_top_text, "field 'tvTopText'", AppCompatTextView.class);
    target.ivBannerBg = Utils.findRequiredViewAsType(source, R.id.iv_banner_bg, "field 'ivBannerBg'", AppCompatImageView.class);
    target.linDownView = Utils.findRequiredViewAsType(source, R.id.lin_down_view, "field 'linDownView'", LinearLayoutCompat.class);
    target.flAdBanner = Utils.findRequiredViewAsType(source, R.id.fl_ad_banner, "field 'flAdBanner'", FrameLayout.class);
    // Bound only for its click, so unbind clears no field on target for it, only the listener
    // below.
    view = Utils.findRequiredView(source, R.id.tv_kills_show_more, "method 'onShowKillsMore'");
    killsShowMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowKillsMore();
      }
    });
  }

  @Override
  public void unbind() {
    IntegralDelegate target = this.target;
    // Reading target into a local first allows this.target to be nulled before the clearing
    // starts, so a reentrant or later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every view field on the delegate is null, so code in IntegralDelegate must
    // not touch these fields once unbind has run.
    target.tvSearch = null;
    target.ivShopCar = null;
    target.appBarLayout = null;
    target.SrlGoods = null;
    target.tvPointNum = null;
    target.ivWhatsPoint = null;
    target.cbGoodsBanner = null;
    target.linGoodsBtns = null;
    target.vpIntegralBtns = null;
    target.linDot = null;
    target.tlGoods = null;
    target.tvCheckGoods = null;
    target.vpGoodsList = null;
    target.rlvSalesKill = null;
    target.linSalesInfo = null;
    target.linStartTime = null;
    target.tvStartText = null;
    target.tvStartTime = null;
    target.ivMoveToTop = null;
    target.tvTime = null;
    target.ivTopLogo = null;
    target.tvTopText = null;
    target.ivBannerBg = null;
    target.linDownView = null;
    target.flAdBanner = null;

    // The anonymous listeners capture target, so detaching them breaks the view-to-delegate
    // reference as well as the fields nulled above.
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    ivShopCarClickView.setOnClickListener(null);
    ivShopCarClickView = null;
    tvPointNumClickView.setOnClickListener(null);
    tvPointNumClickView = null;
    ivWhatsPointClickView.setOnClickListener(null);
    ivWhatsPointClickView = null;
    tvCheckClickView.setOnClickListener(null);
    tvCheckClickView = null;
    linSalesInfoClickView.setOnClickListener(null);
    linSalesInfoClickView = null;
    ivMoveToTopClickView.setOnClickListener(null);
    ivMoveToTopClickView = null;
    killsShowMoreClickView.setOnClickListener(null);
    killsShowMoreClickView = null;
  }
}
