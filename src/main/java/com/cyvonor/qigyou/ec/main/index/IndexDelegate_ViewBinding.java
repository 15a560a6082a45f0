/*
 * Attaches the views of the index screen's layout to fields of an IndexDelegate and sends taps on
 * nineteen views to its handler methods. It also undoes all of this when asked. The constructor
 * finds each view by resource id under the given root view and casts it to the field's declared
 * type before assigning it to the target. For each clickable view it also keeps the view in a
 * private field of its own and sets a debouncing click listener that calls the matching method on
 * the target. unbind works only once after construction: it nulls every view field it set on the
 * target, removes every listener, and drops the views it holds.
 */
package com.cyvonor.qigyou.ec.main.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.djk.library.CuteIndicator;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.widget.IndictorView;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so whoever created the binding keeps it and calls unbind when
 * the delegate's view goes away.
 */
public class IndexDelegate_ViewBinding implements Unbinder {
  /**
   * Holds the delegate from the constructor until the first unbind. unbind relies on this being
   * null to detect a second call.
   */
  private IndexDelegate target;

  /**
   * Each of these nineteen fields holds a view that has a click listener. They exist only so
   * unbind can detach those listeners. Some of these views are never stored on the target, so this
   * binding holds the only reference to them.
   */
  private View searchView;

  private View bigNewsView;

  private View cityView;

  private View salesInfoView;

  private View closeMessageView;

  private View messageInfoView;

  private View redPackageView;

  private View showMoreView;

  private View moreNewsView;

  private View oneKeyBuyView;

  private View signView;

  private View scanView;

  private View messageView;

  private View closeSignView;

  private View signNowView;

  private View setStoreLinkView;

  private View memNumView;

  private View killsShowMoreView;

  private View seeMoreCouponView;

  /**
   * The lookups run in a fixed order against source. Each required lookup throws if the id is
   * absent from the layout or the view has the wrong type, and the message names the field or
   * method in the description string. So one missing id makes the whole constructor fail, and any
   * fields assigned before it stay set on the target.
   */
  public IndexDelegate_ViewBinding(final IndexDelegate target, View source) {
    this.target = target;

    // A reusable slot for each clickable view. It carries the found view from the lookup into the
    // cast, the private field and the listener setup.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_index, "field 'mToolbar'", Toolbar.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", AppCompatTextView.class);
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", AppCompatImageView.class);
    // The description names both the field and the handler, because this one view is both stored
    // on the target and made clickable. The view is found first and then cast separately, so one
    // lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_search_view, "field 'mSearchView' and method 'onSearch'");
    target.mSearchView = Utils.castView(view, R.id.tv_search_view, "field 'mSearchView'", AppCompatTextView.class);
    searchView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still pending. A quick double tap therefore reaches onSearch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the final constructor parameter, not this.target. The delegate is
        // therefore reachable from the view for as long as this listener stays attached.
        target.onSearch();
      }
    });
    // From here until the next clickable view, each view is only assigned to a field. No listener
    // is set, so unbind clears these only on the target side.
    target.cbIndexBanner = Utils.findRequiredViewAsType(source, R.id.cb_index_banner, "field 'cbIndexBanner'", ConvenientBanner.class);
    target.cbAdBanner = Utils.findRequiredViewAsType(source, R.id.cb_ad_banner, "field 'cbAdBanner'", ConvenientBanner.class);
    target.vfHomeNotice = Utils.findRequiredViewAsType(source, R.id.vf_home_notice, "field 'vfHomeNotice'", ViewFlipper.class);
    target.rlvNews = Utils.findRequiredViewAsType(source, R.id.rlv_news, "field 'rlvNews'", RecyclerView.class);
    target.rlvIndexGoods = Utils.findRequiredViewAsType(source, R.id.rlv_index_goods, "field 'rlvIndexGoods'", RecyclerView.class);
    target.linDownView = Utils.findRequiredViewAsType(source, R.id.lin_down_view, "field 'linDownView'", LinearLayoutCompat.class);
    target.linBar = Utils.findRequiredViewAsType(source, R.id.lin_bar, "field 'linBar'", LinearLayoutCompat.class);
    // The big news image is stored as ivBigNew and also sends taps to onBigNews.
    view = Utils.findRequiredView(source, R.id.iv_big_news, "field 'ivBigNew' and method 'onBigNews'");
    target.ivBigNew = Utils.castView(view, R.id.iv_big_news, "field 'ivBigNew'", AppCompatImageView.class);
    bigNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBigNews();
      }
    });
    // The whole city row is clickable. tvCity and ivCity, found above, get no listener of their
    // own, so a tap on the text or icon within the row lands on this listener.
    view = Utils.findRequiredView(source, R.id.lin_city, "field 'linCity' and method 'onCity'");
    target.linCity = Utils.castView(view, R.id.lin_city, "field 'linCity'", LinearLayoutCompat.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCity();
      }
    });
    target.tvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_days, "field 'tvSignDays'", AppCompatTextView.class);
    target.rlvHomeSign = Utils.findRequiredViewAsType(source, R.id.rl_home_sign, "field 'rlvHomeSign'", RelativeLayout.class);
    target.indictorView = Utils.findRequiredViewAsType(source, R.id.main_indicator, "field 'indictorView'", IndictorView.class);
    target.rlMiddleBanner = Utils.findRequiredViewAsType(source, R.id.rl_middle_banner, "field 'rlMiddleBanner'", RelativeLayout.class);
    target.topIndictorView = Utils.findRequiredViewAsType(source, R.id.top_indicator, "field 'topIndictorView'", IndictorView.class);
    target.rlPushMessagePoint = Utils.findRequiredViewAsType(source, R.id.rl_push_message_point, "field 'rlPushMessagePoint'", RelativeLayout.class);
    target.tvPushMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_push_message_num, "field 'tvPushMessageNum'", AppCompatTextView.class);
    // The refresh layout and its header are looked up separately by id. Both must exist in this
    // layout, or the constructor throws at the first one missing.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TwoLevelHeader.class);
    target.ivSecondFloor = Utils.findRequiredViewAsType(source, R.id.second_floor, "field 'ivSecondFloor'", AppCompatImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llHomePageNotice = Utils.findRequiredViewAsType(source, R.id.homepage_notice_ll, "field 'llHomePageNotice'", LinearLayoutCompat.class);
    target.linMySetStoreContent = Utils.findRequiredViewAsType(source, R.id.lin_my_set_store_content, "field 'linMySetStoreContent'", LinearLayoutCompat.class);
    target.ivStoreName = Utils.findRequiredViewAsType(source, R.id.iv_store_name, "field 'ivStoreName'", AppCompatImageView.class);
    target.ivStoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_store_icon, "field 'ivStoreIcon'", AppCompatImageView.class);
    target.tvMySetStore = Utils.findRequiredViewAsType(source, R.id.tv_my_set_store, "field 'tvMySetStore'", AppCompatTextView.class);
    target.tvQuickBuy = Utils.findRequiredViewAsType(source, R.id.tv_quick_buy, "field 'tvQuickBuy'", AppCompatTextView.class);
    target.vpRecommendSuit = Utils.findRequiredViewAsType(source, R.id.vp_recommed_suit, "field 'vpRecommendSuit'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CuteIndicator.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
    target.linBtnsContent = Utils.findRequiredViewAsType(source, R.id.lin_btns_content, "field 'linBtnsContent'", LinearLayout.class);
    // This is the first of two views that call onShowKillsMore; the second is tv_kills_show_more
    // further down. The handler must cope with being reached from either view.
    view = Utils.findRequiredView(source, R.id.lin_sales_info, "field 'linSalesInfo' and method 'onShowKillsMore'");
    target.linSalesInfo = Utils.castView(view, R.id.lin_sales_info, "field 'linSalesInfo'", LinearLayoutCompat.class);
    salesInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowKillsMore();
      }
    });
    target.rlvSalesKill = Utils.findRequiredViewAsType(source, R.id.rlv_sales_kill, "field 'rlvSalesKill'", RecyclerView.class);
    target.linStartTime = Utils.findRequiredViewAsType(source, R.id.lin_start_time, "field 'linStartTime'", LinearLayoutCompat.class);
    target.tvStartText = Utils.findRequiredViewAsType(source, R.id.tv_start_text, "field 'tvStartText'", AppCompatTextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", AppCompatTextView.class);
    target.rlvAdBanner = Utils.findRequiredViewAsType(source, R.id.rlv_ad_banner, "field 'rlvAdBanner'", RecyclerView.class);
    target.linSignBg = Utils.findRequiredViewAsType(source, R.id.lin_sign_bg, "field 'linSignBg'", LinearLayoutCompat.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.linQdGetCoupon = Utils.findRequiredViewAsType(source, R.id.lin_qd_get_coupon, "field 'linQdGetCoupon'", LinearLayoutCompat.class);
    target.rlvQdGetCoupon = Utils.findRequiredViewAsType(source, R.id.rlv_qd_get_coupon, "field 'rlvQdGetCoupon'", RecyclerView.class);
    target.clMessageContent = Utils.findRequiredViewAsType(source, R.id.cl_message_content, "field 'clMessageContent'", ConstraintLayout.class);
    // The close icon is both kept on the target as ivClose and routed to onCloseMessage. The
    // message container, found just above, gets no listener here.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onCloseMessage'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    closeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseMessage();
      }
    });
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvMessageDesc = Utils.findRequiredViewAsType(source, R.id.tv_message_desc, "field 'tvMessageDesc'", AppCompatTextView.class);
    target.flAdBanner = Utils.findRequiredViewAsType(source, R.id.fl_ad_banner, "field 'flAdBanner'", FrameLayout.class);
    target.vpHomeBtns = Utils.findRequiredViewAsType(source, R.id.vp_home_btn, "field 'vpHomeBtns'", ViewPager.class);
    // From here to the end, each binding is a handler only. The view is found and given a
    // listener, but no target field is set, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.cl_message_info, "method 'onMessageDetail'");
    messageInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageDetail();
      }
    });
    // The red package image has no field on the target. The delegate sees only the onRedPackage
    // call, not the view.
    view = Utils.findRequiredView(source, R.id.iv_red_package, "method 'onRedPackage'");
    redPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedPackage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_more, "method 'onShowMore'");
    showMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_more_news, "method 'onMoreNews'");
    moreNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreNews();
      }
    });
    // Taps here call onOnKeyBuy, which is the method name as the target declares it.
    view = Utils.findRequiredView(source, R.id.tv_one_key_buy, "method 'onOnKeyBuy'");
    oneKeyBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnKeyBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onSign'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onScan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });
    // The message row calls onMessage. The unread count views rlPushMessagePoint and
    // tvPushMessageNum are separate fields that get no listener of their own.
    view = Utils.findRequiredView(source, R.id.lin_message, "method 'onMessage'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessage();
      }
    });
    // The sign prompt has two buttons: this one calls onCloseSign and the next calls onSignNow.
    // Both ids must be present even if the prompt is hidden.
    view = Utils.findRequiredView(source, R.id.btn_home_signclose, "method 'onCloseSign'");
    closeSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home_sign, "method 'onSignNow'");
    signNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignNow();
      }
    });
    // The set-store link row calls onQuickBuy. The tvQuickBuy field bound above is a different
    // view and gets no listener.
    view = Utils.findRequiredView(source, R.id.lin_set_store_link, "method 'onQuickBuy'");
    setStoreLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuickBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mem_num, "method 'onMem'");
    memNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMem();
      }
    });
    // The second route to onShowKillsMore, alongside lin_sales_info. Each of the two views has its
    // own listener instance and its own field.
    view = Utils.findRequiredView(source, R.id.tv_kills_show_more, "method 'onShowKillsMore'");
    killsShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowKillsMore();
      }
    });
    // The last binding. Its listener call uses the same captured target as every other listener
    // above.
    view = Utils.findRequiredView(source, R.id.lin_see_more_coupon, "method 'onSeeMoreCoupon'");
    seeMoreCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeMoreCoupon();
      }
    });
  }

  /**
   * Must be called at most once per binding. It reverses both halves of the constructor: first the
   * target's fields, then the listeners.
   */
  @Override
  public void unbind() {
    IndexDelegate target = this.target;
    // A second call fails here instead of silently doing nothing. Callers that might unbind twice
    // must guard against this themselves.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before any other work. Any later call therefore hits the check above,
    // even if this call is interrupted partway.
    this.target = null;

    // Sets to null exactly the target fields the constructor assigned. Views bound only to a
    // method have no target field, so there is nothing to clear for them here.
    target.mToolbar = null;
    target.tvCity = null;
    target.ivCity = null;
    target.mSearchView = null;
    target.cbIndexBanner = null;
    target.cbAdBanner = null;
    target.vfHomeNotice = null;
    target.rlvNews = null;
    target.rlvIndexGoods = null;
    target.linDownView = null;
    target.linBar = null;
    target.ivBigNew = null;
    target.linCity = null;
    target.tvSignDays = null;
    target.rlvHomeSign = null;
    target.indictorView = null;
    target.rlMiddleBanner = null;
    target.topIndictorView = null;
    target.rlPushMessagePoint = null;
    target.tvPushMessageNum = null;
    target.refreshLayout = null;
    target.header = null;
    target.ivSecondFloor = null;
    target.scrollView = null;
    target.llHomePageNotice = null;
    target.linMySetStoreContent = null;
    target.ivStoreName = null;
    target.ivStoreIcon = null;
    target.tvMySetStore = null;
    target.tvQuickBuy = null;
    target.vpRecommendSuit = null;
    target.indicator = null;
    target.llDot = null;
    target.linBtnsContent = null;
    target.linSalesInfo = null;
    target.rlvSalesKill = null;
    target.linStartTime = null;
    target.tvStartText = null;
    target.tvStartTime = null;
    target.rlvAdBanner = null;
    target.linSignBg = null;
    target.flContent = null;
    target.linQdGetCoupon = null;
    target.rlvQdGetCoupon = null;
    target.clMessageContent = null;
    target.ivClose = null;
    target.tvMessageTitle = null;
    target.tvTime = null;
    target.tvMessageDesc = null;
    target.flAdBanner = null;
    target.vpHomeBtns = null;

    // Each listener is detached before its view reference is dropped. Each listener holds the
    // target and this binding, so a view left with its listener would keep the delegate reachable
    // from the view tree.
    searchView.setOnClickListener(null);
    searchView = null;
    bigNewsView.setOnClickListener(null);
    bigNewsView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    salesInfoView.setOnClickListener(null);
    salesInfoView = null;
    closeMessageView.setOnClickListener(null);
    closeMessageView = null;
    // This and the following views were never stored on the target. Clearing their private field
    // here removes the binding's last reference to them.
    messageInfoView.setOnClickListener(null);
    messageInfoView = null;
    redPackageView.setOnClickListener(null);
    redPackageView = null;
    showMoreView.setOnClickListener(null);
    showMoreView = null;
    moreNewsView.setOnClickListener(null);
    moreNewsView = null;
    oneKeyBuyView.setOnClickListener(null);
    oneKeyBuyView = null;
    signView.setOnClickListener(null);
    signView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    closeSignView.setOnClickListener(null);
    closeSignView = null;
    signNowView.setOnClickListener(null);
    signNowView = null;
    setStoreLinkView.setOnClickListener(null);
    setStoreLinkView = null;
    memNumView.setOnClickListener(null);
    memNumView = null;
    // tv_kills_show_more is detached separately from lin_sales_info. Removing only one of them
    // would leave onShowKillsMore still reachable from the other.
    killsShowMoreView.setOnClickListener(null);
    killsShowMoreView = null;
    // After this last pair, the binding holds no target and no views. It cannot be reused and must
    // be replaced by a new binding to attach again.
    seeMoreCouponView.setOnClickListener(null);
    seeMoreCouponView = null;
  }
}
