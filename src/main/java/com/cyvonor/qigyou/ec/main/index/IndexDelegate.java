/*
 * Builds and runs the home tab: onBindView sends a batch of independent requests (settings,
 * banners, notices, home buttons, flash sale, goods list, preferred store, point coupons, ads,
 * version check), and each callback fills or hides its own section of the layout. Taps start other
 * delegates through the parent delegate's support delegate, and many of them first check the login
 * status and fall back to one-key login. Shared state ties the goods paging, pull-to-refresh and
 * city-change paths together: the static CITY_NAME, pageNum, loadNow and mGoodsData, so every
 * reload resets pageNum to 1 and clears mGoodsData first. EventBus events from other screens reach
 * the subscriber methods only between onStart and onStop. Update dialogs, a permission-gated APK
 * download and several promotional dialogs sit on top of the page.
 */
package com.cyvonor.qigyou.ec.main.index;

import android.animation.Animator;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cj.mobile.CJBanner;
import cj.mobile.listener.CJBannerListener;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.djk.library.CuteIndicator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.db.DatabaseManager;
import com.cyvonor.qigyou.ec.delegates.BottomItemDelegate;
import com.cyvonor.qigyou.ec.entity.ad.AdInfoEntity;
import com.cyvonor.qigyou.ec.entity.banner.BannerEntity;
import com.cyvonor.qigyou.ec.entity.index.HomeDataEntity;
import com.cyvonor.qigyou.ec.entity.index.HomeLinkAddressEntity;
import com.cyvonor.qigyou.ec.entity.index.IntegralSearchResultEntity;
import com.cyvonor.qigyou.ec.entity.index.NewBackendPersonCouponEntity;
import com.cyvonor.qigyou.ec.entity.index.QdGetCouponEntity;
import com.cyvonor.qigyou.ec.entity.index.SignShowBannerEntity;
import com.cyvonor.qigyou.ec.entity.index.UserOftenMd;
import com.cyvonor.qigyou.ec.entity.index.VersionEntity;
import com.cyvonor.qigyou.ec.entity.integral.IntegralKillGoodsEntity;
import com.cyvonor.qigyou.ec.entity.message.Message;
import com.cyvonor.qigyou.ec.entity.message.MessageDao;
import com.cyvonor.qigyou.ec.entity.mime.NewUserBirthdayAndSexEntity;
import com.cyvonor.qigyou.ec.entity.mime.PersonCenterEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.NewBackendBrandEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.Packages;
import com.cyvonor.qigyou.ec.entity.onekeybuy.PackagesNewEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.StoreList;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.event.InitSettingRefreshEvent;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.coupon.CouponGetByQdDetailDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponGetNewDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponListDelegate;
import com.cyvonor.qigyou.ec.main.customgift.CustomDetailDelegate;
import com.cyvonor.qigyou.ec.main.daycoin.DayCoinHomeDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityMemProPageDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityNewMemProCouponRewardDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityOpenDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuyHomeDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuyOrderListDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuySuitDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupingOrderSubmitDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.event.JumpToGroupingEvent;
import com.cyvonor.qigyou.ec.main.index.adapter.HomeAdBannerAdapter;
import com.cyvonor.qigyou.ec.main.index.adapter.IndexGoodsAdapter;
import com.cyvonor.qigyou.ec.main.index.adapter.MainMenuGridViewHomePageAdapter;
import com.cyvonor.qigyou.ec.main.index.adapter.NewPersonPackageAdapter;
import com.cyvonor.qigyou.ec.main.index.adapter.NewsListAdapter;
import com.cyvonor.qigyou.ec.main.index.adapter.QdHomeGetCouponAdapter;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.main.index.adapter.ViewPagerAdapter;
import com.cyvonor.qigyou.ec.main.index.entity.InitSettingEntity;
import com.cyvonor.qigyou.ec.main.index.viewpage.IndexCardPagerAdapter;
import com.cyvonor.qigyou.ec.main.index.viewpage.IndexShadowTransformer;
import com.cyvonor.qigyou.ec.main.integral.IntegralDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSalesKillDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSearchResultDelegate;
import com.cyvonor.qigyou.ec.main.integral.adapter.IntegralHomeSalesKillAdapter;
import com.cyvonor.qigyou.ec.main.login.LoginDelegate;
import com.cyvonor.qigyou.ec.main.match.FyMatchDelegate;
import com.cyvonor.qigyou.ec.main.match.FyMatchJoinDelegate;
import com.cyvonor.qigyou.ec.main.match.FyMatchListDelegate;
import com.cyvonor.qigyou.ec.main.message.MessageDelegate;
import com.cyvonor.qigyou.ec.main.message.MessageDetailDelegate;
import com.cyvonor.qigyou.ec.main.mime.CoinCodeListDelegate;
import com.cyvonor.qigyou.ec.main.mime.MemCardListNewDelegate;
import com.cyvonor.qigyou.ec.main.mime.MemQrCodeDelegate;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.news.NewsListDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.PackageDetailDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.PackageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.StoresPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.adapter.PackageItemAdapter;
import com.cyvonor.qigyou.ec.main.order.OrderSubmitDelegate;
import com.cyvonor.qigyou.ec.main.qidou.QiDouGetCouponDelegate;
import com.cyvonor.qigyou.ec.main.qrcode.QrCodeDelegate;
import com.cyvonor.qigyou.ec.main.show.ShowDetailDelegate;
import com.cyvonor.qigyou.ec.main.snapped.SnappedHomeDelegate;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.AbScreenUtils;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.DownloadUtil;
import com.cyvonor.qigyou.ec.util.Md5Util;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.ec.widget.IndictorView;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.BackAppEvent;
import com.cyvonor.qigyou.event.BackGetCouponEvent;
import com.cyvonor.qigyou.event.CityEvent;
import com.cyvonor.qigyou.event.FirstEvent;
import com.cyvonor.qigyou.event.FirstUseTipsEvent;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.MessageHomeRefreshEvent;
import com.cyvonor.qigyou.event.MimeBannerFinishEvent;
import com.cyvonor.qigyou.event.OneKeyEvent;
import com.cyvonor.qigyou.event.SignBackEvent;
import com.cyvonor.qigyou.event.StoreSelectEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.manager.ApkManager;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.banner.HolderCreator;
import com.cyvonor.qigyou.ui.widget.MyGridView;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.header.listener.OnTwoLevelListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

public class IndexDelegate extends BottomItemDelegate {

    /**
     * ButterKnife fills these view fields when the layout from setLayout is bound, so they stay
     * null until then. Any code that runs earlier, such as the argument handling in onCreate, must
     * not touch them.
     */
    @BindView(R2.id.toolbar)
    Toolbar mToolbar = null;
    @BindView(R2.id.tv_city)
    AppCompatTextView tvCity = null;
    @BindView(R2.id.tv_search_view)
    AppCompatTextView mSearchView = null;
    @BindView(R2.id.cb_index_banner)
    ConvenientBanner<String> cbIndexBanner = null;
    @BindView(R2.id.cb_ad_banner)
    ConvenientBanner cbAdBanner = null;
    @BindView(R2.id.vf_home_notice)
    ViewFlipper vfHomeNotice = null;
    @BindView(R2.id.rlv_news)
    RecyclerView rlvNews = null;
    @BindView(R2.id.rlv_goods)
    RecyclerView rlvIndexGoods = null;
    @BindView(R2.id.lin_down)
    LinearLayoutCompat linDownView = null;
    @BindView(R2.id.lin_bar)
    LinearLayoutCompat linBar = null;
    @BindView(R2.id.iv_big_news)
    AppCompatImageView ivBigNew = null;
    @BindView(R2.id.lin_city)
    LinearLayoutCompat linCity = null;
    @BindView(R2.id.tv_sign_days)
    AppCompatTextView tvSignDays = null;
    @BindView(R2.id.rlv_home_sign)
    RelativeLayout rlvHomeSign = null;
    @BindView(R2.id.rl_middle_banner)
    RelativeLayout rlMiddleBanner = null;
    @BindView(R2.id.indictor_view)
    IndictorView topIndictorView = null;
    @BindView(R2.id.rl_push_message_point)
    RelativeLayout rlPushMessagePoint = null;
    @BindView(R2.id.tv_push_message_num)
    AppCompatTextView tvPushMessageNum = null;
    @BindView(R2.id.ll_dot)
    LinearLayout llDot = null;
    @BindView(R2.id.rlv_sales_kill)
    RecyclerView rlvSalesKill = null;
    @BindView(R2.id.vp_home_btns)
    ViewPager vpHomeBtns = null;

    /**
     * The unread-notice card that initSettingInfo fills. messageViewVisible slides it in and
     * messageViewGone slides it out.
     */
    @BindView(R2.id.cl_message_content)
    ConstraintLayout clMessageContent;
    @BindView(915)
    FrameLayout flAdBanner;
    @BindView(R2.id.fl_content)
    FrameLayout flContent;
    @BindView(1532)
    IndictorView indictorView;
    @BindView(982)
    AppCompatImageView ivCity;
    @BindView(R2.id.iv_close)
    AppCompatImageView ivClose;
    @BindView(1743)
    AppCompatImageView ivSecondFloor;
    @BindView(1167)
    AppCompatImageView ivStoreIcon;
    @BindView(1169)
    AppCompatImageView ivStoreName;
    @BindView(1364)
    LinearLayoutCompat linMySetStoreContent;
    @BindView(R2.id.lin_sales_info)
    LinearLayoutCompat linSalesInfo;
    @BindView(R2.id.lin_sign_bg)
    LinearLayoutCompat linSignBg;
    @BindView(1460)
    LinearLayoutCompat linStartTime;
    @BindView(923)
    LinearLayoutCompat llHomePageNotice;
    @BindView(1596)
    RecyclerView rlvAdBanner;
    @BindView(1735)
    NestedScrollView scrollView;
    @BindView(2149)
    AppCompatTextView tvMessageDesc;
    @BindView(2153)
    AppCompatTextView tvMessageTitle;
    @BindView(2183)
    AppCompatTextView tvMySetStore;
    @BindView(R2.id.tv_quick_buy)
    AppCompatTextView tvQuickBuy;
    @BindView(R2.id.tv_start_text)
    AppCompatTextView tvStartText;
    @BindView(R2.id.tv_start_time)
    AppCompatTextView tvStartTime;
    @BindView(R2.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R2.id.vp_recommed_suit)
    ViewPager vpRecommendSuit;

    /**
     * Hides the notice card with the slide-out animation. Nothing is marked read on the server
     * here, unlike onMessageDetail.
     */
    @OnClick(R2.id.iv_close)
    void onCloseMessage() {
        messageViewGone();
    }

    /**
     * Expects FusionField.mMemNoticeData and its last notice to have been set by initSettingInfo's
     * success callback, because the card is only shown after that point. Each tap hides the card,
     * tells the server the notice is read and opens its detail page.
     */
    @OnClick(814)
    void onMessageDetail() {
        messageViewGone();
        // The server call's success callback runs initSettingInfo again, so the unread count and
        // card contents are re-read from the server instead of being changed locally.
        setMessageRead(FusionField.mMemNoticeData.getLastNotice().getNoticeId());
        getParentDelegate().getSupportDelegate().start(MessageDetailDelegate.create(FusionField.mMemNoticeData.getLastNotice().getNoticeId()));
    }

    /**
     * Logged-in users go to the coupon-claim page. Others are sent to one-key login, and the tap
     * has no further effect until they come back and tap again.
     */
    @OnClick(R2.id.iv_red_package)
    void onRedPackage() {
        if (LoginManager.getLoginStatus()) {
            getParentDelegate().getSupportDelegate().start(new CouponGetNewDelegate());
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(R2.id.lin_city)
    void onCity() {
        // The city picker starts with request code -1. The welcome flag that onBindView adds on
        // first launch is not set on this path.
        getParentDelegate().getSupportDelegate().startForResult(new SelectCityDelegate(), -1);
    }

    @OnClick(R2.id.tv_search_view)
    void onSearch() {
        getParentDelegate().getSupportDelegate().start(new IndexSearchDelegate());
    }

    /**
     * Posts a HomeEvent whose bundle holds position 1 for any subscriber of that event. Home
     * category 112 in MainGridViewListener posts the same event.
     */
    @OnClick(R2.id.tv_show)
    void onShowMore() {
        Bundle bundle = new Bundle();
        bundle.putInt("position", 1);
        EventBus.getDefault().post(new HomeEvent(bundle));
    }

    @OnClick(R2.id.iv_more_news)
    void onMoreNews() {
        if (LoginManager.getLoginStatus()) {
            // The "ALL" channel and the two false flags go unchanged to NewsListDelegate.create,
            // together with the parent delegate it navigates from.
            getParentDelegate().getSupportDelegate().start(NewsListDelegate.create(false, "ALL", false, getParentDelegate()));
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(R2.id.tv_on_key_buy)
    void onOnKeyBuy() {
        if (LoginManager.getLoginStatus()) {
            // onKeyBuy checks the login status again. This outer check keeps a logged-out tap on
            // the one-key-login path without entering onKeyBuy.
            onKeyBuy();
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(2461)
    void onSign() {
        if (LoginManager.getLoginStatus()) {
            // Opens the sign-in web page in a WebViewDelegate. onSignNow and gotoPage jump type
            // "3" open the same page.
            getParentDelegate().getSupportDelegate().start(WebViewDelegate.create("https://image.appvendor.example/qgyHtml/web/index.html#/sign", "签到", false));
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(R2.id.lin_scan)
    void onScan() {
        getParentDelegate().getSupportDelegate().start(new QrCodeDelegate());
    }

    @OnClick(R2.id.lin_message)
    void onMessage() {
        if (LoginManager.getLoginStatus()) {
            getParentDelegate().getSupportDelegate().start(new MessageDelegate());
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(R2.id.iv_big_news)
    void onBigNews() {
        // Passes mBigNewsId, which starts as an empty string, with an empty type and the
        // no-title-bar flag false.
        getParentDelegate().getSupportDelegate().start(NewsDetailDelegate.create(mBigNewsId, "", false));
    }

    @OnClick(R2.id.iv_close_sign)
    void onCloseSign() {
        signViewGone();
    }

    @OnClick(R2.id.iv_will_sign)
    void onSignNow() {
        if (LoginManager.getLoginStatus()) {
            getParentDelegate().getSupportDelegate().start(WebViewDelegate.create("https://image.appvendor.example/qgyHtml/web/index.html#/sign", "签到", false));
            signViewGone();
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(1448)
    void onQuickBuy() {
        // mUserOftenMd is assigned only in getHomeUserOftenMd's success callback. This tap
        // therefore expects that response, which also made the store section visible, to have
        // arrived.
        getParentDelegate().getSupportDelegate().start(PackageForBuyDelegate.create(mUserOftenMd.getData().getStoreId(),false));
    }

    @OnClick(R2.id.lin_mem)
    void onMem() {
        if (LoginManager.getLoginStatus()) {
            getParentDelegate().getSupportDelegate().start(new MemQrCodeDelegate());
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    /**
     * The "see more" text and the whole sales-info row share this handler, so both open the
     * flash-sale list.
     */
    @OnClick({R2.id.tv_see_more, R2.id.lin_sales_info})
    void onShowKillsMore() {
        getParentDelegate().getSupportDelegate().start(new IntegralSalesKillDelegate());
    }

    @BindView(R2.id.iv_indator)
    CuteIndicator indicator;
    @BindView(R2.id.lin_btns_content)
    LinearLayout linBtnsContent;

    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.header)
    TwoLevelHeader header;
    /**
     * Section and list for recommended point-exchange coupons. setQdGetCouponData shows the
     * section only when the list has items.
     */
    @BindView(R2.id.lin_qd_get_coupon)
    LinearLayoutCompat linQdGetCoupon;
    @BindView(R2.id.rlv_qd_get_coupon)
    RecyclerView rlvQdGetCoupon;
    @OnClick(R2.id.tv_see_more_coupon)
    void onSeeMoreCoupon(){
        getParentDelegate().getSupportDelegate().start(new QiDouGetCouponDelegate());
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_index;
    }

    /**
     * Static, so it survives delegate re-creation and is shared by all instances. onBindView loads
     * it from the "selected_city" app profile, onMessageEvent(CityEvent) replaces it, and
     * getInitialData, getGoodsData and initPages send it as the city.
     */
    private static String CITY_NAME;
    /**
     * Tab titles given with the two goods fragments in initPages. The order matches fragmentList:
     * left delegate first.
     */
    public static final String[] titles = {"最新推荐", "热门"};
    /**
     * Deep-link values read from the arguments in onCreate. goodsId and statusId open detail pages
     * at once; userId is compared in initMatchJoinInfo; collageNo is also replaced by
     * JumpToGroupingEvent.
     */
    private String goodsId;
    private String statusId;
    private String userId;
    private String collageNo;

    private LayoutInflater inflater; //guide页面填充器
    /**
     * Number of home buttons per pager page. initViewHomeBtns sets it to 5 (one row) or 10 (two
     * rows), and MainGridViewListener uses it to turn a tap inside a page into an index in the
     * full category list.
     */
    private int pageSize = 5; //每页显示多少个按钮
    /**
     * Equals ceil(categories / pageSize). It sets how many grid pages and indicator dots are
     * built.
     */
    private int pageCount; //总共的页数
    private List<View> mPagerList; //页面列表
    /**
     * Index of the page the home-button pager shows. setOvalLayout's page listener updates it and
     * initViewHomeBtns resets it to 0. MainGridViewListener relies on it to offset tapped
     * positions.
     */
    private int curIndex = 0; //最初的页面

    private String cityName = "";
    private String labelId = "";
    /**
     * Filter values sent unchanged with every goods-list request in getGoodsData. labelId and
     * keyword also go to the left GoodsDelegate in initPages.
     */
    private String sortId = "f4c01aac8871447497f4a8c4963bef34";
    private String selectId = "";
    String keyword = "";
    private String token = "";
    /**
     * Next goods page to request. It starts at 1, goes up by one after each successful goods
     * response, and is reset to 1 by refresh and city change.
     */
    private int pageNum = 1;
    /**
     * True while a goods-list request is in flight. getGoodsData returns without sending while it
     * is set, so scroll events that fire close together cannot load the same page twice; every
     * callback path clears it.
     */
    private boolean loadNow = false;
    /**
     * Guards onCreateAnimator so the enter-time refresh runs once per visible period. onPause and
     * any non-enter animation clear it.
     */
    private boolean isGetData = false;
    /**
     * Set only when the top banner has more than one image, so a single image neither loops nor
     * shows an indicator. middleCanLoop has no writer.
     */
    private boolean topCanLoop = false;
    private boolean middleCanLoop = false;
    /**
     * When true, the next enter animation checks newcomer-coupon eligibility once and then clears
     * it. onLoginEvent sets it again so a newly logged-in account is checked too.
     */
    private boolean isAccountFirst = true;

    /**
     * Launch page URL and title from the arguments. A non-empty URL opens a web page in onCreate
     * and stops the activity dialog in onBindView and onFirstEvent from appearing over it.
     */
    private String imageUrl = "";
    private String imageTitle = "";
    /**
     * Third-party banner-ad instance created with the delegate. initAdInfo loads it into
     * flAdBanner and onDestroy releases it.
     */
    CJBanner banner = new CJBanner();

    private String teamNum;
    private String matchNum;

    /**
     * Rounded 15-pixel corners and a 300×300 override, applied to package images in
     * initRecommendSuit.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

    /**
     * 首页数据实体类
     */
    private NewBackendBrandEntity mBrandsData;
    private VersionEntity mVersionData;
    /**
     * Latest home payload from getInitialData. MainGridViewListener reads the tapped category from
     * it, so it must match the grids that initViewHomeBtns built from the same object.
     */
    HomeDataEntity mData = null;
    private List<BannerEntity.BodyBean> mBannerList = null;
    private List<HomeDataEntity.HomeAdBanner> mAdBannerList = null;
    /**
     * Preferred-store payload. getHomeUserOftenMd sets it and onQuickBuy reads its store id.
     */
    private UserOftenMd mUserOftenMd;
    private List<IntegralSearchResultEntity.DataBean.GoodsListBean> mGoodsData;
    private IndexGoodsAdapter mAdapter;
    /**
     * Day-coin shelf response. initRefreshLayout turns on the two-level pull header only when its
     * code is "1".
     */
    private BaseEntity mDayCoinInfo;
    private IntegralHomeSalesKillAdapter mSalesAdapter;
    /**
     * Holds the flash-sale countdown timer under the hash code of linStartTime, so a timer already
     * stored under that key is cancelled before a new one starts.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    /**
     * Kept as fields so later flows can test whether they are showing and close them. The birthday
     * dialog closes the activity dialog, the activity dialog is not shown over the birthday
     * dialog, and a clipboard link closes both.
     */
    private Dialog mActivityDialog;
    private Dialog mBirthdayDialog;
    /**
     * Made without being shown in onBindView. The newcomer-coupon claim shows it during its
     * request.
     */
    private Dialog mLoadingDialog;
    /**
     * Filled by initPages with the two goods fragments, paired by index with titles.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    //新闻
    private List<HomeDataEntity.HomeNotice> mNoticeList = new ArrayList<>();
    /**
     * Service info from the home payload, handed to IndexNoticeDelegate when the notice bar is
     * tapped.
     */
    private List<HomeDataEntity.ServiceInfo> mServiceInfoList = new ArrayList<>();
    private String mBigNewsId = "";
    private String mBigNewsType = "";
    /**
     * Set to "2" when checkNewVersion gets a forced upgrade. The permission-denied dialog uses it
     * to decide whether cancel closes the whole activity.
     */
    private String isMustUp;

    /**
     * Bundles only the show-status and goods ids. onCreate reads the other keys as null, so only
     * those two deep links can fire.
     */
    public static IndexDelegate create(String status, String goods) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods);
        bundle.putString("status_id", status);

        IndexDelegate indexDelegate = new IndexDelegate();
        indexDelegate.setArguments(bundle);

        return indexDelegate;
    }

    /**
     * Full launch form. Every value goes under a key that onCreate reads back, and any of them may
     * be null or empty.
     */
    public static IndexDelegate create(String status, String goods, String imageUrl, String title, String teamNum, String matchNum, String userId, String collNo) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods);
        bundle.putString("status_id", status);
        bundle.putString("launcher_image_url", imageUrl);
        bundle.putString("launcher_image_title", title);
        bundle.putString("fy_team_num", teamNum);
        bundle.putString("fy_match_num", matchNum);
        bundle.putString("user_id", userId);
        bundle.putString("coll_no", collNo);

        IndexDelegate indexDelegate = new IndexDelegate();
        indexDelegate.setArguments(bundle);

        return indexDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before any view exists, so this method may only start delegates and
        // must not touch bound views.
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsId = bundle.getString("goods_id");
            statusId = bundle.getString("status_id");

            imageUrl = bundle.getString("launcher_image_url");
            imageTitle = bundle.getString("launcher_image_title");
            teamNum = bundle.getString("fy_team_num");
            matchNum = bundle.getString("fy_match_num");
            goodsId = bundle.getString("goods_id");
            userId = bundle.getString("user_id");
            collageNo = bundle.getString("coll_no");
        }

        // Each non-empty deep-link value starts its own delegate in this order: goods detail, show
        // detail, web page, group order. When several are present they are stacked, and the last
        // one started ends up on top.
        if (StringUtil.isNotEmpty(goodsId)) {
            getParentDelegate().getSupportDelegate().start(IntegralDetailDelegate.create(goodsId));
        }

        if (StringUtil.isNotEmpty(statusId)) {
            // The "2" type and the false flag go unchanged to ShowDetailDelegate.create along with
            // the status id.
            getParentDelegate().getSupportDelegate().start(ShowDetailDelegate.create("2", statusId, false));
        }

        if (StringUtil.isNotEmpty(imageUrl)) {
            getParentDelegate().getSupportDelegate().start(WebViewDelegate.create(imageUrl, imageTitle, false));
        }

        if (StringUtil.isNotEmpty(collageNo)) {
            getParentDelegate().getSupportDelegate().start(GroupingOrderSubmitDelegate.create(collageNo));
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Created first because later dialogs show and dismiss it; it is not shown here.
        mLoadingDialog = DialogUtil.createLoadingDialogUnShow(getContext());
        initSettingInfo();
        initServiceQQ();
        initMemPro();

        // Without a saved city the picker opens with the welcome flag. CITY_NAME then keeps its
        // previous static value (null in a fresh process) for the requests sent just below.
        if (!StringUtil.isNotEmpty(AtmosPreference.getCustomAppProfile("selected_city"))) {
            Bundle bundle = new Bundle();
            bundle.putString("isWelcome", "isWelcome");
            SelectCityDelegate selectCityDelegate = new SelectCityDelegate();
            selectCityDelegate.setArguments(bundle);
            getParentDelegate().getSupportDelegate().startForResult(selectCityDelegate, -1);
        } else {
            CITY_NAME = AtmosPreference.getCustomAppProfile("selected_city");
        }

        // The activity pop-up runs only when the "home_first" flag is on and the delegate was not
        // opened with a launch page. If a launch page is open, the pop-up would appear over it.
        if (AtmosPreference.getCustomBooleanPre("home_first") && StringUtil.isEmpty(imageUrl)/*设置首页弹框条件*/) {
            initActivityDialogData();
        }

        // These requests run at the same time and their callbacks can arrive in any order, so each
        // one must set up only its own section. initIndexGoodsView must run before getGoodsData
        // because the goods callback appends to mGoodsData and notifies mAdapter.
        getInitialData();
        initSalesKillInfo();
        initIndexGoodsView();
        getGoodsData();

        getBrandsInfo();
        initPages();
        initMatchJoinInfo();
        initCliBoardInfo();
        getHomeUserOftenMd();
        initMessageInfo();
        initDayCoinInfo();
        getHomeQdGetCouponInfo();
        initAdInfo();
        checkNewVersion();
        tvCity.setText(CITY_NAME);

        // Makes the city text open the picker as the lin_city container does.
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentDelegate().getSupportDelegate().startForResult(new SelectCityDelegate(), -1);
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int l, int t, int lOld, int tOld) {

                // Scroll offset as a fraction of toolbar height. For a 150-pixel toolbar scrolled
                // 75 pixels, abs is 0.5 and the background alpha is 127; below 0.2 (30 pixels) the
                // background is fully transparent, and past 1.0 the bar switches to dark text and
                // the grey search box.
                float abs = Math.abs(tOld * 1.0f / mToolbar.getHeight());

                // A new white background is set on every scroll callback before its alpha changes.
                // The alpha therefore always starts from an opaque drawable, and the background
                // stays opaque in the dark-text branch.
                mToolbar.setBackgroundColor(getResources().getColor(R.color.white));

                System.out.println("l:" + l + "\n");
                System.out.println("t:" + t + "\n");
                System.out.println("lold:" + lOld + "\n");
                System.out.println("told:" + tOld + "\n");
                System.out.println("abs:" + abs + "\n");
                System.out.println("=======================");

                if (abs <= 1) {
                    if (abs < 0.2) {
                        mToolbar.getBackground().setAlpha(0);
                    } else {
                        mToolbar.getBackground().setAlpha((int) (abs * 255));
                    }
                    tvCity.setTextColor(getResources().getColor(R.color.white));
                    mSearchView.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_home_search_bg));
                    Glide.with(getContext()).load(R.mipmap.location).into(ivCity);
                } else {
                    tvCity.setTextColor(getResources().getColor(R.color.black));
                    mSearchView.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_gary_edit_bg));
                    Glide.with(getContext()).load(R.mipmap.icon_location_black).into(ivCity);
                }
            }
        });

        // Loaded through a CustomTarget because the images become backgrounds of layouts, not
        // ImageView contents. onLoadCleared does nothing, so the last background stays in place.
        Glide.with(getContext()).load("https://image.appvendor.example/images/tmpimg/%E7%AD%BE%E5%88%B0%E5%9B%BE2.png").into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                rlvHomeSign.setBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });


        Glide.with(getContext()).load("https://image.appvendor.example/images/tmpimg/%E7%AD%BE%E5%88%B0%E5%9B%BE1.png").into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                linSignBg.setBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void initAdInfo(){
        // Asks for the ad activity for system type "2", position "1", type "1", stamped with the
        // current request time.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("requestTime", StringUtil.getDateByTimestampNew(System.currentTimeMillis()));
        jsonObject.put("systemType", "2");
        jsonObject.put("position", "1");
        jsonObject.put("type", "1");

        HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/advertising/reward/min-external/queryAdvertisingActivity", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<AdInfoEntity>() {
                }.getType();
                AdInfoEntity mData = new Gson().fromJson(response, type);

                // Only header code 0 loads an ad. The slot uses flAdBanner's current width, and
                // the height is that width divided by 3.4, so 1080 pixels gives 317.
                if (mData.getHeader().getCode() == 0){
                    banner.loadAd(getProxyActivity(), mData.getBody().getThirdpartyId(),flAdBanner.getWidth(),(int) (flAdBanner.getWidth() / 3.4), new CJBannerListener() {
                        @Override
                        public void onLoad() {
                            // The loaded ad is placed in flAdBanner.
                            banner.showAd(flAdBanner);//相应的广告布局id
                        }

                        @Override
                        public void onShow() {
                            // Impressions are reported with show type "1" and clicks with show
                            // type "2", both under the server's activity id.
                            adShow(String.valueOf(mData.getBody().getId()),"1");
                        }

                        @Override
                        public void onClick() {
                            adShow(String.valueOf(mData.getBody().getId()),"2");
                        }

                        @Override
                        public void onClose() {
                            banner.isValid();
                        }

                        @Override
                        public void onError(String msg, String activityid) {
                        }
                    });
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });

    }

    /**
     * Reports an ad show or click. The request is sent and forgotten: every callback is empty, so
     * a failed report is not retried.
     */
    private void adShow(String id,String type){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("requestTime", StringUtil.getDateByTimestampNew(System.currentTimeMillis()));
        jsonObject.put("showType", type);
        HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/advertising/reward/min-external/addAdvertisingShow", new ISuccess() {
            @Override
            public void onSuccess(String response) {}
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }



    /**
     * Loads the app-wide init settings. Theme data, the member notice summary and the validity
     * rule go into FusionField statics for other screens, and InitSettingRefreshEvent tells
     * subscribers that they changed.
     */
    private void initSettingInfo() {
        JSONObject jsonObject = new JSONObject();
        HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/application/min-external/init", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<InitSettingEntity>() {
                }.getType();
                InitSettingEntity mData = new Gson().fromJson(response, type);

                if (mData.getHeader().getCode() == 0) {
                    FusionField.mThemeData = mData;
                    FusionField.mMemNoticeData = mData.getBody().getMemberNotice();
                    FusionField.mValidityRule = mData.getBody().getValidityRule();
                    EventBus.getDefault().post(new InitSettingRefreshEvent(new Bundle()));

                    if (LoginManager.getLoginStatus()){
                        // The notice card appears only for a logged-in user whose unread count is
                        // non-empty and not "0". The title is the unread count put into the
                        // un_read_message string, and the body is the newest notice's message and
                        // time.
                        if (StringUtil.isNotEmpty(FusionField.mMemNoticeData.getUnReadCount()) && !FusionField.mMemNoticeData.getUnReadCount().equals("0")) {
                            tvTime.setText(FusionField.mMemNoticeData.getLastNotice().getCreateTime());
                            tvMessageTitle.setText(String.format(getString(R.string.un_read_message), FusionField.mMemNoticeData.getUnReadCount()));
                            tvMessageDesc.setText(FusionField.mMemNoticeData.getLastNotice().getMessage());

                            messageViewVisible();
                        }
                    }
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    private void getHomeQdGetCouponInfo() {
        // Requests the first page of 10 recommended exchange goods. The try only covers building
        // and sending the request; exceptions inside the async callbacks are not caught here.
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", "1");
        jsonObject.put("pageSize", "10");
        jsonObject.put("recommend", "1");
        jsonObject.put("updatedTime", StringUtil.getDateByTimestamp(System.currentTimeMillis()));
        try {
            HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/exchange/info/min-external/queryExchangeGoods", new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    Type type = new TypeToken<QdGetCouponEntity>() {
                    }.getType();
                    QdGetCouponEntity mData = new Gson().fromJson(response, type);

                    if (mData.getHeader().getCode() == 0) {
                        setQdGetCouponData(mData.getBody());
                    }

                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {

                }
            }, new IFailure() {
                @Override
                public void onFailure() {

                }
            });
        } catch (Exception e) {
            showLongToast("数据异常");
        }
    }

    /**
     * An empty list hides the whole section. Otherwise a fresh adapter is attached each call, so a
     * refresh replaces the old items.
     */
    private void setQdGetCouponData(List<QdGetCouponEntity.BodyBean> data) {
        if (data.size() > 0) {
            linQdGetCoupon.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            QdHomeGetCouponAdapter adapter = new QdHomeGetCouponAdapter(getContext());
            adapter.setData(data);
            rlvQdGetCoupon.setAdapter(adapter);
            rlvQdGetCoupon.setLayoutManager(linearLayoutManager);

            adapter.setOnItemClickListener(new QdHomeGetCouponAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Discount type "5" shows its price text as the coupon title, while every
                    // other type shows the coupon name. All other fields go to the detail page in
                    // the same order for both types.
                    if (data.get(position).getDiscountType().equals("5")) {
                        getParentDelegate().getSupportDelegate().start(CouponGetByQdDetailDelegate.create(String.valueOf(data.get(position).getId()), data.get(position).getDiscountType(), data.get(position).getCouponPriceContent(), data.get(position).getCouponPrice(), data.get(position).getEnableTimeType(), data.get(position).getStartTimeLimit(), data.get(position).getEndTimeLimit(), data.get(position).getDayBeginLimit(), data.get(position).getDayEndLimit(), data.get(position).getExchangeRules(), data.get(position).getUseAmountLimit(), String.valueOf(data.get(position).getQuantity()), String.valueOf(data.get(position).getIntegralPrice())));
                    } else {
                        getParentDelegate().getSupportDelegate().start(CouponGetByQdDetailDelegate.create(String.valueOf(data.get(position).getId()), data.get(position).getDiscountType(), data.get(position).getCouponName(), data.get(position).getCouponPrice(), data.get(position).getEnableTimeType(), data.get(position).getStartTimeLimit(), data.get(position).getEndTimeLimit(), data.get(position).getDayBeginLimit(), data.get(position).getDayEndLimit(), data.get(position).getExchangeRules(), data.get(position).getUseAmountLimit(), String.valueOf(data.get(position).getQuantity()), String.valueOf(data.get(position).getIntegralPrice())));
                    }
                }

                @Override
                public void onGetClick(View view,int position) {
                    // Logged-in users confirm in a prompt that states the point price. Only the
                    // second listener starts the exchange; the first only closes the prompt.
                    // Logged-out users open LoginDelegate directly instead of one-key login.
                    if (LoginManager.getLoginStatus()) {
                        DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), String.format(getString(R.string.point_get_coupon_suit_tips), String.valueOf(data.get(position).getIntegralPrice())), getString(R.string.point_sure_get), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                exchangeCoupon(String.valueOf(data.get(position).getId()));
                            }
                        });
                    } else {
                        getParentDelegate().start(new LoginDelegate());
                    }
                }
            });
        } else {
            linQdGetCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * Exchanges points for the coupon with this id. Header code 0 shows a success prompt, 1001
     * asks the user to log in again, and any other code shows the server message as a toast.
     */
    private void exchangeCoupon(String id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);

        HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/exchange/info/exchangeGoods", new ISuccess() {
            @Override
            public void onSuccess(String json) {
                Type type = new TypeToken<BaseOrderEntity>() {
                }.getType();
                BaseOrderEntity entity = new Gson().fromJson(json, type);

                if (entity.getHeader().getCode() == 0) {
                    DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.point_get_success_tips), getString(R.string.sure), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // After confirmation, this delegate's support stack is popped,
                            // BackGetCouponEvent is posted with an empty bundle, and the coupon
                            // list opens from the parent delegate.
                            sweetAlertDialog.dismiss();
                            getSupportDelegate().pop();
                            Bundle bundle = new Bundle();
                            EventBus.getDefault().post(new BackGetCouponEvent(bundle));
                           getParentDelegate().getSupportDelegate().start(CouponListDelegate.create(true));
                        }
                    });
                } else if (entity.getHeader().getCode() == 1001) {
                    LoginManager.showAgainLoginDialog(getProxyActivity(), getParentDelegate(), new ViewCallback() {
                        @Override
                        public void refreshView() {

                        }
                    });
                } else {
                    showLongToast(entity.getHeader().getMessage());
                }

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                showLongToast(msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Loads the user profile, and if its body flag is set, asks for birthday and sex. The prompt
     * is skipped when the date stored under "input_birthday_sex" is today, so declining in the
     * second dialog mutes it until the next day.
     */
    private void initInputSexOrBirthday() {
        JSONObject jsonObject = new JSONObject();
        HttpHelper.RestClientPostRaw(jsonObject, "/min/min-user/mobile/get_user_info", new ISuccess() {
            @Override
            public void onSuccess(String json) {
                try {
                    Type type = new TypeToken<NewUserBirthdayAndSexEntity>() {
                    }.getType();
                    NewUserBirthdayAndSexEntity data = new Gson().fromJson(json, type);
                    String inputBirthday = AtmosPreference.getCustomStringPre("input_birthday_sex");

                    if (data != null && data.getBody().isFlag()) {
                        String today = StringUtil.getDateByTimestampNoTime(System.currentTimeMillis());
                        if (!inputBirthday.equals(today)) {
                            ShowInputBirthdayOrSexDialog();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Birthday campaign check. Code "1" closes the activity pop-up if it is showing and shows the
     * birthday dialog instead, so the birthday offer wins over the general pop-up.
     */
    private void initBirthDay() {
        HttpHelper.RestClientPost(null, "get_birthday_activity", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BaseEntity>() {
                }.getType();
                final BaseEntity data = new Gson().fromJson(response, type);

                if (data.getCode().equals("1")) {
                    if (mActivityDialog != null && mActivityDialog.isShowing()) {
                        mActivityDialog.dismiss();
                    }
                    ShowBirthdayDialog();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Cancellable dialog at 90% of screen width. Tapping the image closes it and opens the coupon
     * list without the flag used after an exchange.
     */
    private void ShowBirthdayDialog() {
        mBirthdayDialog = new Dialog(getContext(), R.style.dialog);
        mBirthdayDialog.setCancelable(true);
        mBirthdayDialog.show();

        int W = (int) (DimenUtil.getScreenWidth() * 0.9);
        int H = ViewGroup.LayoutParams.WRAP_CONTENT;
        Window window = mBirthdayDialog.getWindow();
        window.setContentView(R.layout.dialog_home_birthday);
        window.setLayout(W, H);
        AppCompatImageView ivBirthday = (AppCompatImageView) window.findViewById(R.id.iv_birthday);
        ivBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBirthdayDialog.dismiss();
                getParentDelegate().getSupportDelegate().start(CouponListDelegate.create(false));
            }
        });
    }

    private void ShowInputBirthdayOrSexDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        // Not cancellable, so Back cannot close it. The close icon leads to a second confirmation
        // dialog instead of dismissing the prompt.
        dialog.setCancelable(false);
        dialog.show();

        int W = ViewGroup.LayoutParams.MATCH_PARENT;
        int H = ViewGroup.LayoutParams.WRAP_CONTENT;
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_input_birthday);
        window.setLayout(W, H);

        AppCompatImageView ivClose = (AppCompatImageView) window.findViewById(R.id.iv_close);
        AppCompatImageView ivGetNow = (AppCompatImageView) window.findViewById(R.id.iv_get_now);
        ivGetNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getParentDelegate().getSupportDelegate().start(WebViewDelegate.create("https://image.appvendor.example/qgyHtml/web/index.html#/birthdayForm", "会员资料", false));
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ShowInputBirthdayOrSexAgainSureDialog();
            }
        });
    }

    /**
     * Last chance before the prompt is muted. Filling in the form opens the profile web page, and
     * cancel stores today's date so initInputSexOrBirthday skips the prompt for the rest of the
     * day.
     */
    private void ShowInputBirthdayOrSexAgainSureDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();

        int W = (int) (DimenUtil.getScreenWidth() * 0.9);
        int H = ViewGroup.LayoutParams.WRAP_CONTENT;
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_input_birthday_again_sure);
        window.setLayout(W, H);

        AppCompatImageView ivCancel = (AppCompatImageView) window.findViewById(R.id.iv_cancel_input);
        AppCompatImageView ivInputNow = (AppCompatImageView) window.findViewById(R.id.iv_input_now);

        ivInputNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getParentDelegate().getSupportDelegate().start(WebViewDelegate.create("https://image.appvendor.example/qgyHtml/web/index.html#/birthdayForm", "会员资料", false));
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String today = StringUtil.getDateByTimestampNoTime(System.currentTimeMillis());
                dialog.dismiss();
                AtmosPreference.addCustomStringPre("input_birthday_sex", today);
            }
        });
    }

    private void initDayCoinInfo() {
        // The city comes from the string preference "selected_city", not from the static
        // CITY_NAME.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("city", AtmosPreference.getCustomStringPre("selected_city"));
        HttpHelper.RestClientPost(params, "share_exchange_shelf", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BaseEntity>() {
                }.getType();
                Gson gson = new Gson();
                // Success, error and failure all end in initRefreshLayout, so the refresh listener
                // is installed whatever the outcome. After an error, mDayCoinInfo keeps its
                // previous value and decides the header mode.
                mDayCoinInfo = gson.fromJson(response, type);
                initRefreshLayout();
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                initRefreshLayout();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                initRefreshLayout();
            }
        });
    }

    private void initMessageInfo() {
        // Counts unread push messages in the local database for the stored user id. The badge
        // shows that count and is hidden when it is zero.
        List<Message> messageList = DatabaseManager.getInstance().getMessageDao().queryBuilder().where(MessageDao.Properties.ReadStatus.eq(false), MessageDao.Properties.UserId.eq(AtmosPreference.getCustomStringPre("user_id"))).list();
        if (messageList.size() > 0) {
            rlPushMessagePoint.setVisibility(View.VISIBLE);
            tvPushMessageNum.setText(String.valueOf(messageList.size()));
        } else {
            rlPushMessagePoint.setVisibility(View.GONE);
        }
    }

    private void initRecommendSuit(UserOftenMd userOftenMd) {
        // The store section appears only when isOftenMd is "1" and the store has at least one
        // package. Every other case hides it.
        if (StringUtil.isNotEmpty(userOftenMd.getData().getIsOftenMd()) && userOftenMd.getData().getIsOftenMd().equals("1")) {
            linMySetStoreContent.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(userOftenMd.getData().getStoreLogs()).into(ivStoreName);
            tvMySetStore.setText(userOftenMd.getData().getMdmc());

            List<View> views = new ArrayList<>();

            if (userOftenMd.getData().getPackages() != null && userOftenMd.getData().getPackages().size() > 0) {
                for (Packages data : userOftenMd.getData().getPackages()) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_package_sort, null);
                    AppCompatImageView ivPackage = (AppCompatImageView) view.findViewById(R.id.iv_package_pic);
                    AppCompatTextView tvName = (AppCompatTextView) view.findViewById(R.id.tv_package_name);
                    AppCompatTextView tvHistoryPrice = (AppCompatTextView) view.findViewById(R.id.tv_package_history_money);
                    AppCompatTextView tvNewPrice = (AppCompatTextView) view.findViewById(R.id.tv_package_money);
                    AppCompatTextView tvHot = (AppCompatTextView) view.findViewById(R.id.tv_hot_fire);
                    AppCompatTextView tvStorePackage = (AppCompatTextView) view.findViewById(R.id.tv_store_package);
                    AppCompatTextView tvGoBuy = (AppCompatTextView) view.findViewById(R.id.tv_buy_now);
                    AppCompatTextView tvPoint = (AppCompatTextView) view.findViewById(R.id.tv_point_get);
                    AppCompatTextView tvPackageType = (AppCompatTextView) view.findViewById(R.id.tv_order_type);
                    LinearLayoutCompat linContent = (LinearLayoutCompat) view.findViewById(R.id.lin_content);
                    RecyclerView rlvComboCondition = (RecyclerView) view.findViewById(R.id.rlv_package_condition);

                    PackageItemAdapter adapter = new PackageItemAdapter();

                    // Passed to the package condition adapter: 1 for store packages (type 11),
                    // otherwise 0.
                    int count = 0;
                    Glide.with(getContext()).load(data.getPackagesSmallUrl()).error(R.mipmap.default_load_pic).fallback(R.mipmap.default_load_pic).apply(options).into(ivPackage);

                    tvName.setText(data.getPackagesName());

                    // Prices are shown with a ¥ prefix, and the old price is struck through so the
                    // new price reads as the discount.
                    String oldPrice = "￥" + data.getPackagesOldPrice();
                    tvHistoryPrice.setText(oldPrice);

                    String price = "￥" + data.getPackagesNewPrice();
                    tvNewPrice.setText(price);
                    tvHistoryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    tvHot.setText(data.getPackagesTotalSales());

                    if (data.getPackagesType() == 11) {
                        tvStorePackage.setVisibility(View.VISIBLE);
                        count = 1;
                    } else {
                        tvStorePackage.setVisibility(View.GONE);
                    }

                    adapter.setDate(data.getTcTipNews(), getContext());
                    adapter.setCount(count);

                    rlvComboCondition.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    rlvComboCondition.setAdapter(adapter);

                    // Buy flag 0 shows the store-empty text and flag 1 the already-bought text,
                    // both on a grey background. Any other value keeps the layout's default
                    // button.
                    if (data.getPackagesBuyFlag() == 0) {
                        tvGoBuy.setBackgroundResource(R.drawable.round_corner_gary_bg);
                        tvGoBuy.setText(getString(R.string.store_empty));
                    } else if (data.getPackagesBuyFlag() == 1) {
                        tvGoBuy.setBackgroundResource(R.drawable.round_corner_gary_bg);
                        tvGoBuy.setText(getString(R.string.store_buy_ed));
                    }
                    // Bonus points equal the integral proportion times the new price, formatted
                    // with FusionField.df. A proportion of 0.1 on a 39.9 price gives 3.99 before
                    // formatting. A proportion of zero or less hides the label.
                    if (data.getIntegralProportion() > 0) {
                        tvPoint.setVisibility(View.VISIBLE);
                        tvPoint.setText(String.format(getString(R.string.store_order_give_point), String.valueOf(FusionField.df.format(data.getIntegralProportion() * data.getPackagesNewPrice().floatValue()))));
                    } else {
                        tvPoint.setVisibility(View.GONE);
                    }

                    // Tapping a package opens its detail page with the package id and the
                    // preferred store's brand id.
                    linContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getParentDelegate().getSupportDelegate().start(PackageDetailDelegate.create(data.getPackagesId(), userOftenMd.getData().getBrandId()));
                        }
                    });

                    tvPoint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    views.add(view);

                    // Each pass builds a new adapter over the same views list and installs it. The
                    // adapter installed last sees every package page, because the list keeps
                    // growing through the loop.
                    PagerAdapter suitPagerAdapter = new PagerAdapter() {
                        @Override
                        public int getCount() {
                            return views.size();
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            container.removeView(views.get(position));
                        }

                        @Override
                        public Object instantiateItem(ViewGroup container, int position) {
                            container.addView(views.get(position));
                            return views.get(position);
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object object) {
                            return view == object;
                        }
                    };
                    vpRecommendSuit.setAdapter(suitPagerAdapter);
                }
                // The indicator is tied to the pager after the loop so it counts all pages.
                indicator.setupWithViewPager(vpRecommendSuit);
            } else {
                linMySetStoreContent.setVisibility(View.GONE);
            }
        } else {
            linMySetStoreContent.setVisibility(View.GONE);
        }
    }

    private void initMatchJoinInfo() {
        try {
            // Runs only when the launch arguments hold both a team number and a match number. A
            // logged-out user is sent to login first.
            if (StringUtil.isNotEmpty(teamNum) && StringUtil.isNotEmpty(matchNum)) {
                if (LoginManager.getLoginStatus()) {
                    // The link's user id is compared with the first six characters of the MD5 of
                    // the stored user id. Only a different value opens the join page, so a user
                    // opening their own shared link stays here; the clipboard is then cleared.
                    if (!userId.equals(Md5Util.md5(AtmosPreference.getCustomStringPre("user_id")).substring(0, 6))) {
                        getParentDelegate().start(FyMatchJoinDelegate.create(matchNum, teamNum));
                        StringUtil.copyToClipboard("", getProxyActivity());
                    }
                } else {
                    getParentDelegate().start(new LoginDelegate());
                }
            }
        } catch (Exception e) {

        }

    }

    private void initCliBoardInfo() {

        // Reads the clipboard for a shared code. Text that contains a fixed marker phrase and an
        // "@" is split on "@", and the second piece is the code, so "text@abc123@rest" gives
        // "abc123".
        if (StringUtil.isNotEmpty(StringUtil.getClipboard(getProxyActivity()))) {
            try {
                String cliBoardContext = StringUtil.getClipboard(getProxyActivity());
                if (cliBoardContext.contains("风云再起") && cliBoardContext.contains("@")) {
                    cliBoardContext = cliBoardContext.split("@")[1];
                    if (StringUtil.isNotEmpty(cliBoardContext)) {
                        // A logged-in user has the code resolved and the clipboard cleared so the
                        // same code is not handled twice. A logged-out user is sent to login, and
                        // onLoginEvent runs this check again.
                        if (LoginManager.getLoginStatus()) {
                            getLinkAddressByPassword(cliBoardContext);
                            StringUtil.copyToClipboard("", getProxyActivity());
                        } else {
                            getParentDelegate().start(new LoginDelegate());
                        }
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Resolves a shared code to a web address. On header code 0 it closes the activity and
     * birthday dialogs and opens the address with "&flag=1" appended, so "…page?id=9" becomes
     * "…page?id=9&flag=1". Any other code shows the server message.
     */
    private void getLinkAddressByPassword(String password) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sharePassword", password);

        HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/pullNew/getLinkAddressByPassword", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    Type type = new TypeToken<HomeLinkAddressEntity>() {
                    }.getType();
                    HomeLinkAddressEntity entity = new Gson().fromJson(response, type);

                    if (entity.getHeader().getCode() == 0) {
                        if (mActivityDialog != null && mActivityDialog.isShowing()) {
                            mActivityDialog.dismiss();
                        }
                        if (mBirthdayDialog != null && mBirthdayDialog.isShowing()) {
                            mBirthdayDialog.dismiss();
                        }
                        getParentDelegate().getSupportDelegate().start(WebViewDelegate.create(entity.getBody().getLinkAddress() + "&flag=1", "拉新助力", false));
                    } else {
                        showLongToast(entity.getHeader().getMessage());
                    }
                } catch (Exception e) {
                }

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 获取个人中心信息，记录黑名单状态
     */
    private void initMemPro() {
        // Sent only when a token is stored, that is for a logged-in user. Code "1" passes the
        // entry list to showData.
        if (!TextUtils.isEmpty(AtmosPreference.getCustomAppProfile("token"))) {
            HttpHelper.RestClientPost(null, "personal_center", getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    Type type = new TypeToken<PersonCenterEntity>() {
                    }.getType();
                    PersonCenterEntity entity = new Gson().fromJson(response, type);
                    if ("1".equals(entity.getCode())) {
                        showData(entity.getData());
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {

                }
            }, new IFailure() {
                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * Only type-7 entries have an effect: value 0 stores "0" and value 1 stores "1" under
     * "is_black". Type-6 and all other entries, and other values, are ignored.
     */
    private void showData(List<PersonCenterEntity.PersonalCenterData> data) {
        for (PersonCenterEntity.PersonalCenterData msg : data) {
            if (msg.getType() == 6) {
            } else if (msg.getType() == 7) {
                if (msg.getValue() == 0) {//黑名单
                    AtmosPreference.addCustomStringPre("is_black", "0");
                } else if (msg.getValue() == 1) {
                    AtmosPreference.addCustomStringPre("is_black", "1");
                }
            }
        }
    }

    private void initSignInfo() {
        // Decides whether the sign prompt shows. It appears only for a logged-in user with
        // response code "1" who has not signed today, and shows the run of consecutive sign days;
        // every other case slides it away.
        HttpHelper.RestClientPost(null, "sign_show_banner", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<SignShowBannerEntity>() {
                }.getType();
                SignShowBannerEntity signData = new Gson().fromJson(response.toString(), type);

                if (signData.getCode().equalsIgnoreCase("1")) {
                    if (LoginManager.getLoginStatus()) {
                        tvSignDays.setText(String.format(getString(R.string.sign_days), "" + signData.getData().getContinuous()));
                        if (signData.getData().isSigned()) {
                            signViewGone();
                        } else {
                            signViewVisible();
                        }
                    } else {
                        signViewGone();
                    }
                } else {
                    signViewGone();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Only calls the base class. Enter-time refresh happens in onCreateAnimator instead.
        super.onLazyInitView(savedInstanceState);
    }

    private void checkNewVersion() {
        // Sends client type "2" and the installed version code. Upgrade type "2" is forced and
        // also sets isMustUp, "3" is optional and "4" is suggested; any other type, a null body or
        // a non-zero header shows nothing.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("clientType", "2");
        jsonObject.put("versionNo", String.valueOf(ApkManager.getVersionCode(Atmos.getApplicationContext())));

        HttpHelper.RestClientPostRaw(jsonObject, "/min-common/app/version/internalThirdParty/callIgnore/checkVersion", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<VersionEntity>() {
                }.getType();
                Gson gson = new Gson();
                mVersionData = gson.fromJson(response, type);

                if (mVersionData.getHeader().getCode() == 0) {
                    if (mVersionData.getBody() != null) {
                        if (mVersionData.getBody().getUpgradeType().equals("2"))
                        {
                            showUpdateDialog(mVersionData.getBody(), "2", mVersionData.getBody().getUpgradeMethod());
                            isMustUp = "2";
                        } else if (mVersionData.getBody().getUpgradeType().equals("3")) {
                            showUpdateDialog(mVersionData.getBody(), "3", mVersionData.getBody().getUpgradeMethod());
                        } else if (mVersionData.getBody().getUpgradeType().equals("4")) {
                            showUpdateDialog(mVersionData.getBody(), "4", mVersionData.getBody().getUpgradeMethod());
                        }

                    }
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Status "10000" stores the response message in a shared static in FusionCode for other
     * screens. Every other result leaves the previous value.
     */
    private void initServiceQQ() {
        HttpHelper.RestClientPost(null, "getCustomerServiceContact", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BaseEntity>() {
                }.getType();
                BaseEntity data = new Gson().fromJson(response, type);

                if (data.getStatus().equals("10000")) {
                    FusionCode.CUSTOMER_SERVICE_QQ = data.getMsg();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    private void initIndexGoodsView() {
        // The goods list uses the linear manager, and nested scrolling is off so that, inside the
        // outer scroll view, the page scrolls as one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        rlvIndexGoods.setLayoutManager(linearLayoutManager);
        rlvIndexGoods.setHasFixedSize(true);
        rlvIndexGoods.setNestedScrollingEnabled(false);

        // Creates a new empty list and adapter on each call. Callers must run this before
        // getGoodsData so the response appends to the list the adapter shows.
        mGoodsData = new ArrayList<>();
        mAdapter = new IndexGoodsAdapter(getContext());
        mAdapter.setData(mGoodsData);
        rlvIndexGoods.setAdapter(mAdapter);

        rlvIndexGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                // 获取最后一个完全显示的ItemPosition
                int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                // Loads the next page when the last fully visible item is at or past the
                // second-to-last index. With 20 items, reaching index 18 triggers it; loadNow
                // drops repeats while a request is pending.
                if (lastVisibleItem >= mGoodsData.size() - 2) {
                    getGoodsData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
                    System.out.println("加载更多");
            }
        });

        // Both the item and its button open goods detail for the goods id at that position in
        // mGoodsData.
        mAdapter.setonItemClickListener(new IndexGoodsAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getParentDelegate().getSupportDelegate().start(IntegralDetailDelegate.create(mGoodsData.get(position).getGoodsId()));
            }

            @Override
            public void onGetClick(View view, int position) {
                getParentDelegate().getSupportDelegate().start(IntegralDetailDelegate.create(mGoodsData.get(position).getGoodsId()));
            }
        });
    }

    private void initNotice(List<HomeDataEntity.HomeNotice> data) {
        // Notices enter from the bottom and leave toward the top. Old views are removed first so a
        // refresh does not duplicate them.
        vfHomeNotice.setInAnimation(getContext(), R.anim.in_bottomtop);//设置从下网上滚动的
        vfHomeNotice.setOutAnimation(getContext(), R.anim.out_topbottom);
        vfHomeNotice.removeAllViews();
        if (data != null && data.size() > 0) {
            // With notices present, tapping the bar opens the notice list with mServiceInfoList,
            // and tapping a single notice opens its own URL with its text as the page title.
            llHomePageNotice.setVisibility(View.VISIBLE);
            llHomePageNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getParentDelegate().getSupportDelegate().start(IndexNoticeDelegate.create(mServiceInfoList));
                }
            });
            for (final HomeDataEntity.HomeNotice msg : data) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.view_home_notice, null);
                TextView tv = (TextView) view.findViewById(R.id.tv_home_notice);
                tv.setText(msg.getNoticeDesc());

                // A TextView runs its marquee only while selected, so each notice is marked
                // selected to let long text scroll.
                tv.setSelected(true);
                vfHomeNotice.addView(view);

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebViewDelegate delegate = WebViewDelegate.create(msg.getUrl(), msg.getNoticeDesc(), false);
                        getParentDelegate().getSupportDelegate().start(delegate);
                    }
                });
            }
            vfHomeNotice.startFlipping();
        } else {
            llHomePageNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Kept as an entry point that delegates to initNewBrandData. The city-change handler calls it.
     */
    private void getBrandsInfo() {
        initNewBrandData();
    }

    private void initNewBrandData() {
        // Loads the brands for the stored city into mBrandsData. onKeyBuy reads it to choose
        // between the brand list and a single brand's store list; a failed request keeps the
        // previous value.
        String cityName = AtmosPreference.getCustomStringPre("selected_city");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cityName", cityName);

        HttpHelper.RestClientPostRaw(jsonObject, "/min-common/min-external/brand/online/findBrandByCity", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<NewBackendBrandEntity>() {
                }.getType();
                Gson gson = new Gson();
                mBrandsData = gson.fromJson(response.toString(), type);
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    private void initRefreshLayout() {
        // The two branches differ only in the two-level header. When the day-coin response code is
        // "1", pulling far enough opens the second floor; otherwise the pull only refreshes. The
        // header and the listener are replaced each time initDayCoinInfo completes.
        if (mDayCoinInfo != null && mDayCoinInfo.getCode().equals("1")) {

            header.setEnableTwoLevel(true);
            refreshLayout.setOnMultiListener(new OnMultiListener() {
                @Override
                public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

                }

                @Override
                public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                    // The toolbar fades as the header is pulled: 40% of the pull distance leaves
                    // alpha 0.6, and a full pull leaves 0. The second-floor image follows the
                    // offset but never moves past the layout's bottom edge.
                    mToolbar.setAlpha(1 - Math.min(percent, 1));
                    ivSecondFloor.setTranslationY(Math.min(offset - ivSecondFloor.getHeight() + mToolbar.getHeight() / 2, refreshLayout.getLayout().getHeight() - ivSecondFloor.getHeight()));
                }

                @Override
                public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

                }

                @Override
                public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {


                }

                @Override
                public void onHeaderFinish(RefreshHeader header, boolean success) {
                }

                @Override
                public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

                }

                @Override
                public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

                }

                @Override
                public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

                }

                @Override
                public void onFooterFinish(RefreshFooter footer, boolean success) {

                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // A refresh starts paging over from page 1 and clears the goods list before
                    // reloading the home sections. The refresh header is finished in
                    // getInitialData's success callback.
                    pageNum = 1;
                    mGoodsData.clear();

                    getInitialData();
                    getGoodsData();
                    getHomeUserOftenMd();
                    initDayCoinInfo();
                    getHomeQdGetCouponInfo();
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                }
            });

            header.setOnTwoLevelListener(new OnTwoLevelListener() {
                @Override
                public boolean onTwoLevel(RefreshLayout refreshLayout) {
                    // Returns false, so the header does not stay in the second-floor state; the
                    // day-coin page, or one-key login, is started instead.
                    if (LoginManager.getLoginStatus()) {
                        getParentDelegate().getSupportDelegate().start(new DayCoinHomeDelegate());
                    } else {
                        LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                    }
                    return false;
                }
            });
        } else {
            header.setEnableTwoLevel(false);
            refreshLayout.setOnMultiListener(new OnMultiListener() {
                @Override
                public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

                }

                @Override
                public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                    mToolbar.setAlpha(1 - Math.min(percent, 1));
                    ivSecondFloor.setTranslationY(Math.min(offset - ivSecondFloor.getHeight() + mToolbar.getHeight() / 2, refreshLayout.getLayout().getHeight() - ivSecondFloor.getHeight()));
                }

                @Override
                public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

                }

                @Override
                public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {


                }

                @Override
                public void onHeaderFinish(RefreshHeader header, boolean success) {
                }

                @Override
                public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

                }

                @Override
                public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

                }

                @Override
                public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

                }

                @Override
                public void onFooterFinish(RefreshFooter footer, boolean success) {

                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    pageNum = 1;
                    mGoodsData.clear();

                    getInitialData();
                    getGoodsData();
                    getHomeUserOftenMd();
                    initDayCoinInfo();
                    getHomeQdGetCouponInfo();
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                }
            });
        }
    }

    /**
     * Loads the user's preferred store for the stored city. Code "1" rebuilds the store section
     * through initRecommendSuit, and other codes leave it as it was.
     */
    private void getHomeUserOftenMd() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cityName", AtmosPreference.getCustomStringPre("selected_city"));
        HttpHelper.RestClientPost(params, "findUserOftenMd", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<UserOftenMd>() {
                }.getType();
                Gson gson = new Gson();
                mUserOftenMd = gson.fromJson(response, type);

                if (mUserOftenMd != null && mUserOftenMd.getCode().equals("1")) {
                    initRecommendSuit(mUserOftenMd);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 初始化商品的fragment
     */
    private void initPages() {
        // Builds the left goods fragment with the current city and filters and a default right
        // one, paired with titles in a TabPagerAdapter on the fragment manager.
        fragmentList = new ArrayList<>();
        GoodsDelegate goodsLeftDelegate = GoodsDelegate.create(CITY_NAME, false, "", "", labelId, keyword, 0, 0, false, getParentDelegate());

        fragmentList.add(goodsLeftDelegate);
        GoodsDelegate goodsRightDelegate = new GoodsDelegate();
        fragmentList.add(goodsRightDelegate);

        TabPagerAdapter adapter = new TabPagerAdapter(getFragmentManager(), fragmentList, titles);
    }

    private void getInitialData() {
        new ArrayList<>();
        WeakHashMap<String, Object> params = new WeakHashMap<>();

        // New banner lists are created before the request so that a stale list is not read while
        // it runs.
        mBannerList = new ArrayList<>();
        mAdBannerList = new ArrayList<>();
        params.put("cityName", CITY_NAME);
        HttpHelper.RestClientPost(params, "initial_data_new", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Finishes the pull-to-refresh header before parsing, so the spinner stops
                    // even when the code is not "1".
                    refreshLayout.finishRefresh();
                    Type type = new TypeToken<HomeDataEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    mData = gson.fromJson(response, type);

                    if (mData == null || !mData.getCode().equals("1")) {
                        return;
                    }

                    // Publishes the center list for other screens and posts MimeBannerFinishEvent
                    // so they can read it.
                    FusionField.mCenterList = mData.getData().getCenterAlList();
                    EventBus.getDefault().post(new MimeBannerFinishEvent(new Bundle()));

                    mServiceInfoList = mData.getData().getServiceInfo();

                    // Notices and buttons come from this payload. News, the top banner and the ad
                    // strip each send another request, so they appear later.
                    initNotice(mData.getData().getHomeNotices());

                    initViewHomeBtns(mData);

                    initNewsData();

                    initTopBanner();

                    initAdBanner();
                    // A non-empty middle URL loads a WebViewDelegate as the root fragment of
                    // fl_content. An empty one hides the container.
                    if (StringUtil.isNotEmpty(mData.getData().getMiddleUrl())) {
                        flContent.setVisibility(View.VISIBLE);
                        getSupportDelegate().loadRootFragment(R.id.fl_content, WebViewDelegate.create(mData.getData().getMiddleUrl(), true, false));
                    } else {
                        flContent.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }
    private void initAdBanner() {
        // The same advertising endpoint serves several slots, told apart by advertiseType: "4" top
        // banner, "5" this middle strip, "6" news, "7" activity pop-up. All use location "1",
        // related id "-1" and the stored city.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("locationType", "1");
        jsonObject.put("advertiseType", "5");
        jsonObject.put("relatedId", "-1");
        jsonObject.put("relatedName", AtmosPreference.getCustomStringPre("selected_city"));

        HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/min-external/advertising/Info/list", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BannerEntity>() {
                }.getType();
                final BannerEntity data = new Gson().fromJson(response, type);

                // An empty or missing list hides the middle banner container.
                if (data.getBody() != null && data.getBody().size() > 0) {
                    rlMiddleBanner.setVisibility(View.VISIBLE);
                    setAdBannerInfo(data.getBody());
                } else {
                    rlMiddleBanner.setVisibility(View.GONE);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    private void initTopBanner() {
        final List<String> bannerImages = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("locationType", "1");
        jsonObject.put("advertiseType", "4");
        jsonObject.put("relatedId", "-1");
        jsonObject.put("relatedName", AtmosPreference.getCustomStringPre("selected_city"));

        HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/min-external/advertising/Info/list", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BannerEntity>() {
                }.getType();
                final BannerEntity data = new Gson().fromJson(response, type);

                // mBannerList is replaced by each response, and TopBannerClick reads it, so a tap
                // always uses the list behind the current images.
                mBannerList = data.getBody();
                if (mBannerList != null && mBannerList.size() > 0) {

                    for (int i = 0; i < mBannerList.size(); i++) {
                        bannerImages.add(mBannerList.get(i).getPicture());
                    }

                    // Looping and the indicator are enabled only with two or more images.
                    if (bannerImages.size() > 1) {
                        topCanLoop = true;
                        topIndictorView.setVisibility(View.VISIBLE);
                    } else {
                        topCanLoop = false;
                        topIndictorView.setVisibility(View.GONE);
                    }

                    //网络加载例子
                    topIndictorView.setIndicatorsSize(bannerImages.size());

                    // Auto-turns every 3000 ms. The library's own dots are hidden and the custom
                    // indicator is used instead.
                    cbIndexBanner.setPages(new HolderCreator(), bannerImages).setOnItemClickListener(new TopBannerClick()).setPointViewVisible(false).startTurning(3000).setOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int i, int i1) {

                        }

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int i) {

                        }

                        @Override
                        public void onPageSelected(int index) {
                            try {
                                // The page index is reduced modulo the image count, so page 7 with
                                // 3 images selects dot 1.
                                topIndictorView.setSelectIndex(index % bannerImages.size());
                            } catch (Exception e) {

                            }
                        }
                    }).setCanLoop(topCanLoop);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Horizontal list of middle-strip ads. A tap goes through gotoPage, and errors such as a
     * position outside the list are swallowed.
     */
    private void setAdBannerInfo(final List<BannerEntity.BodyBean> mAdBannerList) {
        HomeAdBannerAdapter adapter = new HomeAdBannerAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rlvAdBanner.setLayoutManager(linearLayoutManager);
        adapter.setData(mAdBannerList);
        rlvAdBanner.setAdapter(adapter);

        adapter.setonItemClickListener(new HomeAdBannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    gotoPage(mAdBannerList, position);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Top-banner tap handler. It reads the mBannerList field at tap time, not a captured copy.
     */
    private class TopBannerClick implements OnItemClickListener {

        @Override
        public void onItemClick(int index) {
            try {
                gotoPage(mBannerList, index);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Loads the activity pop-up images (type "7"). The pop-up is skipped while the birthday dialog
     * is showing, so the two do not stack.
     */
    private void initActivityDialogData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("locationType", "1");
        jsonObject.put("advertiseType", "7");
        jsonObject.put("relatedId", "-1");
        jsonObject.put("relatedName", AtmosPreference.getCustomStringPre("selected_city"));

        HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/min-external/advertising/Info/list", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BannerEntity>() {
                }.getType();
                final BannerEntity data = new Gson().fromJson(response, type);

                if (data.getBody() != null && data.getBody().size() > 0) {
                    if (mBirthdayDialog == null || !mBirthdayDialog.isShowing()) {
                        showActivityDialog(data.getBody());
                    }
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    private void showActivityDialog(final List<BannerEntity.BodyBean> imgs) {
        mActivityDialog = new Dialog(getContext(), R.style.dialog);
        mActivityDialog.setCancelable(true);
        mActivityDialog.show();

        // -1 is MATCH_PARENT, so the pop-up spans the screen width.
        int W = -1;
        int H = ViewGroup.LayoutParams.WRAP_CONTENT;
        Window window = mActivityDialog.getWindow();
        window.setContentView(R.layout.dialog_index_show_activity);
        window.setLayout(W, H);

        // When "app_color" is "2", a saturation-0 colour matrix on a hardware layer turns the
        // whole dialog grey.
        if (AtmosPreference.getCustomStringPre("app_color").equals("2")) {//灰度显示
            Paint grayPaint = new Paint();
            ColorMatrix grayColorMatrix = new ColorMatrix();
            grayColorMatrix.setSaturation(0.0f);

            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(grayColorMatrix);
            grayPaint.setColorFilter(colorMatrixColorFilter);
            window.getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint);
        }

        AppCompatImageView ivCancel = (AppCompatImageView) window.findViewById(R.id.iv_cancel);
        ViewPager vpIndex = (ViewPager) window.findViewById(R.id.vp_index);
        final IndexCardPagerAdapter adapter = new IndexCardPagerAdapter(getContext(), imgs);
        // The transformer reads card positions from the adapter, and with up to three pages kept
        // off screen on each side the neighbouring cards stay rendered and scaled.
        final IndexShadowTransformer mCardShadowTransformer = new IndexShadowTransformer(vpIndex, adapter);
        vpIndex.setAdapter(adapter);
        vpIndex.setCurrentItem(0);

        vpIndex.setPageTransformer(false, mCardShadowTransformer);
        vpIndex.setOffscreenPageLimit(3);
        mCardShadowTransformer.enableScaling(true);

        adapter.setOnItemClickLitener(new IndexCardPagerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Navigates first and then closes the dialog.
                gotoPage(imgs, position);
                mActivityDialog.dismiss();
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivityDialog.dismiss();
            }
        });
    }

    private void getGoodsData() {
        // The position preferences go through String.valueOf, so jd and wd are added only when
        // neither string equals "0.0".
        String lon = String.valueOf(AtmosPreference.getCustomAppProfile("lon_postion"));
        String lat = String.valueOf(AtmosPreference.getCustomAppProfile("lat_postion"));

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cityName", CITY_NAME);
        params.put("labelId", labelId);
        params.put("sortId", sortId);
        params.put("selectId", selectId);
        params.put("keyword", keyword);
        params.put("isTop", "0");
        params.put("beginNum", "");
        params.put("endNum", "");
        params.put("isDiscount", "0");
        // pageNum is read when the parameters are built. A request that loadNow drops is not
        // queued, so the caller must trigger it again later.
        params.put("pageNum", String.valueOf(pageNum));

        if (!lon.equals("0.0") && !lat.equals("0.0")) {
            params.put("jd", lon);
            params.put("wd", lat);
        }

        if (!loadNow) {
            loadNow = true;
            HttpHelper.RestClientPost(params, "choice_goods_list", getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    loadNow = false;
                    // Moves to the next page on any successful response, before the code is
                    // checked. After the first success pageNum is 2.
                    pageNum++;
                    Type type = new TypeToken<IntegralSearchResultEntity>() {
                    }.getType();

                    final IntegralSearchResultEntity CATALOG_DATA = new Gson().fromJson(response, type);

                    if (CATALOG_DATA.getCode().equals("1")) {
                        if (CATALOG_DATA.getData().getGoodsList() != null) {
                            // Appends only when the code is "1" and the list is non-null, so a
                            // page is never shown twice unless the server repeats items.
                            mGoodsData.addAll(CATALOG_DATA.getData().getGoodsList());
                            mAdapter.setData(mGoodsData);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    // Errors and failures only clear loadNow. pageNum stays, so the next scroll
                    // asks for the same page again.
                    loadNow = false;
                }
            }, new IFailure() {
                @Override
                public void onFailure() {
                    loadNow = false;
                }
            });
        }
    }

    /**
     * Loads the type "6" items into a horizontal news list, and taps go through gotoPage.
     */
    private void initNewsData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("locationType", "1");
        jsonObject.put("advertiseType", "6");
        jsonObject.put("relatedId", "-1");
        jsonObject.put("relatedName", AtmosPreference.getCustomStringPre("selected_city"));

        HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/min-external/advertising/Info/list", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BannerEntity>() {
                }.getType();
                final BannerEntity data = new Gson().fromJson(response, type);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

                NewsListAdapter adapter = new NewsListAdapter(getContext());
                adapter.setData(data.getBody());

                adapter.setonItemClickListener(new NewsListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        try {
                            gotoPage(data.getBody(), position);
                        } catch (Exception e) {

                        }
                    }
                });

                rlvNews.setLayoutManager(linearLayoutManager);
                rlvNews.setAdapter(adapter);
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Lays out the home buttons as pages of grids. More than 5 categories switch to two rows of 10
     * per page with the taller height; otherwise a single row of 5.
     */
    private void initViewHomeBtns(HomeDataEntity mData) {
        ViewGroup.LayoutParams layoutParams = linBtnsContent.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        AtmosLogger.i("屏幕宽:高", AbScreenUtils.getScreenWidth(getContext(), false) + ":" + AbScreenUtils.getScreenHeight(getContext(), false));

        if (mData.getData().getHomeCategory().size() > 5) {
            pageSize = 10;
            layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.home_btn_two_line_height);
        } else {
            pageSize = 5;
            layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.home_btn_one_line_height);
        }

        linBtnsContent.setLayoutParams(layoutParams);
        // 13 categories with 10 per page give ceil(1.3) = 2 pages, 4 categories give 1 page, and
        // none give 0 pages and no dots.
        pageCount = (int) Math.ceil(mData.getData().getHomeCategory().size() * 1.0 / pageSize);
        mPagerList = new ArrayList<View>(); //页面数组初始化
        curIndex = 0;

        inflater = LayoutInflater.from(getActivity()); //填充器初始化
        for (int i = 0; i < pageCount; i++) { //遍历产生的每一页
            MyGridView gridView = (MyGridView) inflater.inflate(R.layout.gv_home_btns, vpHomeBtns, false); //填充每一页，即填充一个GV
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));//禁止GridView按下时产生背景
            // Each grid gets the full category list with its page index and page size, so the
            // adapter shows that page's slice.
            gridView.setAdapter(new MainMenuGridViewHomePageAdapter(getActivity(), mData.getData().getHomeCategory(), i, pageSize));//GV设置适配器
            mPagerList.add(gridView); //把每一页的GV页面添加到数组中
            //添加监听
            gridView.setOnItemClickListener(new MainGridViewListener());
        }
        vpHomeBtns.setAdapter(new ViewPagerAdapter(mPagerList)); //设置ViewPager适配器

        /**处理导航点逻辑**/
        if (pageCount > 0) {
            // setOvalLayout selects dot 0, so it needs at least one page.
            llDot.setVisibility(View.VISIBLE);
            setOvalLayout();
        } else {
            llDot.setVisibility(View.GONE);
        }
    }

    /**
     * Flash-sale header. Code "1" with data shows the section and starts its countdown; code "1"
     * without data hides it; other codes leave it unchanged.
     */
    private void initSalesKillInfo() {
        HttpHelper.RestClientPost(null, "alreadySeckillGoods", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<IntegralKillGoodsEntity>() {
                }.getType();
                IntegralKillGoodsEntity data = new Gson().fromJson(response, type);

                if (data.getCode().equals("1")) {
                    if (data.getData() != null) {
                        linSalesInfo.setVisibility(View.VISIBLE);
                        initSalesInfo(data);
                    } else {
                        linSalesInfo.setVisibility(View.GONE);
                    }
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    private void initSalesInfo(IntegralKillGoodsEntity data) {
        countDownCounters = new SparseArray<>();
        // A new adapter is attached each call, so a refresh replaces the items.
        mSalesAdapter = new IntegralHomeSalesKillAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mSalesAdapter.setData(data.getData().getGoodsList());
        rlvSalesKill.setLayoutManager(linearLayoutManager);
        rlvSalesKill.setAdapter(mSalesAdapter);

        CountDownTimer countDownTimer = countDownCounters.get(linStartTime.hashCode());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // 距开始、距结束的剩余毫秒数
        long startTime = StringUtil.getStringToDateTimeNoT(data.getData().getStartTime()) - StringUtil.LongValueOf(data.getData().getServerTime(), 0L);
        // Both times are measured from the server's clock, which avoids a wrong device clock. An
        // unparsable server time counts as 0.
        long endTime = StringUtil.getStringToDateTimeNoT(data.getData().getEndTime()) - StringUtil.LongValueOf(data.getData().getServerTime(), 0L);

        // More than zero milliseconds before the start counts down to the start. A start of
        // 10:00:00 against a server time of 09:58:30 gives 90000 ms, updated once a second.
        if (startTime > 0) {
            tvStartText.setText("距开始");
            CountDownTimer startTimer = new CountDownTimer(startTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    TimeUtil.getTimeByLong(millisUntilFinished, tvStartTime);
                }

                @Override
                public void onFinish() {
                }
            }.start();
            countDownCounters.put(linStartTime.hashCode(), startTimer);
            tvStartText.setBackgroundResource(R.drawable.round_corner_gary_mem_pro_suit_bg);
            linStartTime.setBackgroundResource(R.drawable.round_corner_gary_line_white_mem_pro_suit_bg);
            tvStartTime.setTextColor(getResources().getColor(R.color.gary_text_color));
        } else if (startTime < 0 && endTime > 0) {
            tvStartText.setText("距结束");
            CountDownTimer endTimer = new CountDownTimer(endTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        TimeUtil.getTimeByLong(millisUntilFinished, tvStartTime);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFinish() {
                }
            }.start();
            countDownCounters.put(linStartTime.hashCode(), endTimer);
        } else {
            // Otherwise the sale has ended: the finished text is shown with greyed styling.
            tvStartText.setText(getString(R.string.finished));
            tvStartText.setBackgroundResource(R.drawable.round_corner_gary_mem_pro_suit_bg);
            linStartTime.setBackgroundResource(R.drawable.round_corner_gary_line_white_mem_pro_suit_bg);
            tvStartTime.setTextColor(getResources().getColor(R.color.gary_text_color));
        }

        // Every item opens the full flash-sale list, not a single item.
        mSalesAdapter.setonItemClickListener(new IntegralHomeSalesKillAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getParentDelegate().getSupportDelegate().start(new IntegralSalesKillDelegate());
            }
        });
    }

    /**
     * Taps on the home-button grids. Each position is offset by curIndex times pageSize: the
     * fourth item (position 3) on the second page with 10 per page becomes category 13.
     */
    class MainGridViewListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            position = position + curIndex * pageSize;
            // The tap is handled only when isFastClick returns true, which blocks double taps from
            // opening two screens.
            if (StringUtil.isFastClick()) {
                // Category type 0 is handled natively by categoryIndex, type 2 opens a mini
                // program through openWxMini, and any other type opens categoryURL in a web view
                // titled with the category name.
                if (mData.getData().getHomeCategory().get(position).getCategoryType() == 0) {
                    switch (mData.getData().getHomeCategory().get(position).getCategoryIndex()) {
                        case 101:
                            if (LoginManager.getLoginStatus()) {
                                getParentDelegate().getSupportDelegate().start(new MemCardListNewDelegate());
                            } else {
                                LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                            }
                            break;
                        case 102:
                            if (LoginManager.getLoginStatus()) {
                                getParentDelegate().getSupportDelegate().start(new CouponGetNewDelegate());
                            } else {
                                LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                            }
                            break;
                        case 103:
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
                            showShortToast(getContext(), "敬请期待");
                            break;
                        case 106:
                            if (LoginManager.getLoginStatus()) {
                                // The stored Pro status chooses between the Pro page (normal), a
                                // contact-support toast (frozen) and the open-Pro page (any other
                                // value).
                                if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.NORMAL)) {
                                    getParentDelegate().getSupportDelegate().start(new EquityMemProPageDelegate());
                                } else if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.FREEZE)) {
                                    showLongToast("Pro会员状态异常，请联系客服");
                                } else {
                                    getParentDelegate().getSupportDelegate().start(new EquityOpenDelegate());
                                }
                            } else {
                                LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                            }
                            break;
                        case 107:
                            getParentDelegate().getSupportDelegate().start(NewsListDelegate.create(false, "qqmh", false, getParentDelegate()));
                            break;
                        case 108:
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
                        case 111:
                            if (LoginManager.getLoginStatus()) {
                                getParentDelegate().getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false, FusionCode.MODULE_TYPE.BIRTHDAY));
                            } else {
                                LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                            }
                            break;
                        case 112:
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", 1);
                            EventBus.getDefault().post(new HomeEvent(bundle));
                            break;
                        case 113:
                            if (LoginManager.getLoginStatus()) {
                                getParentDelegate().getSupportDelegate().start(new GroupBuyHomeDelegate());
                            } else {
                                LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                            }
                            break;
                        case 129:
                            if (LoginManager.getLoginStatus()) {
                                getParentDelegate().getSupportDelegate().start(new GroupBuyOrderListDelegate());
                            } else {
                                LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                            }
                            break;
                        case 8:
                            if (LoginManager.getLoginStatus()) {
                                // The terms flag is stored per user id, so each account agrees
                                // once before the custom page opens directly.
                                if (!AtmosPreference.getCustomBooleanPre("agree_to_use" + AtmosPreference.getCustomStringPre("user_id"))) {
                                    showIntegralTipsDialog();
                                } else {
                                    getParentDelegate().getSupportDelegate().start(new CustomDetailDelegate());
                                }
                            } else {
                                LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                            }
                            break;
                    }
                } else if(mData.getData().getHomeCategory().get(position).getCategoryType() == 2){
                    openWxMini(mData.getData().getHomeCategory().get(position).getCategoryURL());
                } else {
                    WebViewDelegate delegate = WebViewDelegate.create(mData.getData().getHomeCategory().get(position).getCategoryURL(), mData.getData().getHomeCategory().get(position).getCategoryName(), false);
                    getParentDelegate().getSupportDelegate().start(delegate);
                }
            }
        }
    }

    //设置小圆点
    public void setOvalLayout() {
        // One dot per page, with the first selected. The page listener moves the selection and
        // updates curIndex, which MainGridViewListener uses for its offsets.
        llDot.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            //循环加入点点
            llDot.addView(inflater.inflate(R.layout.dot_home_btns, null));
        }
        //默认显示第一页
        llDot.getChildAt(0).findViewById(R.id.v_dot)
                .setBackgroundResource(R.drawable.dot_selected);
        //ViewPager滑动的监听事件
        vpHomeBtns.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // 取消圆点选中
                llDot.getChildAt(curIndex)
                        .findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_normal);
                // 圆点选中
                llDot.getChildAt(position)
                        .findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_selected);
                //赋值
                curIndex = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Buys one package from one store directly. The constructor copies the store details into a
     * StoreList, and clicks on any view other than the buy-now button are ignored.
     */
    private class GoBuyClick implements View.OnClickListener {

        private StoreList store = new StoreList();
        private Packages packages;

        public GoBuyClick(PackagesNewEntity.StoreInfoBean storeInfo, Packages msg) {
            this.packages = msg;

            this.store.setStoreId(storeInfo.getStoreId());
            this.store.setStoreAnotherName(storeInfo.getStoreAnotherName());
            this.store.setStoreFullName(storeInfo.getStoreFullName());
            this.store.setStoreShortName(storeInfo.getStoreShortName());
            this.store.setStoreBigImgUrl(storeInfo.getStoreBigImgUrl());
            this.store.setStoreSmallImgUrl(storeInfo.getStoreSmallImgUrl());
            this.store.setStoreAddress(storeInfo.getStoreAddress());
            this.store.setStoreCoinWorth(storeInfo.getCoinWorth());
            this.store.setBrandsId(storeInfo.getBrandsId());
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_buy_now) {
                List<StoreList> packagesList = new ArrayList<>();
                List<Packages> packageData = new ArrayList<>();
                // Orders a single package: the count is set to 1 and the store is the only entry
                // of the order list.
                this.packages.setShopCartSamePackagesCount(1);
                packageData.add(this.packages);
                this.store.setPackages(packageData);
                packagesList.add(this.store);
                getSupportDelegate().start(OrderSubmitDelegate.create(this.packages.getIntegralProportion(), 1, this.packages.getPackagesNewPrice().floatValue(), packagesList, false, false, "", this.packages.getPackagesId(), this.packages.getPackagesType(), this.packages.getPackagesGameCurrency(), this.store.getBrandsId()));
            }
        }
    }

    private void onKeyBuy() {

        if (LoginManager.getLoginStatus()) {
            // Needs a stored flag saying the city has stores. More than one brand opens the brand
            // list, exactly one opens that brand's store list, and an empty list shows a toast.
            // Brand data that has not loaded yet falls back to the brand list.
            if (AtmosPreference.getAppFlag("selected_city_has_store")) {
                if (mBrandsData != null && mBrandsData.getBody() != null) {
                    if (mBrandsData.getBody().size() > 1) { //多个品牌
                        getParentDelegate().getSupportDelegate().start(BrandsPageForBuyDelegate.create(false));
                    } else if (mBrandsData.getBody().size() == 1) { //单个品牌
                        getParentDelegate().getSupportDelegate().start(StoresPageForBuyDelegate.create(mBrandsData.getBody().get(0).getBrandsId(), mBrandsData.getBody().get(0).getBrandsLogo(), "",false));
                    } else {
                        showLongToast("当前城市暂未开通门店，换个城市试试吧~");
                    }
                } else {
                    getParentDelegate().getSupportDelegate().start(BrandsPageForBuyDelegate.create(false));
                }
            } else {
                showLongToast("当前城市暂未开通门店，换个城市试试吧~");
            }
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    /**
     * 版本检测
     */
    private void showUpdateDialog(final VersionEntity.BodyBean item, String isUpdate, String updateMethod) {
        // The version number is shown in a custom header view. For every upgrade type, a method of
        // "2" gives two buttons, and any other method adds a third button that opens the official
        // site in a browser.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.check_version_head_view, null);
        TextView update_version_name = (TextView) headView.findViewById(R.id.version_name);
        update_version_name.setText(item.getVersionNo());

        // Forced upgrade. The dialog cannot be cancelled, and declining leads to
        // showMustUpdateDialog, whose only other choice closes the activity.
        if (isUpdate.equals("2")) {//可强制更新
            if (updateMethod.equals("2")) {//一键跳转更新

                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), 6);
                dialog.setCustomLayout(headView);
                dialog.setContentText(Html.fromHtml(item.getUpgradeMsg()).toString());
                dialog.setConfirmText("立即更新");
                dialog.setCancelText("暂不更新");
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        IndexDelegatePermissionsDispatcher.startDownloadWithCheck(IndexDelegate.this, getContext(), item.getDownloadUrl(), String.valueOf(item.getVersionCode()));
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
                dialog.showCancelButton(true);
                dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        showMustUpdateDialog(item);
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            } else {//多种跳转更新
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), 6);
                dialog.setCustomLayout(headView);
                dialog.setContentText(Html.fromHtml(item.getUpgradeMsg()).toString());
                dialog.setConfirmText("立即更新");
                dialog.setCancelText("暂不更新");
                dialog.setThirdText("手动更新");
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        IndexDelegatePermissionsDispatcher.startDownloadWithCheck(IndexDelegate.this, getContext(), item.getDownloadUrl(), String.valueOf(item.getVersionCode()));
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
                dialog.showCancelButton(true);
                dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        showMustUpdateDialog(item);
                    }
                });
                dialog.showThirdButton(true);
                dialog.setThirdClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        jumpToBrowser();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }
        } else if (isUpdate.equals("3")) {//可更新
            // Optional upgrade. Declining just closes the dialog, and this type does not set
            // isMustUp.
            if (updateMethod.equals("2")) {//一键跳转更新
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), 6);
                dialog.setCustomLayout(headView);
                dialog.setContentText(Html.fromHtml(item.getUpgradeMsg()).toString());
                dialog.setConfirmText("立即更新");
                dialog.setCancelText("暂不更新");
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        IndexDelegatePermissionsDispatcher.startDownloadWithCheck(IndexDelegate.this, getContext(), item.getDownloadUrl(), String.valueOf(item.getVersionCode()));
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
                dialog.showCancelButton(true);
                dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
                dialog.show();
            } else {//多种跳转更新
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), 6);
                dialog.setCustomLayout(headView);
                dialog.setContentText(Html.fromHtml(item.getUpgradeMsg()).toString());
                dialog.setConfirmText("立即更新");
                dialog.setCancelText("暂不更新");
                dialog.setThirdText("手动更新");
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        IndexDelegatePermissionsDispatcher.startDownloadWithCheck(IndexDelegate.this, getContext(), item.getDownloadUrl(), String.valueOf(item.getVersionCode()));
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
                dialog.showCancelButton(true);
                dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
                dialog.showThirdButton(true);
                dialog.setThirdClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        jumpToBrowser();
                    }
                });
                dialog.show();
            }
        } else if (isUpdate.equals("4")) {//建议更新
            // Suggested upgrade. Skipped when this version code was stored under "gone_version",
            // and declining stores it so the same version is not offered again.
            if (!AtmosPreference.getCustomStringPre("gone_version").equals(String.valueOf(item.getVersionCode()))) {
                if (updateMethod.equals("2")) {//一键跳转更新
                    SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), 6);
                    dialog.setCustomLayout(headView);
                    dialog.setContentText(Html.fromHtml(item.getUpgradeMsg()).toString());
                    dialog.setConfirmText("立即更新");
                    dialog.setCancelText("跳过该版本");
                    dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            IndexDelegatePermissionsDispatcher.startDownloadWithCheck(IndexDelegate.this, getContext(), item.getDownloadUrl(), String.valueOf(item.getVersionCode()));
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                    dialog.showCancelButton(true);
                    dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            AtmosPreference.addCustomStringPre("gone_version", String.valueOf(item.getVersionCode()));
                        }
                    });
                    dialog.show();
                } else {//多种跳转更新
                    SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), 6);
                    dialog.setCustomLayout(headView);
                    dialog.setContentText(Html.fromHtml(item.getUpgradeMsg()).toString());
                    dialog.setConfirmText("立即更新");
                    dialog.setCancelText("跳过该版本");
                    dialog.setThirdText("手动更新");
                    dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            IndexDelegatePermissionsDispatcher.startDownloadWithCheck(IndexDelegate.this, getContext(), item.getDownloadUrl(), String.valueOf(item.getVersionCode()));

                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                    dialog.showCancelButton(true);
                    dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            AtmosPreference.addCustomStringPre("gone_version", String.valueOf(item.getVersionCode()));
                        }
                    });
                    dialog.showThirdButton(true);
                    dialog.setThirdClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            jumpToBrowser();
                        }
                    });
                    dialog.show();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityEvent event) {
        if (event != null) {
            if (event.getData() != null) {
                CITY_NAME = event.getData().getString("city");
                tvCity.setText(CITY_NAME);
                pageNum = 1;
                mGoodsData.clear();
                getInitialData();
                initIndexGoodsView();
                getGoodsData();
                getBrandsInfo();
                getHomeUserOftenMd();
                initDayCoinInfo();
                getHomeQdGetCouponInfo();
                if (AtmosPreference.getCustomBooleanPre("home_first")) {
                    initActivityDialogData();
                }
                if (!AtmosPreference.getCustomBooleanPre("home_first")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 0);
                    EventBus.getDefault().post(new FirstUseTipsEvent(bundle));
                }


            }
        }
    }

    /**
     * Shown before first use of the custom page. The terms are loaded in a WebView with the
     * current time in the query, so each open uses a new URL that no cached copy matches.
     */
    private void showIntegralTipsDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);

        dialog.show();

        int W = (int) (DimenUtil.getScreenWidth() * 0.8);
        int H = ViewGroup.LayoutParams.WRAP_CONTENT;
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_buy_tips);
        window.setLayout(W, H);

        AppCompatTextView tvAgreeUse = (AppCompatTextView) window.findViewById(R.id.tv_agree_use);
        AppCompatTextView tvUnAgreeUse = (AppCompatTextView) window.findViewById(R.id.tv_un_agree_use);

        WebView wvContent = (WebView) window.findViewById(R.id.wv_content);
        wvContent.loadUrl("https://app.appvendor.example/qgyhtml/xcxCoupon/customDes.html?time=" + System.currentTimeMillis());

        tvAgreeUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agreeing stores true under the per-user key and opens the page. Declining stores
                // false, so the dialog comes back on the next tap.
                AtmosPreference.addCustomBooleanPre("agree_to_use" + AtmosPreference.getCustomStringPre("user_id"), true);
                getParentDelegate().getSupportDelegate().start(new CustomDetailDelegate());
                dialog.dismiss();
            }
        });

        tvUnAgreeUse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AtmosPreference.addCustomBooleanPre("agree_to_use" + AtmosPreference.getCustomStringPre("user_id"), false);

                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the official download site in a browser through ACTION_VIEW. It reads mVersionData, so
     * it is used only from dialogs shown after checkNewVersion succeeded.
     */
    public void jumpToBrowser() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(mVersionData.getBody().getOfficialUrl()));
        getProxyActivity().startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstEvent(FirstEvent event) {
        if (event != null) {
            if (event.getData() != null) {
                // Shows the activity pop-up only when no launch page was given.
                if (StringUtil.isEmpty(imageUrl)) {
                    initActivityDialogData();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OneKeyEvent event) {
        if (event != null) {
            // Other screens ask for one-key purchase through this event. The login check matches
            // the direct button.
            if (event.getData() != null) {//On-key purchase

                if (LoginManager.getLoginStatus()) {
                    onKeyBuy();
                } else {
                    LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignBackEvent(SignBackEvent event) {
        if (event != null) {
            if (event.getData() != null) {
                // Refreshes the sign prompt after returning from the sign-in page.
                initSignInfo();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (event != null) {
            if (event.getData() != null) {
                // A login sets isAccountFirst again, so the next enter animation checks the new
                // account's newcomer coupons. The clipboard code that was parked for login is
                // checked again too.
                isAccountFirst = true;
                initCliBoardInfo();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackAppEvent event) {
        if (event != null) {
            // Only tag "1" re-checks the clipboard, since text may have been copied while the app
            // was in the background.
            if (event.getData() != null && event.getData().getString("tag").equals("1")) {
                initCliBoardInfo();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoreSelectEvent event) {
        if (event != null) {
            if (event.getData() != null) {
                getHomeUserOftenMd();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageHomeRefreshEvent event) {
        if (event != null) {
            if (event.getData() != null) {
                initMessageInfo();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupingEvent(JumpToGroupingEvent event) {
        if (event != null) {
            if (event.getData() != null) {
                // The collage number in the event replaces the field and opens the group order
                // when non-empty, as the launch argument does in onCreate.
                collageNo = event.getData().getString("collageNo");
                if (StringUtil.isNotEmpty(collageNo)) {
                    getParentDelegate().getSupportDelegate().start(GroupingOrderSubmitDelegate.create(collageNo));
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop. Events posted while the delegate is
        // stopped do not reach these non-sticky subscribers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Newcomer gift prompt. Tapping the image closes it and checks eligibility before the coupon
     * list is shown.
     */
    private void showNewPersonPackageDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);

        dialog.show();

        int W = ViewGroup.LayoutParams.MATCH_PARENT;
        int H = ViewGroup.LayoutParams.WRAP_CONTENT;
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_new_person_get_package);
        window.setLayout(W, H);

        AppCompatImageView ivBg = (AppCompatImageView) window.findViewById(R.id.iv_bg);
        AppCompatImageView ivGet = (AppCompatImageView) window.findViewById(R.id.iv_get);

        Glide.with(getProxyActivity()).asGif().load("http://image.appvendor.example/images/tmpimg/%E6%96%B0%E6%89%8B%E7%BA%A2%E5%8C%85%E8%83%8C%E6%99%AF.png").into(ivGet);

        Glide.with(getProxyActivity()).asGif().load("http://image.appvendor.example/images/tmpimg/%E6%96%B0%E6%89%8B%E7%BA%A2%E5%8C%85%E5%8A%A8%E7%94%BB.gif").into(ivGet);

        ivGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getNewPersonCouponList();
            }
        });
    }

    /**
     * Eligibility check. Header code 0 with status "0" shows the coupon list dialog; any other
     * result shows nothing.
     */
    private void getNewPersonCouponList(){
        JSONObject jsonObject = new JSONObject();

        HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/activity/isReceivedNewComerCoupon", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<NewBackendPersonCouponEntity>() {
                }.getType();
                NewBackendPersonCouponEntity data = new Gson().fromJson(response, type);

                if (data.getHeader().getCode() == 0) {
                    if (data.getBody().getStatus().equals("0")){
                        showNewPersonPackageListDialog(data.getBody().getList());
                    }
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    private void showNewPersonPackageListDialog(List<NewBackendPersonCouponEntity.BodyBean.ListBean> list) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);

        dialog.show();

        int W = (int) (DimenUtil.getScreenWidth() * 0.9);
        int H = ViewGroup.LayoutParams.WRAP_CONTENT;
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_new_person_package_list);
        window.setLayout(W, H);

        AppCompatTextView tvSee = (AppCompatTextView) window.findViewById(R.id.tv_lets_see);
        tvSee.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getParentDelegate().getSupportDelegate().start(CouponListDelegate.create(false));
            }
        });

        RecyclerView rlvCouponList = (RecyclerView) window.findViewById(R.id.rlv_coupon_list);
        NewPersonPackageAdapter adapter = new NewPersonPackageAdapter(getContext());
        adapter.setData(list);

        rlvCouponList.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvCouponList.setAdapter(adapter);

        AppCompatButton btnGetCoupon = (AppCompatButton) window.findViewById(R.id.btn_get_coupon);
        btnGetCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog covers the claim request. Success closes both dialogs, while
                // an error keeps the list open so the user can retry; either way the server
                // message is shown.
                mLoadingDialog.show();

                HttpHelper.RestClientPostRaw(new JSONObject(), "/mobile/business/activity/getNewComerCoupon", new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<BaseOrderEntity>() {
                        }.getType();
                        BaseOrderEntity entity = new Gson().fromJson(response, type);

                        if (entity.getHeader().getCode() == 0) {
                            mLoadingDialog.dismiss();
                            dialog.dismiss();
                            showLongToast(entity.getHeader().getMessage());
                        } else {
                            mLoadingDialog.dismiss();
                            showLongToast(entity.getHeader().getMessage());
                        }

                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mLoadingDialog.dismiss();
                        showLongToast(msg);
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        mLoadingDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Pro welcome dialog. "More" opens the Pro page and cancel only closes it.
     */
    private void showMemProDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);

        dialog.show();

        int W = ViewGroup.LayoutParams.MATCH_PARENT;
        int H = ViewGroup.LayoutParams.WRAP_CONTENT;
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_start_mem_pro_success);
        window.setLayout(W, H);

        AppCompatImageView ivCancel = (AppCompatImageView) window.findViewById(R.id.iv_cancel);
        AppCompatImageView ivMore = (AppCompatImageView) window.findViewById(R.id.iv_more);

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentDelegate().getSupportDelegate().start(new EquityMemProPageDelegate());
                dialog.dismiss();
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Used as a visibility hook: on the first enter animation after a pause it refreshes the
        // sign prompt, the status bar text colour and the day-coin header. The newcomer check runs
        // only while isAccountFirst is still true.
        if (enter && !isGetData) {
            isGetData = true;
            initSignInfo();
            changeStatusBarTextImgColor(false);
            initDayCoinInfo();

            if (isAccountFirst) {
                isAccountFirst = false;
                getNewPersonCouponList();
            }
        } else {
            // Any exit or repeated animation clears the guard, so the next enter runs the refresh
            // again.
            isGetData = false;
        }

        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    @Override
    public void onPause() {
        // Cleared on pause so returning to this tab refreshes again.
        isGetData = false;

        super.onPause();
    }

    private void signViewGone() {
        // Acts only when the prompt is visible. It becomes GONE only when the slide-out ends, so
        // the animation is seen.
        if (rlvHomeSign.getVisibility() == View.VISIBLE) {
            final Animation mAnimation = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.slide_out);
            mAnimation.setFillAfter(false);
            rlvHomeSign.startAnimation(mAnimation);
            mAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rlvHomeSign.setVisibility(View.GONE);
                    rlvHomeSign.clearAnimation();
                }
            });
        }
    }

    /**
     * Set VISIBLE as the slide-in starts so it animates in. The animation is cleared at the end
     * without fill-after, so the view keeps its normal position.
     */
    private void signViewVisible() {
        final Animation mAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_in);
        mAnimation.setFillAfter(false);
        rlvHomeSign.startAnimation(mAnimation);
        rlvHomeSign.setVisibility(View.VISIBLE);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlvHomeSign.clearAnimation();
            }
        });
    }

    private void messageViewGone() {
        // Same pattern as signViewGone for the notice card: hidden only after the slide-out
        // finishes.
        if (clMessageContent.getVisibility() == View.VISIBLE) {
            final Animation mAnimation = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.slide_out);
            mAnimation.setFillAfter(false);
            clMessageContent.startAnimation(mAnimation);
            mAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    clMessageContent.setVisibility(View.GONE);
                    clMessageContent.clearAnimation();
                }
            });
        }
    }

    /**
     * Same pattern as signViewVisible for the notice card.
     */
    private void messageViewVisible() {
        final Animation mAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_in);
        mAnimation.setFillAfter(false);
        clMessageContent.startAnimation(mAnimation);
        clMessageContent.setVisibility(View.VISIBLE);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clMessageContent.clearAnimation();
            }
        });
    }

    /**
     * Last step of a forced upgrade. It cannot be cancelled: update starts the permission-checked
     * download, and close finishes the whole activity.
     */
    private void showMustUpdateDialog(final VersionEntity.BodyBean item){
        final Dialog secondDialog = new Dialog(getContext(), R.style.dialog);
        secondDialog.setCancelable(false);
        secondDialog.show();

        int W = (int) (DimenUtil.getScreenWidth() * 0.9);
        int H = ViewGroup.LayoutParams.WRAP_CONTENT;
        Window window = secondDialog.getWindow();
        window.setContentView(R.layout.dialog_must_update_tips);
        window.setLayout(W, H);
        AppCompatTextView tvUpdate = (AppCompatTextView) window.findViewById(R.id.tv_update);
        AppCompatTextView tvClose = (AppCompatTextView) window.findViewById(R.id.tv_close);

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IndexDelegatePermissionsDispatcher.startDownloadWithCheck(IndexDelegate.this, getContext(), item.getDownloadUrl(), String.valueOf(item.getVersionCode()));
                secondDialog.dismiss();
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getProxyActivity().finish();
                secondDialog.dismiss();
            }
        });
    }

    /**
     * Shown when storage permission is denied. Retry requests the download again with the version
     * number as the file name. Cancel closes the activity for a forced upgrade (isMustUp "2") and
     * only closes the dialog otherwise.
     */
    private void showHasNoPermissionDialog(final String isMustUp){
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();

        int W = (int) (DimenUtil.getScreenWidth() * 0.9);
        int H = ViewGroup.LayoutParams.WRAP_CONTENT;
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_has_no_permission);
        window.setLayout(W, H);

        AppCompatTextView tvUpdateOut = (AppCompatTextView) window.findViewById(R.id.tv_out_update);
        AppCompatTextView tvCancel = (AppCompatTextView) window.findViewById(R.id.tv_cancel);
        AppCompatTextView tvReset = (AppCompatTextView) window.findViewById(R.id.tv_reset);

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IndexDelegatePermissionsDispatcher.startDownloadWithCheck(IndexDelegate.this, getContext(), mVersionData.getBody().getDownloadUrl(), mVersionData.getBody().getVersionNo());
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMustUp != null && isMustUp.equals("2")) {//是否强制更新
                    getProxyActivity().finish();
                } else {
                    dialog.dismiss();
                }
            }
        });

        tvUpdateOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLongToast("正在下载，请稍后...");

                // Sends the APK through the system DownloadManager into the app's external
                // Downloads folder as test.apk, typed as an Android package. The dialog stays
                // open.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mVersionData.getBody().getDownloadUrl()));
                /**设置保存地址*/
                request.setDestinationInExternalFilesDir(getContext(), Environment.DIRECTORY_DOWNLOADS, "test.apk");

                /** 设置下载的文件标题 */
                request.setTitle("test");
                /** 设置下载的文件简介 */
                request.setDescription("test");
                /** 设置下载文件类型为.apk */
                request.setMimeType("application/vnd.android.package-archive");

                /** 获取下载资源管理器 */
                DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                // 通过enqueue方法发送下载请求
                downloadManager.enqueue(request);
            }
        });
    }

    /**
     * Marks a notice read on the server. On success initSettingInfo runs again so the card and
     * unread count reflect the server.
     */
    private void setMessageRead(String noticeId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("noticeId", noticeId);

        HttpHelper.RestClientPostRaw(jsonObject, "/min/min-user/mobile/memberNotice/updateNoticeReadStatus", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                initSettingInfo();
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    private void gotoPage(List<BannerEntity.BodyBean> mAdBannerList, int position) {
        // Routes a banner item by jump type: "2" coupons, "3" sign-in, "4" flash sale, "5" search
        // by typeId, "6" goods detail, "7" news detail, "8" web URL, "9" group suit, "10" group
        // home, "14" mini program. Types 2, 3, 9 and 10 need login first, and any other type does
        // nothing.
        if ("2".equals(mAdBannerList.get(position).getJumpType())) {
            if (LoginManager.getLoginStatus()) {
                getParentDelegate().getSupportDelegate().start(new CouponGetNewDelegate());
            } else {
                LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
            }
        } else if ("3".equals(mAdBannerList.get(position).getJumpType())) {
            if (LoginManager.getLoginStatus()) {
                getParentDelegate().getSupportDelegate().start(WebViewDelegate.create("https://image.appvendor.example/qgyHtml/web/index.html#/sign", "签到", false));

            } else {
                LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
            }
        } else if ("4".equals(mAdBannerList.get(position).getJumpType())) {
            getParentDelegate().getSupportDelegate().start(new IntegralSalesKillDelegate());
        } else if ("5".equals(mAdBannerList.get(position).getJumpType())) {
            getParentDelegate().getSupportDelegate().start(IntegralSearchResultDelegate.create(mAdBannerList.get(position).getTypeId(), ""));

        } else if ("6".equals(mAdBannerList.get(position).getJumpType())) {
            getParentDelegate().getSupportDelegate().start(IntegralDetailDelegate.create(mAdBannerList.get(position).getTypeId()));
        } else if ("7".equals(mAdBannerList.get(position).getJumpType())) {
            getParentDelegate().getSupportDelegate().start(NewsDetailDelegate.create(mAdBannerList.get(position).getTypeId(), "", false));
        } else if ("8".equals(mAdBannerList.get(position).getJumpType())) {
            getParentDelegate().getSupportDelegate().start(WebViewDelegate.create(mAdBannerList.get(position).getJumpUrl(), "", false));
        } else if ("9".equals(mAdBannerList.get(position).getJumpType())) {
            if (LoginManager.getLoginStatus()) {
                getParentDelegate().getSupportDelegate().start(GroupBuySuitDelegate.create(mAdBannerList.get(position).getTypeId()));
            } else {
                LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
            }
        } else if ("10".equals(mAdBannerList.get(position).getJumpType())) {
            if (LoginManager.getLoginStatus()) {
                getParentDelegate().getSupportDelegate().start(new GroupBuyHomeDelegate());
            } else {
                LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
            }
        } else if ("14".equals(mAdBannerList.get(position).getJumpType())) {
            openWxMini(mAdBannerList.get(position).getJumpUrl());
        }
    }

    private void openWxMini(String jumpUrl){
        // jumpUrl is "userName@@path": "abc@@pages/home" gives userName "abc" and path
        // "pages/home", while text without "@@" gives an empty path. Without WeChat installed,
        // only a toast is shown.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(Atmos.getApplicationContext(), FusionCode.WX_APP_ID, true);
        if (wxapi.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = jumpUrl.split("@@")[0];
            req.path = jumpUrl.split("@@").length > 1 ? jumpUrl.split("@@")[1] : "";
            req.miniprogramType = 0;// 正式版
            wxapi.sendReq(req);
        } else {
            Toast.makeText(getContext(), "您未安装微信，需要安装才能使用哦！", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setData() {

    }

    private void checkVersion() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad banner loaded in initAdInfo.
        banner.destroy();
    }

    /**
     * ---------- 权限块 -------------
     **/
    void startDownload(Context context, String urlPath, String fileName) {
        // Performs the APK download that the permission dispatcher starts once access is granted.
        // Callers pass the download URL and a version value as the file name.
        DownloadUtil.DownLoadFile(context, urlPath, fileName);
    }

    void onDownLoadRational(PermissionRequest request) {
        // Shows the storage-permission reason with the pending request so the user can continue or
        // stop.
        showRationalDialog(R.string.write_external_storage, request);
    }

    void onNeverDownLoad() {
        // Both denial paths show the same dialog, and isMustUp decides whether cancelling closes
        // the activity.
        showHasNoPermissionDialog(isMustUp);
    }

    void onLoginDenied() {
        showHasNoPermissionDialog(isMustUp);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the permission dispatcher, which calls the download or one of the
        // denial callbacks.
        IndexDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    /** ---------- 权限块 -------------**/
}
