/*
 * Connects the views of EquityMemProUpRewardDelegate's layout to that delegate's fields and click
 * handlers, and later disconnects them. The constructor looks up every required view in the source
 * hierarchy by id, casts it and stores it in a target field. For each clickable view it also keeps
 * a private reference and installs a debouncing listener that forwards clicks to a method on the
 * target. unbind is meant to run once, after construction: it clears the target fields, detaches
 * every listener and drops the kept references, and a second call throws.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.widget.SemicircleProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the delegate and the clickable views so that unbind can reach exactly what the constructor
 * touched.
 */
public class EquityMemProUpRewardDelegate_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone, and unbind uses that as its guard.
   */
  private EquityMemProUpRewardDelegate target;

  /**
   * Kept only so unbind can remove the click listener from this view; the delegate's own field for
   * the same view is cleared separately.
   */
  private View goToSignView;

  private View goToSendView;

  private View goToSayView;

  private View goToNewsView;

  private View goToShareView;

  private View goToBuyView;

  /**
   * This and the next six fields belong to views that have a click handler but no delegate field,
   * so these references are the only way unbind can detach them.
   */
  private View memProTipsView;

  private View dayBuyCoinView;

  private View daySignView;

  private View daySendShowView;

  private View daySayShowView;

  private View dayNewsView;

  private View dayShareView;

  private View levelRewardView;

  private View backView;

  private View homeView;

  /**
   * Every lookup is required, so a layout that lacks any of these ids, or holds the wrong view
   * type under one of them, fails here rather than at first use.
   */
  public EquityMemProUpRewardDelegate_ViewBinding(final EquityMemProUpRewardDelegate target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view, because the same lookup result serves as the
    // typed field, the kept reference and the listener host.
    View view;
    // Views that only need a field are found and cast in one step, and the quoted text names that
    // field in the lookup's error message.
    target.pbVip = Utils.findRequiredViewAsType(source, R.id.pb_vip, "field 'pbVip'", SemicircleProgressBar.class);
    target.vpVipCardList = Utils.findRequiredViewAsType(source, R.id.vp_vip_car_list, "field 'vpVipCardList'", ViewPager.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'ivHeadTop'", AppCompatImageView.class);
    target.ivLevelIcon = Utils.findRequiredViewAsType(source, R.id.iv_level_icon, "field 'ivLevelIcon'", AppCompatImageView.class);
    target.tvNowExp = Utils.findRequiredViewAsType(source, R.id.tv_now_exp, "field 'tvNowExp'", AppCompatTextView.class);
    target.rlvProInfo = Utils.findRequiredViewAsType(source, R.id.rlv_pro_info, "field 'rlvProInfo'", RecyclerView.class);
    // Clickable views that also have a field use two steps: a plain lookup whose error names both
    // the field and the handler, then a cast to the field's type.
    view = Utils.findRequiredView(source, R.id.tv_go_to_sign, "field 'tvGoToSign' and method 'onSign'");
    target.tvGoToSign = Utils.castView(view, R.id.tv_go_to_sign, "field 'tvGoToSign'", AppCompatTextView.class);
    goToSignView = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap does not run onSign
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_send, "field 'tvGoToSend' and method 'onSend'");
    target.tvGoToSend = Utils.castView(view, R.id.tv_go_to_send, "field 'tvGoToSend'", AppCompatTextView.class);
    goToSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
    // The say button forwards to onCommit, not to a handler named after it.
    view = Utils.findRequiredView(source, R.id.tv_go_to_say, "field 'tvGoToSay' and method 'onCommit'");
    target.tvGoToSay = Utils.castView(view, R.id.tv_go_to_say, "field 'tvGoToSay'", AppCompatTextView.class);
    goToSayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_news, "field 'tvGoToNews' and method 'onNews'");
    target.tvGoToNews = Utils.castView(view, R.id.tv_go_to_news, "field 'tvGoToNews'", AppCompatTextView.class);
    goToNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_share, "field 'tvGoToShare' and method 'onShare'");
    target.tvGoToShare = Utils.castView(view, R.id.tv_go_to_share, "field 'tvGoToShare'", AppCompatTextView.class);
    goToShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.tvLevelText = Utils.findRequiredViewAsType(source, R.id.tv_level_text, "field 'tvLevelText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_buy, "field 'tvGoToBuy' and method 'onGoToBuy'");
    target.tvGoToBuy = Utils.castView(view, R.id.tv_go_to_buy, "field 'tvGoToBuy'", AppCompatTextView.class);
    goToBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToBuy();
      }
    });
    // This view has a handler but no field, so it is looked up without a cast and kept only for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_mem_pro_tips, "method 'onMemProTips'");
    memProTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemProTips();
      }
    });
    // This row and the five day rows after it all call onMemProTips, giving seven views in total
    // that open the same handler.
    view = Utils.findRequiredView(source, R.id.lin_day_buy_coin, "method 'onMemProTips'");
    dayBuyCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemProTips();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_day_sign, "method 'onMemProTips'");
    daySignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemProTips();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_day_send_show, "method 'onMemProTips'");
    daySendShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemProTips();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_day_say_show, "method 'onMemProTips'");
    daySayShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemProTips();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_day_news, "method 'onMemProTips'");
    dayNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemProTips();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_day_share, "method 'onMemProTips'");
    dayShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemProTips();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_reward, "method 'onLevelReward'");
    levelRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLevelReward();
      }
    });
    // The back and home icons are bound the same way: handler only, no delegate field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHome();
      }
    });
  }

  /**
   * Call once when the delegate's view is torn down; after this, the delegate's view fields are
   * null, so code that runs later must not read them.
   */
  @Override
  public void unbind() {
    EquityMemProUpRewardDelegate target = this.target;
    // The target is cleared first below, so a second unbind call sees null here and throws instead
    // of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor assigned is reset here, so the delegate stops holding views
    // from the old layout.
    target.pbVip = null;
    target.vpVipCardList = null;
    target.ivHead = null;
    target.ivHeadTop = null;
    target.ivLevelIcon = null;
    target.tvNowExp = null;
    target.rlvProInfo = null;
    target.tvGoToSign = null;
    target.tvGoToSend = null;
    target.tvGoToSay = null;
    target.tvGoToNews = null;
    target.tvGoToShare = null;
    target.nsvContent = null;
    target.tvLevelText = null;
    target.tvGoToBuy = null;

    // Removing each listener matters because every anonymous listener captures the delegate, so a
    // live view would otherwise keep it reachable.
    goToSignView.setOnClickListener(null);
    goToSignView = null;
    goToSendView.setOnClickListener(null);
    goToSendView = null;
    goToSayView.setOnClickListener(null);
    goToSayView = null;
    goToNewsView.setOnClickListener(null);
    goToNewsView = null;
    goToShareView.setOnClickListener(null);
    goToShareView = null;
    goToBuyView.setOnClickListener(null);
    goToBuyView = null;
    memProTipsView.setOnClickListener(null);
    memProTipsView = null;
    dayBuyCoinView.setOnClickListener(null);
    dayBuyCoinView = null;
    daySignView.setOnClickListener(null);
    daySignView = null;
    daySendShowView.setOnClickListener(null);
    daySendShowView = null;
    daySayShowView.setOnClickListener(null);
    daySayShowView = null;
    dayNewsView.setOnClickListener(null);
    dayNewsView = null;
    dayShareView.setOnClickListener(null);
    dayShareView = null;
    levelRewardView.setOnClickListener(null);
    levelRewardView = null;
    backView.setOnClickListener(null);
    backView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
