/*
 * Drives the daily sign-in screen: when the view is bound it asks for coarse location, posts the
 * day's sign-in, then loads sign details, reminder settings, the share link and the red-dot pulse.
 * The sign-in reply chains into the details request, which builds the seven-day pager, the banner
 * and the notice ticker and, after a fresh sign-in, shows a reward dialog. Shared fields such as
 * mData, signDayCount, the cached coordinates and the reminder state carry results from these
 * callbacks to later clicks and dialogs. Store gifts need coordinates from startLocation, and
 * reminder changes go through the picker dialog and setRemindTime.
 */
package com.cyvonor.qigyou.ec.main.sign;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.banner.BannerEntity;
import com.cyvonor.qigyou.ec.entity.coupon.CouponGetEntity;
import com.cyvonor.qigyou.ec.entity.index.HomeDataEntity;
import com.cyvonor.qigyou.ec.entity.mime.PersonCenterEntity;
import com.cyvonor.qigyou.ec.entity.sign.SignDetailsEntity;
import com.cyvonor.qigyou.ec.entity.sign.SignRemindEntity;
import com.cyvonor.qigyou.ec.entity.sign.SignSignInEntity;
import com.cyvonor.qigyou.ec.entity.sign.SignStoreEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponGetNewDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuyHomeDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuySuitDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSalesKillDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSearchResultDelegate;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.sign.adapter.SignDaysAdapter;
import com.cyvonor.qigyou.ec.main.sign.adapter.SignDaysTestAdapter;
import com.cyvonor.qigyou.ec.main.sign.adapter.SignInfoAdapter;
import com.cyvonor.qigyou.ec.main.sign.adapter.SignNotifyAdapter;
import com.cyvonor.qigyou.ec.main.sign.adapter.SignQuestFragmentAdapter;
import com.cyvonor.qigyou.ec.main.sign.adapter.SignStoreCouponAdapter;
import com.cyvonor.qigyou.ec.main.sign.adapter.SignStoreGiftAdapter;
import com.cyvonor.qigyou.ec.main.sign.manager.PickerLayoutManager;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.SignBackEvent;
import com.cyvonor.qigyou.event.UpRewardRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.banner.RoundHolderCreator;
import com.cyvonor.qigyou.ui.widget.NoScrollViewPager;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.location.LocationUtil;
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

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 签到页面
 */
@RuntimePermissions
public class SignCenterDelegate extends AtmosDelegate {

    /**
     * Shows the user's points, filled by initPersonalData, or "--" when the saved login state is
     * not 1.
     */
    @BindView(R2.id.tv_my_point)
    AppCompatTextView tvMyPoint;
    /**
     * Shows the continuous sign-in count and, when tapped, opens the reward list for the cached
     * details.
     */
    @BindView(R2.id.tv_signed_days)
    AppCompatTextView tvSignedDays;
    /**
     * Shows how many days remain out of seven, computed in initPagerData as 7 minus signDayCount.
     */
    @BindView(R2.id.tv_signed_gift)
    AppCompatTextView tvSignedGift;
    @BindView(R2.id.tv_up_quest)
    AppCompatTextView tvUpQuest;
    /**
     * Two-page quest pager whose page 0 pairs with tvUpQuest and page 1 with tvEveryQuest.
     */
    @BindView(R2.id.vp_quset)
    NoScrollViewPager vpQuset;
    @BindView(R2.id.tv_every_quest)
    AppCompatTextView tvEveryQuest;
    @BindView(R2.id.cb_banner)
    ConvenientBanner cbBanner;
    /**
     * Dot that pulses through initRedPointAni from the moment the view is bound.
     */
    @BindView(R2.id.iv_red_point)
    AppCompatImageView ivRedPoint;
    @BindView(R2.id.clContent)
    ConstraintLayout clContent;
    /**
     * Reminder switch; its checked state is set from the server in initSignRemindInfo and reset
     * after each setRemindTime reply.
     */
    @BindView(R2.id.sc_open_sign)
    SwitchCompat scOpenSign;
    /**
     * Seven-day pager with one SignDaysDelegate page per entry of the sign display list.
     */
    @BindView(R2.id.vp_sign_days)
    ViewPager vpSignDays;
    /**
     * Cycles through one inflated notice view per info item from the details response.
     */
    @BindView(R2.id.vf_sign_notice)
    ViewFlipper vfSignNotice;
    @BindView(R2.id.tv_sign_tips)
    AppCompatTextView tvSignTips;

    /**
     * Kept in a field so the location callback can stop the same instance once a fix arrives.
     */
    private LocationUtil locationUtil;
    /**
     * Longitude (jd) and latitude (wd) from the last location fix; both stay 0.0 until the first
     * fix, so store requests made earlier send "0.0" for each.
     */
    private double mCurrentJd, mCurrentWd;

    /**
     * Adapter holding fragmentList for vpSignDays, rebuilt on each initPagerData call.
     */
    private SignDaysAdapter mSignDaysAdapter;
    private SignDaysTestAdapter mAdapter;
    /**
     * signDayCount counts signed entries and feeds the "days left" text and the dialogs; it is
     * only ever incremented. signToday is the index of the entry flagged isToday and stays 0 if
     * none is.
     */
    private int signDayCount = 0, signToday = 0;
    /**
     * Index of the day page currently selected, updated on page changes and after the delayed
     * first highlight.
     */
    private int nowPosition;
    /**
     * Store gift dialog kept so a new result, such as a retry after relocating, refills the dialog
     * already on screen instead of stacking a second one.
     */
    private Dialog mStoreDialog;
    /**
     * Last reminder state from the server, true when the reply's isrClose() is true.
     */
    private boolean nowRemindStatus;
    /**
     * Reminder hour as a string, such as "8"; it becomes "8:00" in the tip text and is sent as the
     * "time" parameter of set_sign_remind.
     */
    private String nowSelectRemindTime;
    /**
     * Last sign-details response; click handlers and the dialogs read it after initSignData fills
     * it, so it is null before the first reply.
     */
    private SignDetailsEntity mData;
    /**
     * Reminder hours offered in the picker, filled from the sign_remind_info reply.
     */
    private List<SignRemindEntity.SignRemindInfo> remindList;
    /**
     * Day pages in display order; page listeners compare entries by reference to decide which one
     * to highlight.
     */
    private List<SignDaysDelegate> fragmentList;
    private List<SignQuestDelegate> fragmentQuestList;
    private SignQuestFragmentAdapter mSignQusetAdapter;

    /**
     * Last positionOffsetPixels seen in onPageScrolled; -1 until the first scroll callback.
     */
    private int lastValue = -1;
    private boolean isLeft = false;
    /**
     * Returned by the day pager's touch listener; while it is false the touch goes on to the pager
     * so swiping still works.
     */
    private boolean isVpClose = false;
    /**
     * Link for the share page; it stays empty until initSharedata finds the matching category, and
     * onMoreqd shows a toast while it is empty.
     */
    private String shareUrl = "";

    /**
     * Banner looping is on only when more than one image arrives, since looping a single page
     * would just repeat it.
     */
    private boolean canLoop = false;

    @OnClick(R2.id.btn_back)
    void onBack() {
        // Pops this delegate off the fragment stack, which also triggers onDestroy and its
        // SignBackEvent.
        getSupportDelegate().pop();
    }

    /**
     * Selects the first quest tab: the active label grows to 16 and turns dark, the other shrinks
     * to 13 and turns grey.
     */
    @OnClick(R2.id.tv_up_quest)
    void onUpQuest() {
        // The page listener in initQusetData applies the same styling, so swiping and tapping
        // leave the tabs in the same state.
        tvUpQuest.setTextSize(16);
        tvEveryQuest.setTextSize(13);
        vpQuset.setCurrentItem(0);
        tvUpQuest.setTextColor(getResources().getColor(R.color.black_text_color));
        tvEveryQuest.setTextColor(getResources().getColor(R.color.gary_text_color));
    }

    /**
     * Mirror of onUpQuest for the second quest page.
     */
    @OnClick(R2.id.tv_every_quest)
    void onEveryQuest() {
        tvUpQuest.setTextSize(13);
        tvEveryQuest.setTextSize(16);
        vpQuset.setCurrentItem(1);
        tvUpQuest.setTextColor(getResources().getColor(R.color.gary_text_color));
        tvEveryQuest.setTextColor(getResources().getColor(R.color.black_text_color));
    }

    @OnClick(R2.id.tv_moreqd)
    void onMoreqd() {
        // The share link is known only after the initial_data_new reply, so an early tap shows the
        // "not open" toast instead.
        if (StringUtil.isNotEmpty(shareUrl)) {
            getSupportDelegate().start(WebViewDelegate.create(shareUrl, "分享有礼", false));
        } else {
            this.showLongToast(getString(R.string.sign_has_no_open));
        }
    }

    /**
     * Opens the reward list from the cached details; it returns early if the details reply has not
     * arrived.
     */
    @OnClick(R2.id.tv_signed_days)
    void onSignReward() {
        if (mData == null || mData.getData() == null) return;
        getSupportDelegate().start(SignRewardDelegate.create(mData.getData().getDataSign().getRewardAll()));
    }

    /**
     * Uses the cached coordinates, which are 0.0 until a location fix arrives; re-locating from
     * inside the dialog fetches again with fresh ones.
     */
    @OnClick(R2.id.tv_store_gift)
    void onStoreGift() {
        getStoreInfo(mCurrentJd, mCurrentWd);
    }

    @OnClick(R2.id.ll_go_luck)
    void onLuck() {
        getSupportDelegate().start(WebViewDelegate.create("https://image.vendor.example/html/index.html#/twist", "奇豆抽奖", false));
    }

    /**
     * Posts a HomeEvent carrying position 1 for whoever listens on the bus, then pops back to
     * EcBottomDelegate while keeping that delegate on the stack.
     */
    @OnClick(R2.id.tv_goods)
    void onGoods() {
        Bundle bundle = new Bundle();
        bundle.putInt("position", 1);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
    }

    /**
     * A click has already flipped the switch, so "checked" means the user is turning reminders on:
     * the picker dialog opens, and turning off sends closeInfo "0" right away.
     */
    @OnClick(R2.id.sc_open_sign)
    void onOpenSignNotify() {
        if (scOpenSign.isChecked()) {
            showNotifyDialog();
        } else {
            setRemindTime(null, "0");
        }
    }

    /**
     * Alpha animation for the red dot, kept as a field after initRedPointAni creates it.
     */
    private AlphaAnimation mAlphaAnimation;

    @Override
    public Object setLayout() {
        return R.layout.delegate_new_sign_page;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Location is requested first so coordinates may be cached before the user opens the store
        // gift dialog; the network requests that follow run in parallel and finish in any order.
        initLocation();
        // Posting the sign-in first lets its reply decide whether the details load shows the
        // reward dialog.
        initSignNow();
        initQusetData();
        initSignRemindInfo();
        initSharedata();
        initRedPointAni();
    }

    /**
     * Fades the dot in and out: each pass runs 0 to 1 alpha over 1000 ms and REVERSE plays the
     * next pass backwards, so 10000 repeats give 10001 passes, about 2 h 47 min of pulsing.
     */
    private void initRedPointAni() {
        mAlphaAnimation = new AlphaAnimation(0, 1);//新建动画类，参数为动画开始透明度和结束透明度
        mAlphaAnimation.setDuration(1000);//动画持续时间
        mAlphaAnimation.setRepeatMode(Animation.REVERSE);
        mAlphaAnimation.setRepeatCount(10000);
        ivRedPoint.startAnimation(mAlphaAnimation);//设置动画
    }

    /**
     * Passing false caches the coordinates without fetching stores once the fix arrives.
     */
    private void initLocation() {
        SignCenterDelegatePermissionsDispatcher.startLocationWithCheck(this, false);
    }

    /**
     * Fetches the home initial data for the selected city only to pick out the share link; errors
     * and failures are ignored, leaving shareUrl empty.
     */
    private void initSharedata() {
        final WeakHashMap<String, Object> query = new WeakHashMap<>();
        query.put("cityName", AtmosPreference.getCustomAppProfile("selected_city"));

        HttpHelper.RestClientPost(query, "initial_data_new", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<HomeDataEntity>() {
                        }.getType();
                        HomeDataEntity mData = new Gson().fromJson(response, type);
                        // Only code "1" replies are scanned; any other code leaves shareUrl as it
                        // was.
                        if (mData != null && mData.getCode().equals("1")) {
                            // Looks for the category titled for the share page; if several match,
                            // the last one wins.
                            for (HomeDataEntity.HomeCategory cateData : mData.getData().getHomeCategory()) {
                                if (cateData.getCategoryName().equals("分享有礼")) {
                                    shareUrl = cateData.getCategoryURL();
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
     * Loads reminder hours and the current reminder state, then syncs the switch and the tip text
     * to them.
     */
    private void initSignRemindInfo() {
        try {
            // The list is created before the request so showNotifyDialog finds an empty list, not
            // null, if it is tapped before the reply.
            remindList = new ArrayList<>();
            HttpHelper.RestClientPost(null, "sign_remind_info", getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    Type type = new TypeToken<SignRemindEntity>() {
                    }.getType();
                    SignRemindEntity mData = new Gson().fromJson(response, type);
                    if (mData.getCode().equals("1")) {
                        // Options are appended only when the reply has a non-empty list, and only
                        // on code "1".
                        if (mData.getData().getSignRemindInfos() != null && mData.getData().getSignRemindInfos().size() > 0) {
                            remindList.addAll(mData.getData().getSignRemindInfos());
                        }
                        nowRemindStatus = mData.getData().isrClose();
                        // A time of 0 means no stored hour, so nowSelectRemindTime keeps its
                        // earlier value, null at first.
                        if (mData.getData().getTime() != 0)
                            nowSelectRemindTime = String.valueOf(mData.getData().getTime());
                        // When reminders are on the tip shows the hour, for example time 20 gives
                        // "20:00"; when off it shows the generic hint.
                        if (nowRemindStatus) {
                            scOpenSign.setChecked(true);
                            tvSignTips.setText(String.format(getString(R.string.sign_open_sign_times), nowSelectRemindTime + ":00"));
                        } else {
                            scOpenSign.setChecked(false);
                            tvSignTips.setText(getString(R.string.sign_open_sign_tips));
                        }
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    // Shows the server message from the error callback; the failure callback does
                    // nothing.
                    showLongToast(msg);
                }
            }, new IFailure() {
                @Override
                public void onFailure() {
                }
            });
        } catch (Exception e) {

        }

    }


    /**
     * Posts today's sign-in and then always loads the details, passing true only when the reply
     * code is "1", which is what makes initSignData show a reward dialog.
     */
    private void initSignNow() {
        HttpHelper.RestClientPost(null, "sign_sign_in", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<SignSignInEntity>() {
                }.getType();
                SignSignInEntity mData = new Gson().fromJson(response, type);
                if (mData.getCode().equals("1")) {
                    initSignData(true);
                } else {
                    initSignData(false);
                }
                // Tells other screens to refresh their reward display, whatever the sign-in code
                // was; error and failure callbacks skip this.
                EventBus.getDefault().post(new UpRewardRefreshEvent(new Bundle()));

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
     * 签到基本数据
     *
     * @param isFirstSign 是否为第一次签到
     */
    private void initSignData(final boolean isFirstSign) {
        // The details reply is stored in the mData field, not a local, so later clicks and the
        // dialogs can read it.
        HttpHelper.RestClientPost(null, "sign_show_details", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<SignDetailsEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        mData = gson.fromJson(response, type);
                        // Code "1" builds the pager, banner and notice; "-1" shows the server
                        // message; "1011" asks the user to log in again; any other code does
                        // nothing.
                        if (mData.getCode().equals("1")) {
                            // initPagerData must run before the dialog check below, because it is
                            // what counts signDayCount.
                            initPagerData();
                            initBanner();
                            initNotice(mData.getData().getInfoList());
                            // Only after a fresh sign-in: a full week whose last day has a
                            // non-zero coupon amount and a non-empty expiry string gets the
                            // seven-day coupon dialog, otherwise the progress dialog.
                            if (isFirstSign) {
                                if (signDayCount == 7 && mData.getData().getDataSign().getSignDisplay().get(mData.getData().getDataSign().getSignDisplay().size() - 1).getCouponAmount() != 0
                                        && StringUtil.isNotEmpty(mData.getData().getDataSign().getSignDisplay().get(mData.getData().getDataSign().getSignDisplay().size() - 1).getGqsj())) {
                                    showSignSevenDialog(mData.getData().getDataSign().getSignDisplay().get(mData.getData().getDataSign().getSignDisplay().size() - 1));
                                } else {
                                    showSignDialog(mData.getData().getDataSign().getSignDisplay());
                                }
                            }
                        } else if ("-1".equals(mData.getCode())) {
                            showLongToast(mData.getMessage());
                        } else if ("1011".equals(mData.getCode())) {
                            // If the user backs out of the re-login dialog, the refreshView
                            // callback presses back on the host activity.
                            LoginManager.showAgainLoginDialog(getProxyActivity(), SignCenterDelegate.this, new ViewCallback() {

                                @Override
                                public void refreshView() {
                                    _mActivity.onBackPressed();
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
     * Loads banner ads for the selected city and wires each page's click to a screen chosen by its
     * jumpType.
     */
    private void initBanner() {
        final List<String> images = new ArrayList<>();
        final JSONObject obj = new JSONObject();
        // Fixed filter values sent in the raw JSON body; relatedName carries the saved city.
        obj.put("locationType", "1");
        obj.put("advertiseType", "8");
        obj.put("relatedId", "-1");
        obj.put("relatedName", AtmosPreference.getCustomStringPre("selected_city"));

        HttpHelper.RestClientPostRaw(obj, "/mobile/business/min-external/advertising/Info/list",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<BannerEntity>() {
                        }.getType();
                        // Final so the click listener below can index into the same body list the
                        // images came from.
                        final BannerEntity mData = new Gson().fromJson(response, type);
                        try {
                            // This endpoint marks success with a header code of 0 rather than the
                            // "1" used by the other replies; any exception while parsing or
                            // binding is swallowed, leaving the banner empty.
                            if (mData.getHeader().getCode() == 0 && mData.getBody() != null) {
                                if (mData.getBody().size() > 0) {
                                    // Images are added in body order, so the banner's click
                                    // position indexes straight into getBody().
                                    for (int i = 0; i < mData.getBody().size(); i++) {
                                        images.add(mData.getBody().get(i).getPicture());
                                    }

                                    if (images.size() > 1) {
                                        canLoop = true;
                                    } else {
                                        canLoop = false;
                                    }

                                    // Auto-turns every 3000 ms with a centred dot indicator.
                                    cbBanner.setPages(
                                            new RoundHolderCreator(), images)
                                            //设置指示器的图标
                                            .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_selected})
                                            //设置指示器的位置（左、中、右）
                                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                            //自动翻页间隔
                                            .startTurning(3000)
                                            .setCanLoop(canLoop)
                                            .setOnItemClickListener(new OnItemClickListener() {
                                                @Override
                                                public void onItemClick(int position) {
                                                    // jumpType is compared as a string; "2", "3", "9"
                                                    // and "10" need a login and otherwise start one-key
                                                    // login, and any type not listed here does nothing.
                                                    if ("2".equals(mData.getBody().get(position).getJumpType())) {
                                                        if (LoginManager.getLoginStatus()) {
                                                            getSupportDelegate().start(new CouponGetNewDelegate());
                                                        } else {
                                                            LoginManager.onOneKeyLogin(getContext(), SignCenterDelegate.this);
                                                        }
                                                    } else if ("3".equals(mData.getBody().get(position).getJumpType())) {
                                                        if (LoginManager.getLoginStatus()) {
                                                            // Type "3" starts a new copy of this same sign-in
                                                            // screen on top of the current one.
                                                            getSupportDelegate().start(new SignCenterDelegate());
                                                        } else {
                                                            LoginManager.onOneKeyLogin(getContext(), SignCenterDelegate.this);
                                                        }
                                                    } else if ("4".equals(mData.getBody().get(position).getJumpType())) {
                                                        getSupportDelegate().start(new IntegralSalesKillDelegate());
                                                    } else if ("5".equals(mData.getBody().get(position).getJumpType())) {
                                                        getSupportDelegate().start(IntegralSearchResultDelegate.create(mData.getBody().get(position).getTypeId(), ""));
                                                    } else if ("6".equals(mData.getBody().get(position).getJumpType())) {
                                                        getSupportDelegate().start(IntegralDetailDelegate.create(mData.getBody().get(position).getTypeId()));
                                                    } else if ("7".equals(mData.getBody().get(position).getJumpType())) {
                                                        getSupportDelegate().start(NewsDetailDelegate.create(mData.getBody().get(position).getTypeId(), "", false));
                                                    } else if ("8".equals(mData.getBody().get(position).getJumpType())) {
                                                        // Type "8" opens the ad's jumpUrl in the in-app web
                                                        // view with an empty title.
                                                        getSupportDelegate().start(WebViewDelegate.create(mData.getBody().get(position).getJumpUrl(), "", false));
                                                    } else if ("9".equals(mData.getBody().get(position).getJumpType())) {
                                                        if (LoginManager.getLoginStatus()) {
                                                            getSupportDelegate().start(GroupBuySuitDelegate.create(mData.getBody().get(position).getTypeId()));
                                                        } else {
                                                            LoginManager.onOneKeyLogin(getContext(), SignCenterDelegate.this);
                                                        }
                                                    } else if ("10".equals(mData.getBody().get(position).getJumpType())) {
                                                        if (LoginManager.getLoginStatus()) {
                                                            getSupportDelegate().start(new GroupBuyHomeDelegate());
                                                        } else {
                                                            LoginManager.onOneKeyLogin(getContext(), SignCenterDelegate.this);
                                                        }
                                                    } else if ("14".equals(mData.getBody().get(position).getJumpType())) {
                                                        // Type "14" hands jumpUrl to openWxMini, which
                                                        // splits it into the mini program name and path.
                                                        openWxMini(mData.getBody().get(position).getJumpUrl());
                                                    }
                                                }
                                            });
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
     * Launches the release build of a mini program through the IWXAPI from the messaging SDK, or
     * shows a toast when the app is not installed.
     */
    private void openWxMini(String jumpUrl) {
        IWXAPI api = WXAPIFactory.createWXAPI(Atmos.getApplicationContext(), FusionCode.WX_APP_ID, true);

        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // jumpUrl has the form "userName@@path". The part before "@@" is the mini program
            // user name and the part after it is the path. Without "@@" the home page opens.
            req.userName = jumpUrl.split("@@")[0];
            // Splits three times; with no "@@" present the path is the empty string.
            req.path = jumpUrl.split("@@").length > 1 ? jumpUrl.split("@@")[1] : "";
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; //正式版:0，测试版:1，体验版:2

            api.sendReq(req);
        } else {
            Toast.makeText(getContext(), "您未安装微信，需要安装才能使用哦！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the two quest pages, shows the first, and keeps the tab labels in step with whichever
     * page becomes selected.
     */
    private void initQusetData() {
        fragmentQuestList = new ArrayList<>();
        fragmentQuestList.add(new SignQuestDelegate());
        fragmentQuestList.add(new SignQuestDelegate());
        // Uses the child fragment manager so the quest pages belong to this delegate.
        mSignQusetAdapter = new SignQuestFragmentAdapter(getChildFragmentManager());
        mSignQusetAdapter.setFragmentList(fragmentQuestList);
        vpQuset.setAdapter(mSignQusetAdapter);
        vpQuset.setCurrentItem(0);
        vpQuset.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 styles the first label as active, any other page styles the second.
                if (position == 0) {
                    tvUpQuest.setTextSize(16);
                    tvEveryQuest.setTextSize(13);
                    tvUpQuest.setTextColor(getResources().getColor(R.color.black_text_color));
                    tvEveryQuest.setTextColor(getResources().getColor(R.color.gary_text_color));
                } else {
                    tvUpQuest.setTextSize(13);
                    tvEveryQuest.setTextSize(16);
                    tvUpQuest.setTextColor(getResources().getColor(R.color.gary_text_color));
                    tvEveryQuest.setTextColor(getResources().getColor(R.color.black_text_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Touch X positions written by the day pager's touch listener: mPosX on press and mCurPosX on
     * each move.
     */
    float mCurPosX;
    float mPosX;

    /**
     * 初始化签到播报
     */
    private void initNotice(List<SignDetailsEntity.Info> list) {
        // The entry and exit animations are set before any views are added, so each flip uses
        // them.
        vfSignNotice.setInAnimation(getContext(), R.anim.in_bottomtop);
        vfSignNotice.setOutAnimation(getContext(), R.anim.out_topbottom);
        // A null or empty list hides the ticker; otherwise one view per item is added and flipping
        // starts.
        if (list != null && list.size() > 0) {
            vfSignNotice.setVisibility(View.VISIBLE);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                SignDetailsEntity.Info mInfo = list.get(i);
                View noticeView = LayoutInflater.from(getContext()).inflate(R.layout.view_sign_notice, null);
                final TextView tvInfo = noticeView.findViewById(R.id.tv_info);
                final CircleImageView ivHead = noticeView.findViewById(R.id.iv_head);
                final CircleImageView ivGoods = noticeView.findViewById(R.id.iv_goods);
                // Fills the notice text with the item's phone and points, the points turned to a
                // string first.
                tvInfo.setText(String.format(getString(R.string.sign_notice_info), mInfo.getPhone(), String.valueOf(mInfo.getIntegral())));
                Glide.with(getContext()).load(mInfo.getGoodUrl()).into(ivGoods);
                Glide.with(getContext()).load(mInfo.getImg()).into(ivHead);
                // A TextView runs marquee scrolling only while it is selected, so long notices can
                // scroll.
                tvInfo.setSelected(true);
                vfSignNotice.addView(noticeView);
            }
            vfSignNotice.startFlipping();
        } else {
            vfSignNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the seven-day pager from the cached details: counts signed days, finds today's index,
     * fills the two summary texts and installs the listeners.
     */
    private void initPagerData() {
        initPersonalData();
        fragmentList = new ArrayList<>();
        // For each display entry it counts signed days, makes a page labelled i + 1, and records
        // the index flagged as today.
        for (int i = 0; i < mData.getData().getDataSign().getSignDisplay().size(); i++) {
            if (mData.getData().getDataSign().getSignDisplay().get(i).isSigned()) {
                signDayCount++;
            }
            // The last day's page gets an empty second argument where the others get "10".
            if (i == mData.getData().getDataSign().getSignDisplay().size() - 1) {
                fragmentList.add(SignDaysDelegate.create(String.valueOf(i + 1), "", mData.getData().getDataSign().getSignDisplay().get(i).isSigned));
            } else {
                fragmentList.add(SignDaysDelegate.create(String.valueOf(i + 1), "10", mData.getData().getDataSign().getSignDisplay().get(i).isSigned));
            }
            if (mData.getData().getDataSign().getSignDisplay().get(i).isToday) {
                signToday = i;
            }
        }
        tvSignedDays.setText(String.format(getString(R.string.sign_all_days), String.valueOf(mData.getData().getDataSign().getContinuous())));
        // Example: 3 signed entries give "4" days left; the count is not clamped, so more than 7
        // would show a negative number.
        tvSignedGift.setText(String.format(getString(R.string.sign_days_tips), String.valueOf((7 - signDayCount))));

        mSignDaysAdapter = new SignDaysAdapter(getChildFragmentManager());
        mSignDaysAdapter.setFragmentList(fragmentList);
        vpSignDays.setAdapter(mSignDaysAdapter);
        // A limit of 7 keeps every day page alive, so the highlight loop in onPageSelected reaches
        // live pages.
        vpSignDays.setOffscreenPageLimit(7);
        // A negative margin overlaps neighbouring pages by 30 pixels.
        vpSignDays.setPageMargin(-30);
        vpSignDays.setCurrentItem(signToday);

        //延迟选中当天的页面
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    getProxyActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Assumes signToday is a valid index in fragmentList, which holds
                            // because it was taken from the same list.
                            fragmentList.get(signToday).setViewSelectBg();
                            nowPosition = signToday;
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        vpSignDays.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Compares pixel offsets between calls: a growing offset, such as 100 then 150,
                // sets isLeft true, and a shrinking or equal one sets it false; zero offsets leave
                // it unchanged.
                if (positionOffset != 0) {
                    if (lastValue >= positionOffsetPixels) {
                        isLeft = false;
                    } else if (lastValue < positionOffsetPixels) {
                        isLeft = true;
                    }
                }
                lastValue = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                // Highlights only the page at the new position and resets all the others, so
                // exactly one page shows as selected.
                nowPosition = position;
                for (SignDaysDelegate signDaysDelegate : fragmentList) {
                    if (signDaysDelegate == fragmentList.get(position)) {
                        signDaysDelegate.setViewSelectBg();
                    } else {
                        signDaysDelegate.setViewNormalBg();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Records touch positions only; the return value decides whether the pager still receives
        // the touch.
        vpSignDays.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosX = event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosX = event.getX();
                        break;
                }
                return isVpClose;
            }
        });
    }

    /**
     * Shows and stores the user's point balance when the saved login state is 1; otherwise shows
     * "--" without any request.
     */
    private void initPersonalData() {
        if (AtmosPreference.getCustomIntPre("login_state") == 1) {
            HttpHelper.RestClientPost(null, "personal_center", getContext(),
                    new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            Type type = new TypeToken<PersonCenterEntity>() {
                            }.getType();
                            PersonCenterEntity mData = new Gson().fromJson(response, type);
                            if ("1".equals(mData.getCode())) {
                                try {
                                    // Only items with type 1 carry the points; the value is shown
                                    // and saved as an int, with StringUtil falling back to 0 if
                                    // parsing fails.
                                    for (PersonCenterEntity.PersonalCenterData itemData : mData.getData()) {
                                        if (itemData.getType() == 1) {
                                            final String myDouText = itemData.getValue() == 0 ? "0" : itemData.getValue() + "";
                                            tvMyPoint.setText(myDouText);
                                            AtmosPreference.addCustomIntPre("integral_conut", StringUtil.IntegerValueOf(myDouText, 0));
                                        }
                                    }
                                } catch (Exception e) {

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
        } else {
            tvMyPoint.setText("--");
        }
    }

    /**
     * Sends the coordinates as strings, jd for longitude and wd for latitude, and passes every
     * successful reply to the dialog whatever its code; errors and failures show nothing.
     */
    private void getStoreInfo(double jd, double wd) {
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("jd", String.valueOf(jd));
        param.put("wd", String.valueOf(wd));
        HttpHelper.RestClientPost(param, "store_sign_activity_info", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<SignStoreEntity>() {
                        }.getType();
                        SignStoreEntity mData = new Gson().fromJson(response, type);
                        showStoreGiftDialog(mData);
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
     * Opens a cancelable dialog 80% of the screen wide with a 7-column grid of the week's entries
     * and a progress picture matching signDayCount.
     */
    private void showSignDialog(List<SignDetailsEntity.SignDisplayInfo> list) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_sign_days);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        final AppCompatImageView ivProgress = window.findViewById(R.id.iv_sign_progress);
        final RecyclerView rlvSignInfo = window.findViewById(R.id.rlv_sign_info);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 7); //创建GridLayoutManager
        final SignInfoAdapter adapter = new SignInfoAdapter(getContext());
        rlvSignInfo.setLayoutManager(manager);
        rlvSignInfo.setAdapter(adapter);

        // Counts 0 to 7 each map to their own progress picture; any other count leaves the
        // layout's default image.
        if (signDayCount == 0) {
            ivProgress.setImageResource(R.mipmap.sign_new_0);
        } else if (signDayCount == 1) {
            ivProgress.setImageResource(R.mipmap.sign_new_1);
        } else if (signDayCount == 2) {
            ivProgress.setImageResource(R.mipmap.sign_new_2);
        } else if (signDayCount == 3) {
            ivProgress.setImageResource(R.mipmap.sign_new_3);
        } else if (signDayCount == 4) {
            ivProgress.setImageResource(R.mipmap.sign_new_4);
        } else if (signDayCount == 5) {
            ivProgress.setImageResource(R.mipmap.sign_new_5);
        } else if (signDayCount == 6) {
            ivProgress.setImageResource(R.mipmap.sign_new_6);
        } else if (signDayCount == 7) {
            ivProgress.setImageResource(R.mipmap.sign_new_7);
        }

        // Fills the grid from the cached details' display list.
        adapter.setData(mData.getData().getDataSign().getSignDisplay());
    }

    /**
     * Shows the week-completion coupon: amount, minimum spend and an expiry date reduced to month
     * and day from the gqsj string.
     */
    private void showSignSevenDialog(SignDetailsEntity.SignDisplayInfo mInfo) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_sign_7_day);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvMoney = window.findViewById(R.id.tv_money);
        AppCompatTextView tvMustUseMoney = window.findViewById(R.id.tv_must_use_money);
        AppCompatTextView tvUseBeforeDate = window.findViewById(R.id.tv_use_before_date);
        AppCompatTextView tvUseNow = window.findViewById(R.id.tv_use_now);
        tvMoney.setText(String.valueOf(mInfo.couponAmount));
        tvUseBeforeDate.setText(String.format(getString(R.string.sign_coupon_lim_date), StringUtil.getDateByMonthDay(StringUtil.getStringToDateTimeNoTime(mInfo.getGqsj()))));
        tvMustUseMoney.setText(String.format(getString(R.string.sign_coupon_lim_use), String.valueOf(mInfo.getLimitAmount())));
        tvUseNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismisses the dialog before starting the brand page so it does not stay on top.
                getSupportDelegate().start(BrandsPageForBuyDelegate.create(true));
            }
        });
    }

    /**
     * Shows the stores near the cached location, or their coupons, in one dialog that can be
     * refilled in place.
     */
    private void showStoreGiftDialog(final SignStoreEntity mData) {
        // A dialog is created only when there is none or the old one is closed; an open one is
        // reused and its content replaced below.
        if (mStoreDialog == null || !mStoreDialog.isShowing()) {
            mStoreDialog = new Dialog(getContext(), R.style.dialog);
            mStoreDialog.show();
        }
        mStoreDialog.setCancelable(true);
        Window window = mStoreDialog.getWindow();
        // Setting the content view again drops the old views, so every lookup below refers to the
        // fresh layout.
        window.setContentView(R.layout.dialog_store_gift);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        final ConstraintLayout clErrorInfo = window.findViewById(R.id.cl_error_info);
        final AppCompatTextView tvTips = window.findViewById(R.id.tv_tips);
        final AppCompatTextView tvReLocal = window.findViewById(R.id.tv_re_local);
        final ConstraintLayout clStoreList = window.findViewById(R.id.cl_store_list);
        final AppCompatTextView tvStoreListTop = window.findViewById(R.id.tv_store_list_top);
        final RecyclerView rlvStoreList = window.findViewById(R.id.rlv_store_list);
        final SignStoreGiftAdapter adapter = new SignStoreGiftAdapter(getContext());
        rlvStoreList.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvStoreList.setAdapter(adapter);

        final ConstraintLayout clCouponList = window.findViewById(R.id.cl_gift_list);
        final AppCompatTextView tvStoreName = window.findViewById(R.id.tv_store_name);
        final RecyclerView rlvCouponList = window.findViewById(R.id.rlv_coupon_list);
        final SignStoreCouponAdapter mCouponAdapter = new SignStoreCouponAdapter(getContext());
        rlvCouponList.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvCouponList.setAdapter(mCouponAdapter);

        // Retrying re-runs the permission check with isReTry true, so the new fix calls
        // getStoreInfo and refills this same dialog.
        tvReLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvReLocal.setText(getString(R.string.localing));
                SignCenterDelegatePermissionsDispatcher.startLocationWithCheck(SignCenterDelegate.this, true);
            }
        });

        // A non-"1" code shows the server message with retry hidden; an empty store list keeps
        // retry visible with the "no store" text.
        if (mData.getCode().equals("1")) {
            if (mData.getData() != null && mData.getData().size() > 0) {
                // With exactly one store, its coupons are fetched at once and the store list is
                // skipped.
                if (mData.getData().size() == 1) {
                    final WeakHashMap<String, Object> param = new WeakHashMap<>();
                    param.put("storeId", mData.getData().get(0).getStoreId());
                    HttpHelper.RestClientPost(param, "sign_store_sign_activity", getContext(),
                            new ISuccess() {
                                @Override
                                public void onSuccess(String response) {
                                    Type type = new TypeToken<CouponGetEntity>() {
                                    }.getType();
                                    CouponGetEntity entity = new Gson().fromJson(response, type);
                                    // On a non-"1" coupon reply the error panel shows with its
                                    // current text and retry is hidden.
                                    if (entity.getCode().equals("1")) {
                                        clErrorInfo.setVisibility(View.GONE);
                                        clCouponList.setVisibility(View.VISIBLE);
                                        mCouponAdapter.setData(entity.getData());
                                        mCouponAdapter.notifyDataSetChanged();
                                        tvStoreName.setText(mData.getData().get(0).getStoreName());
                                    } else {
                                        clErrorInfo.setVisibility(View.VISIBLE);
                                        tvReLocal.setVisibility(View.GONE);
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
                } else if (mData.getData().size() > 1) {
                    tvStoreListTop.setText(String.format(getString(R.string.sign_gps_store_list), mData.getData().size() + ""));
                    clStoreList.setVisibility(View.VISIBLE);
                    adapter.setData(mData.getData());
                } else {
                    tvTips.setText(mData.getMessage());
                    clErrorInfo.setVisibility(View.VISIBLE);
                    tvReLocal.setVisibility(View.GONE);
                }
            } else {
                tvTips.setText(getString(R.string.sign_has_no_store));
                clErrorInfo.setVisibility(View.VISIBLE);
            }
        } else {
            tvTips.setText(mData.getMessage());
            clErrorInfo.setVisibility(View.VISIBLE);
            tvReLocal.setVisibility(View.GONE);
        }

        // Set on every call, the listener captures this reply's mData, so positions refer to the
        // list currently shown.
        adapter.setonItemClickListener(new SignStoreGiftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                WeakHashMap<String, Object> param = new WeakHashMap<>();
                param.put("storeId", mData.getData().get(position).getStoreId());
                HttpHelper.RestClientPost(param, "sign_store_sign_activity", getContext(),
                        new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                Type type = new TypeToken<CouponGetEntity>() {
                                }.getType();
                                CouponGetEntity entity = new Gson().fromJson(response, type);
                                // A successful pick swaps the store list for the coupon list and
                                // names the chosen store.
                                if (entity.getCode().equals("1")) {
                                    clErrorInfo.setVisibility(View.GONE);
                                    clStoreList.setVisibility(View.GONE);
                                    clCouponList.setVisibility(View.VISIBLE);
                                    mCouponAdapter.setData(entity.getData());
                                    mCouponAdapter.notifyDataSetChanged();
                                    tvStoreName.setText(mData.getData().get(position).getStoreName());
                                } else {
                                    clErrorInfo.setVisibility(View.VISIBLE);
                                    clStoreList.setVisibility(View.GONE);
                                    tvReLocal.setVisibility(View.GONE);
                                }
                            }
                        }, new IError() {
                            // Errors and failures show the error panel with retry hidden.
                            @Override
                            public void onError(int code, String msg) {
                                clErrorInfo.setVisibility(View.VISIBLE);
                                clStoreList.setVisibility(View.GONE);
                                tvReLocal.setVisibility(View.GONE);
                            }
                        }, new IFailure() {
                            @Override
                            public void onFailure() {
                                clErrorInfo.setVisibility(View.VISIBLE);
                                clStoreList.setVisibility(View.GONE);
                                tvReLocal.setVisibility(View.GONE);
                            }
                        });
            }
        });
    }

    /**
     * Opens the hour picker when enabling reminders; with no options and no saved hour it unchecks
     * the switch and returns, as there is nothing to choose.
     */
    private void showNotifyDialog() {
        if (remindList.isEmpty() && StringUtil.isEmpty(nowSelectRemindTime)) {
            scOpenSign.setChecked(false);
            return;
        }
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_sign_notify);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rlvNotifyTime = window.findViewById(R.id.rlv_sign_notify_time);
        AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);
        AppCompatTextView tvCancel = window.findViewById(R.id.tv_cancel);
        SignNotifyAdapter adapter = new SignNotifyAdapter(getContext());
        adapter.setTimes(remindList);
        rlvNotifyTime.setAdapter(adapter);
        // With no saved hour, the first option becomes the default, so confirming without
        // scrolling sends that hour.
        if (StringUtil.isEmpty(nowSelectRemindTime)) {
            nowSelectRemindTime = String.valueOf(remindList.get(0).getTime());
        }

        // Vertical picker showing 3 items, the 0.4f and true arguments passed straight to
        // PickerLayoutManager.
        PickerLayoutManager manager = new PickerLayoutManager(getContext(), PickerLayoutManager.VERTICAL, false, 3, 0.4f, true);
        rlvNotifyTime.setLayoutManager(manager);
        // Starts at the top whatever hour is saved; the saved hour changes only once the picker
        // reports a selected view.
        rlvNotifyTime.scrollToPosition(0);

        manager.setOnSelectedViewListener(new PickerLayoutManager.OnSelectedViewListener() {
            @Override
            public void onSelectedView(View view, int position) {
                // Each settled selection overwrites the saved hour, which confirm then sends.
                nowSelectRemindTime = String.valueOf(remindList.get(position).getTime());
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm sends closeInfo "1"; cancel only dismisses, leaving the switch checked
                // and the saved hour as picked.
                setRemindTime(dialog, "1");
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the saved hour with closeInfo "1" to enable or "0" to disable, then syncs the switch
     * and tip to the result; dialog may be null when called from the switch.
     */
    private void setRemindTime(final Dialog dialog, final String isClose) {
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("time", nowSelectRemindTime);
        param.put("closeInfo", isClose);
        HttpHelper.RestClientPost(param, "set_sign_remind", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<BaseEntity>() {
                        }.getType();
                        BaseEntity mData = new Gson().fromJson(response, type);
                        if (mData.getCode().equals("1")) {
                            showShortToast(getContext(), getString(R.string.set_success));
                            // On success "0" unchecks the switch and shows the generic hint, while
                            // "1" checks it and shows the hour, for example "9:00".
                            if (isClose.equals("0")) {
                                scOpenSign.setChecked(false);
                                tvSignTips.setText(getString(R.string.sign_open_sign_tips));
                            } else {
                                scOpenSign.setChecked(true);
                                tvSignTips.setText(String.format(getString(R.string.sign_open_sign_times), nowSelectRemindTime + ":00"));
                            }
                            // The dialog closes only after success; on a rejected reply it stays
                            // open while the switch is reset to off.
                            if (dialog != null && dialog.isShowing()) dialog.dismiss();
                        } else {
                            showShortToast(getContext(), mData.getMessage());
                            tvSignTips.setText(getString(R.string.sign_open_sign_tips));
                            scOpenSign.setChecked(false);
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
     * Runs only once the coarse location permission is granted; isReTry tells the callback whether
     * to fetch stores with the new fix.
     */
    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    void startLocation(final boolean isReTry) {
        locationUtil = new LocationUtil();
        locationUtil.start();
        locationUtil.setListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                mCurrentJd = bdLocation.getLongitude();
                mCurrentWd = bdLocation.getLatitude();
                // Stops after the first fix, so the coordinates are a single reading, not a live
                // track.
                locationUtil.stop();
                // The initial request from initLocation passes false and only caches the
                // coordinates; the retry from the store dialog passes true.
                if (isReTry) {
                    getStoreInfo(mCurrentJd, mCurrentWd);
                }
            }
        });
    }

    /**
     * Before the system prompt, shows the rationale dialog; the request object lets it go on with
     * the prompt or cancel it.
     */
    @OnShowRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
    void onLocalRational(PermissionRequest request) {
        showRationalDialog(R.string.gps_location, request);
    }

    /**
     * A plain denial does nothing, leaving the coordinates at their last values.
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION)
    void locationClose() {
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_COARSE_LOCATION)
    void locationNeverAsk() {
        showShortToast(getContext(), "定位未授权，无法使用该功能，请允许授权后再次尝试~");
    }

    /**
     * Forwards results to the permission dispatcher, without which startLocation would not run
     * after the user grants access.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SignCenterDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onDestroy() {
        // Notifies listeners that the sign screen is closing before the delegate tears down.
        EventBus.getDefault().post(new SignBackEvent(new Bundle()));
        super.onDestroy();
    }
}
