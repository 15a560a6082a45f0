/*
 * Runs the personal centre tab. It shows the profile, the selected membership card with its
 * balances, a pro-member badge, a coupon strip, a banner and a grid of function buttons, and it
 * routes taps to other delegates. Data arrives through chained asynchronous requests: initUserData
 * asks for the card list, then the chosen card's detail, then that card's store assets, while a
 * separate chain fetches brands and then the member's coupons. The results are kept in fields such
 * as cardId, mCardDetailData, mSelectCardDollData and brandId, which the click handlers read
 * later, so most handlers check login and these fields before navigating. Refreshes come from the
 * entering fragment animation and from EventBus events, registered in onStart and unregistered in
 * onDestroy.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.animation.Animator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.db.DatabaseManager;
import com.cyvonor.qigyou.ec.delegates.BottomItemDelegate;
import com.cyvonor.qigyou.ec.entity.coupon.CouponNewBackendEntity;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProInfoEntity;
import com.cyvonor.qigyou.ec.entity.index.HomeDataEntity;
import com.cyvonor.qigyou.ec.entity.message.Message;
import com.cyvonor.qigyou.ec.entity.message.MessageDao;
import com.cyvonor.qigyou.ec.entity.mime.CardDetailEntity;
import com.cyvonor.qigyou.ec.entity.mime.CardListEntity;
import com.cyvonor.qigyou.ec.entity.mime.MimeCenterButtonEntity;
import com.cyvonor.qigyou.ec.entity.mime.MimeDollEntity;
import com.cyvonor.qigyou.ec.entity.mime.PersonCenterEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.NewBrandEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.coin.CoinListDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponGetNewDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponListDelegate;
import com.cyvonor.qigyou.ec.main.customgift.CustomDetailDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityMemProCouponUseDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityMemProPageDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityNewMemProCouponRewardDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityOpenDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuyHomeDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuyOrderListDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupingListDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralOrderListDelegate;
import com.cyvonor.qigyou.ec.main.limitcoin.LimitCoinDelegate;
import com.cyvonor.qigyou.ec.main.login.LoginDelegate;
import com.cyvonor.qigyou.ec.main.match.FyMatchDelegate;
import com.cyvonor.qigyou.ec.main.match.FyMatchListDelegate;
import com.cyvonor.qigyou.ec.main.message.MessageDelegate;
import com.cyvonor.qigyou.ec.main.mime.adapter.MimeCouponListAdapter;
import com.cyvonor.qigyou.ec.main.mime.adapter.MineUseAdapter;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.news.NewsListDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.StoresPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderListDelegate;
import com.cyvonor.qigyou.ec.main.order.adapter.OrderCouponAdapter;
import com.cyvonor.qigyou.ec.main.playticket.PlayTicketRecordGoodsDelegate;
import com.cyvonor.qigyou.ec.main.point.PointHomeDelegate;
import com.cyvonor.qigyou.ec.main.qidou.QiDouListDelegate;
import com.cyvonor.qigyou.ec.main.qrcode.QrCodeDelegate;
import com.cyvonor.qigyou.ec.main.snapped.SnappedHomeDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketVerificationListDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsOrderListDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsRecordDelegate;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.ec.widget.IndictorView;
import com.cyvonor.qigyou.event.CardSelectEvent;
import com.cyvonor.qigyou.event.CityEvent;
import com.cyvonor.qigyou.event.DataPerfectEvent;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.MemProRefreshEvent;
import com.cyvonor.qigyou.event.MessageHomeRefreshEvent;
import com.cyvonor.qigyou.event.MimeBannerFinishEvent;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.ui.banner.HolderCreator;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 我的
 */

public class MimeDelegate extends BottomItemDelegate implements View.OnClickListener {

    /**
     * Set when an entering animation has triggered a refresh. onPause and exit animations clear
     * it, so the next time the tab is entered onCreateAnimator loads user data again.
     */
    private boolean isGetData = false;

    /**
     * True only after the card list request returns code "1", and code "2" sets it back to false.
     * It starts false, and onCardList refuses to open the card list while it is false.
     */
    private boolean hasCity = false;
    /**
     * Whether the centre banner scrolls in a loop. initBanner sets it from the image count, and it
     * is true only for two or more images.
     */
    private boolean canLoop = false;

    /**
     * 娃娃积分
     */
    @BindView(R.id.cl_baby_point_content)
    ConstraintLayout clBabyPointContent = null;

    /**
     * 限定币
     */
    @BindView(R.id.cl_card_limit_coin)
    ConstraintLayout clCardLimitCoin = null;

    /**
     * 趣玩票
     */
    @BindView(R.id.cl_card_ticket)
    ConstraintLayout clCardTicket = null;

    /**
     * 我的优惠券列表
     */
    @BindView(R.id.rlv_my_coupons)
    RecyclerView rlvMyCoupons = null;
    /**
     * Created in initView, which runs only for a signed-in user on bind or on a LoginEvent.
     * initData writes coupons into it, so the coupon strip depends on initView having run first.
     */
    MimeCouponListAdapter mCouponsAdapter = null;

    /**
     * 暂无优惠券
     */
    @BindView(R.id.iv_no_coupons)
    AppCompatImageView ivNoCoupons = null;

    /**
     * 我的功能
     */
    @BindView(R.id.rlv_mine_use)
    RecyclerView rlvMineUse = null;
    /**
     * Adapter of the four-column function grid. Its data is the button list of mCenterButtons, so
     * a grid position indexes the same list that the grid click handler reads.
     */
    MineUseAdapter mAdapter = null;

    /**
     * 用户昵称
     */
    @BindView(R.id.tv_name)
    AppCompatTextView tvName = null;

    /**
     * 一键登录
     */
    @BindView(R.id.tv_login)
    AppCompatTextView tvLogin = null;

    /**
     * 卡币条目
     */
    @BindView(R.id.cl_card_code)
    ConstraintLayout clCardCode = null;

    /**
     * 会员中心顶部Banner
     */
    @BindView(R.id.cb_center_banner)
    ConvenientBanner cbCenterBanner = null;

    /**
     * banner指示器
     */
    @BindView(R.id.indictorView)
    IndictorView indictorView;

    /**
     * 卡票数
     */
    @BindView(R.id.tv_mime_point_num)
    AppCompatTextView tvMimePointNum = null;

    /**
     * 卡币
     */
    @BindView(R.id.tv_mime_coin_num)
    AppCompatTextView tvMimeCoinNum = null;

    /**
     * 限定币
     */
    @BindView(R.id.tv_mime_limit_coin_num)
    AppCompatTextView tvMimeLimitCoinNum = null;

    /**
     * 趣玩票
     */
    @BindView(R.id.tv_mime_ticket_num)
    AppCompatTextView tvMimeTicketNum = null;

    /**
     * 票换积分条目
     */
    @BindView(R.id.cl_mem_card)
    ConstraintLayout clMemCard = null;

    /**
     * 绑卡
     */
    @BindView(R.id.tv_bind_card)
    AppCompatImageView tvBindCard = null;

    /**
     * 积分分数
     */
    @BindView(R.id.tv_score)
    AppCompatTextView tvScore = null;

    /**
     * 头像
     */
    @BindView(R.id.iv_head)
    CircleImageView ivHead = null;

    /**
     * 登录
     */
    @BindView(R.id.lin_login_layout)
    LinearLayoutCompat linLoginLayout = null;

    /**
     * 会卡
     */
    @BindView(R.id.rl_card)
    RelativeLayout rlCard = null;

    /**
     * 绑卡
     */
    @BindView(R.id.lin_bind_card_view)
    LinearLayoutCompat linBindCardView = null;

    /**
     * 无卡提示
     */
    @BindView(R.id.lin_tips)
    LinearLayoutCompat linTips = null;

    /**
     * 会员卡名称
     */
    @BindView(R.id.tv_card_store_name)
    AppCompatTextView tvCardStoreName = null;
    /**
     * 会员卡卡号
     */
    @BindView(R.id.tv_card_num)
    AppCompatTextView tvCardNum = null;
    /**
     * 会员卡logo
     */
    @BindView(R.id.iv_store_logo)
    AppCompatImageView ivStoreLogo = null;

    /**
     * 消息通知红点区域
     */
    @BindView(R.id.rl_push_message_point)
    RelativeLayout rlPushMessagePoint = null;

    /**
     * 消息通知条数
     */
    @BindView(R.id.tv_push_message_num)
    AppCompatTextView tvPushMessageNum = null;

    /**
     * 有卡片的区域
     */
    @BindView(R.id.lin_has_card)
    LinearLayoutCompat linHasCard = null;

    /**
     * 顶部背景
     */
    @BindView(R.id.iv_top_bg)
    AppCompatImageView ivTopBg = null;

    /**
     * 到期日或者已过期
     */
    @BindView(R.id.tv_card_valid_day)
    AppCompatTextView tvCardValidDay = null;

    /**
     * 会员卡错误提示
     */
    @BindView(R.id.tv_error_tips)
    AppCompatTextView tvErrorTips;

    /**
     * pro主页
     */
    @BindView(R.id.iv_mem_pro)
    AppCompatImageView ivMemPro = null;

    /**
     * 获得pro
     */
    @BindView(R.id.tv_get_mem_pro)
    AppCompatTextView tvGetMemPro = null;

    /**
     * pro标记
     */
    @BindView(R.id.iv_pro_flag)
    AppCompatImageView ivProFlag = null;

    /**
     * 头像框
     */
    @BindView(R.id.iv_head_top)
    AppCompatImageView ivHeadTop = null;

    /**
     * 门店可用积分
     */
    @BindView(R.id.tv_point)
    AppCompatTextView tvPoint = null;

    /**
     * 娃娃积分
     */
    @BindView(R.id.tv_baby_point)
    AppCompatTextView tvBabyPoint = null;

    /**
     * 我的购币
     */
    @BindView(R.id.lin_buy_coin)
    LinearLayoutCompat linBuyCoin = null;

    /**
     * 我的趣玩票
     */
    @BindView(R.id.lin_ticket_order)
    LinearLayoutCompat linTicketOrder = null;

    /**
     * 积分订单
     */
    @BindView(R.id.lin_integral_order)
    LinearLayoutCompat linIntegralOrder = null;

    /**
     * 我的优惠券
     */
    @BindView(R.id.tv_my_coupons)
    AppCompatTextView tvMyCoupons = null;

    /**
     * Opens the limited-coin page for the selected card's store. It needs login, a non-empty
     * cardId and a parsed store-asset body. Status "0" shows a not-yet-available toast, and any
     * other status opens the page with the store id (mdxx) from the card detail.
     */
    @OnClick(R.id.cl_card_limit_coin)
    void onLimitCoin() {
        if (LoginManager.getLoginStatus()) {
            if (StringUtil.isNotEmpty(cardId)) {
                // mSelectCardDollData stays null until getStoreAsset's response is parsed, so a
                // tap made before then returns here without any feedback.
                if (mSelectCardDollData == null || mSelectCardDollData.getBody() == null) {
                    return;
                }
                if (mSelectCardDollData.getBody().getLimitCoinStatus().equals("0")) {
                    showLongToast("该门店暂未开通限定币，敬请期待");
                } else {
                    getParentDelegate().getSupportDelegate().start(LimitCoinDelegate.create(mCardDetailData.getData().getCardInfo().getMdxx()));
                }
            } else {
                showLongToast("请先领取会员卡");
            }

        } else {
            // Signed-out users are sent to one-key login with the parent delegate, the same
            // fallback most handlers below use.
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }

    }

    /**
     * Uses the same gating as onLimitCoin, keyed on the play-ticket status instead. When opened,
     * the ticket page receives the card number, cardId, the card's ticket balance, the store name
     * and the store id, all taken from mCardDetailData.
     */
    @OnClick(R.id.cl_card_ticket)
    void onCardTicket() {
        if (LoginManager.getLoginStatus()) {
            if (StringUtil.isNotEmpty(cardId)) {
                if (mSelectCardDollData == null || mSelectCardDollData.getBody() == null) {
                    return;
                }
                if (mSelectCardDollData.getBody().getPlayTicketStatus().equals("0")) {
                    showLongToast("该门店暂未开通趣玩票，敬请期待");
                } else {
                    getParentDelegate().getSupportDelegate().start(PlayTicketRecordGoodsDelegate.create(mCardDetailData.getData().getCardInfo().getCardNum(),
                            cardId,
                            mCardDetailData.getData().getCardInfo().getFunTicket(),
                            mCardDetailData.getData().getCardInfo().getCardStoreName(),
                            mCardDetailData.getData().getCardInfo().getMdxx()));
                }
            } else {
                showLongToast("请先领取会员卡");
            }

        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    /**
     * Unlike the two handlers above, this one gates on a loaded card detail rather than on cardId,
     * then on the store-asset body. Only doll type "1" launches the WeChat mini program, passing
     * the doll store id as a string; every other type shows a not-yet-available toast.
     */
    @OnClick(R.id.cl_baby_point_content)
    void onBabyPoint() {
        if (LoginManager.getLoginStatus()) {
            if (mCardDetailData == null || mCardDetailData.getData() == null) {
                showLongToast("请先领取会员卡");
            } else {
                if (mSelectCardDollData == null || mSelectCardDollData.getBody() == null) {
                    return;
                }
                if (mSelectCardDollData.getBody().getDollType().equals("1")) {
                    openWxMini(String.valueOf(mSelectCardDollData.getBody().getDollStoreId()));
                } else {
                    showLongToast("该门店暂未开通娃娃积分服务，敬请期待");
                }
            }
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }

    }

    /**
     * The empty-coupon placeholder opens the coupon claim page for signed-in users.
     */
    @OnClick(R.id.iv_no_coupons)
    void onNoCoupons() {
        if (LoginManager.getLoginStatus()) {
            getParentDelegate().getSupportDelegate().start(new CouponGetNewDelegate());
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(R.id.iv_message)
    void onMessage() {
        if (LoginManager.getLoginStatus()) {
            getParentDelegate().getSupportDelegate().start(new MessageDelegate());
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }

    }

    /**
     * Customer service is opened through IntentUtils.startToQQPage with the parent's support
     * delegate.
     */
    @OnClick(R.id.iv_service)
    void onService() {
        if (LoginManager.getLoginStatus()) {
            IntentUtils.startToQQPage(getParentDelegate().getSupportDelegate());
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(R.id.lin_buy_coin)
    void onBuyCoinOrder() {
        if (LoginManager.getLoginStatus()) {
            getParentDelegate().getSupportDelegate().start(new OrderListDelegate());
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(R.id.lin_ticket_order)
    void onTicketOrder() {
        if (LoginManager.getLoginStatus()) {
            getParentDelegate().getSupportDelegate().start(new TicketsOrderListDelegate());
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(R.id.lin_integral_order)
    void onIntegral() {
        if (LoginManager.getLoginStatus()) {
            // Both flags passed to the integral order list are false.
            getParentDelegate().getSupportDelegate().start(IntegralOrderListDelegate.create(false, false));
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(R.id.tv_my_coupons)
    void onMyCoupons() {
        if (LoginManager.getLoginStatus()) {
            // The coupon title and the "more" link below both open the same coupon list, created
            // with false.
            getParentDelegate().getSupportDelegate().start(CouponListDelegate.create(false));
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(R.id.tv_more_coupons)
    void onMoreCoupons() {
        if (LoginManager.getLoginStatus()) {
            getParentDelegate().getSupportDelegate().start(CouponListDelegate.create(false));
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(R.id.lin_send_coin)
    void onLinSendCoin() {
        if (LoginManager.getLoginStatus()) {
            // Opens the coin transfer page. Grid button 117 opens the same page without a login
            // check.
            getParentDelegate().getSupportDelegate().start(SendCoinDelegate.create(false));
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }

    }

    /**
     * Store id (mdxx) of the card currently shown, copied from the card detail response. It is
     * reset to an empty string when the card detail fails, when the card is cancelled, when the
     * user has no cards, and on sign-out. onPoint passes it on to the points home page.
     */
    private String mCheckedCardStoreId;

    /**
     * Pro会员主页
     */
    @OnClick(R.id.iv_mem_pro)
    void onMemProHome() {
        // Opens the pro home without a login check. initUserData hides this view when signed out,
        // and initMemInfo shows it for every status except "4".
        getParentDelegate().getSupportDelegate().start(EquityMemProPageDelegate.create(false));
    }

    /**
     * 获得pro
     */
    @OnClick(R.id.tv_get_mem_pro)
    void onGetMemPro() {
        // Has no login check either. initUserData hides this text when signed out, and initMemInfo
        // shows it only for pro status "4".
        getParentDelegate().getSupportDelegate().start(new EquityOpenDelegate());
    }

    /**
     * 积分页
     */
    @OnClick(R.id.tv_score)
    void onMimePoint() {
        if (LoginManager.getLoginStatus()) {
            getParentDelegate().getSupportDelegate().start(new QiDouListDelegate());
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }

    }

    /**
     * 卡币页
     */
    @OnClick(R.id.cl_card_code)
    void onCoin() {
        // The try block swallows any exception from the nested getters, for example card info that
        // is null, so the tap then does nothing.
        try {
            if (LoginManager.getLoginStatus()) {
                if (mCardDetailData == null || mCardDetailData.getData() == null) {
                    showLongToast("请先领取会员卡");
                } else {
                    getParentDelegate().getSupportDelegate().start(CoinListDelegate.create(mCardDetailData.getData().getCardInfo().getCardStoreName(),
                            mCardDetailData.getData().getCardInfo().getCardNum(),
                            cardId));
                }
            } else {
                LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
            }
        } catch (Exception e) {

        }
    }

    /**
     * 卡列表页
     */
    @OnClick(R.id.rl_card)
    void onCardList() {
        // Login is read here from the login_state preference rather than from LoginManager. The
        // list also needs hasCity, which only a card list response with code "1" sets to true.
        if (AtmosPreference.getCustomIntPre("login_state") == 1) {
            if (hasCity) {
                getParentDelegate().getSupportDelegate().start(new MemCardListNewDelegate());
            } else {
                showLongToast("请选择所在城市");
            }
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    /**
     * 怎么获得积分
     */
    @OnClick(R.id.tv_whats_point)
    void onWhatsPoint() {
        // Opens a fixed help page in WebViewDelegate, titled from a string resource, with no login
        // check.
        getParentDelegate().getSupportDelegate().start(WebViewDelegate.create("https://image.vendor.example/html/index.html#/exchange?app=android", getString(R.string.how_to_get_point), false));
    }

    /**
     * 头像点击事件
     */
    @OnClick(R.id.iv_head)
    void onHeadClick() {
        if (LoginManager.getLoginStatus()) {
            getParentDelegate().getSupportDelegate().start(new AccountSettingDelegate());
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }

    }

    /**
     * 点击设置
     */
    @OnClick(R.id.iv_setting)
    void onSettingClick() {
        // Settings opens the account settings page without a login check, while the avatar and
        // name taps require login first.
        getParentDelegate().getSupportDelegate().start(new AccountSettingDelegate());
    }


    /**
     * 点击登录
     */
    @OnClick(R.id.tv_login)
    void onLoginClick() {
        // When already signed in, this starts LoginDelegate for a result with request code -1.
        // When signed out, it takes the same one-key login path as the other handlers.
        if (LoginManager.getLoginStatus()) {
            getParentDelegate().getSupportDelegate().startForResult(new LoginDelegate(), -1);
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    /**
     * 点击绑卡
     */
    @OnClick(R.id.tv_bind_card)
    void onBindCard() {
        if (LoginManager.getLoginStatus()) {
            if (StringUtil.isNotEmpty(cardId)) {
                // The bind page opens only when a card detail is loaded and its card type is not
                // 1. getCardDetail hides the bind view for type 1 cards, so for those cards a tap
                // does nothing.
                if (mCardDetailData != null && mCardDetailData.getData() != null && mCardDetailData.getData().getCardInfo().getCardType() != 1) {
                    getParentDelegate().getSupportDelegate().start(MemCardBindDelegate.create(cardId, mCardDetailData.getData().getCardInfo().getCardStoreName(), mCardDetailData.getData().getCardInfo().getCardType(), mCardDetailData.getData().getCardInfo().getCardNum(), false));
                }
            } else {
                showLongToast("请先领取会员卡");
            }

        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    /**
     * 点击趣票换积分
     */
    @OnClick(R.id.cl_mem_card)
    void onLinCardPoint() {
        if (LoginManager.getLoginStatus()) {
            // Ticket-to-points needs only a non-empty cardId, not a loaded card detail.
            if (StringUtil.isNotEmpty(cardId)) {
                getParentDelegate().getSupportDelegate().start(MemTicketToPointDelegate.create(cardId));
            } else {
                showLongToast("请先领取会员卡");
            }

        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    /**
     * 点击去兑换
     */
    @OnClick(R.id.tv_point)
    void onPoint() {
        if (LoginManager.getLoginStatus()) {
            if (StringUtil.isNotEmpty(cardId)) {
                if (mCardDetailData != null) {
                    // Only a pointsEntry of "1" opens the points home; any other value ignores the
                    // tap. mCheckedCardStoreId is empty here if the card detail marked the card as
                    // cancelled.
                    if (mCardDetailData.getData().getCardInfo().getPointsEntry().equals("1")) {        //积分入口：1显示
                        getParentDelegate().getSupportDelegate().start(PointHomeDelegate.create(mCheckedCardStoreId, mCardDetailData.getData().getCardInfo().getCardNum(), cardId));
                    }
                }
            } else {
                showLongToast("请先领取会员卡");
            }
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }

    }

    /**
     * 修改信息
     */
    @OnClick(R.id.tv_name)
    void onSetHead() {
        if (LoginManager.getLoginStatus()) {
            getParentDelegate().getSupportDelegate().start(new AccountSettingDelegate());
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    /**
     * 点击错误提示
     */
    @OnClick(R.id.tv_error_tips)
    void onErrorTips() {
        // The dialog text comes from a string resource, and confirming it also leaves this page
        // (see showErrorTipsDialog).
        showErrorTipsDialog(getString(R.string.mem_card_error_info));
    }

    /**
     * Shows a non-cancelable dialog, so back and outside taps do not close it. The only exit is
     * the confirm button, which dismisses the dialog and then pops this delegate's own support
     * stack. The width is 80% of the screen: for example, a 1080 px screen gives (int) 864.0 = 864
     * px, and the height wraps the content.
     */
    private void showErrorTipsDialog(String info) {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_mem_card_error_tips);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8),
                WindowManager.LayoutParams.WRAP_CONTENT);

        AppCompatTextView tvErrorInfo = window.findViewById(R.id.tv_error_info);
        AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);
        tvErrorInfo.setText(info);

        tvSure.setOnClickListener((view) -> {
            dialog.dismiss();
            getSupportDelegate().pop();
        });
    }

    @Override
    public Object setLayout() {
        // Returned to the base class as the layout resource for this tab.
        return R.layout.delegate_mime;
    }

    /**
     * Runs once views are bound. The function grid and the unread count are set up for everyone,
     * while the coupon list and the brand-then-coupon requests start only for a signed-in user.
     * Card and profile data load later, from onCreateAnimator or from events.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initRecycleView();
        initMessageInfo();
        if (LoginManager.getLoginStatus()) {
            initView();
            getBrandsInfo();
        }
    }

    private void initMessageInfo() {
        // Counts the current user's unread messages in the local greenDAO message table, matching
        // read status false and the stored user_id. It shows the count in the red badge and hides
        // the badge when there are none.
        List<Message> message = DatabaseManager.getInstance().getMessageDao().queryBuilder()
                .where(MessageDao.Properties.ReadStatus.eq(false), MessageDao.Properties.UserId.eq(AtmosPreference.getCustomStringPre("user_id"))).list();
        if (message.size() > 0) {
            rlPushMessagePoint.setVisibility(View.VISIBLE);
            tvPushMessageNum.setText(String.valueOf(message.size()));
        } else {
            rlPushMessagePoint.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // Builds a fresh coupon adapter on each call and attaches it to a horizontal list. A
        // LoginEvent calls this again and replaces the previous adapter, so the next initData
        // fills the new one.
        mCouponsAdapter = new MimeCouponListAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvMyCoupons.setLayoutManager(linearLayoutManager);
        rlvMyCoupons.setAdapter(mCouponsAdapter);
    }

    int[] images;
    String[] names;

    /**
     * Builds the centre banner from the shared static FusionField.mCenterList, read here and again
     * on each click. The MimeBannerFinishEvent subscriber calls this method, so the list must be
     * filled by the time that event is handled.
     */
    private void initBanner() {
        final List<String> centerImages = new ArrayList<>();
        for (HomeDataEntity.HomeAdBanner centerImageBean : FusionField.mCenterList) {
            centerImages.add(centerImageBean.getImageUrl());
        }

        // Looping and the custom indicator are enabled only for two or more images; a single image
        // stays still with no indicator.
        if (centerImages.size() > 1) {
            canLoop = true;
            indictorView.setVisibility(View.VISIBLE);

        } else {
            canLoop = false;
            indictorView.setVisibility(View.GONE);
        }

        // The indicator's dot count follows the image count even when the indicator is hidden.
        indictorView.setIndicatorsSize(centerImages.size());
        // The page set, click listener, auto-turn every 3000 ms, hidden built-in dots and page
        // listener are chained on the banner, and setCanLoop is applied last with the value
        // computed above.
        cbCenterBanner.setPages(new HolderCreator(), centerImages)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // Clicks index the shared list by banner position, so the list must still
                        // match the images given to setPages. Content type "2" opens a news detail
                        // with the item's uuid and type, "3" opens its html url in a web view, and
                        // any other type does nothing.
                        if ("2".equals(FusionField.mCenterList.get(position).getContentType())) {
                            //2-资讯
                            getParentDelegate().getSupportDelegate().start(NewsDetailDelegate.create(FusionField.mCenterList.get(position).getUuid(), FusionField.mCenterList.get(position).getType(), false));
                        } else if ("3".equals(FusionField.mCenterList.get(position).getContentType())) {
                            //3-外链 打开webview
                            getParentDelegate().getSupportDelegate().start(WebViewDelegate.create(FusionField.mCenterList.get(position).getHtmlUrl(), "", false));
                        }


                    }
                })
                .setPointViewVisible(false)
                .startTurning(3000)
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int i) {
                        try {
                            // Maps the page index onto an indicator dot with a modulo. For
                            // example, with 3 images page 4 selects dot 4 % 3 = 1. With an empty
                            // list the modulo throws ArithmeticException, which the catch drops.
                            indictorView.setSelectIndex(i % centerImages.size());
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    }
                })
                .setCanLoop(canLoop);

    }

    private void initRecycleView() {
        // Sets up the four-column function grid. The adapter is created before getMimeCenterButton
        // is called because that request's callback writes the button list into mAdapter.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        mAdapter = new MineUseAdapter(getContext());
        getMimeCenterButton();
        rlvMineUse.setLayoutManager(layoutManager);
        rlvMineUse.setAdapter(mAdapter);
        mAdapter.setonItemClickListener(new OrderCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Grid taps from signed-out users (login_state not 1) go to one-key login. For
                // signed-in users, a button of type "3" launches the WeChat mini program with its
                // url as the path parameter. Otherwise, an empty url dispatches on the button id,
                // and a non-empty url opens in a web view titled with the button name.
                if (AtmosPreference.getCustomIntPre("login_state") == 1) {
                    if (mCenterButtons.getBody().getButtonList().get(position).getType().equals("3")) {
                        openWxMini(mCenterButtons.getBody().getButtonList().get(position).getUrl());
                    } else {
                        if (StringUtil.isEmpty(mCenterButtons.getBody().getButtonList().get(position).getUrl())) {

                            // The button id is parsed with 0 passed as the fallback. 0 matches no
                            // case, so that id, like any unlisted number, reaches default and does
                            // nothing.
                            switch (StringUtil.IntegerValueOf(mCenterButtons.getBody().getButtonList().get(position).getButtonId(), 0)) {
                                case 101:        //会卡列表
                                    if (LoginManager.getLoginStatus()) {
                                        getParentDelegate().getSupportDelegate().start(new MemCardListNewDelegate());
                                    } else {
                                        LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                                    }
                                    break;
                                case 102:        //领取优惠券
                                    if (LoginManager.getLoginStatus()) {
                                        getParentDelegate().getSupportDelegate().start(new CouponGetNewDelegate());
                                    } else {
                                        LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                                    }
                                    break;
                                case 103:        //门店码
                                    if (LoginManager.getLoginStatus()) {
                                        getParentDelegate().getSupportDelegate().start(new MemQrCodeDelegate());
                                    } else {
                                        LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                                    }
                                    break;
                                case 104:
                                    if (LoginManager.getLoginStatus()) {
                                        getParentDelegate().getSupportDelegate().start(new CoinCodeListDelegate());
                                    } else {
                                        LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                                    }
                                    break;
                                case 105:
                                    // Button 105 only shows a short toast.
                                    BaseDelegate.showShortToast(getContext(), "敬请期待");
                                    break;
                                case 106:        //Pro会员
                                    if (LoginManager.getLoginStatus()) {
                                        // is_mem_pro is written by initMemInfo from the pro info
                                        // status. NORMAL opens the pro page, FREEZE shows a
                                        // contact-support toast, and any other stored value opens
                                        // the pro purchase page.
                                        String isMemPro = AtmosPreference.getCustomStringPre("is_mem_pro");
                                        if (isMemPro.equals(FusionCode.MEM_PRO_STATUS.NORMAL)) {
                                            getParentDelegate().getSupportDelegate().start(new EquityMemProPageDelegate());
                                        } else if (isMemPro.equals(FusionCode.MEM_PRO_STATUS.FREEZE)) {
                                            BaseDelegate.showLongToast("Pro会员状态异常，请联系客服");
                                        } else {
                                            getParentDelegate().getSupportDelegate().start(new EquityOpenDelegate());
                                        }

                                    } else {
                                        LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                                    }
                                    break;
                                case 107:
                                    // Opens the news list with the channel string "qqmh" and this
                                    // tab's parent delegate, with no login check.
                                    getParentDelegate().getSupportDelegate().start(NewsListDelegate.create(false, "qqmh", false, getParentDelegate()));
                                    break;
                                case 108:
                                    // Opens SnappedHomeDelegate with an empty string argument and
                                    // no login check.
                                    getParentDelegate().getSupportDelegate().start(SnappedHomeDelegate.create(""));
                                    break;
                                case 109:
                                    if (LoginManager.getLoginStatus()) {
                                        getParentDelegate().getSupportDelegate().start(new FyMatchDelegate());
                                    } else {
                                        LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                                    }
                                    break;
                                case 110:
                                    if (LoginManager.getLoginStatus()) {
                                        getParentDelegate().getSupportDelegate().start(FyMatchListDelegate.create("Common"));
                                    } else {
                                        LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                                    }
                                    break;
                                case 111:        //生日礼券
                                    if (LoginManager.getLoginStatus()) {
                                        getParentDelegate().getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false, FusionCode.MODULE_TYPE.BIRTHDAY));
                                    } else {
                                        LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                                    }
                                    break;
                                case 112:        //切换首页标签
                                    // Instead of starting a page, this posts a HomeEvent whose
                                    // bundle carries position 1 for the event's subscribers to act
                                    // on.
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("position", 1);
                                    EventBus.getDefault().post(new HomeEvent(bundle));
                                    break;
                                case 113:        //拼团
                                    if (LoginManager.getLoginStatus()) {
                                        getParentDelegate().getSupportDelegate().start(new GroupBuyHomeDelegate());
                                    } else {
                                        LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                                    }
                                    break;
                                case 114:        //扫一扫
                                    // Cases 114 to 117 open their pages with no login check.
                                    getParentDelegate().getSupportDelegate().start(new QrCodeDelegate());
                                    break;
                                case 115:        //核销记录
                                    getParentDelegate().getSupportDelegate().start(new TicketsRecordDelegate());
                                    break;
                                case 116:        //趣票核销
                                    getParentDelegate().getSupportDelegate().start(new TicketVerificationListDelegate());
                                    break;
                                case 117:        //趣币转赠
                                    getParentDelegate().getSupportDelegate().start(SendCoinDelegate.create(false));
                                    break;
                                case 118:
                                    if (LoginManager.getLoginStatus()) {
                                        // Case 118 starts its page from this delegate's own
                                        // support delegate, while the other cases use the
                                        // parent's.
                                        getSupportDelegate().start(new GroupingListDelegate());
                                    } else {
                                        LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                                    }
                                    break;
                                case 129:           /*拼团订单*/
                                    if (LoginManager.getLoginStatus()) {
                                        getParentDelegate().getSupportDelegate().start(new GroupBuyOrderListDelegate());
                                    } else {
                                        LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                                    }
                                    break;
                                case 8:            //定制
                                    if (LoginManager.getLoginStatus()) {
                                        // Custom gifts need a per-user consent flag stored under
                                        // agree_to_use plus the user id. Until that flag is true,
                                        // the consent dialog is shown instead of the page.
                                        if (!AtmosPreference.getCustomBooleanPre("agree_to_use" + AtmosPreference.getCustomStringPre("user_id"))) {
                                            showIntegralTipsDialog();
                                        } else {
                                            getParentDelegate().getSupportDelegate().start(new CustomDetailDelegate());
                                        }
                                    } else {
                                        LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // Any button with a non-empty url and a type other than "3" opens that
                            // url in a web view, titled with the button name.
                            WebViewDelegate dWebViewDelegate = WebViewDelegate.create(mCenterButtons.getBody().getButtonList().get(position).getUrl(), mCenterButtons.getBody().getButtonList().get(position).getButtonName(), false);
                            getParentDelegate().getSupportDelegate().start(dWebViewDelegate);
                        }
                    }
                } else {
                    LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                }
            }
        });
    }

    /*定制提示弹框*/
    private void showIntegralTipsDialog() {
        // Consent dialog for custom gifts. It is cancelable, 80% of the screen width, and shows a
        // web page above the agree and decline buttons.
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_buy_tips);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8),
                WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvAgreeUse = window.findViewById(R.id.tv_agree_use);
        AppCompatTextView tvUnAgreeUse = window.findViewById(R.id.tv_un_agree_use);
        WebView wvContent = window.findViewById(R.id.wv_content);
        // The current time in milliseconds is appended as a query value, so each opening requests
        // a distinct url.
        String mCustomUrl = "https://app.vendor.example/html/xcxCoupon/customDes.html?time=" + System.currentTimeMillis();
        wvContent.loadUrl(mCustomUrl);
        // Agreeing stores true for this user, opens the custom detail page and closes the dialog.
        // The flag makes case 8 skip this dialog on later taps.
        tvAgreeUse.setOnClickListener(v -> {
            AtmosPreference.addCustomBooleanPre("agree_to_use" + AtmosPreference.getCustomStringPre("user_id"), true);
            getParentDelegate().getSupportDelegate().start(new CustomDetailDelegate());
            dialog.dismiss();
        });
        // Declining stores false, so the dialog appears again on the next tap.
        tvUnAgreeUse.setOnClickListener(v -> {
            AtmosPreference.addCustomBooleanPre("agree_to_use" + AtmosPreference.getCustomStringPre("user_id"), false);
            dialog.dismiss();
        });
    }

    private void initUserData() {
        // Refreshes everything that depends on the session. When login_state is 1, it starts the
        // card chain and the brand chain and fills name and avatar from preferences. Only if a
        // token is stored does it also fetch points and pro info, and the function buttons are
        // refetched. When signed out, it clears cardId, mCardDetailData and mCheckedCardStoreId,
        // so card handlers take their no-card branch, and resets the views to placeholders.
        if (AtmosPreference.getCustomIntPre("login_state") == 1) {
            // The card chain runs list, then detail, then store assets, each request started from
            // the previous one's response.
            initSelectCardInfo();
            tvErrorTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // The brand chain runs on every refresh, so the coupon strip reloads each time the tab
            // is entered.
            getBrandsInfo();
            tvLogin.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            ivTopBg.setImageResource(R.mipmap.mime_top_bg_logined);
            String url = AtmosPreference.getCustomStringPre("user_head_portrait");
            // Avatars load through the application context. Glide shows the default head image
            // when the load fails (error) or when the url is null (fallback).
            Glide.with(Atmos.getApplicationContext()).load(url).error(R.mipmap.default_head_photo).fallback(R.mipmap.default_head_photo).into(ivHead);
            Glide.with(Atmos.getApplicationContext()).load(AtmosPreference.getCustomStringPre("frame_url")).into(ivHeadTop);
            String mobilePhone = AtmosPreference.getCustomStringPre("user_phone");
            if (TextUtils.isEmpty(mobilePhone)) {
                mobilePhone = AtmosPreference.getCustomStringPre("login_user_phone");
            }
            // The shown name is user_nickname when it is non-empty, otherwise login_user_name,
            // because the second lookup overwrites the first. If both are empty, the text is left
            // as it was.
            String nickName = AtmosPreference.getCustomStringPre("login_user_name");
            if (!TextUtils.isEmpty(nickName)) {
                tvName.setText(nickName);
            }
            nickName = AtmosPreference.getCustomStringPre("user_nickname");
            if (!TextUtils.isEmpty(nickName)) {
                tvName.setText(nickName);
            }
            // Points and pro info are fetched only when a token is stored in the app profile.
            if (!TextUtils.isEmpty(AtmosPreference.getCustomAppProfile("token"))) {
                //获取积分
                HttpHelper.RestClientPost(null, "personal_center",
                        getContext(), response -> {
                            Type beanType = new TypeToken<PersonCenterEntity>() {
                            }.getType();

                            PersonCenterEntity personCenterEntity = new Gson().fromJson(response, beanType);

                            // Only code "1" reaches showData. Other codes, and the empty failure
                            // callback, leave the points text unchanged.
                            if ("1".equals(personCenterEntity.getCode())) {
                                showData(personCenterEntity.getData());
                            }
                        }, (code, msg) -> {

                }, () -> {

                });
                //查询会员pro信息
                initMemInfo();
            }

            getMimeCenterButton();

        } else {
            // Clearing these makes onLimitCoin, onCardTicket and onBindCard fall to their no-card
            // branch, and makes onCoin and onBabyPoint see no card detail.
            cardId = "";
            mCardDetailData = null;
            mCheckedCardStoreId = "";
            tvLogin.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
            ivHead.setImageResource(R.mipmap.default_head_photo);
            Glide.with(getContext()).load("").into(ivHeadTop);
            ivTopBg.setImageResource(R.mipmap.mime_top_bg_un_login);
            // Each balance and points text shows the "--" placeholder while signed out.
            tvMimeCoinNum.setText("--");
            tvMimeTicketNum.setText("--");
            tvMimePointNum.setText("--");
            tvMimeLimitCoinNum.setText("--");
            tvBindCard.setVisibility(View.GONE);
            tvGetMemPro.setVisibility(View.GONE);
            ivMemPro.setVisibility(View.GONE);
            tvPoint.setText("--");
            tvScore.setText("--");
            tvBabyPoint.setText("--");
            linTips.setVisibility(View.VISIBLE);
            linHasCard.setVisibility(View.GONE);
            rlCard.setBackground(getContext().getResources().getDrawable(R.drawable.round_corner_black_bg));
            rlvMyCoupons.setVisibility(View.GONE);
            ivNoCoupons.setVisibility(View.VISIBLE);
        }

    }

    private void getMimeCenterButton() {
        // Requests the function buttons for channel "1" as a raw JSON body. It stores the parsed
        // entity in mCenterButtons before pushing its button list to the grid, so clicks and
        // adapter always refer to the same list. Failures leave the previous buttons.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("channel", "1");
        HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/min-external/app/centerButton/getCenterButton", response -> {
            Type beanType = new TypeToken<MimeCenterButtonEntity>() {
            }.getType();
            Gson gson = new Gson();
            mCenterButtons = gson.fromJson(response, beanType);
            mAdapter.setData(mCenterButtons.getBody().getButtonList());
            mAdapter.notifyDataSetChanged();
        }, (code, msg) -> {

        }, () -> {

        });
    }

    /**
     * The last button response. The grid click handler reads its button list by position.
     */
    private MimeCenterButtonEntity mCenterButtons;

    /**
     * 初始化pro会员
     */
    private void initMemInfo() {

        // Fetches pro member info. On code "1", it saves the status in is_mem_pro for grid button
        // 106 and loads the icon. Status "4" shows only the get-pro text, "2" shows the icon
        // without the flag, and any other status shows both icon and flag.
        HttpHelper.RestClientPost(null, "pro_info_home",
                getContext(), response -> {
                    Type beanType = new TypeToken<EquityMemProInfoEntity>() {
                    }.getType();

                    EquityMemProInfoEntity equityMemProInfoEntity = new Gson().fromJson(response, beanType);

                    if (equityMemProInfoEntity.getCode().equals("1")) {
                        AtmosPreference.addCustomStringPre("is_mem_pro", equityMemProInfoEntity.getProInfo().getStatus());
                        Glide.with(getContext()).load(equityMemProInfoEntity.getProInfo().getIcon()).into(ivMemPro);
                        if (equityMemProInfoEntity.getProInfo().getStatus().equals("4")) {
                            tvGetMemPro.setVisibility(View.VISIBLE);
                            ivMemPro.setVisibility(View.GONE);
                            ivProFlag.setVisibility(View.GONE);
                        } else if (equityMemProInfoEntity.getProInfo().getStatus().equals("2")) {
                            tvGetMemPro.setVisibility(View.GONE);
                            ivMemPro.setVisibility(View.VISIBLE);
                            ivProFlag.setVisibility(View.GONE);
                        } else {
                            tvGetMemPro.setVisibility(View.GONE);
                            ivMemPro.setVisibility(View.VISIBLE);
                            ivProFlag.setVisibility(View.VISIBLE);
                        }
                    }
                }, (code, msg) -> {

                }, () -> {

                });

    }

    /**
     * The last parsed card detail, replaced on each response before its code is checked. Handlers
     * null-check it and its data before use.
     */
    private CardDetailEntity mCardDetailData;
    /**
     * Store-asset response for the selected card's store, set by getStoreAsset even when its
     * header code is not 0. The limited-coin, ticket and doll handlers read it.
     */
    private MimeDollEntity mSelectCardDollData;
    /**
     * Id of the card shown, chosen in initSelectCardInfo and emptied when the user has no cards or
     * signs out. Many handlers treat an empty value as having no card.
     */
    private String cardId;

    private void initSelectCardInfo() {
        // Loads the user's cards for the selected city, picks the card to show and then calls
        // getCardDetail for it.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cityName", AtmosPreference.getCustomStringPre("selected_city"));
        HttpHelper.RestClientPost(params, "query_card_list", getContext(), response -> {
            Type beanType = new TypeToken<CardListEntity>() {
            }.getType();
            CardListEntity cardListEntity = new Gson().fromJson(response, beanType);
            System.out.println("initUserData------------------->" + cardListEntity.getCode());
            if (cardListEntity.getCode().equals("1")) {
                hasCity = true;
                if (cardListEntity.getData().getCardList() != null && cardListEntity.getData().getCardList().size() > 0) {
                    // Example: with cardId "A" kept from before and cards B (default) and C, the
                    // loop first sets cardId to B and then finds B, so B is shown. With no default
                    // and cards B and C, "A" is not found, and the fallback below picks B. If
                    // several cards are marked default, the last one wins.
                    boolean cardInList = false;
                    for (CardListEntity.DataBean.CardListBean cardListBean : cardListEntity.getData().getCardList()) {
                        if (cardListBean.getIsDefault() == 1) {  //默认卡
                            cardId = cardListBean.getCardId();
                            Glide.with(getContext()).load(cardListBean.getCardLogo()).error(R.mipmap.default_load_pic).fallback(R.mipmap.default_load_pic).into(ivStoreLogo);
                        }
                        if (TextUtils.equals(cardListBean.getCardId(), cardId)) {
                            cardInList = true;
                        }
                    }
                    // Falls back to the first card when cardId is empty or not in this list.
                    // A cardId that is in the list is not overwritten here.
                    if (StringUtil.isEmpty(cardId) || !cardInList) {
                        cardId = cardListEntity.getData().getCardList().get(0).getCardId();
                        Glide.with(getContext()).load(cardListEntity.getData().getCardList().get(0).getCardLogo()).error(R.mipmap.default_load_pic).fallback(R.mipmap.default_load_pic).into(ivStoreLogo);
                    }
                    getCardDetail(cardId);

                } else {
                    // With no cards, placeholders replace the balances and the no-card tip is
                    // shown in the card area.
                    cardId = "";
                    tvMimeCoinNum.setText("--");
                    tvMimePointNum.setText("--");
                    tvMimeLimitCoinNum.setText("--");
                    tvBabyPoint.setText("--");
                    tvMimeTicketNum.setText("--");
                    mCheckedCardStoreId = "";
                    tvPoint.setText("--");
                    linTips.setVisibility(View.VISIBLE);
                    linHasCard.setVisibility(View.GONE);
                    rlCard.setBackground(getContext().getResources().getDrawable(R.drawable.round_corner_black_bg));

                }
            } else if ("2".equals(cardListEntity.getCode())) {  //未选城市
                // Code "2" only clears hasCity, which blocks onCardList, and code "-1" is ignored.
                hasCity = false;
            } else if ("-1".equals(cardListEntity.getCode())) {

            } else if ("1011".equals(cardListEntity.getCode())) {//Token过期

                // Code "1011" shows the re-login dialog with an empty refresh callback.
                LoginManager.showAgainLoginDialog(getProxyActivity(), getParentDelegate(), new ViewCallback() {
                    @Override
                    public void refreshView() {

                    }
                });
            }
        }, (code, msg) -> {

        }, () -> {

        });

    }

    /**
     * Fetches one card by id and updates the card area. On code "1", it records the store id and
     * chains getStoreAsset, then fills balances, bind visibility, name, number, points, tickets,
     * background and validity. A cancelled card (deleteStatus "1") then overrides this with
     * placeholders. Codes "-1", "1011" and any other code reset to the no-card view, and "1011"
     * also asks for login again. The outer catch swallows any exception.
     */
    private void getCardDetail(String cardId) {
        // The single key/value overload sends cardId as the only parameter. The method parameter
        // shadows the field of the same name.
        HttpHelper.RestClientPost("cardId", cardId,
                "query_card_one", getContext(), response -> {
                    try {
                        Type beanType = new TypeToken<CardDetailEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        mCardDetailData = gson.fromJson(response, beanType);
                        if (mCardDetailData.getCode().equals("1")) {
                            mCheckedCardStoreId = mCardDetailData.getData().getCardInfo().getMdxx();
                            // Store assets are requested before the views are filled. If the card
                            // later turns out to be cancelled, mCheckedCardStoreId is cleared, but
                            // this request has already been sent.
                            getStoreAsset(mCheckedCardStoreId);
                            // Balances are wrapped separately so that a failure there shows
                            // placeholders without skipping the rest of the update.
                            try {
                                tvMimeCoinNum.setText(String.valueOf(mCardDetailData.getData().getCardInfo().getCardGameCurrency()));
                                tvMimePointNum.setText(String.valueOf(mCardDetailData.getData().getCardInfo().getCardTicketCount()));
                            } catch (Exception e) {
                                tvMimeCoinNum.setText("--");
                                tvMimePointNum.setText("--");
                            }

                            if (mCardDetailData.getData().getCardInfo().getCardType() == 1) {
                                tvBindCard.setVisibility(View.GONE);
                            } else {
                                tvBindCard.setVisibility(View.VISIBLE);
                            }

                            linTips.setVisibility(View.GONE);
                            linHasCard.setVisibility(View.VISIBLE);
                            tvCardStoreName.setText(mCardDetailData.getData().getCardInfo().getCardStoreName());
                            tvCardNum.setText(mCardDetailData.getData().getCardInfo().getCardNum());
                            tvPoint.setText(mCardDetailData.getData().getCardInfo().getValidIntergral());
                            tvMimeTicketNum.setText(mCardDetailData.getData().getCardInfo().getFunTicket());
                            // The background loads with the shared options into a CustomTarget
                            // because it becomes the layout's background rather than the content
                            // of an ImageView. onLoadCleared leaves the current background as it
                            // is.
                            Glide.with(getContext()).load(mCardDetailData.getData().getCardInfo().getCardBackground()).apply(options).into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    rlCard.setBackground(resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });

                            // Card status 2 writes the expired text but leaves visibility
                            // unchanged. Otherwise a non-empty valid day is shown with a suffix,
                            // and an empty one hides the view.
                            if (mCardDetailData.getData().getCardInfo().getCardStatus() == 2) {
                                tvCardValidDay.setText("已过期");
                            } else if (StringUtil.isNotEmpty(mCardDetailData.getData().getCardInfo().getValidDay())) {
                                tvCardValidDay.setText(mCardDetailData.getData().getCardInfo().getValidDay() + "到期");
                                tvCardValidDay.setVisibility(View.VISIBLE);
                            } else {
                                tvCardValidDay.setVisibility(View.GONE);
                            }

                            // A cancelled card keeps its cardId, so card handlers still see a
                            // card, but its balances, store id and card area are reset.
                            if (mCardDetailData.getData().getCardInfo().getDeleteStatus().equals("1")) {    //会员卡已注销
                                mCheckedCardStoreId = "";
                                tvMimeCoinNum.setText("--");
                                tvMimePointNum.setText("--");
                                tvPoint.setText("--");
                                tvMimeTicketNum.setText("--");
                                tvBindCard.setVisibility(View.GONE);
                                linTips.setVisibility(View.VISIBLE);
                                linHasCard.setVisibility(View.GONE);
                                rlCard.setBackground(getContext().getResources().getDrawable(R.drawable.round_corner_black_bg));
                            }

                        } else if ("-1".equals(mCardDetailData.getCode())) {
                            mCheckedCardStoreId = "";
                            tvMimeCoinNum.setText("--");
                            tvMimePointNum.setText("--");
                            tvPoint.setText("--");
                            tvMimeTicketNum.setText("--");
                            tvBindCard.setVisibility(View.GONE);
                            linTips.setVisibility(View.VISIBLE);
                            linHasCard.setVisibility(View.GONE);
                            rlCard.setBackground(getContext().getResources().getDrawable(R.drawable.round_corner_black_bg));
                        } else if ("1011".equals(mCardDetailData.getCode())) {//Token过期
                            mCheckedCardStoreId = "";
                            LoginManager.showAgainLoginDialog(getProxyActivity(), getParentDelegate(), new ViewCallback() {
                                @Override
                                public void refreshView() {

                                }
                            });
                            tvPoint.setText("--");
                            tvMimeCoinNum.setText("--");
                            tvMimePointNum.setText("--");
                            tvMimeTicketNum.setText("--");
                            tvBindCard.setVisibility(View.GONE);
                            linTips.setVisibility(View.VISIBLE);
                            linHasCard.setVisibility(View.GONE);
                            rlCard.setBackground(getContext().getResources().getDrawable(R.drawable.round_corner_black_bg));
                        } else {
                            mCheckedCardStoreId = "";
                            tvPoint.setText("--");
                            tvMimeCoinNum.setText("--");
                            tvMimePointNum.setText("--");
                            tvMimeTicketNum.setText("--");
                            tvBindCard.setVisibility(View.GONE);
                            linTips.setVisibility(View.VISIBLE);
                            linHasCard.setVisibility(View.GONE);
                            rlCard.setBackground(getContext().getResources().getDrawable(R.drawable.round_corner_black_bg));
                        }
                    } catch (Exception e) {

                    }

                }, (code, msg) -> {

        }, () -> {

        });

    }

    private void getStoreAsset(String storeId) {
        // Requests the store's assets with storeUuid as a raw JSON body. Only header code 0 fills
        // the doll points and limited coins, and other codes show placeholders. Network failures
        // leave the previous values and the previous entity.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeUuid", storeId);
        HttpHelper.RestClientPostRaw(jsonObject, "/min/min-user/mobile/queryStoreAsset", response -> {
            Type beanType = new TypeToken<MimeDollEntity>() {
            }.getType();
            Gson gson = new Gson();
            mSelectCardDollData = gson.fromJson(response, beanType);
            if (mSelectCardDollData.getHeader().getCode() == 0) {
                tvBabyPoint.setText(mSelectCardDollData.getBody().getDollIntegral() + "");
                tvMimeLimitCoinNum.setText(mSelectCardDollData.getBody().getRestrictCoin() + "");
            } else {
                tvBabyPoint.setText("--");
                tvMimeLimitCoinNum.setText("--");
            }
        }, (code, msg) -> {

        }, () -> {

        });
    }

    private void showGetMemDialog() {
        // Profile completion prompt, cancelable and 80% of the screen width. Cancel only dismisses
        // it, confirm opens the profile edit page, and the third button stores today's date so
        // that onDataPerfectEvent suppresses the prompt for the rest of that day.
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_data_perfect);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8),
                WindowManager.LayoutParams.WRAP_CONTENT);

        AppCompatTextView tvPerfectMessageReward = window.findViewById(R.id.tv_perfect_message_reward);
        AppCompatTextView tvCancel = window.findViewById(R.id.tv_cancel);
        AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);
        AppCompatTextView tvNoRemind = window.findViewById(R.id.tv_no_remind);
        SpannableString spannableStringWarn = new SpannableString("完善个人资料可获得50奇豆奖励哦!");
        // Colours indices 9 to 12 of the message (the end index 13 is exclusive), the four
        // characters holding the reward amount and its unit.
        spannableStringWarn.setSpan(new ForegroundColorSpan(Color.parseColor("#f59a23")), 9, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPerfectMessageReward.setText(spannableStringWarn);
        tvCancel.setOnClickListener((view) -> {
            dialog.dismiss();
        });
        tvSure.setOnClickListener((view) -> {
            getParentDelegate().getSupportDelegate().start(new MimeInfoEditDelegate());
            dialog.dismiss();
        });
        tvNoRemind.setOnClickListener((view) -> {
            dialog.dismiss();
            // The date string from StringUtil.getDateByTimestampNoTime is stored under that
            // literal key. onDataPerfectEvent compares the same key with today's string.
            AtmosPreference.addCustomStringPre("1991-10-01", StringUtil.getDateByTimestampNoTime(System.currentTimeMillis()));
            BaseDelegate.showLongToast("今日不再提示");
        });

    }

    /**
     * Walks the personal centre items by type. Type 1 holds the points: a value of 0 is shown as
     * "0", any other value as its string, and the same text is parsed back with Integer.valueOf
     * and cached as integral_conut. Type 7 writes is_black as "0" or "1" for values 0 and 1, and
     * other values leave that preference untouched. Types other than 1 and 7 change nothing.
     */
    private void showData(List<PersonCenterEntity.PersonalCenterData> mAdapterDatas) {
        for (PersonCenterEntity.PersonalCenterData personalCenterData : mAdapterDatas) {

            if (personalCenterData.getType() == 0) {
                personalCenterData.getValue();

            } else if (personalCenterData.getType() == 1) {
                // 奇豆
                String integralConut = "0";
                if (personalCenterData.getValue() != 0) {
                    integralConut = personalCenterData.getValue() + "";
                }
                tvScore.setVisibility(View.VISIBLE);
                tvScore.setText(integralConut);
                AtmosPreference.addCustomIntPre("integral_conut", Integer.valueOf(integralConut));
            } else if (personalCenterData.getType() == 7) {
                // 黑名单用户标记
                if (personalCenterData.getValue() == 0) {
                    AtmosPreference.addCustomStringPre("is_black", "0");
                } else if (personalCenterData.getValue() == 1) {
                    AtmosPreference.addCustomStringPre("is_black", "1");
                }

            }
        }
    }

    private List<NewBrandEntity.BrandsBean> mBrandsList;//品牌列表数据
    private NewBrandEntity mBrandsData;
    private String mFirstBrandId;  //第一个品牌ID
    private String mFirstBrandImg;  //品牌logo

    /**
     * 获取品牌列表
     */
    private void getBrandsInfo() {
        // Requests brands sorted for the selected city and the stored longitude and latitude, each
        // sent as a string. On code "1" it derives the brand selection fields and then calls
        // initData, so the coupon strip loads only after a successful brand response.
        String cityName = AtmosPreference.getCustomStringPre("selected_city");
        String jdStr = String.valueOf(AtmosPreference.getCustomAppProfile("lon_postion"));
        String wdStr = String.valueOf(AtmosPreference.getCustomAppProfile("lat_postion"));
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("cityName", cityName);
        map.put("jd", jdStr);
        map.put("wd", wdStr);

        HttpHelper.RestClientPost(map, "brand_sort", getContext(), response -> {
            Type beanType = new TypeToken<NewBrandEntity>() {
            }.getType();
            NewBrandEntity brandEntity = new Gson().fromJson(response, beanType);

            if (brandEntity.getCode().equals("1")) {
                mBrandsList = brandEntity.getData().getBrandList();
                if (mBrandsList != null && mBrandsList.size() > 0) {
                    mFirstBrandId = mBrandsList.get(0).getBrandsId();
                    mFirstBrandImg = mBrandsList.get(0).getBrandsLogo();
                    mBrandListSize = mBrandsList.size();
                    // Exactly one brand is preselected in brandId and brandImg. More than one sets
                    // the sentinel "-1", so coupon taps open the brand chooser. For example, 3
                    // brands give brandId "-1" and mBrandListSize 3.
                    if (mBrandsList.size() <= 1) {
                        brandId = mBrandsList.get(0).getBrandsId();
                        brandImg = mBrandsList.get(0).getBrandsLogo();
                    } else {
                        brandId = "-1";
                        brandImg = "";
                    }
                } else {
                    // With no brands, brandId is the sentinel "-1", the size is 0 and the first
                    // brand id is "0", so a coupon tap shows the no-store toast.
                    mFirstBrandId = "0";
                    mFirstBrandImg = "";
                    mBrandListSize = 0;
                    brandId = "-1";
                    brandImg = "";
                }
                initData();
            }
        }, (code, msg) -> {

        }, () -> {

        });
    }

    /**
     * Coupons from the last successful non-empty response. The coupon click handler indexes this
     * list by adapter position.
     */
    private List<CouponNewBackendEntity.BodyBean> mData1;
    /**
     * Brand preselected for coupon use, or "-1" when there are none or several. Only getBrandsInfo
     * sets it.
     */
    private String brandId;
    private String brandImg;
    /**
     * Brand count from the last successful brand response. The coupon click handler uses it when
     * brandId is "-1".
     */
    private int mBrandListSize;

    private void initData() {

        // Loads the member's coupons with couponType "1" and status "1". Header code 0 with an
        // empty body shows the placeholder and returns before any click listener is set. A
        // non-empty body fills mCouponsAdapter, keeps the list in mData1 and installs the click
        // routing. Code 1011 asks for login again. Exceptions, for example from a still-null
        // mCouponsAdapter, are swallowed.
        JSONObject jsonObjectCalculateAmount = new JSONObject();
        jsonObjectCalculateAmount.put("couponType", "1");
        jsonObjectCalculateAmount.put("status", "1");
        HttpHelper.RestClientPostRaw(jsonObjectCalculateAmount, "/mobile/business/business/coupon/queryMemberCouponList", response -> {
            try {
                Type typeCoupon = new TypeToken<CouponNewBackendEntity>() {
                }.getType();
                CouponNewBackendEntity couponNewBackendEntity = new Gson().fromJson(response, typeCoupon);
                if (couponNewBackendEntity.getHeader().getCode() == 0) {
                    if (couponNewBackendEntity.getBody().size() <= 0) {
                        ivNoCoupons.setVisibility(View.VISIBLE);
                        rlvMyCoupons.setVisibility(View.GONE);
                        return;
                    }

                    ivNoCoupons.setVisibility(View.GONE);
                    rlvMyCoupons.setVisibility(View.VISIBLE);
                    mCouponsAdapter.setData(couponNewBackendEntity.getBody());
                    mCouponsAdapter.notifyDataSetChanged();

                    mData1 = couponNewBackendEntity.getBody();
                    mCouponsAdapter.setonItemClickListener(new MimeCouponListAdapter.OnClickListener() {
                        @Override
                        public void onClick(View view, int position) {
                            // Use type "5" opens the pro coupon page with the coupon id. Otherwise
                            // channel "1" only shows a toast, and other channels lead to a store
                            // or brand page chosen from the brand fields.
                            if (mData1.get(position).getUseType().equals("5")) {   //Pro会员专属券
                                getParentDelegate().getSupportDelegate().start(EquityMemProCouponUseDelegate.create(false, mData1.get(position).getCouponId()));

                            } else {
                                if (!mData1.get(position).getChannel().equals("1")) {      /*使用渠道 1-仅限小程序*/
                                    // With the "-1" sentinel, the brand count decides: 0 or fewer
                                    // gives the no-store toast, more than 1 opens the brand
                                    // chooser, and exactly 1 opens the first brand's stores. A
                                    // preselected brand goes straight to its stores with the
                                    // source tag "mime".
                                    if (brandId.equals("-1")) {
                                        if (mBrandListSize <= 0) {
                                            BaseDelegate.showLongToast("该城市尚未开设门店，请切换城市！");
                                        } else if (mBrandListSize > 1) {
                                            getParentDelegate().getSupportDelegate().start(BrandsPageForBuyDelegate.create(false));
                                        } else {
                                            getParentDelegate().getSupportDelegate().start(StoresPageForBuyDelegate.create(mFirstBrandId, mFirstBrandImg, "mime", false));
                                        }

                                    } else {
                                        getParentDelegate().getSupportDelegate().start(StoresPageForBuyDelegate.create(brandId, brandImg, "mime", false));
                                    }


                                } else {
                                    BaseDelegate.showLongToast("该券仅限小程序使用");
                                }
                            }

                        }
                    });


                } else if (couponNewBackendEntity.getHeader().getCode() == 1011) {//Token过期
                    LoginManager.showAgainLoginDialog(getProxyActivity(), getParentDelegate(), new ViewCallback() {
                        @Override
                        public void refreshView() {

                        }
                    });
                }
            } catch (Exception e) {

            }

        }, (code, msg) -> {

        }, () -> {

        });
    }

    /**
     * Launches the WeChat mini program through the Open SDK. The API is created with signature
     * checking enabled. If WeChat is installed, a launch request opens the configured mini
     * program's index page with the given value as its o query parameter; miniprogramType 0 is the
     * SDK's release type. Without WeChat, a long toast is shown instead.
     */
    private void openWxMini(String dollStoreId) {
        IWXAPI api = WXAPIFactory.createWXAPI(Atmos.getApplicationContext(), FusionCode.WX_APP_ID, true);// 第二个参数是指你应用在微信开放平台上的AppID
        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = FusionCode.WX_BABY_USER_NAME; // 小程序原始id
            req.path = "pages/index/index?o=" + dollStoreId;                  //拉起小程序页面的可带参路径
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else {
            Toast.makeText(getContext(), getString(R.string.wechat_client_inavailable), Toast.LENGTH_LONG).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageHomeRefreshEvent event) {
        // Recounts the unread badge. Like the other subscribers, it ignores events without data;
        // onDataPerfectEvent checks the data only after its other conditions.
        if (event != null && event.getData() != null) {
            initMessageInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityEvent event) {
        // A city change reloads the card list for signed-in users. That request updates hasCity
        // and may pick a different card.
        if (event != null && event.getData() != null) {
            if (LoginManager.getLoginStatus()) {
                initSelectCardInfo();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // After login, the profile, the coupon adapter and the brand chain are all rebuilt.
        // initUserData already calls getBrandsInfo, so the brand request, and the initData that
        // follows it, is sent twice.
        if (event != null && event.getData() != null) {
            tvLogin.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            initUserData();
            initView();
            getBrandsInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardSelectEvent(CardSelectEvent event) {
        // A card selected elsewhere triggers a reload of the list. The card shown is then picked
        // from the list's default flag.
        if (event != null && event.getData() != null) {
            initSelectCardInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMimeRefreshEvent(MimeRefreshEvent event) {
        // Full refresh of the session-dependent views.
        if (event != null && event.getData() != null) {
            initUserData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMimeBannerFinishEvent(MimeBannerFinishEvent event) {
        // Rebuilds the banner from the current shared banner list.
        if (event != null && event.getData() != null) {
            initBanner();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemProRefreshEvent(MemProRefreshEvent event) {
        // Refetches only the pro info and its badge.
        if (event != null && event.getData() != null) {
            initMemInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataPerfectEvent(DataPerfectEvent event) {
        // Shows the profile completion dialog only when all of these hold: the stored no-remind
        // date differs from today, the user is signed in, birthday or phone is empty, and the
        // event carries data.
        if (!AtmosPreference.getCustomStringPre("1991-10-01").equals(StringUtil.getDateByTimestampNoTime(System.currentTimeMillis()))) {
            if (LoginManager.getLoginStatus()) {
                if (StringUtil.isEmpty(AtmosPreference.getCustomStringPre("user_birthday")) ||
                        StringUtil.isEmpty(AtmosPreference.getCustomStringPre("user_phone"))) {
                    if (event != null && event.getData() != null) {
                        showGetMemDialog();
                    }
                }
            }
        }

    }

    @Override
    public void setData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, and onStart can run many times,
        // so registration is guarded. Because unregistering happens only in onDestroy, events keep
        // arriving while the tab is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Refreshes when an entering animation is created and no refresh has run since the last
        // pause or exit. It then calls initUserData and the status bar colour helper with false.
        if (enter && !isGetData) {
            isGetData = true;
            initUserData();
            changeStatusBarTextImgColor(false);
        } else {
            // Exit animations clear the flag so that the next entry refreshes again.
            isGetData = false;
        }
        return super.onCreateAnimator(transit, enter, nextAnim);

    }

    @Override
    public void onPause() {
        // Clearing the flag here lets the next entering animation reload data.
        isGetData = false;
        super.onPause();
    }

    /**
     * Shared Glide options for card backgrounds: 15 px rounded corners and a 300 by 300 target
     * size.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

}
