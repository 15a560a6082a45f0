/*
 * Loads and shows one rewarded video slot by running two lists from a server config side by side.
 * The waterfall ("data") is walked in windows of up to `concurrency` requests, and the bidding
 * list ("bid") is started in a single pass. Each network load reports to fallsCallback or
 * biddingCallback, which keep the highest eCPM seen as currentPlat/currentPosId and call
 * innerListener.onLoad once in-flight counters drain; loadTimeoutRunnable can force the result
 * earlier. loadAd must come before showAd, biddingResult runs once per load to send win/loss
 * notices and free losers, and showAd dispatches on currentPlat and then clears it. All state is
 * public fields shared between the main thread and the worker handler.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cj.mobile.loader.FallbackLoadTask;
import cj.mobile.loader.JjLoadTask;
import cj.mobile.loader.YmLoadTask;
import cj.mobile.ad.supply.reward.SupplyVideoActivity;
import cj.mobile.platform.BaiduAdHolder;
import cj.mobile.platform.BaiduAdListener;
import cj.mobile.platform.CsjAdHolder;
import cj.mobile.platform.CsjAdListener;
import cj.mobile.platform.GdtAdHolder;
import cj.mobile.platform.GdtAdListener;
import cj.mobile.platform.JjAdHolder;
import cj.mobile.platform.KsAdHolder;
import cj.mobile.platform.KsAdListener;
import cj.mobile.platform.OctopusAdapter;
import cj.mobile.platform.QmAdHolder;
import cj.mobile.platform.QmAdListener;
import cj.mobile.platform.QmShowListener;
import cj.mobile.platform.SigAdHolder;
import cj.mobile.platform.SigAdListener;
import cj.mobile.platform.SupplyAdHolder;
import cj.mobile.platform.TkAdHolder;
import cj.mobile.platform.TkAdListener;
import cj.mobile.platform.YmAdHolder;
import cj.mobile.platform.YtAdHolder;
import cj.mobile.platform.YtAdListener;
import cj.mobile.platform.ZyAdListener;
import cj.mobile.util.DownloadConfirmUtil;
import cj.mobile.cache.CacheUtil;
import cj.mobile.listener.CJRewardListener;
import cj.mobile.util.AdReporter;
import cj.mobile.util.ConfigCallback;
import cj.mobile.util.ConfigTask;
import cj.mobile.util.DensityUtil;
import cj.mobile.util.HttpCallback;
import cj.mobile.util.LoadCallback;
import cj.mobile.util.SdkConfig;
import cj.mobile.log.AdLogUtil;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hailiang.advlib.api.AiClkAdManager;
import com.hailiang.advlib.core.AdRequestParam;
import com.hailiang.advlib.core.IMultiAdRequest;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.octopus.ad.RewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shared instance is reachable through getInstance, but the implicit public constructor also
 * allows separate instances, each with its own ad maps and load state.
 */
public class CJRewardVideo {
    /**
     * Created lazily by getInstance on first use and then reused by later calls.
     */
    public static CJRewardVideo instance;
    public Context context;
    /**
     * Slot id for this object; it is the suffix of the cached config key "ad"+cjPosId and is sent
     * as advertId in the config request.
     */
    public String cjPosId;
    /**
     * currentPlat holds the platform key of the best loaded ad and currentPosId its network
     * position id. An empty string means nothing is ready to show, and "destroy" marks torn-down
     * state so that late load callbacks return early.
     */
    public String currentPlat, currentPosId;
    public CJRewardListener userListener;
    public String userId;
    public String extend;
    /**
     * eCPM of the ad that the current winner displaced, or -1. biddingResult sends it as the price
     * in the winner's win notice.
     */
    public int previousEcpm;
    /**
     * Copied onto the winning holder by showAd just before the network show call, together with
     * userId and extend.
     */
    public boolean isServiceShow;
    /**
     * Waterfall entries from the config's "data" array; each is read for "plat", "id", "sort"
     * (price) and "token".
     */
    public JSONArray fallsData;
    public JSONArray biddingData;
    /**
     * Index of the next waterfall entry to try; loadFallsRange sets it to i+1 for each entry it
     * reaches, so later calls resume from there.
     */
    public int fallsIndex;
    public int biddingIndex;
    /**
     * Handler on SdkConfig.handlerThread; initData creates a new one on every load, and the start
     * runnables and retry passes run on it.
     */
    public Handler workHandler;
    public String requestId;
    /**
     * When true, onShow schedules a reload of the same slot 2000 ms after the ad is shown.
     */
    public boolean preLoad = true;
    /**
     * Starts as the length of fallsData but is lowered to end the waterfall early, either when a
     * cheaper entry cannot beat bestEcpm or when the last waterfall request succeeds; this makes
     * the test fallsIndex >= fallsSize in onLoad pass.
     */
    public int fallsSize;
    public int biddingSize;
    /**
     * True when the current winner came from the bidding list; gdt loss notices receive it.
     */
    public boolean currentBidding;
    public boolean previousBidding;
    /**
     * Ensures the fallback task is posted at most once per load.
     */
    public boolean fallbackDone;
    /**
     * biddingDone makes biddingResult run once per load. fallsFinished and biddingFinished must
     * both be true before the failure runnables report an error.
     */
    public boolean biddingDone, fallsFinished;
    public String errorCode;
    public String errorMessage;
    public boolean biddingFinished;
    /**
     * fallsLoading and biddingLoading count requests in flight. increaseLoading raises them before
     * the network call is posted, and each callback lowers them by one.
     */
    public int fallsLoading;
    public int biddingLoading;
    /**
     * Set in loadAd and passed, with the current time, to the load-time report in biddingResult.
     */
    public long startTime;
    /**
     * Only the ks branch of showAd reads it.
     */
    public boolean videoSound = true;
    /**
     * Read by the "sup" branch of showAd, which opens SupplyVideoActivity instead of calling a
     * network SDK.
     */
    public SupplyAdHolder supplyBean;
    public String previousPosId;

    /**
     * Set once a final onLoad or onError has reached userListener, so later results are not
     * reported a second time; initData clears it.
     */
    public boolean cancelled;
    /**
     * Passed to each network's listener so show, click, close, video and reward events reach
     * userListener through one place; onLoad and onError add the gating that ends a load.
     */
    public CJRewardListener innerListener = new CJRewardListener() {

        @Override
        public void onError(String code, String error) {
            // A load that already ended drops any further error.
            if (cancelled)
                return;
            // The error still runs biddingResult, so win/loss notices go out and loaded ads other
            // than the winner are released before the user hears of the failure.
            loading = false;
            biddingResult();
            if (userListener != null) {
                cancelled = true;
                userListener.onError(code, error);
            }
        }

        @Override
        public void onLoad() {
            // Finishes only when no request is in flight on either list, or after the timeout. For
            // example, with both counters at 0, fallsIndex 3 of fallsSize 3 and biddingIndex 2 of
            // biddingSize 2, the load completes; if a list still has entries, it only logs and
            // waits for a later call.
            if (biddingLoading <= 0 && fallsLoading <= 0 || timedOut) {
                if (fallsIndex >= fallsSize && biddingIndex >= biddingSize || timedOut) {
                    if (cancelled) return;
                    // bestEcpm stays -1 when no network filled, so the load ends through onError
                    // with CJ-10004 rather than as a success.
                    if (bestEcpm < 0) {
                        errorCode = "CJ-10004";
                        errorMessage = "广告填充失败，请稍后尝试~";
                        innerListener.onError(errorCode, errorMessage);
                        return;
                    }
                    // Notices and the release of losing ads run before the user is told the ad is
                    // ready.
                    biddingResult();
                    loading = false;
                    if (userListener != null) {
                        cancelled = true;
                        userListener.onLoad();
                    }
                    return;
                }
                // Counters are drained but entries remain; the loaders still running will call
                // onLoad again.
                CacheUtil.logDebug("reward", "-fallsIndex:" + fallsIndex + ",fallsDataSize:" +
                        fallsSize + ",biddingIndex:" + biddingIndex + ",biddingDataSize:" + biddingSize + ",isTimeOut:" + timedOut);
                return;
            }
            CacheUtil.logDebug("reward", "-biddingLoadSize:" + biddingLoading + ",fallsLoadSize:" +
                    fallsLoading + ",isTimeOut:" + timedOut);
        }

        @Override
        public void onShow() {
            if (userListener != null) {
                userListener.onShow();
                if (preLoad) {
                    // Message 1 is sent to mainHandler, whose handleMessage ignores what and calls
                    // loadAd(cjPosId), so the next ad starts loading 2000 ms into this one's
                    // display.
                    mainHandler.sendEmptyMessageDelayed(1, 2000);
                }
            }
        }

        @Override
        public void onClick() {
            if (userListener != null) {
                userListener.onClick();
            }
        }

        @Override
        public void onClose() {
            if (userListener != null) {
                userListener.onClose();
            }
        }

        @Override
        public void onVideoStart() {
            if (userListener != null) {
                userListener.onVideoStart();
            }
        }

        @Override
        public void onVideoEnd() {
            if (userListener != null) {
                userListener.onVideoEnd();
            }
        }

        @Override
        public void onReward(String code) {
            if (userListener != null) {
                userListener.onReward(code);
            }
        }
    };
    /**
     * Maximum waterfall requests in flight at once; parseAdConfig replaces it with "con" and falls
     * back to 6 when that is below 1.
     */
    public int concurrency = 6;
    /**
     * Per-network holders, keyed by network position id. A load replaces any holder already stored
     * under the same id, destroyOldAds removes losers after a result, and destroy releases them.
     */
    public HashMap<String, GdtAdHolder> gdtAds = new HashMap<>();
    public HashMap<String, CsjAdHolder> csjAds = new HashMap<>();
    public HashMap<String, KsAdHolder> ksAds = new HashMap<>();
    public HashMap<String, SigAdHolder> sigAds = new HashMap<>();
    public HashMap<String, BaiduAdHolder> bdAds = new HashMap<>();
    public HashMap<String, YmAdHolder> ymAds = new HashMap<>();
    public HashMap<String, JjAdHolder> jjAds = new HashMap<>();
    public HashMap<String, QmAdHolder> qmAds = new HashMap<>();
    public HashMap<String, YtAdHolder> ytAds = new HashMap<>();
    public HashMap<String, TkAdHolder> tkAds = new HashMap<>();
    public HashMap<String, OctopusAdapter> zyAds = new HashMap<>();
    public String adType = "";
    /**
     * Config value "mId", in parts of 10000. When nonzero, waterfall prices are scaled down by it
     * (2500 keeps 75%) and biddingResult scales notice prices back up.
     */
    public int discount;

    /**
     * Reports 0 whenever discount is 0; otherwise it returns the best eCPM as stored.
     */
    public int getEcpm() {
        if (discount == 0) {
            return 0;
        } else {
            return bestEcpm;
        }
    }

    public String getAdType() {
        return adType;
    }

    /**
     * -1 means nothing has loaded; each callback replaces it only with a strictly higher eCPM.
     */
    public int bestEcpm = -1;

    /**
     * True only while a loaded ad waits to be shown: showAd sets currentPlat to "" after dispatch,
     * and destroy sets it to "destroy".
     */
    public boolean isValid() {
        return currentPlat != null && !currentPlat.equals("") && !currentPlat.equals("destroy");
    }

    /**
     * Milliseconds before loadTimeoutRunnable fires; parseAdConfig takes it from "load" and uses
     * 10000 when the value is below 100.
     */
    public int loadTimeout = 10000;
    public boolean timedOut = false;
    /**
     * Any message reloads the current slot on the main thread; onShow uses it for preloading.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadAd(cjPosId);
        }
    };
    /**
     * Posted by loadAd. On firing, timedOut makes onLoad's gates pass and stops the callbacks from
     * starting more requests; with something loaded it completes the load, otherwise it ends with
     * CJ-10008.
     */
    public Runnable loadTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (cancelled) return;
            timedOut = true;
            if (bestEcpm >= 0) {
                innerListener.onLoad();
            } else {
                errorCode = "CJ-10008";
                errorMessage = "加载超时";
                innerListener.onError(errorCode, errorMessage);
            }
        }
    };
    /**
     * Config value "lns"; when both it and SdkConfig.simState are 0, gdt entries are skipped on
     * both lists.
     */
    public int simCardState = 1;

    public boolean isLoading() {
        return loading;
    }

    public static CJRewardVideo getInstance() {
        if (instance == null) {
            instance = new CJRewardVideo();
        }
        return instance;
    }

    /**
     * True from initData until a final onLoad or onError clears it.
     */
    public boolean loading;
    /**
     * Posted to workHandler by parseAdConfig; it opens the first waterfall window at fallsIndex
     * with the full concurrency.
     */
    public Runnable fallsStartRunnable = new Runnable() {
        @Override
        public void run() {
            loadFallsRange(CJRewardVideo.this, fallsData, fallsIndex, concurrency);
        }
    };
    /**
     * Config value "fp". At 1 or more, one FallbackLoadTask is posted once the waterfall has no
     * request in flight, and the no-fill error from loadFallsRange is not posted.
     */
    public int fallbackPolicy;

    /**
     * Setting currentPlat to "destroy" makes late load callbacks return early, and zeroing both
     * sizes makes onLoad's exhaustion test pass. Some SDK objects get a destroy call; others are
     * only dropped by nulling the holder's reference.
     */
    public void destroy() {
        currentPlat = "destroy";
        currentPosId = "";
        biddingSize = 0;
        fallsSize = 0;
        for (HashMap.Entry<String, GdtAdHolder> entry : gdtAds.entrySet()) {
            GdtAdHolder bean = entry.getValue();
            if (bean.rewardVideoAD != null) {
                bean.rewardVideoAD = null;
            }
        }
        for (HashMap.Entry<String, BaiduAdHolder> entry : bdAds.entrySet()) {
            BaiduAdHolder bean = entry.getValue();
            if (bean.rewardVideoAd != null) {
                bean.rewardVideoAd = null;
            }
        }
        for (HashMap.Entry<String, JjAdHolder> entry : jjAds.entrySet()) {
            JjAdHolder bean = entry.getValue();
            if (bean.incentiveAd != null) {
                bean.incentiveAd.destroy();
            }
        }
        for (HashMap.Entry<String, YmAdHolder> entry : ymAds.entrySet()) {
            YmAdHolder ymAdHolder = entry.getValue();
            if (ymAdHolder.ymRewardAd != null) {
                ymAdHolder.ymRewardAd.destroy();
            }
        }
        for (HashMap.Entry<String, CsjAdHolder> entry : csjAds.entrySet()) {
            CsjAdHolder bean = entry.getValue();
            if (bean.rewardVideoAd != null) {
                bean.rewardVideoAd = null;
            }
        }
        for (HashMap.Entry<String, KsAdHolder> entry : ksAds.entrySet()) {
            KsAdHolder bean = entry.getValue();
            if (bean.rewardVideoAd != null) {
                bean.rewardVideoAd = null;
            }
        }
        for (HashMap.Entry<String, SigAdHolder> entry : sigAds.entrySet()) {
            SigAdHolder bean = entry.getValue();
            if (bean.windRewardVideoAd != null) {
                bean.windRewardVideoAd.destroy();
            }
        }
        for (HashMap.Entry<String, QmAdHolder> entry : qmAds.entrySet()) {
            QmAdHolder bean = entry.getValue();
            // The qm holder is released whether or not it holds an ad.
            bean.release();
        }
        for (HashMap.Entry<String, YtAdHolder> entry : ytAds.entrySet()) {
            YtAdHolder bean = entry.getValue();
            if (bean.rewardVideoAd != null) {
                bean.rewardVideoAd.destroy();
            }
        }
        for (HashMap.Entry<String, OctopusAdapter> entry : zyAds.entrySet()) {
            OctopusAdapter bean = entry.getValue();
            if (bean.rewardVideoAd != null) {
                bean.rewardVideoAd.destroy();
            }
        }
        // Once the holders are released, the maps are emptied so biddingResult and destroyOldAds
        // no longer visit them.
        ytAds.clear();
        bdAds.clear();
        gdtAds.clear();
        csjAds.clear();
        sigAds.clear();
        ymAds.clear();
        qmAds.clear();
        ksAds.clear();
        jjAds.clear();
    }

    /**
     * A different slot id tears down the previous slot's ads first, then initData resets every
     * per-load field.
     */
    public void loadAd(String cjPosId) {
        if (!cjPosId.equals(this.cjPosId)) {
            destroy();
        }
        this.cjPosId = cjPosId;
        initData();
        ConfigCallback configCallback = new ConfigCallback();
        // Runs a ConfigTask on the SDK executor without waiting for it.
        SdkConfig.executor.execute(new ConfigTask(configCallback));
        startTime = System.currentTimeMillis();
        CacheUtil.logInfo("开始调用Reward", cjPosId);
        // A cached config for this slot is used at once, so loading starts without waiting for the
        // network.
        if (!CacheUtil.getString(context, "ad" + this.cjPosId).equals("")) {
            parseAdConfig(CacheUtil.getString(context, "ad" + this.cjPosId), "");
        }
        // Removing before posting keeps at most one pending timeout per instance, even when loadAd
        // is called again mid-load.
        SdkConfig.mainHandler.removeCallbacks(loadTimeoutRunnable);
        SdkConfig.mainHandler.postDelayed(loadTimeoutRunnable, loadTimeout);
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", SdkConfig.appId);
        params.put("advertId", cjPosId);
        AdReporter.post(context, "https://api.sample-ads.example/ad/map", params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The response is parsed only on the first load for this slot. On later loads it
                // only refreshes the cache for the next load, since the cached copy is already
                // loading. The check must come before putString, or it would always find a value.
                if (CacheUtil.getString(context, "ad" + CJRewardVideo.this.cjPosId).equals("")) {
                    parseAdConfig(response, SdkConfig.getRequestId());
                }
                CacheUtil.putString(context, "ad" + CJRewardVideo.this.cjPosId, response);
            }

            @Override
            public void onFailure(IOException e) {
                // With a cached config the load is already running, so a network failure is
                // ignored.
                if (CacheUtil.getString(context, "ad" + CJRewardVideo.this.cjPosId).equals("")) {
                    errorCode = "CJ-10001";
                    errorMessage = "网络状态较差，请稍后重试~";
                    // Both runnables are posted because each marks only its own list finished.
                    // fallsFailedRunnable runs first and finds biddingFinished still false;
                    // biddingFailedRunnable then sees both flags and reports CJ-10001, provided
                    // bestEcpm is below 0.
                    SdkConfig.mainHandler.post(fallsFailedRunnable);
                    SdkConfig.mainHandler.post(biddingFailedRunnable);
                }
            }
        });
    }

    /**
     * A torn-down object ignores show calls. biddingResult does nothing here if it already ran
     * during load; otherwise it sends notices and frees losers before the show.
     */
    public void showAd(Activity activity) {
        if ("destroy".equals(currentPlat)) return;
        biddingResult();
        AdLogUtil.logWithPrefix(new StringBuilder().append(currentPlat).append("-"), currentPosId, "reward-show");
        // Nothing loaded, or the ad was already shown: the error goes through
        // innerListener.onError with CJ-10007.
        if (currentPlat == null || currentPlat.equals("")) {
            innerListener.onError("CJ-10007", "请先确认load成功，再进行展示");
            return;
        }
        // Each branch copies isServiceShow, userId and extend onto the winning holder before its
        // SDK show call. A missing holder for currentPosId makes map.get return null and throws.
        switch (currentPlat) {
            case "csj":
                csjAds.get(currentPosId).isServiceShow = isServiceShow;
                csjAds.get(currentPosId).userId = userId;
                csjAds.get(currentPosId).extend = extend;
                if (csjAds.get(currentPosId).rewardVideoAd != null) {
                    csjAds.get(currentPosId).rewardVideoAd.showRewardVideoAd(activity);
                }
                break;
            case "sig":
                sigAds.get(currentPosId).isServiceShow = isServiceShow;
                sigAds.get(currentPosId).userId = userId;
                sigAds.get(currentPosId).extend = extend;
                if (sigAds.get(currentPosId).windRewardVideoAd != null) {
                    sigAds.get(currentPosId).windRewardVideoAd.show(null);
                }
                break;
            case "gdt":
                gdtAds.get(currentPosId).isServiceShow = isServiceShow;
                gdtAds.get(currentPosId).userId = userId;
                gdtAds.get(currentPosId).extend = extend;
                if (gdtAds.get(currentPosId).rewardVideoAD != null) {
                    gdtAds.get(currentPosId).rewardVideoAD.showAD();
                }
                break;
            case "tk":
                tkAds.get(currentPosId).isServiceShow = isServiceShow;
                tkAds.get(currentPosId).userId = userId;
                tkAds.get(currentPosId).extend = extend;
                if (tkAds.get(currentPosId).rewardVideoAd != null) {
                    tkAds.get(currentPosId).rewardVideoAd.show(activity);
                }
                break;
            case "jj":
                jjAds.get(currentPosId).isServiceShow = isServiceShow;
                jjAds.get(currentPosId).userId = userId;
                jjAds.get(currentPosId).extend = extend;
                if (jjAds.get(currentPosId).incentiveAd != null) {
                    jjAds.get(currentPosId).incentiveAd.showAd(activity);
                }
                break;
            case "bd":
                bdAds.get(currentPosId).isServiceShow = isServiceShow;
                bdAds.get(currentPosId).userId = userId;
                bdAds.get(currentPosId).extend = extend;
                if (bdAds.get(currentPosId).rewardVideoAd != null) {
                    bdAds.get(currentPosId).rewardVideoAd.show();
                }
                break;
            case "ym":
                ymAds.get(currentPosId).isServiceShow = isServiceShow;
                ymAds.get(currentPosId).userId = this.userId;
                ymAds.get(currentPosId).extend = extend;
                if (ymAds.get(currentPosId).ymRewardAd != null) {
                    ymAds.get(currentPosId).ymRewardAd.showRewardAd(activity);
                }
                break;
            case "ks":
                ksAds.get(currentPosId).isServiceShow = isServiceShow;
                ksAds.get(currentPosId).userId = userId;
                ksAds.get(currentPosId).extend = extend;
                // ks is the only branch that also passes videoSound, and it shows through the
                // holder rather than calling the SDK object directly.
                ksAds.get(currentPosId).videoSound = videoSound;
                ksAds.get(currentPosId).show(activity);
                break;
            // The "sup" branch uses supplyBean instead of a map and launches SupplyVideoActivity
            // with the ad bean, slot id and request id as extras; it does nothing if adData or its
            // bean is null.
            case "sup":
                supplyBean.isServiceShow = isServiceShow;
                supplyBean.userId = userId;
                supplyBean.extend = extend;
                if (supplyBean.adData != null && supplyBean.adData.bean != null) {
                    Intent intent = new Intent();
                    intent.setClass(activity, SupplyVideoActivity.class);
                    intent.putExtra("bean", supplyBean.adData.bean);
                    intent.putExtra("cjPosId", supplyBean.adData.cjPosId);
                    intent.putExtra("requestId", supplyBean.adData.requestId);
                    activity.startActivity(intent);
                }
                break;
            case "qm":
                qmAds.get(currentPosId).isServiceShow = isServiceShow;
                qmAds.get(currentPosId).userId = userId;
                qmAds.get(currentPosId).extend = extend;
                if (qmAds.get(currentPosId).adObject != null) {
                    // qm display events go to a QmShowListener built from the holder and activity.
                    qmAds.get(currentPosId).adObject.showRewardVideo(activity, new QmShowListener(qmAds.get(currentPosId), activity));
                }
                break;
            case "yt":
                ytAds.get(currentPosId).isServiceShow = isServiceShow;
                ytAds.get(currentPosId).userId = userId;
                ytAds.get(currentPosId).extend = extend;
                if (ytAds.get(currentPosId).allianceAd != null) {
                    ytAds.get(currentPosId).allianceAd.showRewardAd(activity);
                }
                break;
                case "zy":
                zyAds.get(currentPosId).isServiceShow=isServiceShow;
                zyAds.get(currentPosId).userId=userId;
                zyAds.get(currentPosId).extend=extend;
                if (zyAds.get(currentPosId).rewardVideoAd != null) {
                    zyAds.get(currentPosId).rewardVideoAd.show(activity);
                }
                break;
        }
        // Clearing the platform makes isValid false, so a second showAd without a new load reaches
        // the CJ-10007 branch.
        currentPlat = "";
    }

    /**
     * The setters return this so calls can be chained before loadAd.
     */
    public CJRewardVideo setListener(CJRewardListener listener) {
        this.userListener = listener;
        return this;
    }

    public CJRewardVideo setCjPosId(String cjPosId) {
        this.cjPosId = cjPosId;
        return this;
    }

    public CJRewardVideo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public CJRewardVideo setExtend(String extend) {
        this.extend = extend;
        return this;
    }

    /**
     * Any Context is accepted, but loadYtAd only loads when it is an Activity.
     */
    public CJRewardVideo setMainActivity(Context context) {
        this.context = context;
        return this;
    }

    public CJRewardVideo setIsServiceShow(boolean isServiceShow) {
        this.isServiceShow = isServiceShow;
        return this;
    }

    public CJRewardVideo setIsPreLoad(boolean preLoad) {
        this.preLoad = preLoad;
        return this;
    }

    /**
     * Releases every loaded ad in the list except the one that is going to be shown.
     */
    public final void destroyOldAds(JSONArray list) {
        if (list == null) return;
        for (int i = 0; i < list.length(); i++) {
            JSONObject jsonobject = list.optJSONObject(i);
            String plat = jsonobject.optString("plat");
            String id = jsonobject.optString("id");
            // Anything after the first dash in the platform key is dropped, so "csj-2" is handled
            // as "csj".
            if (plat.indexOf("-") > 0) {
                plat = plat.substring(0, plat.indexOf("-"));
            }
            // Only the position id is compared, so the winner's holder is kept whichever platform
            // key the entry carries.
            if (id.equals(currentPosId)) continue;
            switch (plat) {
                // loadCsjAd serves both keys, so gm entries are stored in csjAds as well.
                case "gm":
                case "csj":
                    if (csjAds.get(id) != null) {
                        CsjAdHolder bean = csjAds.get(id);
                        if (bean.rewardVideoAd != null) {
                            bean.rewardVideoAd = null;
                        }
                        csjAds.remove(id);
                    }
                    break;
                case "bd":
                    if (bdAds.get(id) != null) {
                        BaiduAdHolder bean = bdAds.get(id);
                        if (bean.rewardVideoAd != null) {
                            bean.rewardVideoAd = null;
                        }
                        bdAds.remove(id);
                    }
                    break;
                case "gdt":
                    if (gdtAds.get(id) != null) {
                        GdtAdHolder bean = gdtAds.get(id);
                        if (bean.rewardVideoAD != null) {
                            bean.rewardVideoAD = null;
                        }
                        gdtAds.remove(id);
                    }
                    break;
                case "sig":
                    if (sigAds.get(id) != null) {
                        SigAdHolder bean = sigAds.get(id);
                        if (bean.windRewardVideoAd != null) {
                            bean.windRewardVideoAd.destroy();
                        }
                        sigAds.remove(id);
                    }
                    break;
                case "ym":
                    if (ymAds.get(id) != null) {
                        YmAdHolder ymAdHolder = ymAds.get(id);
                        if (ymAdHolder.ymRewardAd != null) {
                            ymAdHolder.ymRewardAd.destroy();
                        }
                        ymAds.remove(id);
                    }
                    break;
                case "jj":
                    if (jjAds.get(id) != null) {
                        JjAdHolder bean = jjAds.get(id);
                        if (bean.incentiveAd != null) {
                            bean.incentiveAd.destroy();
                        }
                        jjAds.remove(id);
                    }
                    break;
                case "ks":
                    if (ksAds.get(id) != null) {
                        KsAdHolder bean = ksAds.get(id);
                        if (bean.rewardVideoAd != null) {
                            bean.rewardVideoAd = null;
                        }
                        ksAds.remove(id);
                    }
                    break;
                case "qm":
                    if (qmAds.get(id) != null) {
                        QmAdHolder bean = qmAds.get(id);
                        bean.release();
                        qmAds.remove(id);
                    }
                    break;
                case "yt":
                    if (ytAds.get(id) != null) {
                        YtAdHolder bean = ytAds.get(id);
                        if (bean.rewardVideoAd != null) {
                            bean.rewardVideoAd.destroy();
                        }
                        ytAds.remove(id);
                    }
                    break;
                case "zy":
                    if (zyAds.get(id) != null) {
                        OctopusAdapter bean = zyAds.get(id);
                        if (bean.rewardVideoAd != null) {
                            bean.rewardVideoAd.destroy();
                        }
                        zyAds.remove(id);
                    }
                    break;
                case "tk":
                    if (tkAds.get(id) != null) {
                        TkAdHolder bean = tkAds.get(id);
                        if (bean.rewardVideoAd != null) {
                            bean.adInfo = null;
                        }
                        tkAds.remove(id);
                    }
                    break;
            }
        }
    }

    /**
     * Resets every per-load field so a new load does not see counters, indexes or winners from the
     * previous one; discount returns to 0 until the config sets it.
     */
    public void initData() {
        discount = 0;
        currentPosId = "";
        currentPlat = "";
        requestId = "";
        adType = "";
        previousEcpm = -1;
        biddingSize = 0;
        fallsSize = 0;
        currentBidding = false;
        fallbackDone = false;
        fallsIndex = 0;
        fallsLoading = 0;
        biddingLoading = 0;
        biddingDone = false;
        biddingFinished = false;
        fallsFinished = false;
        bestEcpm = -1;
        biddingIndex = 0;
        cancelled = false;
        timedOut = false;
        loading = true;
        // HandlerThread.getLooper returns null while the thread has not been started, so the
        // shared worker thread is started on first use.
        if (SdkConfig.handlerThread.getLooper() == null) {
            SdkConfig.handlerThread.start();
        }
        workHandler = new Handler(SdkConfig.handlerThread.getLooper());
    }

    /**
     * Loads waterfall entries starting at start; every skipped entry widens the window by one.
     */
    public static void loadFallsRange(CJRewardVideo video, JSONArray array, int start, int count) {
        // Without a context, only the waterfall is marked failed; the bidding side reports its own
        // state.
        if (video.context == null) {
            video.errorCode = "CJ-10006";
            video.errorMessage = "context为null";
            SdkConfig.mainHandler.post(video.fallsFailedRunnable);
            return;
        }
        // Stops after count entries or at fallsSize. A skipped entry adds one to count so the
        // window stays full; for example, start 0 and count 6 with entries 0 and 2 skipped gives
        // count 8, covering entries 0 to 7.
        for (int i = start; i < start + count && video.fallsSize - 1 >= i; i++) {
            JSONObject jsonobject = array.optJSONObject(i);
            // Advanced before the load is started, so callbacks and retries resume after this
            // entry.
            video.fallsIndex = i + 1;
            String plat = jsonobject.optString("plat");
            int price = jsonobject.optInt("sort");
            String id = jsonobject.optString("id");
            if (plat.indexOf("-") > 0) {
                plat = plat.substring(0, plat.indexOf("-"));
            }
            String token = jsonobject.optString("token");
            int realPrice = price;
            // The discount lowers the configured price; for example, sort 2000 with discount 2500
            // gives (7500 × 2000) / 10000 = 1500.
            if (video.discount != 0) {
                realPrice = (int) ((10000.0 - video.discount) * price / 10000.0);
            }
            // An entry whose price is below the best loaded eCPM ends the waterfall: fallsSize
            // becomes i, which fallsIndex now exceeds. When this is the first entry of the pass,
            // no request from this pass will call onLoad, so it is called here; onLoad still waits
            // if other requests are in flight.
            if (realPrice < video.bestEcpm) {
                CacheUtil.logDebug("reward", "已有更高价格：" + plat + "-" + id);
                video.fallsSize = video.fallsIndex - 1;
                if (i == start) {
                    video.innerListener.onLoad();
                }
                return;
            }
            switch (plat) {
                case "gdt":
                    // This skip is counted like the others so the window is not reduced.
                    if (video.simCardState == 0 && SdkConfig.simState == 0) {
                        count++;
                        AdLogUtil.logStep("reward----", plat, "无手机卡，跳过");
                        break;
                    }
                    if (!id.equals("") && SdkConfig.gdtInit) {
                        video.loadGdtAd(id.trim(), price, false, video.fallsCallback);
                    } else {
                        count++;
                        AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                    }
                    break;
                case "gm":
                    if (!id.equals("") && SdkConfig.gmInit) {
                        video.loadCsjAd(id.trim(), price, false, video.fallsCallback);
                    } else {
                        count++;
                        AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                    }
                    break;
                case "csj":
                    if (!id.equals("") && SdkConfig.csjInit) {
                        video.loadCsjAd(id.trim(), price, false, video.fallsCallback);
                    } else {
                        count++;
                        AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                    }
                    break;
                case "sig":
                    if (!id.equals("") && SdkConfig.sigInit) {
                        video.loadSigAd(id.trim(), price, false, video.fallsCallback);
                    } else {
                        count++;
                        AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                    }
                    break;
                case "bd":
                    if (!id.equals("") && SdkConfig.bdInit) {
                        video.loadBaiduAd(id.trim(), price, false, video.fallsCallback);
                    } else {
                        count++;
                        AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                    }
                    break;
                case "ym":
                    if (!id.equals("") && SdkConfig.ymInit) {
                        // ym and jj are started by task objects instead of load* methods, so the
                        // in-flight count is raised here before posting.
                        video.increaseLoading(false);
                        SdkConfig.mainHandler.post(new YmLoadTask(video, id.trim(), price, video.fallsCallback));
                    } else {
                        count++;
                        AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                    }
                    break;
                case "jj":
                    if (!id.equals("") && SdkConfig.jjInit) {
                        video.increaseLoading(false);
                        SdkConfig.mainHandler.post(new JjLoadTask(video, id.trim(), price, video.fallsCallback));
                    } else {
                        count++;
                        AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                    }
                    break;
                case "ks":
                    if (!id.equals("") && SdkConfig.ksInit) {
                        video.loadKsAd(id.trim(), price, token, false, video.fallsCallback);
                    } else {
                        count++;
                        AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                    }
                    break;
                case "qm":
                    if (!id.equals("") && SdkConfig.qmInit) {
                        video.loadQmAd(id.trim(), price, false, video.fallsCallback);
                    } else {
                        count++;
                        AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                    }
                    break;
                case "yt":
                    if (!id.equals("") && SdkConfig.ytInit) {
                        video.loadYtAd(id.trim(), price, false, video.fallsCallback);
                    } else {
                        count++;
                        AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                    }
                    break;
                case "zy":
                    if (!id.equals("") && SdkConfig.zyInit) {
                        video.loadZyAd(id.trim(), price, false, video.fallsCallback);
                    } else {
                        count++;
                        AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                    }
                    break;
                case "tk":
                    if (!id.equals("") && SdkConfig.tkInit) {
                        video.loadTkAd(id.trim(), price, false, video.fallsCallback);
                    } else {
                        count++;
                        AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                    }
                    break;
                default:
                    count++;
                    AdLogUtil.logStep("reward----", plat, "不在正规渠道内，请联系广告商且提供log日志");
                    break;
            }
            // At the concurrency limit the pass stops. Each finished request reopens one slot
            // through the callbacks, which call loadFallsRange with count 1.
            if (video.fallsLoading >= video.concurrency) {
                return;
            }
        }
        // Later steps run only when no waterfall request is still in flight.
        if (video.fallsLoading > 0) return;
        int policy = video.fallbackPolicy;
        // With a fallback policy, one FallbackLoadTask runs after the list is used up; it is
        // counted as a waterfall request so its callback drives onLoad.
        if (policy >= 1 && !video.fallbackDone) {
            video.fallbackDone = true;
            video.increaseLoading(false);
            SdkConfig.mainHandler.post(new FallbackLoadTask(video, policy, video.fallsCallback));
            return;
        }
        // Posts a no-fill failure only when nothing loaded, no fallback policy applies, and every
        // entry has been reached.
        if (video.bestEcpm < 0 && policy < 1 && video.fallsIndex >= video.fallsSize) {
            video.errorCode = "CJ-10004";
            video.errorMessage = "广告填充失败，请稍后尝试~";
            SdkConfig.mainHandler.post(video.fallsFailedRunnable);
        }
    }

    /**
     * Marks the waterfall finished and reports the stored error only if bidding has also finished
     * and the load has not already ended.
     */
    public Runnable fallsFailedRunnable = new Runnable() {
        @Override
        public void run() {
            fallsFinished = true;
            if (biddingFinished && fallsFinished && !cancelled) {
                innerListener.onError(errorCode, errorMessage);
            }
        }
    };
    /**
     * Marks bidding finished and reports the stored error if the waterfall has also finished and
     * nothing loaded; whichever of the two runnables runs second is the one that reports.
     */
    public Runnable biddingFailedRunnable = new Runnable() {
        @Override
        public void run() {
            biddingFinished = true;
            if (biddingFinished && fallsFinished && bestEcpm < 0) {
                innerListener.onError(errorCode, errorMessage);
            }
        }
    };

    /**
     * A non-empty status is a fresh request id from the network call; the empty string passed for
     * a cached config means the stored "rId" is used instead.
     */
    public final void parseAdConfig(String response, String status) {
        if (!SdkConfig.initialized) {
            errorCode = "CJ-10005";
            errorMessage = "请检查初始化是否成功";
            SdkConfig.mainHandler.post(fallsFailedRunnable);
            SdkConfig.mainHandler.post(biddingFailedRunnable);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("message");
            // Code 1 is success; any other code becomes "CJ-" + code with the server message, so
            // code 3 is reported as "CJ-3".
            if (code == 1) {
                fallsData = jsonObject.optJSONArray("data");
                biddingData = jsonObject.optJSONArray("bid");
                if (!status.equals("")) {
                    requestId = status;
                } else {
                    requestId = jsonObject.optString("rId");
                }
                concurrency = jsonObject.optInt("con");
                if (concurrency < 1)
                    concurrency = 6;
                fallbackPolicy = jsonObject.optInt("fp");
                simCardState = jsonObject.optInt("lns");
                discount = jsonObject.optInt("mId");
                loadTimeout = jsonObject.optInt("load");
                if (loadTimeout < 100) {
                    loadTimeout = 10000;
                }

                // A missing array counts as an empty list, so its side starts nothing and reports
                // no fill.
                fallsSize = fallsData == null ? 0 : fallsData.length();
                biddingSize = biddingData == null ? 0 : biddingData.length();
                CacheUtil.logInfo("reward-http", requestId + "-" + concurrency + "-" + simCardState);
                // Both runnables run one after the other on the same worker thread, the waterfall
                // first.
                workHandler.post(fallsStartRunnable);
                workHandler.post(biddingStartRunnable);
                return;
            } else {
                errorCode = "CJ-" + code;
                errorMessage = msg;
            }
            SdkConfig.mainHandler.post(fallsFailedRunnable);
            SdkConfig.mainHandler.post(biddingFailedRunnable);
        } catch (JSONException e) {
            e.printStackTrace();
            errorCode = "CJ-10002";
            errorMessage = "数据解析失败";
            SdkConfig.mainHandler.post(fallsFailedRunnable);
            SdkConfig.mainHandler.post(biddingFailedRunnable);
        }
    }

    /**
     * Called on the thread that starts a load, before the SDK work is posted to the main thread,
     * so the concurrency check in loadFallsRange sees the request at once.
     */
    public final void increaseLoading(boolean isBidding) {
        if (isBidding) {
            biddingLoading += 1;
        } else {
            fallsLoading += 1;
        }
    }

    public CJRewardVideo setVideoSound(boolean videoSound) {
        this.videoSound = videoSound;
        return this;
    }

    public final LoadCallback fallsCallback = new LoadCallback() {
        @Override
        public void onSuccess(String plat, String id, int ecpm) {
            AdLogUtil.logMessage(plat, "-", id, "reward-loadSuccess");
            // The counter is lowered before the "destroy" check, so a torn-down object still
            // drains it.
            fallsLoading -= 1;
            if (currentPlat.equals("destroy")) return;
            if (ecpm > bestEcpm) {
                previousPlat = currentPlat;
                previousEcpm = bestEcpm;
                previousBidding = currentBidding;
                currentBidding = false;
                previousPosId = currentPosId;
                bestEcpm = ecpm;
                currentPlat = plat;
                currentPosId = id;
            }
            // After the timeout, results are still recorded but no longer drive the load; the
            // timeout runnable already ended it.
            if (timedOut) return;
            // The last waterfall success ends the waterfall: fallsSize becomes fallsIndex − 1, so
            // if fallsIndex is 6, fallsSize drops to 5 and the exhaustion test in onLoad passes.
            if (fallsLoading <= 0) {
                CacheUtil.logDebug("reward", "-fallsLoadSize<=0");
                fallsSize = fallsIndex - 1;
                innerListener.onLoad();
            }
        }

        @Override
        public void onError(String plat, String id) {
            if (currentPlat.equals("destroy")) return;
            fallsLoading -= 1;
            if (timedOut) return;
            // The load is finished when nothing is in flight, every entry was reached and no
            // fallback is pending. Otherwise the freed slot is refilled with one more entry, so
            // with concurrency 6 and one failure, five stay in flight and the entry at fallsIndex
            // starts.
            if (fallsLoading <= 0 && fallsIndex >= fallsSize && (fallbackPolicy < 1 || fallbackDone)) {
                innerListener.onLoad();
            } else {
                workHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadFallsRange(CJRewardVideo.this, fallsData, fallsIndex, 1);
                    }
                });
            }
        }
    };
    public final LoadCallback biddingCallback = new LoadCallback() {
        @Override
        public void onSuccess(String plat, String id, int ecpm) {
            AdLogUtil.logMessage(plat, "-", id, "reward-loadSuccess");
            // The counter is lowered before the "destroy" check, so a torn-down object still
            // drains it. The winner is flagged as coming from bidding, which gdt loss notices
            // receive.
            biddingLoading -= 1;
            if (currentPlat.equals("destroy")) return;
            if (ecpm > bestEcpm) {
                previousPlat = currentPlat;
                previousEcpm = bestEcpm;
                previousBidding = currentBidding;
                currentBidding = true;
                previousPosId = currentPosId;
                bestEcpm = ecpm;
                currentPlat = plat;
                currentPosId = id;
            }

            if (timedOut) return;
            // Once every bidding request has returned, onLoad decides. Otherwise
            // biddingStartRunnable is posted again; biddingIndex already equals biddingSize, so it
            // starts nothing and returns because requests are still in flight.
            if (biddingLoading <= 0) {
                innerListener.onLoad();
            } else {
                workHandler.post(biddingStartRunnable);
            }
        }

        @Override
        public void onError(String plat, String id) {
            // This callback lowers the counter before the "destroy" check, like onSuccess.
            biddingLoading -= 1;
            if (currentPlat.equals("destroy")) {
                return;
            }
            if (timedOut) return;
            // A failed bid never ends the load by itself; the same drain rule as onSuccess
            // applies.
            if (biddingLoading <= 0) {
                innerListener.onLoad();
            } else {
                workHandler.post(biddingStartRunnable);
            }
        }
    };
    /**
     * Runs once per load, guarded by biddingDone, on the main thread. It reports the result, sends
     * win/loss notices and releases every ad except the winner.
     */
    public void biddingResult() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Several paths call biddingResult (onLoad, onError, showAd); the flag lets only
                // the first one do the work.
                if (biddingDone) return;
                biddingDone = true;
                // Both prices are copied so the un-discounting below does not change the stored
                // fields.
                int sendEcpm = bestEcpm;
                int sendPreEcpm = previousEcpm;
                // This undoes the discount so networks get undiscounted prices. For example,
                // discount 2500 gives ratio 0.75, and a discounted 1500 is sent as 2000.
                if (discount != 0) {
                    double ratio = (10000.0 - discount) / 10000.0;
                    sendPreEcpm = (int) (sendPreEcpm / ratio);
                    sendEcpm = (int) (sendEcpm / ratio);
                }
                long dTime = startTime - System.currentTimeMillis();
                // Reports the load time with the slot id, discount and request id.
                AdReporter.reportLoadTime(context, cjPosId, discount, requestId, dTime);
                CacheUtil.logDebug("reward", "sendTask");
                // Records the winning platform and its undiscounted eCPM for this slot.
                SdkConfig.recordEcpm(context, cjPosId, currentPlat, sendEcpm);
                // Each loser receives the winner's price, and the winner receives the runner-up's
                // price. For example, with a winner at 2000 and a runner-up at 1500, losers are
                // sent 2000 and the winner 1500; with a single fill the winner gets -1.
                for (HashMap.Entry<String, GdtAdHolder> entry : gdtAds.entrySet()) {
                    GdtAdHolder bean = entry.getValue();
                    if (!entry.getKey().equals(currentPosId)) {
                        bean.sendLossNotice(sendEcpm, currentBidding, currentPlat);
                    } else {
                        bean.sendWinNotice(sendPreEcpm);
                    }
                }
                for (HashMap.Entry<String, KsAdHolder> entry : ksAds.entrySet()) {
                    KsAdHolder bean = entry.getValue();
                    if (!entry.getKey().equals(currentPosId)) {
                        bean.sendLossNotice(sendEcpm, currentPlat);
                    } else {
                        bean.sendWinNotice(sendPreEcpm);
                    }
                }
                for (HashMap.Entry<String, SigAdHolder> entry : sigAds.entrySet()) {
                    SigAdHolder bean = entry.getValue();
                    if (!entry.getKey().equals(currentPosId)) {
                        bean.sendLossNotice(sendEcpm, currentPlat);
                    } else {
                        bean.sendWinNotice(sendPreEcpm);
                    }
                }
                for (HashMap.Entry<String, BaiduAdHolder> entry : bdAds.entrySet()) {
                    BaiduAdHolder bean = entry.getValue();
                    if (!entry.getKey().equals(currentPosId)) {
                        bean.sendLossNotice(sendEcpm);
                    } else {
                        bean.sendWinNotice(sendPreEcpm);
                    }
                }
                for (HashMap.Entry<String, QmAdHolder> entry : qmAds.entrySet()) {
                    QmAdHolder bean = entry.getValue();
                    if (!entry.getKey().equals(currentPosId)) {
                        bean.sendLossNotice(sendEcpm, currentPlat);
                    } else {
                        bean.sendWinNotice(sendPreEcpm);
                    }
                }
                for (HashMap.Entry<String, OctopusAdapter> entry : zyAds.entrySet()) {
                    OctopusAdapter bean = entry.getValue();
                    if (!entry.getKey().equals(currentPosId)) {
                        bean.sendLossNotice(sendEcpm, currentPlat);
                    } else {
                        bean.sendWinNotice(sendPreEcpm);
                    }
                }

                // Holders not listed in either array are not visited here.
                destroyOldAds(fallsData);
                destroyOldAds(biddingData);
            }
        };
        // On the main thread the task runs at once; from the worker thread it is posted. Either
        // way it runs on the main thread, where the load runnables also write the same maps.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            SdkConfig.mainHandler.post(task);
        }
    }

    /**
     * Starts every remaining bidding entry in one pass, with no concurrency limit and no early
     * cutoff by price.
     */
    public Runnable biddingStartRunnable = new Runnable() {
        @Override
        public void run() {
            JSONArray data = biddingData;
            int i = biddingIndex;
            if (context == null) {
                errorCode = "CJ-10006";
                errorMessage = "Context为null";
                SdkConfig.mainHandler.post(biddingFailedRunnable);
                return;
            } else {
                while (i < biddingSize) {
                    JSONObject jsonObject = data.optJSONObject(i);
                    // biddingIndex is stored per entry so a re-posted run skips entries already
                    // started.
                    i += 1;
                    biddingIndex = i;
                    String plat = jsonObject.optString("plat");
                    int price = jsonObject.optInt("sort");
                    String id = jsonObject.optString("id");
                    if (plat.indexOf("-") > 0) {
                        plat = plat.substring(0, plat.indexOf("-"));
                    }
                    String token = jsonObject.optString("token");
                    switch (plat) {
                        case "gdt":
                            // continue moves to the next entry, just as break does for the other
                            // skips; skipped bidding entries change no counter.
                            if (simCardState == 0 && SdkConfig.simState == 0) {
                                AdLogUtil.logStep("reward----", plat, "无手机卡，跳过");
                                continue;
                            }
                            if (!id.equals("") && SdkConfig.gdtInit) {
                                loadGdtAd(id.trim(), price, true, biddingCallback);
                            } else {
                                AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                            }
                            break;
                        case "bd":
                            if (!id.equals("") && SdkConfig.bdInit) {
                                loadBaiduAd(id.trim(), price, true, biddingCallback);
                            } else {
                                AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                            }
                            break;
                        case "tk":
                            if (!id.equals("") && SdkConfig.tkInit) {
                                loadTkAd(id.trim(), price, true, biddingCallback);
                            } else {
                                AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                            }
                            break;
                        case "ks":
                            if (!id.equals("") && SdkConfig.ksInit) {
                                loadKsAd(id.trim(), price, token, true, biddingCallback);
                            } else {
                                AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                            }
                            break;
                        case "qm":
                            if (!id.equals("") && SdkConfig.qmInit) {
                                loadQmAd(id.trim(), price, true, biddingCallback);
                            } else {
                                AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                            }
                            break;
                        case "sig":
                            if (!id.equals("") && SdkConfig.sigInit) {
                                loadSigAd(id.trim(), price, true, biddingCallback);
                            } else {
                                AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                            }
                            break;
                        case "gm":
                            if (!id.equals("") && SdkConfig.gmInit) {
                                loadCsjAd(id.trim(), price, true, biddingCallback);
                            } else {
                                AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                            }
                            break;
                        case "csj":
                            if (!id.equals("") && SdkConfig.csjInit) {
                                loadCsjAd(id.trim(), price, true, biddingCallback);
                            } else {
                                AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                            }
                            break;
                        case "yt":
                            if (!id.equals("") && SdkConfig.ytInit) {
                                loadYtAd(id.trim(), price, true, biddingCallback);
                            } else {
                                AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                            }
                            break;
                        case "zy":
                            if (!id.equals("") && SdkConfig.zyInit) {
                                loadZyAd(id.trim(), price, true, biddingCallback);
                            } else {
                                AdLogUtil.logStep("reward----", plat, "未初始化，跳过");
                            }
                            break;
                        default:
                            AdLogUtil.logStep("reward----", plat, "不在正规渠道内，请联系广告商且提供log日志");
                            break;
                    }
                }
                // A no-fill failure is posted only when no bid is in flight and nothing has loaded
                // from either list.
                if (biddingLoading > 0 || bestEcpm >= 0) return;
                errorCode = "CJ-10004";
                errorMessage = "广告填充失败，请稍后尝试~";
                SdkConfig.mainHandler.post(biddingFailedRunnable);
            }
        }
    };

    /**
     * 广点通
     */
    public final void loadGdtAd(final String positionId, final int priceCent, final boolean isBidding, final LoadCallback callback) {
        // The counter is raised on the calling thread, while holder creation and the SDK call
        // happen later on the main thread. A new holder replaces any holder stored under the same
        // id.
        increaseLoading(isBidding);
        SdkConfig.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                GdtAdHolder bean = new GdtAdHolder();
                bean.isBidding = isBidding;
                gdtAds.put(positionId, bean);
                GdtAdHolder holder = gdtAds.get(positionId);
                holder.discount = discount;
                holder.price = priceCent;
                AdLogUtil.logLoad("gdt-", positionId, holder.isBidding ? AdLogUtil.join("reward-load", "-bidding") : "reward-load");
                holder.callback = callback;
                holder.requestId = requestId;
                holder.adStyle = 5;
                holder.adType = "reward";
                // The request is marked not yet loaded, and the holder's timeoutHandler receives a
                // message with the position id after 2000 ms.
                holder.loadStateMap.put(positionId, false);
                AdReporter.reportRequest("gdt", positionId, requestId);
                // Load results go to the given callback, while display and reward events go to
                // innerListener.
                holder.rewardVideoAD = new RewardVideoAD(context, positionId,
                        new GdtAdListener(holder, positionId, requestId, callback, context, cjPosId, innerListener));
                holder.rewardVideoAD.setDownloadConfirmListener(DownloadConfirmUtil.listener);
                Message message = new Message();
                message.obj = positionId;
                holder.timeoutHandler.sendMessageDelayed(message, 2000L);
                holder.rewardVideoAD.loadAD();
            }
        });
    }

    /**
     * 穿山甲
     */
    public final void loadCsjAd(final String positionId, final int priceCent, final boolean isBidding, final LoadCallback callback) {
        // Serves both the csj and gm keys; the holder's platName, set by prepare, labels the log
        // and request report.
        increaseLoading(isBidding);
        SdkConfig.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                csjAds.put(positionId, new CsjAdHolder());
                CsjAdHolder holder = csjAds.get(positionId);
                holder.discount = discount;
                holder.price = priceCent;
                holder.prepare();
                CacheUtil.logDebug("reward-load", holder.platName + "-" + positionId);
                holder.posId = positionId;
                holder.callback = callback;
                holder.requestId = requestId;
                holder.adType = "reward";
                Message message = AdLogUtil.newTimeoutMessage(false, holder.loadStateMap, positionId);
                message.obj = positionId;
                holder.timeoutHandler.sendMessageDelayed(message, 2000L);
                // The express size converts SdkConfig.adWidth and adHeight from pixels to dp for
                // the request.
                AdSlot slot = new AdSlot.Builder().setCodeId(positionId)
                        .setExpressViewAcceptedSize(DensityUtil.px2dp(context, SdkConfig.adWidth),
                                DensityUtil.px2dp(context, SdkConfig.adHeight)).setOrientation(1).build();
                AdReporter.reportRequest(holder.platName, positionId, requestId);
                TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(slot,
                        new CsjAdListener(holder, positionId, requestId, callback, context, cjPosId, innerListener));
            }
        });
    }

    public final void loadSigAd(final String positionId, final int priceCent, final boolean isBidding, final LoadCallback callback) {
        increaseLoading(isBidding);
        SdkConfig.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                SigAdHolder bean = new SigAdHolder();
                bean.isBidding = isBidding;
                sigAds.put(positionId, bean);
                SigAdHolder holder = sigAds.get(positionId);
                holder.discount = discount;
                holder.price = priceCent;
                holder.prepare();
                holder.callback = callback;
                holder.requestId = requestId;
                holder.adStyle = 5;
                holder.adType = "reward";
                AdLogUtil.logLoad("sig-", positionId, holder.isBidding ? AdLogUtil.join("reward-load", "-bidding") : "reward-load");
                holder.loadStateMap.put(positionId, false);
                WindRewardAdRequest request = new WindRewardAdRequest(positionId, "", null);
                holder.windRewardVideoAd = new WindRewardVideoAd(request);
                AdReporter.reportRequest("sig", positionId, requestId);
                holder.windRewardVideoAd.setWindRewardVideoAdListener(
                        new SigAdListener(holder, positionId, requestId, callback, innerListener, context, cjPosId));
                // The bid floor is set only for bidding entries, using the configured price.
                if (holder.isBidding) {
                    holder.windRewardVideoAd.setBidFloor(holder.price);
                }
                Message message = new Message();
                message.obj = positionId;
                holder.timeoutHandler.sendMessageDelayed(message, 2000L);
                holder.windRewardVideoAd.loadAd();
            }
        });
    }

    /**
     * 百度
     */
    public final void loadBaiduAd(final String positionId, final int priceCent, final boolean isBidding, final LoadCallback callback) {
        // The holder carries a log tag and platform code rather than a load-state entry, and the
        // request timer is armed before the SDK object is created.
        increaseLoading(isBidding);
        SdkConfig.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BaiduAdHolder bean = new BaiduAdHolder();
                bean.isBidding = isBidding;
                bdAds.put(positionId, bean);
                BaiduAdHolder holder = bdAds.get(positionId);
                holder.discount = discount;
                holder.price = priceCent;
                AdReporter.reportRequest("bd", positionId, requestId);
                holder.callback = callback;
                holder.requestId = requestId;
                holder.posId = positionId;
                holder.adStyle = 5;
                holder.adType = "reward";
                holder.logTag = AdLogUtil.buildTag("bd-", positionId,
                        holder.isBidding ? AdLogUtil.join("reward-load", "-bidding") : "reward-load", false);
                Message message = new Message();
                message.obj = positionId;
                holder.timeoutHandler.sendMessageDelayed(message, 2000L);
                holder.platCode = "203";
                holder.rewardVideoAd = new com.baidu.mobads.sdk.api.RewardVideoAd(context, positionId,
                        new BaiduAdListener(holder, context, cjPosId, positionId, requestId, innerListener, callback));
                // The download-confirm policy and the Baidu app id from SdkConfig are set before
                // load is called.
                holder.rewardVideoAd.setDownloadAppConfirmPolicy(3);
                holder.rewardVideoAd.setAppSid(SdkConfig.baiduAppId);
                holder.rewardVideoAd.load();
            }
        });
    }

    /**
     * 快手
     */
    public final void loadKsAd(final String positionId, final int priceCent, final String videoId, final boolean isBidding, final LoadCallback callback) {
        // videoId receives the entry's token, which is stored on the holder before init.
        increaseLoading(isBidding);
        SdkConfig.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                KsAdHolder bean = new KsAdHolder();
                bean.isBidding = isBidding;
                ksAds.put(positionId, bean);
                KsAdHolder holder = ksAds.get(positionId);
                holder.discount = discount;
                holder.token = videoId;
                holder.price = priceCent;
                holder.init(context, SdkConfig.ksAppId);
                holder.callback = callback;
                holder.posId = positionId;
                holder.requestId = requestId;
                holder.adStyle = 5;
                holder.adType = "reward";
                AdLogUtil.logLoad("ks-", positionId, holder.isBidding ? AdLogUtil.join("reward-load", "-bidding") : "reward-load");
                holder.loadStateMap.put(positionId, false);
                // Long.valueOf needs a numeric position id; any other string throws
                // NumberFormatException inside this posted runnable.
                KsScene scene = new KsScene.Builder(Long.valueOf(positionId)).build();
                AdReporter.reportRequest("ks", positionId, requestId);
                Message message = new Message();
                message.obj = positionId;
                holder.timeoutHandler.sendMessageDelayed(message, 2000L);
                KsAdSDK.getLoadManager().loadRewardVideoAd(scene,
                        new KsAdListener(holder, positionId, requestId, callback, context, cjPosId, innerListener));
            }
        });
    }

    /**
     * Unlike the other loaders, the holder keeps the slot id and innerListener itself, and the
     * load listener receives only the callback.
     */
    public final void loadQmAd(final String positionId, final int priceCent, final boolean isBidding, final LoadCallback callback) {
        increaseLoading(isBidding);
        SdkConfig.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                QmAdHolder bean = new QmAdHolder();
                bean.isBidding = isBidding;
                qmAds.put(positionId, bean);
                QmAdHolder holder = qmAds.get(positionId);
                holder.discount = discount;
                holder.price = priceCent;
                holder.cjPosId = cjPosId;
                holder.posId = positionId;
                holder.requestId = requestId;
                holder.rewardListener = innerListener;
                holder.callback = callback;
                holder.adType = "reward";
                AdLogUtil.logLoad("qm-", positionId, holder.isBidding ? AdLogUtil.join("reward-load", "-bidding") : "reward-load");
                holder.platCode = "101";
                Message message = AdLogUtil.newTimeoutMessage(false, holder.loadStateMap, positionId);
                message.obj = positionId;
                holder.timeoutHandler.sendMessageDelayed(message, 2000L);
                AdReporter.reportRequest("qm", positionId, requestId);
                IMultiAdRequest request = AiClkAdManager.getInstance().createAdRequest();
                AdRequestParam param = new AdRequestParam.Builder().adslotID(positionId).adType(4)
                        .adLoadListener(new QmAdListener(holder, positionId, requestId, callback)).build();
                // When no request object is available, the request is marked finished and
                // reported, and callback.onError lowers the in-flight counter.
                if (request != null) {
                    request.invokeADV(param);
                } else {
                    holder.loadStateMap.put(positionId, true);
                    AdReporter.reportError("qm", positionId, requestId, "IMultiAdRequest=null");
                    AdLogUtil.logMessage("qm-", positionId, "-IMultiAdRequest=null", holder.adType);
                    callback.onError("qm", positionId);
                }
            }
        });
    }

    /**
     * adType is "rewardVideo" here, so the load tag is "rewardVideo-load", unlike the "reward"
     * used by most loaders.
     */
    public final void loadZyAd(final String positionId, final int priceCent, final boolean isBidding, final LoadCallback callback) {
        increaseLoading(isBidding);
        SdkConfig.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OctopusAdapter bean = new OctopusAdapter();
                bean.isBidding = isBidding;
                zyAds.put(positionId, bean);
                OctopusAdapter holder = zyAds.get(positionId);
                holder.price = priceCent;
                holder.discount = discount;
                holder.callback = callback;
                holder.requestId = requestId;
                holder.adStyle = 5;
                holder.adType = "rewardVideo";
                String loadTag = AdLogUtil.concat(new StringBuilder(), holder.adType, "-load");
                AdLogUtil.logLoad("zy-", positionId, holder.isBidding ? AdLogUtil.join(loadTag, "-bidding") : loadTag);
                holder.loadFinished = false;
                Message message = new Message();
                message.obj = positionId;
                holder.timeoutHandler.sendMessageDelayed(message, 2000L);
                AdReporter.reportRequest("zy", positionId, requestId);
                holder.rewardVideoAd = new RewardVideoAd(context, positionId,
                        new ZyAdListener(holder, cjPosId, requestId, context, innerListener, positionId, callback));
                // The ad is told to open in the native browser before loading starts.
                holder.rewardVideoAd.openAdInNativeBrowser(true);
                holder.rewardVideoAd.loadAd();
            }
        });
    }

    /**
     * The SDK ad object needs an Activity, so any other context fails the request through the
     * callback.
     */
    public final void loadYtAd(final String positionId, final int priceCent, final boolean isBidding, final LoadCallback callback) {
        increaseLoading(isBidding);
        SdkConfig.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                YtAdHolder bean = new YtAdHolder();
                bean.isBidding = isBidding;
                ytAds.put(positionId, bean);
                YtAdHolder holder = ytAds.get(positionId);
                holder.discount = discount;
                holder.price = priceCent;
                AdReporter.reportRequest("yt", positionId, requestId);
                holder.callback = callback;
                holder.requestId = requestId;
                holder.adType = "reward";
                AdLogUtil.logLoad("yt-", positionId, holder.isBidding ? AdLogUtil.join("reward-load", "-bidding") : "reward-load");
                // Only an Activity context gets a timer and a load call; in the else branch the
                // in-flight counter falls through callback.onError.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    holder.loadFinished = false;
                    Message message = new Message();
                    message.obj = positionId;
                    holder.timeoutHandler.sendMessageDelayed(message, 2000L);
                    SAAllianceAdParams params = new SAAllianceAdParams();
                    params.setPosId(positionId);
                    params.setImageAcceptedWidth(SdkConfig.adWidth);
                    params.setImageAcceptedHeight(SdkConfig.adHeight);
                    holder.allianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity);
                    holder.allianceAd.loadSARewardAd(params,
                            new YtAdListener(holder, positionId, requestId, callback, context, cjPosId, innerListener));
                } else {
                    AdReporter.reportError("yt", positionId, requestId, "context不属于Activity");
                    AdLogUtil.logMessage("yt-", positionId, "-context不属于Activity", holder.adType);
                    if (callback != null) {
                        callback.onError("yt", positionId);
                    }
                }
            }
        });
    }

    /**
     * Winning platform displaced by the current one, saved by both callbacks next to previousEcpm
     * and previousPosId.
     */
    public String previousPlat;

    /**
     * Same flow as the other loaders, but the holder's request timer is armed for 3500 ms instead
     * of 2000 ms.
     */
    public final void loadTkAd(final String positionId, final int priceCent, final boolean isBidding,
                   final LoadCallback callback) {
        increaseLoading(isBidding);
        SdkConfig.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TkAdHolder bean = new TkAdHolder();
                bean.isBidding = isBidding;
                tkAds.put(positionId, bean);
                TkAdHolder holder = tkAds.get(positionId);
                holder.price = priceCent;
                holder.discount = discount;
                holder.callback = callback;
                holder.requestId = requestId;
                holder.adType = "reward";
                String loadTag = AdLogUtil.concat(new StringBuilder(), holder.adType, "-load");
                holder.logTag = AdLogUtil.buildTag("tk-", positionId,
                        holder.isBidding ? AdLogUtil.join(loadTag, "-bidding") : loadTag, false);
                Message message = new Message();
                message.obj = positionId;
                holder.timeoutHandler.sendMessageDelayed(message, 3500L);
                AdReporter.reportRequest("tk", positionId, requestId);
                holder.rewardVideoAd = new ATRewardVideoAd(context, positionId);
                holder.rewardVideoAd.setAdListener(
                        new TkAdListener(holder, positionId, requestId, callback, context, cjPosId, innerListener));
                holder.rewardVideoAd.load();
            }
        });
    }

}
