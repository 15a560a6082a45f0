/*
 * Builds the tribe home screen: a scroll view whose header shrinks as it scrolls, above a
 * three-page pager (square, tribe, news) with a tab strip, plus a floating add button, a banner
 * for send status and an overlay shown when the tribe section is closed. Clicks and EventBus
 * events change shared state. mAddPage picks which add page the button opens, mSendType picks
 * which resend event to post, and mActivityId/mTaskId hold the browse task that a 15-second news
 * countdown reports to the server when it ends. onBindView must run first, because the scroll and
 * page listeners use the bound views and the layout params it reads. The instance registers on
 * EventBus in onStart and unregisters in onDestroy.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.animation.Animator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.delegates.BottomItemDelegate;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.event.InitSettingRefreshEvent;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.CommonUtil;
import com.cyvonor.qigyou.ec.util.CountDownTimerUtil;
import com.cyvonor.qigyou.ec.widget.AnimationNestedScrollView;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.NewsListQuestCancelEvent;
import com.cyvonor.qigyou.event.ShowRefreshEvent;
import com.cyvonor.qigyou.event.TabEvent;
import com.cyvonor.qigyou.event.TribeCloseCheckEvent;
import com.cyvonor.qigyou.event.TribeSendStatusEvent;
import com.cyvonor.qigyou.event.TribeShowReSendEvent;
import com.cyvonor.qigyou.event.TribeTribeReSendEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.AutofitViewPager;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小部落首页
 */

public class TribeHomeDelegate extends BottomItemDelegate {

    /**
     * Set on the first entering animation and cleared on any other call of onCreateAnimator. The
     * entry work (add button, close overlay, refresh event) therefore runs once per enter rather
     * than on every animator request.
     */
    private boolean isGetData = false;
    /**
     * Holds whichever dialog or banner countdown was started last. Both two-argument and
     * four-argument startCountDownTime assign it, so only the latest instance is referenced.
     */
    private CountDownTimerUtil timer;
    /**
     * Filled from the sendType of a TribeSendStatusEvent. onReSend compares it with "1" to choose
     * between the show-circle resend event and the tribe resend event.
     */
    private String mSendType;
    /**
     * Either "show" (pager page 0) or "tribe" (page 1), set in onPageSelected. The add button uses
     * it to open TribeAddShowDelegate or TribeAddTribeDelegate.
     */
    private String mAddPage = "show";

    @OnClick(R2.id.tv_reset)
    void onReSend() {
        // Switches the banner to its retrying state and hides both retry and close, so the user
        // cannot start a second resend while this one is running.
        tvSendStatus.setText("正在重新发送...");
        tvReset.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        // A sendType of "1" means the failed post came from the square (show) page; any other
        // value is treated as a tribe post.
        if (mSendType.equals("1")) {
            EventBus.getDefault().post(new TribeShowReSendEvent(new Bundle()));
        } else {
            EventBus.getDefault().post(new TribeTribeReSendEvent(new Bundle()));
        }
    }

    @OnClick(R2.id.iv_close)
    void onClose() {
        // Only hides the banner. No send state is reset, so a later TribeSendStatusEvent can show
        // it again.
        clSendContent.setVisibility(View.GONE);
    }

    @OnClick(R2.id.iv_add_show)
    void onAddShow() {
        // Logged-out users are sent to one-key login instead of an add page.
        if (LoginManager.getLoginStatus()) {
            // A stored is_black flag of "1" blocks posting. It opens the stop-tips dialog, which
            // cannot be dismissed until its 3-second countdown ends.
            if (AtmosPreference.getCustomStringPre("is_black").equals("1")) {
                showStopTipsDialog();
            } else {
                if (mAddPage.equals("show")) {
                    getParentDelegate().getSupportDelegate().start(new TribeAddShowDelegate());
                } else {
                    getParentDelegate().getSupportDelegate().start(new TribeAddTribeDelegate());
                }
                // Any leftover send-status banner is hidden once the user moves on to write a new
                // post.
                clSendContent.setVisibility(View.GONE);
            }
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    /**
     * 个人中心
     */
    @OnClick(R2.id.rl_head_bg)
    void onPerson() {
        // The personal center is opened for the stored user_id, so it needs a login first.
        if (LoginManager.getLoginStatus()) {
            getParentDelegate().getSupportDelegate().start(TribePersonalCenterDelegate.create(AtmosPreference.getCustomStringPre("user_id")));
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @BindView(R2.id.sv_content)
    AnimationNestedScrollView svContent;
    @BindView(R2.id.iv_top_bg)
    AppCompatImageView ivTopBg;
    @BindView(R2.id.ll_tab)
    LinearLayoutCompat llTab;

    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.tb_tribe_head)
    SmartTabLayout tbTribeHead;
    @BindView(R2.id.vp_tribe_body)
    AutofitViewPager vpTribeBody;
    @BindView(R2.id.iv_head)
    CircleImageView ivHead = null;
    @BindView(R2.id.iv_head_top)
    AppCompatImageView ivHeadTop = null;
    @BindView(R2.id.iv_add_show)
    AppCompatImageView ivAddShow;
    @BindView(R2.id.cl_close_dialog)
    ConstraintLayout clCloseDialog;
    @BindView(R2.id.wv_info)
    WebView wvInfo;
    @BindView(R2.id.iv_title)
    AppCompatImageView ivTitle;
    @BindView(R2.id.cl_send_content)
    ConstraintLayout clSendContent;
    @BindView(R2.id.tv_send_status)
    AppCompatTextView tvSendStatus;
    @BindView(R2.id.tv_reset)
    AppCompatTextView tvReset;
    @BindView(R2.id.iv_close)
    AppCompatImageView ivClose;
    @BindView(R2.id.tv_quest_time)
    AppCompatTextView tvQuestTime;

    /**
     * Captured once in initHeadView and then changed in place on every scroll, so the views keep
     * their other layout values.
     */
    private ViewGroup.MarginLayoutParams tabLayoutParams;
    private ViewGroup.MarginLayoutParams titleLayoutParams;
    private ViewGroup.MarginLayoutParams topParams;

    /**
     * Pixel bounds for the header animation, computed in initHeadView from dp sizes and the screen
     * width. The MAX values apply at scroll 0, and each MIN value is the floor a value is clamped
     * to.
     */
    private float LL_SEARCH_MAX_TOP_MARGIN;
    private float LL_SEARCH_MIN_TOP_MARGIN;
    private float LL_SEARCH_MAX_WIDTH;
    private float LL_SEARCH_MIN_WIDTH;
    /**
     * Title top margin at scroll 0. It is also the divisor that maps the current margin onto an
     * alpha from 0 to 255.
     */
    private float TV_TITLE_MAX_TOP_MARGIN;
    private float LL_TOP_BG_MIN_HEIGHT;
    private float LL_TOP_BG_MAX_HEIGHT;

    private FragmentPagerAdapter mPageAdapter;
    //标题
    String[] titles = new String[]{"广场", "部落", "资讯"};

    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_home;
    }

    /**
     * The order matters: the avatar is loaded, then the pager adapter is attached, and only then
     * does initHeadView add the scroll and page-change listeners that depend on those views.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        changeStatusBarTextImgColor(false);
        initPersonInfo();
        initPageData();
        initHeadView();
    }

    /**
     * Called at bind time and again on each LoginEvent, so the avatar and frame follow the login
     * state.
     */
    private void initPersonInfo() {
        if (LoginManager.getLoginStatus()) {
            // The stored portrait URL falls back to the default head image when it fails to load
            // or is null.
            Glide.with(getContext())
                    .load(AtmosPreference.getCustomStringPre("user_head_portrait"))
                    .error(R.mipmap.default_head_photo)
                    .fallback(R.mipmap.default_head_photo)
                    .into(ivHead);

            // The decorative frame drawn over the avatar; no error image is given here.
            Glide.with(getContext())
                    .load(AtmosPreference.getCustomStringPre("frame_url"))
                    .into(ivHeadTop);
        } else {
            // When logged out, the default head is shown and the frame view is given an empty
            // path.
            Glide.with(getContext())
                    .load(R.mipmap.default_head_photo)
                    .into(ivHead);

            Glide.with(getContext())
                    .load("")
                    .into(ivHeadTop);
        }
    }

    /**
     * Reads the layout params and bounds first, because the scroll listener below uses them on
     * every call.
     */
    private void initHeadView() {
        tabLayoutParams = (ViewGroup.MarginLayoutParams) llTab.getLayoutParams();
        titleLayoutParams = (ViewGroup.MarginLayoutParams) tvTitle.getLayoutParams();
        topParams = (ViewGroup.MarginLayoutParams) ivTopBg.getLayoutParams();

        LL_SEARCH_MIN_TOP_MARGIN = CommonUtil.dp2px(getContext(), 40);
        LL_SEARCH_MAX_TOP_MARGIN = CommonUtil.dp2px(getContext(), 80);
        LL_TOP_BG_MIN_HEIGHT = CommonUtil.dp2px(getContext(), 85);
        LL_TOP_BG_MAX_HEIGHT = CommonUtil.dp2px(getContext(), 200);
        // The tab row starts 15dp short of the screen edge on each side and may shrink to 150dp
        // less than the screen width.
        LL_SEARCH_MAX_WIDTH = CommonUtil.getScreenWidth(getContext()) - CommonUtil.dp2px(getContext(), 30);

        LL_SEARCH_MIN_WIDTH = CommonUtil.getScreenWidth(getContext()) - CommonUtil.dp2px(getContext(), 150);
        TV_TITLE_MAX_TOP_MARGIN = CommonUtil.dp2px(getContext(), 10);
        // srollview滑动时做的变化view
        svContent.setScrollChangedListener(new AnimationNestedScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChanged(float y) {
                // y is the scroll offset in pixels. Each header value moves down linearly from its
                // MAX value and is then clamped to its MIN value.
                float topMargin = LL_SEARCH_MAX_TOP_MARGIN - y;
                float topBgHeight = LL_TOP_BG_MAX_HEIGHT - y;
                // The width shrinks five times faster than the margins. It goes from
                // screenWidth-30dp to screenWidth-150dp, a 120dp span, so it hits its floor at y =
                // 24dp, while the top margin reaches 40dp at y = 40dp and the background reaches
                // 85dp at y = 115dp.
                float width = LL_SEARCH_MAX_WIDTH - y * 5;
                // The title rises at half the scroll speed. With a 10dp maximum it reaches margin
                // 0 at y = 20dp; past that the margin goes negative, because only the alpha is
                // clamped.
                float titleTopMargin = (float) (TV_TITLE_MAX_TOP_MARGIN - y * 0.5);

                // The same width clamp appears again below; running it twice gives the same
                // result.
                if (width < LL_SEARCH_MIN_WIDTH) {
                    width = LL_SEARCH_MIN_WIDTH;
                }
                if (topMargin < LL_SEARCH_MIN_TOP_MARGIN) {
                    topMargin = LL_SEARCH_MIN_TOP_MARGIN;
                }

                if (topBgHeight < LL_TOP_BG_MIN_HEIGHT) {
                    topBgHeight = LL_TOP_BG_MIN_HEIGHT;
                }

                if (width < LL_SEARCH_MIN_WIDTH) {
                    width = LL_SEARCH_MIN_WIDTH;
                }

                // Alpha follows the remaining margin: at y = 0 it is 255, at y = 10dp the margin
                // is 5dp and the alpha is 127.5 (127 after the int cast), and from y = 20dp on it
                // is 0.
                float titleAlph = titleTopMargin * 255 / TV_TITLE_MAX_TOP_MARGIN;

                if (titleAlph < 0) {
                    titleAlph = 0;
                }

                System.out.println("==========>titleAlpha" + titleAlph);

                tvTitle.setTextColor(tvTitle.getTextColors().withAlpha((int) titleAlph));
                // The image title uses the same fade, scaled to the 0..1 range that setAlpha
                // expects.
                ivTitle.setAlpha(titleAlph / 255);

                titleLayoutParams.topMargin = (int) titleTopMargin;
                tvTitle.setLayoutParams(titleLayoutParams);

                // The text title and the image title share one params object, so they always move
                // together.
                ivTitle.setLayoutParams(titleLayoutParams);

                tabLayoutParams.topMargin = (int) topMargin;
                tabLayoutParams.width = (int) width;
                llTab.setLayoutParams(tabLayoutParams);

                topParams.height = (int) topBgHeight;
                ivTopBg.setLayoutParams(topParams);
            }
        });

        // Page positions match the order of mTabList in initPageData: 0 is the square, 1 is the
        // tribe page, 2 is news.
        vpTribeBody.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving the news page cancels any running browse-task countdown and clears its
                // ids, so the task cannot complete while the page is not shown.
                if (position == 0) {
                    ivAddShow.setVisibility(View.VISIBLE);
                    mAddPage = "show";
                    cancelQuestTime();
                } else if (position == 1) {
                    ivAddShow.setVisibility(View.VISIBLE);
                    mAddPage = "tribe";
                    cancelQuestTime();
                } else {
                    // The news page has no add action, and the quest timer keeps running here.
                    ivAddShow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Resets every piece of browse-task state: the countdown text, both ids and questTimer.
     */
    private void cancelQuestTime() {
        tvQuestTime.setVisibility(View.GONE);
        mActivityId = "";
        mTaskId = "";
        if (questTimer != null) {
            questTimer.cancel();
        }
    }

    /**
     * Non-cancelable, so back and outside taps do nothing; the sure button only appears after the
     * countdown.
     */
    private void showStopTipsDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_show_stop_say);
        // The width is 80% of the screen, for example 864px on a 1080px-wide screen.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayoutCompat linCloseTime = (LinearLayoutCompat) window.findViewById(R.id.lin_close_time);
        AppCompatTextView tvCloseTime = (AppCompatTextView) window.findViewById(R.id.tv_close_time);
        AppCompatTextView tvSure = (AppCompatTextView) window.findViewById(R.id.tv_sure);
        LinearLayoutCompat linSure = (LinearLayoutCompat) window.findViewById(R.id.lin_sure);
        linCloseTime.setVisibility(View.VISIBLE);
        linSure.setVisibility(View.GONE);
        // Starts with the countdown row visible and the confirm row hidden; onFinish swaps them
        // after 3 seconds.
        startCountDownTime(3, tvCloseTime, linCloseTime, linSure);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * times is in seconds and ticks are one second apart. onTick shows whole seconds left using
     * integer division, so 2999ms shows as 2.
     */
    private void startCountDownTime(long times, AppCompatTextView tvTime, LinearLayoutCompat linTime, LinearLayoutCompat linSure) {
        (timer = new CountDownTimerUtil(times * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                linTime.setVisibility(View.GONE);
                linSure.setVisibility(View.VISIBLE);
            }
        }).start();
    }

    /**
     * Banner variant: no tick display, and the content view is hidden once times seconds have
     * passed.
     */
    private void startCountDownTime(long times, ConstraintLayout clContent) {
        (timer = new CountDownTimerUtil(times * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                clContent.setVisibility(View.GONE);
            }
        }).start();
    }

    /**
     * The list order fixes the page positions used in onPageSelected, onCreateAnimator and the
     * TabEvent handler, and it must match the order of titles.
     */
    private void initPageData() {
        List<Fragment> mTabList = new ArrayList<>();
        TribeHomeSquareDelegate squareDelegate = TribeHomeSquareDelegate.create(getParentDelegate());
        TribeHomeTribdeDelegate homeTribeDelegate = TribeHomeTribdeDelegate.create(getParentDelegate());
        TribeHomeNewsListDelegate tribeHomeNewsDelegate = TribeHomeNewsListDelegate.create("ALL", getParentDelegate());
        mTabList.add(squareDelegate);
        mTabList.add(homeTribeDelegate);
        mTabList.add(tribeHomeNewsDelegate);

        // The child fragment manager keeps the page fragments scoped to this delegate.
        TabPagerAdapter mAdapter = new TabPagerAdapter(getChildFragmentManager(), mTabList, titles);
        vpTribeBody.setAdapter(mAdapter);
        // With only three pages, a limit of 3 keeps all of them alive, so switching tabs does not
        // rebuild them.
        vpTribeBody.setOffscreenPageLimit(3);
        tbTribeHead.setViewPager(vpTribeBody);
    }

    /**
     * Scrolls the content back to the top, which also resets the header through the scroll
     * listener.
     */
    @Override
    public void setData() {
        svContent.smoothScrollTo(0, 0);
    }

    /**
     * Used as a hook for the enter transition; the animator returned is unchanged from the
     * superclass.
     */
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Only the first call after a non-entering call does the work; any other call clears the
        // flag, for example an exit or a repeated enter.
        if (enter && !isGetData) {
            isGetData = true;
            changeStatusBarTextImgColor(false);
            // When the tribe section is open, the close overlay is hidden and the add button is
            // shown on every page except news (index 2).
            if (FusionCode.TRIBE_IS_OPEN) {
                if (vpTribeBody.getCurrentItem() != 2) {
                    ivAddShow.setVisibility(View.VISIBLE);
                } else {
                    ivAddShow.setVisibility(View.GONE);
                }

                clCloseDialog.setVisibility(View.GONE);
            } else {
                ivAddShow.setVisibility(View.GONE);
                // When the section is closed, the overlay covers the content and a
                // ShowRefreshEvent is posted.
                clCloseDialog.setVisibility(View.VISIBLE);
                Bundle mBundle = new Bundle();
                EventBus.getDefault().post(new ShowRefreshEvent(mBundle));
            }
        } else {
            isGetData = false;
        }
        return super.onCreateAnimator(transit, enter, nextAnim);
    }


    /**
     * A close check only runs while the overlay is hidden, so it does not run again once the
     * section is already shown as closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TribeCloseCheckEvent event) {
        if (event != null) {
            Bundle updateBundle = event.getData();
            if (updateBundle != null) {
                if (clCloseDialog.getVisibility() == View.GONE)
                    checkTribeClose();
            }
        }
    }

    /**
     * 发送类型
     * <p>
     * 1：秀圈
     * <p>
     * 其他：部落
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TribeSendStatusEvent event) {
        if (event != null) {
            Bundle updateBundle = event.getData();
            if (updateBundle != null) {
                // sendStatus true carries a finished result (success or failure); false means a
                // post is still being sent.
                if (updateBundle.getBoolean("sendStatus")) {
                    tvSendStatus.setText(event.getData().getString("sendInfo"));
                    mSendType = event.getData().getString("sendType");

                    // On success the banner hides itself after 2 seconds. On failure it stays up
                    // with an underlined retry link and a close icon.
                    if (event.getData().getBoolean("sendSuccess")) {
                        startCountDownTime(2, clSendContent);
                        tvReset.setVisibility(View.GONE);
                        ivClose.setVisibility(View.GONE);
                    } else {
                        // Paint.setFlags replaces the text paint's whole flag set with the
                        // underline flag.
                        tvReset.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        tvReset.setVisibility(View.VISIBLE);
                        ivClose.setVisibility(View.VISIBLE);
                    }
                    // Restores normal add-button behaviour, the same checks as onAddShow,
                    // replacing the "busy" listener set while sending.
                    ivAddShow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (LoginManager.getLoginStatus()) {
                                if (AtmosPreference.getCustomStringPre("is_black").equals("1")) {
                                    showStopTipsDialog();
                                } else {
                                    if (mAddPage.equals("show")) {
                                        getParentDelegate().getSupportDelegate().start(new TribeAddShowDelegate());
                                    } else {
                                        getParentDelegate().getSupportDelegate().start(new TribeAddTribeDelegate());
                                    }

                                    clSendContent.setVisibility(View.GONE);
                                }
                            } else {
                                LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                            }
                        }
                    });

                } else {
                    // While sending, the banner is shown and the add button only shows a toast
                    // telling the user to try again later.
                    clSendContent.setVisibility(View.VISIBLE);
                    ivAddShow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showShortToast("当前正在发布，请稍后再试");
                        }
                    });
                }

            }
        }
    }


    /**
     * Posts an empty JSON body. A header code of 0 is taken to mean the tribe section is closed,
     * and the header message is the HTML notice to display.
     */
    private void checkTribeClose() {
        JSONObject jsonObject = new JSONObject();
        // Error and failure callbacks do nothing, so a failed request leaves the current state
        // unchanged.
        HttpHelper.RestClientPostRaw(
                jsonObject,
                "/min/min-community/get_global_announcement",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Type type = new TypeToken<BaseOrderEntity>() {
                            }.getType();
                            BaseOrderEntity orderData = new Gson().fromJson(response, type);
                            // Any other code changes nothing. A parse error or null header is
                            // caught by the empty catch below and also changes nothing.
                            if (orderData.getHeader().getCode() == 0) {
                                ivAddShow.setVisibility(View.GONE);
                                clCloseDialog.setVisibility(View.VISIBLE);
                                // Settings for a transparent, non-scrolling notice: single-column
                                // layout, no scrollbars, a fully clear background, JavaScript on,
                                // and mixed content allowed.
                                wvInfo.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                                wvInfo.setVerticalScrollBarEnabled(false);
                                wvInfo.setVerticalScrollbarOverlay(false);
                                wvInfo.setHorizontalScrollBarEnabled(false);
                                wvInfo.setHorizontalScrollbarOverlay(false);
                                wvInfo.setBackgroundColor(Color.TRANSPARENT);
                                wvInfo.getBackground().setAlpha(0);
                                wvInfo.getSettings().setJavaScriptEnabled(true);
                                wvInfo.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                                wvInfo.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                        // On any SSL error the load is cancelled instead of
                                        // proceeding.
                                        handler.cancel();
                                    }
                                });
                                // There is no base URL, so the notice HTML loads with no origin
                                // for relative links.
                                wvInfo.loadDataWithBaseURL(null, getHtmlData(orderData.getHeader().getMessage()), "text/html", "utf-8", null);

                            }
                        } catch (Exception e) {

                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                    }
                });
    }

    /**
     * Wraps the server fragment in a page with a device-width viewport, images scaled to full
     * width, zero margins and a transparent body, so it blends with the WebView.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>" +
                "</head><body style=\"background-color: #00000000;\">";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }


    /**
     * Only the news browse task uses this timer. It is separate from timer so dialog and banner
     * countdowns never cancel it.
     */
    private CountDownTimerUtil questTimer;
    /**
     * Task ids sent to the lottery endpoint. They are cleared whenever the task is cancelled or
     * reported as complete.
     */
    private String mActivityId;
    private String mTaskId;

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabEvent event) {
        if (event != null) {
            Bundle data = event.getData();
            if (data != null) {
                String tabStr = event.getData().getString("tab");
                // The ids are stored before the tab is checked, whatever tab value arrives.
                mActivityId = event.getData().getString("activityId");
                mTaskId = event.getData().getString("taskId");
                if (StringUtil.isNotEmpty(tabStr)) {
                    if (tabStr.equals("tribe")) {
                        // If this changes the page, onPageSelected(1) runs cancelQuestTime and
                        // clears the ids just stored.
                        vpTribeBody.setCurrentItem(1);
                    } else if (tabStr.equals("news")) {
                        ivAddShow.setVisibility(View.GONE);
                        // onPageSelected(2) only hides the add button, so the ids stay set for the
                        // countdown below.
                        vpTribeBody.setCurrentItem(2);
                        tvQuestTime.setVisibility(View.VISIBLE);
                        // Starts a 15-second browse countdown; when it ends, the task is reported
                        // through getLotteryEntries.
                        startCountDownTime(15, tvQuestTime);
                    }
                }
            }
        }
    }

    private void startCountDownTime(long times, AppCompatTextView tvTime) {
        // Cancelling first means only one browse countdown runs; a repeated TabEvent restarts the
        // 15 seconds.
        if (questTimer != null) {
            questTimer.cancel();
        }
        (questTimer = new CountDownTimerUtil(times * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the label followed by the whole seconds left, for example "12s".
                tvTime.setText("浏览资讯 " + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (tvTime != null)
                    tvTime.setVisibility(View.GONE);
                // Reports the task using whatever ids are held when the countdown ends.
                getLotteryEntries();
            }
        }).start();
    }

    /**
     * A success with code 0 clears both ids and shows a completion toast. Other codes, errors and
     * failures leave the ids as they are.
     */
    private void getLotteryEntries() {
        JSONObject mJson = new JSONObject();
        // The values are sent as held; cancelQuestTime and onCancelTime set them to empty strings.
        mJson.put("activityId", mActivityId);
        mJson.put("taskId", mTaskId);
        HttpHelper.RestClientPostRaw(
                mJson,
                "/mobile/business/integral/lottery/getLotteryEntries",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<BaseOrderEntity>() {
                        }.getType();
                        BaseOrderEntity orderData = new Gson().fromJson(response, type);
                        if (orderData.getHeader().getCode() == 0) {
                            mActivityId = "";
                            mTaskId = "";
                            showLongToast("任务完成");
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                    }
                });
    }

    /**
     * Applies theme settings from FusionField when the app's settings are refreshed. Without theme
     * settings, the text title is shown and the header background is left unchanged.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InitSettingRefreshEvent event) {
        if (event != null) {
            Bundle bundle = event.getData();
            if (bundle != null) {
                if (FusionField.mThemeData.getBody().getThemeSettings() != null) {
                    // A configured tribe icon replaces the text title with an image; otherwise the
                    // text title is shown.
                    if (StringUtil.isNotEmpty(FusionField.mThemeData.getBody().getThemeSettings().getTribeIcon())) {
                        ivTitle.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.GONE);
                        Glide.with(getContext())
                                .load(FusionField.mThemeData.getBody().getThemeSettings().getTribeIcon())
                                .error(R.mipmap.bg_show_top_bg)
                                .into(ivTitle);
                    } else {
                        ivTitle.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.VISIBLE);
                    }

                    // Uses the configured Android tribe header image, falling back to the bundled
                    // background both when none is set and when loading fails.
                    if (StringUtil.isNotEmpty(FusionField.mThemeData.getBody().getThemeSettings().getAndroidTribe())) {
                        Glide.with(getContext())
                                .load(FusionField.mThemeData.getBody().getThemeSettings().getAndroidTribe())
                                .error(R.mipmap.bg_show_top_bg)
                                .into(ivTopBg);
                    } else {
                        Glide.with(getContext())
                                .load(R.mipmap.bg_show_top_bg)
                                .error(R.mipmap.bg_show_top_bg)
                                .into(ivTopBg);
                    }
                } else {
                    ivTitle.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);

                }
            }
        }
    }

    /**
     * Lets other screens stop the browse task: it clears the ids, hides the countdown and cancels
     * questTimer without reporting anything.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelTime(NewsListQuestCancelEvent event) {
        if (event != null) {
            Bundle bundle = event.getData();
            if (bundle != null) {
                mActivityId = "";
                mTaskId = "";
                tvQuestTime.setVisibility(View.GONE);
                if (questTimer != null) {
                    questTimer.cancel();
                }
            }
        }
    }

    /**
     * Reloads the avatar and frame on each login event.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event != null) {
            Bundle bundle = event.getData();
            if (bundle != null) {
                initPersonInfo();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while this instance lives, so the check stops it from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters from EventBus and cancels the browse timer, so onFinish will not report the task
     * after the view is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (questTimer != null) {
            questTimer.cancel();
        }
    }

}
