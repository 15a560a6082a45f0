/*
 * Runs the launch screen. It first gates on a privacy-rule dialog chain until the stored accepted
 * version reaches the app's version code. After that it initializes third-party SDKs, starts a
 * one-second countdown, and fires requests for a banner image, an app colour mode and an optional
 * splash ad. The countdown reaching zero, a tap on the timer, or the ad closing all lead to
 * checkIsShowScroll, which opens the scroll intro or tells the host activity the launcher is done.
 * mTimer is shared by the tick callback, click handlers, the ad listener and lifecycle methods,
 * and each stopper cancels it and sets it to null. The flags isclick, isOpenOther and mTimerPaused
 * carry ad-click and pause state from onPause to onResume so the countdown restarts when the user
 * comes back.
 */
package com.cyvonor.qigyou.ec.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cj.mobile.CJSplash;
import cj.mobile.listener.CJSplashListener;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.ad.AdInfoEntity;
import com.cyvonor.qigyou.ec.entity.banner.BannerEntity;
import com.cyvonor.qigyou.ec.entity.launcher.AppColorModelEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.util.ApkUtil;
import com.cyvonor.qigyou.event.RuleBackEvent;
import com.cyvonor.qigyou.manager.ApkManager;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.launcher.ILauncherListener;
import com.cyvonor.qigyou.ui.launcher.OnLauncherFinishTag;
import com.cyvonor.qigyou.ui.launcher.ScrollLauncherTag;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.cyvonor.qigyou.util.timer.BaseTimerTask;
import com.cyvonor.qigyou.util.timer.ITimerListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Launcher screen delegate; it implements ITimerListener because initTimer hands this object to
 * BaseTimerTask, so the timer callback arrives in onTimer.
 */
public class LauncherDelegate extends AtmosDelegate implements ITimerListener {
    @BindView(917)
    FrameLayout flSplash;
    @BindView(R2.id.tv_turn_page)
    AppCompatTextView tvTurnPage;
    private Timer mTimer = null;
    /**
     * Countdown shown on mTvTimer. onTimer shows the value before decrementing it, so the ticks
     * display 5, 4, 3, 2, 1, 0, and the launcher is left on the sixth tick, about five seconds
     * after the first immediate tick. initTimer does not reset it, so a restarted timer continues
     * from the remaining count.
     */
    private int mCount = 5;
    private ILauncherListener mILauncherListener = null;
    @BindView(2091)
    AppCompatTextView mTvTimer = null;
    @BindView(839)
    ConstraintLayout clTop = null;
    @BindView(1037)
    AppCompatImageView ivImage = null;
    /**
     * Banner list from initImageList, read later by onTurnPage; it stays null until that request
     * succeeds.
     */
    private BannerEntity mData;
    /**
     * Kept as a field so onRuleBackEvent can show the first rule dialog again after the rules page
     * returns.
     */
    private Dialog dialog;
    /**
     * Not reassigned in this class, so any ad response with header code 0 takes the splash-ad
     * path.
     */
    private boolean hasAd = true;
    /**
     * True once the launcher has navigated away, or while the user is outside after clicking the
     * ad; the ad's onClose checks it so it does not navigate a second time.
     */
    private boolean isOpenOther;
    /**
     * Set when the splash ad is clicked; onPause and onResume use it to pause and restart the
     * countdown around the ad's external page.
     */
    private boolean isclick;
    /**
     * Records that onPause stopped a running countdown, so onResume knows to start it again.
     */
    private boolean mTimerPaused;
    /**
     * Created only when an ad response arrives; onDestroy releases it if it exists.
     */
    CJSplash splash;

    /**
     * Skip tap on the countdown label. It acts only while a timer is running, so after the
     * countdown ends or an ad has loaded (both null mTimer) the tap does nothing.
     */
    @OnClick(2091)
    void onClickTimerView() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            checkIsShowScroll();
        }
    }
    /**
     * Tap on the banner's turn-page label. It stops the countdown first, then routes by the first
     * banner's jump type. Any type other than "1" or "14" finishes the launcher with IMAGE_CLICK
     * and the jump URL; "14" opens a WeChat mini program; "1" only stops the countdown.
     */
    @OnClick(R2.id.tv_turn_page)
    void onTurnPage(){
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            if (mILauncherListener != null) {
                // Exceptions raised while reading mData are caught and ignored; the timer has
                // already been cancelled by then, so the countdown does not resume.
                try {
                    if (mData.getBody() != null) {
                            if (!mData.getBody().get(0).getJumpType().equals("1")
                                    && !"14".equals(mData.getBody().get(0).getJumpType())){
                                mILauncherListener.onLauncherFinish(OnLauncherFinishTag.IMAGE_CLICK,
                                        mData.getBody().get(0).getJumpUrl(),
                                       "");
                            }else {
                                if ("14".equals(mData.getBody().get(0).getJumpType())){
                                    openWxMini(mData.getBody().get(0).getJumpUrl());
                                }
                            }
                    }
                }catch (Exception e){
                }
            }
        }
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ILauncherListener, otherwise every finish notification
        // from this screen is skipped.
        if (activity instanceof ILauncherListener) {
            mILauncherListener = (ILauncherListener) activity;
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_launcher;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Consent is tied to the version code. For example, a stored 12 with a current code of 13
        // shows the dialog again, and agreeing stores 13 so the next launch skips it. SDKs and the
        // countdown start only after agreement.
        if (AtmosPreference.getCustomIntPre("readed_rule") < ApkManager.getVersionCode(getContext())) {
            showRuleTipsDialog();
        } else {
            initTimer();
            initThirdSdk();
        }
        // Logs the screen size for debugging.
        AtmosLogger.e("width",String.valueOf(DimenUtil.getScreenWidth()));
        AtmosLogger.e("height",String.valueOf(DimenUtil.getScreenHeight()));
    }

    /**
     * Creates a fresh Timer each call with no initial delay and a 1000 ms period, so the first
     * tick fires at once. Ticks run on the timer's background thread, which is why onTimer posts
     * its work to the UI thread.
     */
    private void initTimer() {
        mTimer = new Timer();
        final BaseTimerTask task = new BaseTimerTask(this);
        mTimer.schedule(task, 0, 1000);
    }

    /**
     * Runs only after the user has agreed to the rules. The push service's wake-up settings are
     * applied before the push SDK is initialized. Three network requests go out: the banner list
     * and colour mode here, and the ad query last, after all SDK setup.
     */
    private void initThirdSdk() {
        //防止极光推送的服务自启动
        JCollectionAuth.enableAutoWakeup(getContext(), false);
        JCollectionAuth.setAuth(getContext(), true);
        //禁止极光推送的服务自启动
        JCoreInterface.setWakeEnable(getContext(), false);
        initImageList();
        initAppColor();
        // The init result is only logged; launch continues whether or not one-key login
        // initializes.
        OneKeyLoginManager.getInstance().init(getContext(), "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int i, String s) {
                Logger.e("code:" + i + ";result:" + s);
            }
        });
        JPushInterface.setDebugMode(true);
        JPushInterface.init(getContext());
        // The check is on the stored value, so if an empty registration ID gets saved it is
        // replaced on a later launch; once a non-empty ID is stored it is kept.
        if (StringUtil.isEmpty(AtmosPreference.getCustomStringPre("jpushRegistId"))) {
            AtmosPreference.addCustomStringPre("jpushRegistId", JPushInterface.getRegistrationID(getContext()));
        }
        Logger.e(JPushInterface.getRegistrationID(getContext()));
        /**
         * 友盟统计SDK
         */
        //开启日志输出
        UMConfigure.setLogEnabled(true);
        //设备类型、Push推送密钥
        UMConfigure.init(getContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
        //通过MANUAL手动来控制统计页面时长
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        //百度地图sdk
        SDKInitializer.setAgreePrivacy(getProxyActivity().getApplicationContext(), true);
        // The privacy agreement is recorded before initialize so the map SDK starts with consent
        // set; coordinates are then set to BD09LL.
        SDKInitializer.initialize(getProxyActivity().getApplicationContext());
        SDKInitializer.setCoordType(CoordType.BD09LL);//设置定位sdk算法
        // Both preferences are written on every launch after consent.
        AtmosPreference.addCustomBooleanPre("can_clip", true);
        AtmosPreference.addCustomStringPre("open_id", ApkUtil.getDeviceId());
        initAdInfo();
    }

    /**
     * Fetches the app colour mode with an empty request body. On header code 0 the mode is stored;
     * mode "2" also switches the whole window to greyscale. Error and failure callbacks are empty,
     * so the window keeps normal colour if the request fails.
     */
    private void initAppColor() {
        JSONObject jsonObject = new JSONObject();
        HttpHelper.RestClientPostRaw(jsonObject,
                "/mobile/business/min-external/app/info/getAppColorModel",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<AppColorModelEntity>() {
                        }.getType();
                        AppColorModelEntity appColorModelEntity = new Gson().fromJson(response, type);
                        if (appColorModelEntity.getHeader().getCode() == 0) {
                            AtmosPreference.addCustomStringPre("app_color", appColorModelEntity.getBody().getColorModel());
                            if (appColorModelEntity.getBody().getColorModel().equals("2")) {
                                // Saturation 0 maps each pixel to its grey luminance. The paint is
                                // set on the decor view's hardware layer, so everything later
                                // drawn in this activity window is also grey.
                                Paint paint = new Paint();
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0.0f);
                                paint.setColorFilter(new ColorMatrixColorFilter(cm));
                                getProxyActivity().getWindow().getDecorView().setLayerType(View
                                        .LAYER_TYPE_HARDWARE, paint);//黑白界面
                            }
                        }
                    }
                },
                (code, msg) -> {
                },
                () -> {
                });
    }

    /**
     * Asks the server for a splash-ad configuration. If the header code is 0, the banner area
     * clTop is hidden and the third-party splash ad loads into flSplash. A non-zero code, an error
     * or a failure shows clTop instead, leaving the countdown and banner as the launch path.
     */
    private void initAdInfo() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("requestTime", StringUtil.getDateByTimestampNew(System.currentTimeMillis()));
        jsonObject.put("systemType", "2");
        jsonObject.put("position", "7");
        jsonObject.put("type", "2");
        HttpHelper.RestClientPostRaw(jsonObject,
                "/mobile/business/advertising/reward/min-external/queryAdvertisingActivity",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<AdInfoEntity>() {
                        }.getType();
                        // This local AdInfoEntity hides the BannerEntity field of the same name
                        // inside this callback, so the listener below refers to the ad data.
                        AdInfoEntity mData = new Gson().fromJson(response, type);
                        if (mData.getHeader().getCode() == 0) {
                            if (hasAd) {
                                clTop.setVisibility(View.GONE);
                                flSplash.setVisibility(View.VISIBLE);
                                splash = new CJSplash();
                                try {
                                    // The ad is sized to flSplash's current width and height and
                                    // keyed by the third-party ID from the response.
                                    splash.loadAd(getProxyActivity(), mData.getBody().getThirdpartyId(),
                                            flSplash.getWidth(), flSplash.getHeight(), new CJSplashListener() {
                                                @Override
                                                public void onError(String message, String msg) {
                                                }

                                                @Override
                                                public void onLoad() {
                                                    // Once the ad has loaded, the countdown is stopped
                                                    // so the ad's own close event decides when to leave.
                                                    if (mTimer != null) {
                                                        mTimer.cancel();
                                                        mTimer = null;
                                                    }
                                                    splash.showAd(getProxyActivity(), flSplash);//容器
                                                }

                                                @Override
                                                public void onShow() {
                                                    // Reports a display with show type "1"; onClick
                                                    // below reports show type "2" with the same ad ID.
                                                    adShow(String.valueOf(mData.getBody().getId()), "1");
                                                }

                                                @Override
                                                public void onClick() {
                                                    isclick = true;
                                                    adShow(String.valueOf(mData.getBody().getId()), "2");
                                                }

                                                @Override
                                                public void onClose() {
                                                    // Leaves only if nothing has navigated yet.
                                                    // checkIsShowScroll sets isOpenOther, and onPause
                                                    // sets it after an ad click, so neither an earlier
                                                    // exit nor an open ad page leads to a second
                                                    // navigation here.
                                                    if (!isOpenOther) {
                                                        checkIsShowScroll();
                                                    }
                                                    splash.isValid();
                                                }
                                            });
                                } catch (Exception e) {
                                }
                            } else {
                                clTop.setVisibility(View.VISIBLE);
                                flSplash.setVisibility(View.GONE);
                            }
                        } else {
                            clTop.setVisibility(View.VISIBLE);
                            flSplash.setVisibility(View.GONE);
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        clTop.setVisibility(View.VISIBLE);
                        flSplash.setVisibility(View.GONE);
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        clTop.setVisibility(View.VISIBLE);
                        flSplash.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Reports an ad display or click to the server. All three callbacks are empty, so the result
     * is ignored and launch never waits on it.
     */
    private void adShow(String id, String showType) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("requestTime", StringUtil.getDateByTimestampNew(System.currentTimeMillis()));
        jsonObject.put("showType", showType);
        HttpHelper.RestClientPostRaw(jsonObject,
                "/mobile/business/advertising/reward/min-external/addAdvertisingShow",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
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
     * Requests the launch banner list for the stored city. The response is stored in the mData
     * field for onTurnPage. Only the first entry is used: its picture is loaded with a fallback
     * image, and the turn-page label is hidden when its jump type is "1". Errors and failures
     * leave the default layout.
     */
    private void initImageList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("locationType",
                "1");
        jsonObject.put("advertiseType", "10");
        jsonObject.put("relatedId", "-1");
        //城市名称
        jsonObject.put("relatedName", AtmosPreference.getCustomStringPre("selected_city"));
        HttpHelper.RestClientPostRaw(jsonObject,
                "/mobile/business/min-external/advertising/Info/list",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<BannerEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        mData = gson.fromJson(response, type);
                        if (mData.getHeader().getCode() == 0) {
                            if (mData.getBody() != null) {
                                if (mData.getBody().size() > 0) {
                                    Glide.with(getContext())
                                            .load(mData.getBody().get(0).getPicture())
                                            .fallback(R.mipmap.default_load_pic)
                                            .into(ivImage);
                                    if (mData.getBody().get(0).getJumpType().equals("1")){
                                        tvTurnPage.setVisibility(View.GONE);
                                    }else {
                                        tvTurnPage.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                },
                (code, msg) -> {
                },
                () -> {
                });
    }

    /**
     * Shared exit of the launcher. isOpenOther is set first so a later ad onClose does not
     * navigate again. Without the first-launch flag the scroll intro is started in SINGLETASK
     * mode; otherwise the host is told the launcher finished with SIGNED.
     */
    private void checkIsShowScroll() {
        isOpenOther = true;
        if (!AtmosPreference.getAppFlag(ScrollLauncherTag.HAS_FIRST_LAUNCHER_APP.name())) {
            getSupportDelegate().start(new LauncherScrollDelegate(), SINGLETASK);
        } else {
            if (mILauncherListener != null)
                mILauncherListener.onLauncherFinish(OnLauncherFinishTag.SIGNED, "", "");
        }
    }

    /**
     * Called on each timer tick from the timer thread; the view update and the finish check run on
     * the UI thread.
     */
    @Override
    public void onTimer() {
        getProxyActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the tick if the countdown view is not bound.
                if (mTvTimer != null) {
                    mTvTimer.setText(MessageFormat.format("{0} 跳过", mCount));
                    mCount--;
                    // With mCount at 0, the label shows "0 跳过" and the decrement gives -1, so this
                    // tick cancels the timer and leaves. The mTimer check prevents a second exit
                    // if another path already cancelled it.
                    if (mCount < 0) {
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                            checkIsShowScroll();
                            System.out.println("====");
                        }
                    }
                }
            }
        });

    }

    /**
     * Hides the banner area whenever the screen stops; nothing in onStart or onResume shows it
     * again.
     */
    @Override
    public void onStop() {
        super.onStop();
        clTop.setVisibility(View.GONE);
    }

    /**
     * Shows the first, non-cancelable rule dialog at 80% of the screen width. Styling uses fixed
     * character offsets into rule_tips_content. If that string changes, the offsets must change
     * with it; setSpan throws if the text is shorter than the largest end offset, 388. Characters
     * 54 to 60 form a tappable, theme-coloured link that dismisses the dialog and opens the rules
     * page.
     */
    private void showRuleTipsDialog() {
        dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_rule_tips);
        //设置宽度
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvContent = window.findViewById(R.id.tv_rule_info);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getString(R.string.rule_tips_content));
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                dialog.dismiss();
                getSupportDelegate().start(WebViewDelegate.create("https://image.app-host.example/html/activity/rule.html",
                        getString(R.string.rule), "launcher", false));
            }
        }, 54, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), 54, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 189, 194, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 270, 276, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 320, 327, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 380, 388, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps in the TextView.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableStringBuilder);
        AppCompatTextView agree_use = window.findViewById(R.id.tv_agree_use);
        AppCompatTextView un_agree_use = window.findViewById(R.id.tv_un_agree_use);
        // Agreeing initializes the SDKs, stores the current version code as accepted so later
        // launches skip the dialog, and then starts the countdown.
        agree_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initThirdSdk();
                AtmosPreference.addCustomIntPre("readed_rule", ApkManager.getVersionCode(getContext()));
                initTimer();
                dialog.dismiss();
            }
        });
        // Declining does not exit; it moves to a second confirmation dialog.
        un_agree_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSecondDialog();
                dialog.dismiss();
            }
        });
    }

    /**
     * Second confirmation, at 90% width. Its link opens the rules page, and its agree button does
     * the same as the first dialog's. Declining here leads to the third dialog. This dialog is
     * local, so onRuleBackEvent shows the first dialog, not this one, when the rules page returns.
     */
    private void showSecondDialog() {
        Dialog SecondDialog = new Dialog(getContext(), R.style.dialog);
        SecondDialog.setCancelable(false);
        SecondDialog.show();
        Window window = SecondDialog.getWindow();
        window.setContentView(R.layout.dialog_second_sure_tips);
        //设置宽度
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView user_info = window.findViewById(R.id.tv_user_info);
        AppCompatTextView agree_use = window.findViewById(R.id.tv_agree_use);
        AppCompatTextView un_agree_use = window.findViewById(R.id.tv_un_agree_use);
        user_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().start(WebViewDelegate.create("https://image.app-host.example/html/activity/rule.html",
                        getString(R.string.rule), "launcher", false));
                SecondDialog.dismiss();
            }
        });
        agree_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initThirdSdk();
                AtmosPreference.addCustomIntPre("readed_rule", ApkManager.getVersionCode(getContext()));
                initTimer();
                SecondDialog.dismiss();
            }
        });
        un_agree_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showThirdDialog();
                SecondDialog.dismiss();
            }
        });
    }

    /**
     * Last confirmation. Agreeing follows the same steps as the earlier dialogs, while declining
     * finishes the host activity, so the app closes without initializing any SDK.
     */
    private void showThirdDialog() {
        Dialog thirdDialog = new Dialog(getContext(), R.style.dialog);
        thirdDialog.setCancelable(false);
        thirdDialog.show();
        Window window = thirdDialog.getWindow();
        window.setContentView(R.layout.dialog_third_sure_tips);
        //设置宽度
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView user_info = window.findViewById(R.id.tv_user_info);
        AppCompatTextView agree_use = window.findViewById(R.id.tv_agree_use);
        AppCompatTextView un_agree_use = window.findViewById(R.id.tv_un_agree_use);
        user_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().start(WebViewDelegate.create("https://image.app-host.example/html/activity/rule.html",
                        getString(R.string.rule), "launcher", false));
                thirdDialog.dismiss();
            }
        });
        agree_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initThirdSdk();
                AtmosPreference.addCustomIntPre("readed_rule", ApkManager.getVersionCode(getContext()));
                initTimer();
                thirdDialog.dismiss();
            }
        });
        un_agree_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProxyActivity().finish();
                thirdDialog.dismiss();
            }
        });
    }

    private void openWxMini(String jumpUrl){
        // Uses the WeChat app ID from FusionCode. If WeChat is not installed, the user only sees a
        // toast, and the launcher stays where it is with the countdown already cancelled by
        // onTurnPage.
        IWXAPI api = WXAPIFactory.createWXAPI(Atmos.getApplicationContext(), FusionCode.WX_APP_ID, true);
        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // jumpUrl is expected as "userName@@path". For example, "a@@b" gives userName "a" and
            // path "b". Without "@@" the path is empty, which opens the mini program's home page.
            req.userName = jumpUrl.split("@@")[0]; // 小程序原始id
            req.path = jumpUrl.split("@@").length > 1 ? jumpUrl.split("@@")[1] : ""; // 拉起小程序页面的路径
            // Always opens the release build of the mini program.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
            api.sendReq(req);
        } else {
            Toast.makeText(getContext(), "您未安装微信，需要安装才能使用哦！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs on the main thread when the rules page sends back a RuleBackEvent with data. If the
     * current version still has not been accepted, the first rule dialog is shown again. Events
     * without data are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRuleBackEvent(RuleBackEvent event) {
        if (event != null && event.getData() != null) {
            if (AtmosPreference.getCustomIntPre("readed_rule") < ApkManager.getVersionCode(getContext())) {
                dialog.show();
            }
        }
    }

    /**
     * After an ad click, isOpenOther is set so that an ad close while the user is away does not
     * navigate. A running countdown is stopped and flagged so onResume can restart it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isclick) {
            isOpenOther = true;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mTimerPaused = true;
        }
    }

    /**
     * Once an ad has been clicked, resuming clears isOpenOther and starts a new countdown.
     * Otherwise the countdown restarts only if onPause stopped one. Either way it continues from
     * the remaining mCount, and the paused flag is cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isclick) {
            isOpenOther = false;
            initTimer();
        } else if (mTimerPaused) {
            initTimer();
        }
        mTimerPaused = false;
    }

    /**
     * The check avoids registering twice, since onStart runs again each time the screen returns to
     * the foreground.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters from EventBus, and releases the splash ad only if an ad response ever created
     * one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null!=splash){
            splash.destroy();
        }

    }

}
