/*
 * Connects a MimeDelegate to its inflated layout. The constructor finds each required view under
 * the given root, stores it in the delegate's field, and for clickable views attaches a debounced
 * listener that calls the matching delegate method. Every view that gets a listener is also kept
 * in a private field of this class. unbind() uses those fields to detach the listeners and clears
 * the delegate's view fields. Construct once per inflated layout and call unbind() exactly once; a
 * second call throws.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.widget.IndictorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Lives for one inflated layout. The target reference is the only state that marks whether the
 * binding is still live.
 */
public class MimeDelegate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); unbind() treats null as "already cleared".
   */
  private MimeDelegate target;

  /**
   * The view fields below each hold a view that received a click listener, so unbind() can remove
   * it. Views bound only as data (no listener) are not kept here, because they have nothing to
   * detach.
   */
  private View view43d;

  private View view893;

  private View view840;

  private View view315;

  private View view317;

  private View view316;

  private View view318;

  private View view310;

  private View view3c5;

  private View view95c;

  private View view407;

  private View view62a;

  private View view42f;

  private View view7bb;

  private View view4e3;

  private View view5bf;

  private View view532;

  private View view7a4;

  private View view882;

  private View view547;

  private View view97d;

  private View view54d;

  private View view59f;

  private View view4bd;

  private View view980;

  private View view335;

  /**
   * Every lookup is required. If the layout under source lacks any of these ids, or has one with
   * the wrong widget type, construction fails at once instead of leaving a null field for later.
   * For each clickable view the order is: find it, cast it into the delegate field, remember it
   * here, then attach the listener.
   */
  public MimeDelegate_ViewBinding(final MimeDelegate target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view between its lookup and its listener setup.
    View view;
    target.rlvMyCoupons = Utils.findRequiredViewAsType(source, R.id.rlv_my_coupons, "field 'rlvMyCoupons'", RecyclerView.class);
    // The description string only feeds the error message when the id is missing; it names both
    // the field and the method that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_no_coupons, "field 'ivNoCoupons' and method 'onNoCoupons'");
    // castView checks the found view against the expected class. A layout that uses a different
    // widget for this id throws here, with the message naming the field.
    target.ivNoCoupons = Utils.castView(view, R.id.iv_no_coupons, "field 'ivNoCoupons'", AppCompatImageView.class);
    view43d = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable post has run. A quick double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter, so the view keeps the
        // delegate reachable until unbind() removes the listener.
        target.onNoCoupons();
      }
    });
    target.rlvMineUse = Utils.findRequiredViewAsType(source, R.id.rlv_mine_use, "field 'rlvMineUse'", RecyclerView.class);
    // The field name, the id and the handler need not match. Here the tv_nick_name view fills
    // tvName, and clicking it calls onSetHead.
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvName' and method 'onSetHead'");
    target.tvName = Utils.castView(view, R.id.tv_nick_name, "field 'tvName'", AppCompatTextView.class);
    view893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onLoginClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", AppCompatTextView.class);
    view840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    // The clCardCode field receives the cl_card_coin view, and clicks go to onCoin. Go by the id
    // when editing the layout.
    view = Utils.findRequiredView(source, R.id.cl_card_coin, "field 'clCardCode' and method 'onCoin'");
    target.clCardCode = Utils.castView(view, R.id.cl_card_coin, "field 'clCardCode'", ConstraintLayout.class);
    view315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoin();
      }
    });
    // Bound as a field only: no listener is set and no view field is kept, so unbind() only nulls
    // the delegate field.
    target.tvMimePointNum = Utils.findRequiredViewAsType(source, R.id.tv_mime_point_num, "field 'tvMimePointNum'", AppCompatTextView.class);
    target.tvMimeCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_mime_coin_num, "field 'tvMimeCoinNum'", AppCompatTextView.class);
    // The clMemCard field holds the cl_card_point view, and clicks call onLinCardPoint.
    view = Utils.findRequiredView(source, R.id.cl_card_point, "field 'clMemCard' and method 'onLinCardPoint'");
    target.clMemCard = Utils.castView(view, R.id.cl_card_point, "field 'clMemCard'", ConstraintLayout.class);
    view317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinCardPoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_card_limit_coin, "field 'clCardLimitCoin' and method 'onLimitCoin'");
    target.clCardLimitCoin = Utils.castView(view, R.id.cl_card_limit_coin, "field 'clCardLimitCoin'", ConstraintLayout.class);
    view316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLimitCoin();
      }
    });
    target.tvMimeLimitCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_mime_limit_coin_num, "field 'tvMimeLimitCoinNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_card_ticket, "field 'clCardTicket' and method 'onCardTicket'");
    target.clCardTicket = Utils.castView(view, R.id.cl_card_ticket, "field 'clCardTicket'", ConstraintLayout.class);
    view318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardTicket();
      }
    });
    target.tvMimeTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_mime_ticket_num, "field 'tvMimeTicketNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_baby_point_content, "field 'clBabyPointContent' and method 'onBabyPoint'");
    target.clBabyPointContent = Utils.castView(view, R.id.cl_baby_point_content, "field 'clBabyPointContent'", ConstraintLayout.class);
    view310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBabyPoint();
      }
    });
    target.tvBabyPoint = Utils.findRequiredViewAsType(source, R.id.tv_baby_point, "field 'tvBabyPoint'", AppCompatTextView.class);
    // Despite the tv prefix, tvBindCard is bound to iv_bind_card and cast to AppCompatImageView.
    // Changing either the field type or the widget in the layout makes this cast throw.
    view = Utils.findRequiredView(source, R.id.iv_bind_card, "field 'tvBindCard' and method 'onBindCard'");
    target.tvBindCard = Utils.castView(view, R.id.iv_bind_card, "field 'tvBindCard'", AppCompatImageView.class);
    view3c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindCard();
      }
    });
    // The score text is clickable and routes to onMimePoint.
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'onMimePoint'");
    target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", AppCompatTextView.class);
    view95c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMimePoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onHeadClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeadClick();
      }
    });
    // The next run of views is display-only and needs no unbinding beyond nulling the delegate
    // fields.
    target.linLoginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'linLoginLayout'", LinearLayoutCompat.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'onCardList'");
    target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    view62a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardList();
      }
    });
    target.linBindCardView = Utils.findRequiredViewAsType(source, R.id.lin_bind_card_view, "field 'linBindCardView'", LinearLayoutCompat.class);
    target.linTips = Utils.findRequiredViewAsType(source, R.id.lin_tips, "field 'linTips'", LinearLayoutCompat.class);
    target.tvCardStoreName = Utils.findRequiredViewAsType(source, R.id.tv_card_store_name, "field 'tvCardStoreName'", AppCompatTextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", AppCompatTextView.class);
    // The banner and indicator are third-party or app widgets, bound the same way; the cast
    // enforces their exact types.
    target.cbCenterBanner = Utils.findRequiredViewAsType(source, R.id.cb_center_banner, "field 'cbCenterBanner'", ConvenientBanner.class);
    target.indictorView = Utils.findRequiredViewAsType(source, R.id.main_indicator, "field 'indictorView'", IndictorView.class);
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", AppCompatImageView.class);
    target.rlPushMessagePoint = Utils.findRequiredViewAsType(source, R.id.rl_push_message_point, "field 'rlPushMessagePoint'", RelativeLayout.class);
    target.tvPushMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_push_message_num, "field 'tvPushMessageNum'", AppCompatTextView.class);
    // From here on, the membership, order and error-tip views are both fields and click targets,
    // so each also gets a view field for unbind().
    view = Utils.findRequiredView(source, R.id.iv_mem_pro, "field 'ivMemPro' and method 'onMemProHome'");
    target.ivMemPro = Utils.castView(view, R.id.iv_mem_pro, "field 'ivMemPro'", AppCompatImageView.class);
    view42f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMemProHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_mem_pro, "field 'tvGetMemPro' and method 'onGetMemPro'");
    target.tvGetMemPro = Utils.castView(view, R.id.tv_get_mem_pro, "field 'tvGetMemPro'", AppCompatTextView.class);
    view7bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetMemPro();
      }
    });
    target.ivProFlag = Utils.findRequiredViewAsType(source, R.id.iv_pro_flag, "field 'ivProFlag'", AppCompatImageView.class);
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'ivHeadTop'", AppCompatImageView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_buy_coin_order, "field 'linBuyCoin' and method 'onBuyCoinOrder'");
    target.linBuyCoin = Utils.castView(view, R.id.lin_buy_coin_order, "field 'linBuyCoin'", LinearLayoutCompat.class);
    view4e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyCoinOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ticket_order, "field 'linTicketOrder' and method 'onTicketOrder'");
    target.linTicketOrder = Utils.castView(view, R.id.lin_ticket_order, "field 'linTicketOrder'", LinearLayoutCompat.class);
    view5bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTicketOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_integral_order, "field 'linIntegralOrder' and method 'onIntegral'");
    target.linIntegralOrder = Utils.castView(view, R.id.lin_integral_order, "field 'linIntegralOrder'", LinearLayoutCompat.class);
    view532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntegral();
      }
    });
    // The error-tips text is itself clickable, calling onErrorTips.
    view = Utils.findRequiredView(source, R.id.tv_error_tips, "field 'tvErrorTips' and method 'onErrorTips'");
    target.tvErrorTips = Utils.castView(view, R.id.tv_error_tips, "field 'tvErrorTips'", AppCompatTextView.class);
    view7a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onErrorTips();
      }
    });
    target.tvCardValidDay = Utils.findRequiredViewAsType(source, R.id.tv_card_valid_day, "field 'tvCardValidDay'", AppCompatTextView.class);
    target.linHasCard = Utils.findRequiredViewAsType(source, R.id.lin_has_card, "field 'linHasCard'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_my_coupons, "field 'tvMyCoupons' and method 'onMyCoupons'");
    target.tvMyCoupons = Utils.castView(view, R.id.tv_my_coupons, "field 'tvMyCoupons'", AppCompatTextView.class);
    view882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyCoupons();
      }
    });
    // From here on, views are bound to a method only. The delegate has no field for them, so the
    // view field in this class is the sole reference unbind() has to clear their listeners.
    view = Utils.findRequiredView(source, R.id.lin_message, "method 'onMessage'");
    view547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onService'");
    view97d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onService();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_more_coupons, "method 'onMoreCoupons'");
    view54d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreCoupons();
      }
    });
    // Clicks on lin_send_coin call onLinSendCoin.
    view = Utils.findRequiredView(source, R.id.lin_send_coin, "method 'onLinSendCoin'");
    view59f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinSendCoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_whats_point, "method 'onWhatsPoint'");
    view4bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWhatsPoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onSettingClick'");
    view980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingClick();
      }
    });
    // Last binding. A new clickable view added here also needs a view field above and a matching
    // detach step in unbind().
    view = Utils.findRequiredView(source, R.id.cl_point, "method 'onPoint'");
    view335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPoint();
      }
    });
  }

  /**
   * Releases the layout's views from the delegate and detaches all listeners, so neither side
   * keeps the other alive after the view is gone.
   */
  @Override
  public void unbind() {
    // Read into a local first so the clearing below can still use the delegate after the field is
    // nulled.
    MimeDelegate target = this.target;
    // Guards against a double unbind. The second call finds target null and throws instead of
    // touching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the work below, so the "already cleared" state is set even if a later step
    // throws.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added there must be added to
    // this list, or the delegate will keep holding that view.
    target.rlvMyCoupons = null;
    target.ivNoCoupons = null;
    target.rlvMineUse = null;
    target.tvName = null;
    target.tvLogin = null;
    target.clCardCode = null;
    target.tvMimePointNum = null;
    target.tvMimeCoinNum = null;
    target.clMemCard = null;
    target.clCardLimitCoin = null;
    target.tvMimeLimitCoinNum = null;
    target.clCardTicket = null;
    target.tvMimeTicketNum = null;
    target.clBabyPointContent = null;
    target.tvBabyPoint = null;
    target.tvBindCard = null;
    target.tvScore = null;
    target.ivHead = null;
    target.linLoginLayout = null;
    target.ivTopBg = null;
    target.rlCard = null;
    target.linBindCardView = null;
    target.linTips = null;
    target.tvCardStoreName = null;
    target.tvCardNum = null;
    target.cbCenterBanner = null;
    target.indictorView = null;
    target.ivStoreLogo = null;
    target.rlPushMessagePoint = null;
    target.tvPushMessageNum = null;
    target.ivMemPro = null;
    target.tvGetMemPro = null;
    target.ivProFlag = null;
    target.ivHeadTop = null;
    target.tvPoint = null;
    target.linBuyCoin = null;
    target.linTicketOrder = null;
    target.linIntegralOrder = null;
    target.tvErrorTips = null;
    target.tvCardValidDay = null;
    target.linHasCard = null;
    target.tvMyCoupons = null;

    // Each listener is removed before its reference is dropped. Removing it breaks the listener's
    // hold on the target; nulling the field releases the view from this binding.
    view43d.setOnClickListener(null);
    view43d = null;
    view893.setOnClickListener(null);
    view893 = null;
    view840.setOnClickListener(null);
    view840 = null;
    view315.setOnClickListener(null);
    view315 = null;
    view317.setOnClickListener(null);
    view317 = null;
    view316.setOnClickListener(null);
    view316 = null;
    view318.setOnClickListener(null);
    view318 = null;
    view310.setOnClickListener(null);
    view310 = null;
    view3c5.setOnClickListener(null);
    view3c5 = null;
    view95c.setOnClickListener(null);
    view95c = null;
    view407.setOnClickListener(null);
    view407 = null;
    view62a.setOnClickListener(null);
    view62a = null;
    view42f.setOnClickListener(null);
    view42f = null;
    view7bb.setOnClickListener(null);
    view7bb = null;
    view4e3.setOnClickListener(null);
    view4e3 = null;
    view5bf.setOnClickListener(null);
    view5bf = null;
    view532.setOnClickListener(null);
    view532 = null;
    view7a4.setOnClickListener(null);
    view7a4 = null;
    view882.setOnClickListener(null);
    view882 = null;
    // The method-only views are detached the same way, since this class holds their only
    // reference.
    view547.setOnClickListener(null);
    view547 = null;
    view97d.setOnClickListener(null);
    view97d = null;
    view54d.setOnClickListener(null);
    view54d = null;
    view59f.setOnClickListener(null);
    view59f = null;
    view4bd.setOnClickListener(null);
    view4bd = null;
    view980.setOnClickListener(null);
    view980 = null;
    // Last of the clickable views; each one attached in the constructor has a pair of lines here.
    view335.setOnClickListener(null);
    view335 = null;
  }
}
