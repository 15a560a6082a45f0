/*
 * Binds the views of IntegralDetailDelegate's layout to its fields and sends clicks on nine views
 * to its handlers, then releases them in unbind. The constructor searches source by id, casts each
 * view to its field's type and stores it on target. Each clickable view gets a listener that calls
 * one handler on target and is kept in a private field so unbind can detach it. unbind may run
 * only once; the second call throws. Five clickable views are also stored as fields; the share,
 * black share, back and black back views exist only for their clicks.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;

public class IntegralDetailDelegate_ViewBinding implements Unbinder {
  /**
   * Holds the delegate until unbind; null afterwards, which marks the bindings as cleared.
   */
  private IntegralDetailDelegate target;

  /**
   * One field per listener-bearing view, kept only so unbind can call setOnClickListener(null) on
   * it.
   */
  private View howToGetClickView;
  private View getNowClickView;
  private View addShopCarClickView;
  private View serviceClickView;
  private View shopCarClickView;
  private View shareClickView;
  private View blackShareClickView;
  private View backClickView;
  private View blackBackClickView;

  /**
   * Any id missing from source, or any view of the wrong class, makes the ButterKnife lookup throw
   * IllegalStateException with the quoted description, so every id below must exist in the layout
   * passed in.
   */
  public IntegralDetailDelegate_ViewBinding(final IntegralDetailDelegate target, View source) {
    this.target = target;

    View view;
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
    // Cast to the project's WrapContentHeightViewPager, so the layout must declare that class for
    // vp_goods_info, not a plain ViewPager.
    target.vpGoodsInfo = Utils.findRequiredViewAsType(source, R.id.vp_goods_info, "field 'vpGoodsInfo'", WrapContentHeightViewPager.class);
    target.tlGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tl_goods_info, "field 'tlGoodsInfo'", TabLayout.class);
    target.rlvMoreGoods = Utils.findRequiredViewAsType(source, R.id.rlv_more_goods, "field 'rlvMoreGoods'", RecyclerView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
    target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", AppCompatTextView.class);
    target.tvGoodsIntegral = Utils.findRequiredViewAsType(source, R.id.tv_goods_integral, "field 'tvGoodsIntegral'", AppCompatTextView.class);
    target.linDiscount = Utils.findRequiredViewAsType(source, R.id.lin_discount, "field 'linDiscount'", LinearLayoutCompat.class);
    // The id is tv_off while the field is tvDiscoutNum; a rename on one side must be matched in
    // the layout or on the delegate.
    target.tvDiscoutNum = Utils.findRequiredViewAsType(source, R.id.tv_off, "field 'tvDiscoutNum'", AppCompatTextView.class);
    target.tvHistoryIntegral = Utils.findRequiredViewAsType(source, R.id.tv_history_integral, "field 'tvHistoryIntegral'", AppCompatTextView.class);
    // One lookup serves both the field cast and the click binding, so the stored field and the
    // listener sit on the same View object.
    view = Utils.findRequiredView(source, R.id.tv_how_to_get, "field 'tvHowToGet' and method 'onHowToGet'");
    target.tvHowToGet = Utils.castView(view, R.id.tv_how_to_get, "field 'tvHowToGet'", AppCompatTextView.class);
    howToGetClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // dispatching, so rapid taps call onHowToGet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowToGet();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", TabLayout.class);
    target.tbGoods = Utils.findRequiredViewAsType(source, R.id.tb_goods, "field 'tbGoods'", Toolbar.class);
    target.linDefaultBar = Utils.findRequiredViewAsType(source, R.id.lin_default_bar, "field 'linDefaultBar'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_get_now, "field 'tvGetNow' and method 'onGetNow'");
    target.tvGetNow = Utils.castView(view, R.id.tv_get_now, "field 'tvGetNow'", AppCompatTextView.class);
    getNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shop_car, "field 'tvAddShopCar' and method 'onAddShopCar'");
    target.tvAddShopCar = Utils.castView(view, R.id.tv_add_shop_car, "field 'tvAddShopCar'", AppCompatTextView.class);
    addShopCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddShopCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onService'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", AppCompatTextView.class);
    serviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onService();
      }
    });
    // tv_shop_car both fills tvShopCar and calls onShopCar; tv_add_shop_car above is a separate
    // view with its own handler.
    view = Utils.findRequiredView(source, R.id.tv_shop_car, "field 'tvShopCar' and method 'onShopCar'");
    target.tvShopCar = Utils.castView(view, R.id.tv_shop_car, "field 'tvShopCar'", AppCompatTextView.class);
    shopCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopCar();
      }
    });
    // These countdown views are bound only as fields with no listeners, so unbind nulls them but
    // has nothing to detach.
    target.linKillTimeContent = Utils.findRequiredViewAsType(source, R.id.lin_kill_time_content, "field 'linKillTimeContent'", LinearLayoutCompat.class);
    target.tvSnappedText = Utils.findRequiredViewAsType(source, R.id.tv_snapped_text, "field 'tvSnappedText'", AppCompatTextView.class);
    target.lin24Hour = Utils.findRequiredViewAsType(source, R.id.lin_24_hour, "field 'lin24Hour'", LinearLayoutCompat.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", AppCompatTextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", AppCompatTextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", AppCompatTextView.class);
    target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayoutCompat.class);
    target.linDay = Utils.findRequiredViewAsType(source, R.id.lin_day, "field 'linDay'", LinearLayoutCompat.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", AppCompatTextView.class);
    target.tvIntegralAllQd = Utils.findRequiredViewAsType(source, R.id.tv_integral_all_qd, "field 'tvIntegralAllQd'", AppCompatTextView.class);
    // This view and the three after it are looked up only for their clicks; the delegate gets no
    // field for them, and each has its own handler.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShare'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    // The share and black share views call different handlers, so each can act separately.
    view = Utils.findRequiredView(source, R.id.iv_black_share, "method 'onBlackShare'");
    blackShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlackShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Like the share pair, the back and black back views call separate handlers.
    view = Utils.findRequiredView(source, R.id.iv_black_back, "method 'onBlackBack'");
    blackBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlackBack();
      }
    });
  }

  /**
   * Clears the view fields and detaches every listener; it is valid only once per binding object.
   */
  @Override
  public void unbind() {
    IntegralDetailDelegate target = this.target;
    // The local copy lets this.target be nulled before any field is cleared, so a repeated call
    // fails here instead of running on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, handlers or callbacks in IntegralDetailDelegate that read them
    // would hit a NullPointerException.
    target.rlContent = null;
    target.cbBanner = null;
    target.vpGoodsInfo = null;
    target.tlGoodsInfo = null;
    target.rlvMoreGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsDesc = null;
    target.tvGoodsIntegral = null;
    target.linDiscount = null;
    target.tvDiscoutNum = null;
    target.tvHistoryIntegral = null;
    target.tvHowToGet = null;
    target.appBarLayout = null;
    target.tlTitle = null;
    target.tbGoods = null;
    target.linDefaultBar = null;
    target.tvGetNow = null;
    target.tvAddShopCar = null;
    target.tvService = null;
    target.tvShopCar = null;
    target.linKillTimeContent = null;
    target.tvSnappedText = null;
    target.lin24Hour = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.linTime = null;
    target.linDay = null;
    target.tvTimes = null;
    target.tvIntegralAllQd = null;

    // Each listener captures target, so removing them drops the view-to-delegate references that
    // nulling the fields alone would leave.
    howToGetClickView.setOnClickListener(null);
    howToGetClickView = null;
    getNowClickView.setOnClickListener(null);
    getNowClickView = null;
    addShopCarClickView.setOnClickListener(null);
    addShopCarClickView = null;
    serviceClickView.setOnClickListener(null);
    serviceClickView = null;
    shopCarClickView.setOnClickListener(null);
    shopCarClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    blackShareClickView.setOnClickListener(null);
    blackShareClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    blackBackClickView.setOnClickListener(null);
    blackBackClickView = null;
  }
}
