/*
 * Runs one full-screen video ad auction across several ad network SDKs and gives the caller a
 * single load result. loadAd resets the per-load state and fetches a config from cache or over
 * HTTP. parseResponse splits the config into a waterfall list (dataArray) and a bidding list
 * (bidArray), which loadDataTask and loadBidTask start on a background handler. Each per-network
 * load is counted in dataLoadingCount or bidLoadingCount and ends in dataCallback or bidCallback.
 * Those callbacks keep the highest price in bestEcpm, bestPlat and bestAdId, then either start
 * more entries or call listenerProxy.onLoad to settle. Settling, the timeout task and the error
 * tasks all pass through listenerProxy, where resultSent lets only one onLoad or onError reach the
 * caller; biddingResult tells each holder whether it won, showAd plays the winner and destroy
 * releases everything.
 */
package cj.mobile;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cj.mobile.platform.BaiduAdHolder;
import cj.mobile.platform.CsjAdHolder;
import cj.mobile.platform.CsjLoadListener;
import cj.mobile.platform.GdtAdHolder;
import cj.mobile.platform.KsAdHolder;
import cj.mobile.platform.SigAdHolder;
import cj.mobile.listener.CJFullListener;
import cj.mobile.util.AdReporter;
import cj.mobile.util.HttpCallback;
import cj.mobile.util.LoadCallback;
import cj.mobile.util.SdkConfig;
import cj.mobile.cache.CacheUtil;
import cj.mobile.log.AdLogUtil;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CJFullScreenVideo {

    /**
     * Handler on SdkConfig.handlerThread, rebuilt by initData on each load. loadDataTask,
     * loadBidTask and the one-entry waterfall retries all run on it, while the loaders run on
     * SdkConfig.mainHandler.
     */
    public Handler handler;
    public Activity activity;
    public String adId;
    /**
     * Slot id of the highest-priced loaded ad. showAd, biddingResult and releaseStaleAds use it to
     * pick the winner's holder.
     */
    public String bestAdId;
    /**
     * Platform key of the current winner. It is "" when nothing has loaded or the ad was already
     * shown, and "destroy" after destroy(); callbacks and showAd do nothing while it is "destroy".
     */
    public String bestPlat = "";
    public String requestId;
    /**
     * True when the current winner came from the bid list (set in bidCallback) and false when it
     * came from the waterfall.
     */
    public boolean bestBidding;
    public String adType = "";
    public JSONArray dataArray;
    //自有竞价的bidList
    public JSONArray bidArray;
    //竞价扣量，0：不扣量
    public int bidDiscount;
    //控制多广告加载
    public int StartLoad; // 当前加载广告的位置
    public int EndLoad = 6; // 广告加载数量
    public int DataSize; // dataList大小
    public int bidSize; // bidList大小
    public int loadBidSize; // 当前加载bidList位置
    public int dataLoadingCount; // 加载中的dataList广告数量
    public int bidLoadingCount; // 加载中的bidList广告数量
    /**
     * -1 means no ad has loaded yet. The settle paths test bestEcpm < 0 to choose between the
     * fill-failure error and onLoad.
     */
    public int bestEcpm = -1;
    //上一个价格
    public int previousEcpm;
    //上一个平台
    public String previousPlat;
    //上一个广告id
    public String previousAdId;
    //上一个是否是竞价
    public boolean previousBidding;
    /**
     * Set from the config's "lns" field. gdt entries are skipped only when both this and
     * SdkConfig.simState are 0.
     */
    public int simState = 1;
    public CJFullListener listener;
    /**
     * Holders per network, keyed by slot id. Loaders fill them on SdkConfig.mainHandler;
     * releaseStaleAds and destroy empty them.
     */
    public Map<String, GdtAdHolder> gdtAds = new HashMap<>();
    public Map<String, CsjAdHolder> csjAds = new HashMap<>();
    public Map<String, KsAdHolder> ksAds = new HashMap<>();
    public Map<String, BaiduAdHolder> baiduAds = new HashMap<>();
    public Map<String, SigAdHolder> sigmobAds = new HashMap<>();
    public String errorCode;
    public String errorMessage;
    /**
     * Set by errorbidTask and errorDataTask. A config-level error is only delivered once both
     * tasks have run and both flags are true.
     */
    public boolean backBidding;
    public boolean backData;
    /**
     * Set once the caller has had onLoad or onError, so neither is sent twice for one load;
     * initData clears it.
     */
    public boolean resultSent;
    /**
     * Guards biddingResult so that win and loss notices go out at most once per load; initData
     * clears it.
     */
    public boolean winPriceSent;
    public long loadStartTime;
    /**
     * Delay in ms before Time_outTask fires. parseResponse takes it from "load" and replaces any
     * value below 100 with 10000; initData does not reset it.
     */
    public int loadTimeOut = 10000;
    /**
     * Once true, callbacks only decrement their counters and return, so no further entries start;
     * onLoad then settles with whatever is best.
     */
    public boolean isTimeOut = false;
    /**
     * Forwards show, click and playback events to the caller's listener and decides the load
     * result. Loaders and platform listeners receive this proxy, not the caller's listener, so
     * every result goes through the guards below.
     */
    public CJFullListener listenerProxy = new CJFullListener() {
        @Override
        public void onVideoStart() {
            if (listener != null) {
                listener.onVideoStart();
            }
        }

        @Override
        public void onVideoEnd() {
            if (listener != null) {
                listener.onVideoEnd();
            }
        }

        @Override
        public void onClick() {
            if (listener != null) {
                listener.onClick();
            }
        }

        @Override
        public void onShow() {
            if (listener != null) {
                listener.onShow();
            }
        }

        @Override
        public void onClose() {
            if (listener != null) {
                listener.onClose();
            }
        }

        @Override
        public void onError(String code, String msg) {
            // An error is dropped once a result was sent. biddingResult still runs first, so any
            // loaded holders hear the outcome even when the load ends in an error.
            if (!resultSent) {
                biddingResult();
                if (listener != null) {
                    // resultSent is only set when a listener exists to receive the error.
                    setResultSent(true);
                    listener.onError(code, msg);
                }
            }
        }

        @Override
        public void onLoad() {
            // While any waterfall or bid load is still in flight, wait; the overall timeout
            // overrides this.
            if ((bidLoadingCount > 0 || dataLoadingCount > 0) && !isTimeOut) {
            } else if ((StartLoad >= DataSize && loadBidSize >= bidSize) || isTimeOut) {
                if (resultSent) {
                } else if (bestEcpm < 0) {
                    errorCode = "CJ-10004";
                    errorMessage = "广告填充失败，请稍后尝试~";
                    listenerProxy.onError(errorCode, errorMessage);
                } else {
                    biddingResult();
                    if (listener != null) {
                        setResultSent(true);
                        listener.onLoad();
                    }
                }
            }
        }
    };


    /**
     * Posted by loadAd with a delay of loadTimeOut. If no result was sent yet, it marks the load
     * as timed out and settles with the best ad so far, or reports CJ-10008 when none loaded.
     */
    public Runnable Time_outTask = new Runnable() {
        @Override
        public void run() {
            if (resultSent) {
            } else {
                setTimeOut(true);
                // bestEcpm >= 0 means at least one callback succeeded. With isTimeOut now true,
                // onLoad skips its in-flight wait and delivers onLoad.
                if (bestEcpm >= 0) {
                    listenerProxy.onLoad();
                } else {
                    errorCode = "CJ-10008";
                    errorMessage = "加载超时";
                    listenerProxy.onError(errorCode, errorMessage);
                }
            }
        }
    };

    /**
     * Posted when a list runs out with nothing loaded, and on config errors. It only delivers the
     * stored error once errorDataTask has also run.
     */
    public Runnable errorbidTask = new Runnable() {
        @Override
        public void run() {
            setBackBidding(true);
            if (backData && backBidding && !resultSent) {
                listenerProxy.onError(errorCode, errorMessage);
            }
        }
    };

    /**
     * Counterpart of errorbidTask. parseResponse posts both in that order, so errorbidTask finds
     * backData still false and does nothing, and this task then sees both flags and reports the
     * error, as long as no ad loaded.
     */
    public Runnable errorDataTask = new Runnable() {
        @Override
        public void run() {
            setBackData(true);
            if (backData && backBidding && bestEcpm < 0) {
                listenerProxy.onError(errorCode, errorMessage);
            }
        }
    };
    /**
     * Starts the first waterfall window, EndLoad entries from StartLoad. Later entries are started
     * one at a time by dataCallback.
     */
    public Runnable loadDataTask = new Runnable() {
        @Override
        public void run() {
            loadAds(CJFullScreenVideo.this, dataArray, StartLoad, EndLoad);
        }
    };
    /**
     * Walks bidArray from loadBidSize and starts one load per entry until EndLoad bid loads are in
     * flight. bidCallback reposts it after each result, so a walk that stopped early resumes where
     * it left off.
     */
    public Runnable loadBidTask = new Runnable() {
        @Override
        public void run() {

            JSONArray bidList = bidArray;
            int i = loadBidSize;
            while (i < bidSize) {
                JSONObject object = bidList.optJSONObject(i);
                // loadBidSize advances before the entry is dispatched, so a reposted task never
                // starts the same entry twice, even when the entry is skipped.
                loadBidSize++;
                i = loadBidSize;

                String plat = object.optString("plat");
                int sort = object.optInt("sort");
                String adId = object.optString("id");
                // Keeps only the text before the first dash, so "csj-2" becomes "csj". With no
                // dash, or a dash at index 0, plat is unchanged.
                int pos = plat.indexOf("-");
                if (pos > 0) {
                    plat = plat.substring(0, plat.indexOf("-"));
                }
                String bidToken = object.optString("token");
                switch (plat) {
                    case "csj":
                        if (!TextUtils.isEmpty(adId) && SdkConfig.csjInit) {
                            loadCsj(adId.trim(), sort, true, bidCallback);
                        } else {
                            AdLogUtil.log("fullScreen----", plat, "未初始化，跳过");
                        }
                        break;
                    case "gdt":
                        if (simState == 0 && SdkConfig.simState == 0) {
                            AdLogUtil.log("fullScreen----", plat, "无手机卡，跳过");
                        } else {
                            if (!TextUtils.isEmpty(adId) && SdkConfig.gdtInit) {
                                loadGdt(adId.trim(), sort, true, bidCallback);
                            } else {
                                AdLogUtil.log("fullScreen----", plat, "未初始化，跳过");
                            }
                        }
                        break;
                    case "ks":
                        if (!TextUtils.isEmpty(adId) && SdkConfig.ksInit) {
                            loadKs(adId.trim(), bidToken, sort, true, bidCallback);
                        } else {
                            AdLogUtil.log("fullScreen----", plat, "未初始化，跳过");
                        }
                        break;
                    // "gm" entries load through the csj path but are gated on SdkConfig.gmInit.
                    case "gm":
                        if (!TextUtils.isEmpty(adId) && SdkConfig.gmInit) {
                            loadCsj(adId.trim(), sort, true, bidCallback);
                        } else {
                            AdLogUtil.log("fullScreen----", plat, "未初始化，跳过");
                        }
                        break;
                    case "bd":
                        if (!TextUtils.isEmpty(adId) && SdkConfig.bdInit) {
                            loadBaidu(adId.trim(),
                                    sort, true, bidCallback);
                        } else {
                            AdLogUtil.log("fullScreen----", plat, "未初始化，跳过");
                        }
                        break;
                    case "sig":
                        if (!TextUtils.isEmpty(adId) && SdkConfig.sigInit) {
                            loadSigmob(adId.trim(), sort, true, bidCallback);
                        } else {
                            AdLogUtil.log("fullScreen----", plat, "未初始化，跳过");
                        }
                        break;

                    default:
                        AdLogUtil.log("fullScreen----", plat, "不在正规渠道内，请联系广告商且提供log日志");
                        break;
                }
                // 当前的请求完成回调后控制，继续执行后面的请求
                if (bidLoadingCount >= EndLoad) {
                    // The count includes loads still queued on SdkConfig.mainHandler, because
                    // addLoading runs before each loader is posted, so this check takes effect
                    // right after dispatch.
                    return;
                }
            }
            // Reached only when the bid list is used up. Fill failure is reported only if the
            // waterfall is also used up, with nothing loading and nothing loaded.
            if (dataLoadingCount <= 0 && bestEcpm < 0 && StartLoad >= DataSize) {
                errorCode = "CJ-10004";
                errorMessage = "广告填充失败，请稍后尝试~";
                SdkConfig.mainHandler.post(errorbidTask);
            }
        }
    };

    /**
     * Starts waterfall entries from StartLoadIndex, at most loadCount of them and never past
     * DataSize. Each skipped entry widens the window by one so the number actually started stays
     * the same. For example, with start 0 and window 3, if entry 1 is skipped then entries 0, 2
     * and 3 load.
     */
    public static void loadAds(CJFullScreenVideo video, JSONArray dataList, int StartLoadIndex, int loadCount) {

        int next;
        // The loop ends at the window end or the last entry. i follows StartLoad, which is
        // advanced before each entry is handled, so skipped or rejected entries are never visited
        // again.
        for (int i = StartLoadIndex; i < (StartLoadIndex + loadCount) && (video.DataSize - 1) >= i; i = next) {

            JSONObject object = dataList.optJSONObject(i);
            next = video.StartLoad = i + 1;
            String plat = object.optString("plat");

            int sort = object.optInt("sort");
            String adId = object.optString("id");
            int pos = plat.indexOf("-");
            if (pos > 0) {
                plat = plat.substring(0, plat.indexOf("-"));
            }
            // 扣量后的价格，只用于和当前最高价格比较
            int price;
            // The discount is in ten-thousandths. For example, sort 500 with bidDiscount 2000
            // gives (10000 - 2000) * 500 / 10000 = 400.
            if (video.bidDiscount != 0) {
                price = (int) ((10000.0 - video.bidDiscount) * sort / 10000.0);
            } else {
                price = sort;
            }
            // This entry cannot beat the best loaded ad, so DataSize is cut to i (StartLoad - 1).
            // That ends the waterfall and makes onLoad's StartLoad >= DataSize check pass.
            if (price < video.bestEcpm) {
                CacheUtil.logDetail("fullScreen", "已有更高价格：" + plat + "-" + adId);
                video.DataSize = video.StartLoad - 1;
                // If this was the first entry of the call, no load was started here and no
                // callback will come to settle the load, so onLoad is called directly.
                if (i == StartLoadIndex) {
                    video.listenerProxy.onLoad();
                }
                return;
            }
            String bidToken = object.optString("token");
            switch (plat) {
                case "csj":
                    if (!TextUtils.isEmpty(adId) && SdkConfig.csjInit) {
                        video.loadCsj(adId.trim(), sort, false, video.dataCallback);
                    } else {
                        loadCount++;
                        AdLogUtil.log("fullScreen----", plat, "未初始化，跳过");
                    }
                    break;
                case "gdt":
                    if (video.simState == 0 && SdkConfig.simState == 0) {
                        loadCount++;
                        AdLogUtil.log("fullScreen----", plat, "无手机卡，跳过");
                    } else {
                        if (!TextUtils.isEmpty(adId) && SdkConfig.gdtInit) {
                            video.loadGdt(adId.trim(), sort, false, video.dataCallback);
                        } else {
                            loadCount++;
                            AdLogUtil.log("fullScreen----", plat, "未初始化，跳过");
                        }
                    }
                    break;
                case "ks":
                    if (!TextUtils.isEmpty(adId) && SdkConfig.ksInit) {
                        video.loadKs(adId.trim(), bidToken, sort, false, video.dataCallback);
                    } else {
                        loadCount++;
                        AdLogUtil.log("fullScreen----", plat, "未初始化，跳过");
                    }
                    break;
                case "gm":
                    if (!TextUtils.isEmpty(adId) && SdkConfig.gmInit) {
                        video.loadCsj(adId.trim(), sort, false, video.dataCallback);
                    } else {
                        loadCount++;
                        AdLogUtil.log("fullScreen----", plat, "未初始化，跳过");
                    }
                    break;
                case "bd":
                    if (!TextUtils.isEmpty(adId) && SdkConfig.bdInit) {
                        video.loadBaidu(adId.trim(),
                                sort, false, video.dataCallback);
                    } else {
                        loadCount++;
                        AdLogUtil.log("fullScreen----", plat, "未初始化，跳过");
                    }
                    break;
                case "sig":
                    if (!TextUtils.isEmpty(adId) && SdkConfig.sigInit) {
                        video.loadSigmob(adId.trim(), sort, false, video.dataCallback);
                    } else {
                        loadCount++;
                        AdLogUtil.log("fullScreen----", plat, "未初始化，跳过");
                    }
                    break;
                default:
                    loadCount++;
                    AdLogUtil.log("fullScreen----", plat, "不在正规渠道内，请联系广告商且提供log日志");
                    break;
            }
            // 当前的请求完成回调后控制，继续执行后面的请求
            if (video.dataLoadingCount >= video.EndLoad) {
                return;
            }
        }
        // Same fill-failure check as in loadBidTask, applied when the waterfall runs out.
        if (video.dataLoadingCount <= 0 && video.bestEcpm < 0 && video.StartLoad >= video.DataSize) {
            video.errorCode = "CJ-10004";
            video.errorMessage = "广告填充失败，请稍后尝试~";
            SdkConfig.mainHandler.post(video.errorbidTask);
        }
    }


    /**
     * Receives waterfall load results. Each result frees one place in the EndLoad window.
     */
    public LoadCallback dataCallback = new LoadCallback() {
        @Override
        public void onError(String plat, String adId) {
            // After destroy() results are ignored, and the counter is left alone.
            if (bestPlat.equals("destroy")) {
            } else {
                dataLoadingCount--;
                // Time_outTask has already settled the load, so nothing more starts.
                if (isTimeOut) {
                    return;
                }
                // If every waterfall entry has started and none is in flight, settle. Otherwise
                // one replacement entry is started on the background handler, which keeps the
                // window full.
                if (dataLoadingCount <= 0 && StartLoad >= DataSize) {
                    listenerProxy.onLoad();
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadAds(CJFullScreenVideo.this, dataArray, StartLoad, 1);
                        }
                    });
                }
            }
        }

        @Override
        public void onSuccess(String plat, String adId, int sort) {
            AdLogUtil.log(plat, "-", adId, "fullScreen-loadSuccess");
            if (bestPlat.equals("destroy")) {
            } else {
                // Only a strictly higher price takes over, so equal prices keep the earlier ad.
                // The old best becomes the previous price that biddingResult passes to the winner.
                if (sort > bestEcpm) {
                    previousPlat = bestPlat;
                    previousEcpm = bestEcpm;
                    setPreviousBidding(bestBidding);
                    setBestBidding(false);
                    previousAdId = bestAdId;
                    bestEcpm = sort;
                    bestPlat = plat;
                    bestAdId = adId;
                }
                dataLoadingCount--;
                if (isTimeOut) {
                    return;
                }
                // With nothing else in flight, the rest of the waterfall is dropped so that
                // onLoad's StartLoad >= DataSize check passes. onLoad then settles once the bid
                // list is also used up.
                if (dataLoadingCount <= 0) {
                    DataSize = StartLoad - 1;
                    listenerProxy.onLoad();
                }
            }
        }
    };
    /**
     * Receives bid-list load results. Unlike dataCallback, the counter is decremented before the
     * destroy check.
     */
    public final LoadCallback bidCallback = new LoadCallback() {
        @Override
        public void onSuccess(String plat, String adId, int sort) {
            AdLogUtil.log(plat, "-", adId, "fullScreen-loadSuccess");
            bidLoadingCount--;
            if (bestPlat.equals("destroy")) {
            } else {
                // Same best-price takeover as in dataCallback, but the winner is marked as a bid.
                if (sort > bestEcpm) {
                    previousPlat = bestPlat;
                    previousEcpm = bestEcpm;
                    setPreviousBidding(bestBidding);
                    setBestBidding(true);
                    previousAdId = bestAdId;
                    bestEcpm = sort;
                    bestPlat = plat;
                    bestAdId = adId;
                }
                if (isTimeOut) {
                    return;
                }
                // Settle only when every bid entry has been started and none is in flight.
                if (bidLoadingCount <= 0 && loadBidSize >= bidSize) {
                    listenerProxy.onLoad();
                } else {
                    // Other bids are still pending or entries remain, so resume the bid list in
                    // case the loop stopped early.
                    handler.post(loadBidTask);
                }
            }
        }

        @Override
        public void onError(String plat, String adId) {
            bidLoadingCount--;
            if (bestPlat.equals("destroy")) {
            } else {
                if (isTimeOut) {
                    return;
                }
                if (bidLoadingCount <= 0 && loadBidSize >= bidSize) {
                    listenerProxy.onLoad();
                } else {
                    handler.post(loadBidTask);
                }
            }
        }
    };


    /**
     * biddingResult runs first (at most once per load), so win and loss notices precede display.
     * The winner is looked up by bestAdId in the map for its platform.
     */
    public void showAd(Activity activity) {
        if (bestPlat.equals("destroy")) {
        } else {
            biddingResult();
            AdLogUtil.logAppend(new StringBuilder().append(bestPlat).append("-"), bestAdId, "fullScreen-show");
            // An empty bestPlat means no ad loaded or it was already shown. CJ-10007 then goes
            // straight to the caller's listener, bypassing the resultSent guard.
            if (bestPlat != null && !bestPlat.equals("")) {
                switch (bestPlat) {
                    case "csj":

                        TTFullScreenVideoAd csjAd = csjAds.get(bestAdId).fullScreenVideoAd;
                        if (csjAd != null) {
                            csjAd.showFullScreenVideoAd(activity);
                        }
                        break;
                    case "gdt":
                        UnifiedInterstitialAD gdtAd = gdtAds.get(bestAdId).interstitialAd;
                        if (gdtAd != null) {
                            gdtAd.showFullScreenAD(activity);
                        }
                        break;
                    case "ks":
                        KsFullScreenVideoAd ksAd = ksAds.get(bestAdId).fullScreenVideoAd;
                        if (ksAd != null) {
                            ksAd.showFullScreenVideoAd(activity, new KsVideoPlayConfig.Builder().build());
                        }
                        break;
                    case "bd":
                        FullScreenVideoAd baiduAd = baiduAds.get(bestAdId).fullScreenVideoAd;
                        if (baiduAd != null) {
                            baiduAd.show();
                        }
                        break;
                    case "sig":
                        WindNewInterstitialAd sigAd = sigmobAds.get(bestAdId).interstitialAd;

                        if (sigAd != null) {
                            sigAd.show(null);
                        }
                        break;

                }

                // Clearing bestPlat makes isValid false and sends a second showAd call to the
                // CJ-10007 branch. A platform with no case above is cleared without showing
                // anything.
                bestPlat = "";
            } else {
                listener.onError("CJ-10007", "请先确认load成功，再进行展示");
            }
        }
    }

    // 记录加载中的广告数量
    public final void addLoading(boolean isBid) {
        if (isBid) {
            bidLoadingCount++;
        } else {
            dataLoadingCount++;
        }
    }

    /**
     * Counts the load first, then posts a BaiduLoader to SdkConfig.mainHandler; the loader reads
     * the video's fields when it runs.
     */
    public final void loadBaidu(String slotId, int sort, boolean isBid, LoadCallback callback) {
        addLoading(isBid);
        SdkConfig.mainHandler.post(new BaiduLoader(this, slotId, isBid, sort, callback));
    }

    /**
     * Turns a config JSON into the two entry lists and the load settings, then posts loadDataTask
     * and loadBidTask. If the SDK is not initialized, the code is not 1, or the JSON does not
     * parse, it stores an error code and posts both error tasks instead.
     */
    public final void parseResponse(String ads, String rId) {
        if (!SdkConfig.initialized) {
            errorCode = "CJ-10005";
            errorMessage = "请检查初始化是否成功";
            SdkConfig.mainHandler.post(errorbidTask);
            SdkConfig.mainHandler.post(errorDataTask);
            return;
        }
        try {
            JSONObject object = new JSONObject(ads);
            int code = object.optInt("code");
            String msg = object.optString("message");
            if (code == 1) {
                dataArray = object.optJSONArray("data");
                bidArray = object.optJSONArray("bid");
                // A non-empty rId, from the network path, is used. Cached configs pass "" and
                // reuse the "rId" stored in the JSON.
                if (!rId.equals("")) {
                    requestId = rId;
                } else {
                    requestId = object.optString("rId");
                }
                // Window size for each list. A missing or non-positive "con" falls back to 6.
                EndLoad = object.optInt("con");
                if (EndLoad < 1) {
                    EndLoad = 6;
                }
                simState = object.optInt("lns");
                // The discount in ten-thousandths, used by loadAds and biddingResult; 0 means no
                // discount.
                bidDiscount = object.optInt("mId");
                loadTimeOut = object.optInt("load");
                if (loadTimeOut < 100) {
                    loadTimeOut = 10000;
                }
                // Missing arrays count as empty. loadAds and loadBidTask then have nothing to
                // start and go straight to their fill-failure checks.
                DataSize = dataArray == null ? 0 : dataArray.length();
                bidSize = bidArray == null ? 0 : bidArray.length();
                CacheUtil.log("fullScreen-http", requestId + "-" + EndLoad);
                handler.post(loadDataTask);
                handler.post(loadBidTask);
            } else {
                // The server code is kept in the error code, so code 3 becomes "CJ-3".
                errorCode = "CJ-" + code;
                errorMessage = msg;
                SdkConfig.mainHandler.post(errorbidTask);
                SdkConfig.mainHandler.post(errorDataTask);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            errorCode = "CJ-10002";
            errorMessage = "数据解析失败";
            SdkConfig.mainHandler.post(errorbidTask);
            SdkConfig.mainHandler.post(errorDataTask);
        }
    }


    /**
     * Counts the load, then posts a KsLoader that also carries the entry's "token" value.
     */
    public final void loadKs(String id, String bidAdm, int price, boolean isBid, LoadCallback callback) {
        addLoading(isBid);
        SdkConfig.mainHandler.post(new KsLoader(this, id, isBid, bidAdm, price, callback));
    }

    /**
     * Counts the load, then posts a GdtLoader to SdkConfig.mainHandler.
     */
    public final void loadGdt(String posID, int sort, boolean isBid, LoadCallback callback) {
        addLoading(isBid);
        SdkConfig.mainHandler.post(new GdtLoader(this, posID, isBid, sort, callback));
    }

    /**
     * Counts the load, then posts a SigmobLoader to SdkConfig.mainHandler.
     */
    public final void loadSigmob(String id, int sort, boolean isBid, LoadCallback callback) {
        addLoading(isBid);
        SdkConfig.mainHandler.post(new SigmobLoader(this, id, isBid, sort, callback));
    }

    /**
     * Inline version of the loader pattern. It counts the load, then on SdkConfig.mainHandler
     * reuses or creates the slot's CsjAdHolder, arms a 2000 ms timeout, reports the request and
     * loads through TTAdSdk with CsjLoadListener. This holder's bidding flag is never set here.
     */
    public final void loadCsj(final String posId, final int sort, final boolean isBid, final LoadCallback callback) {
        addLoading(isBid);
        SdkConfig.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (csjAds.get(posId) == null) {
                    csjAds.put(posId, new CsjAdHolder());
                }
                CsjAdHolder holder = csjAds.get(posId);
                holder.discount = bidDiscount;
                holder.price = sort;
                Activity hostActivity = activity;
                String cjAdId = adId;
                String loadRequestId = requestId;
                CJFullListener listener = listenerProxy;
                holder.adId = posId;
                holder.adId = posId;
                holder.loadCallback = callback;
                holder.requestId = loadRequestId;
                holder.scene = "fullScreen";
                //超时处理
                Message message = AdLogUtil.obtainMessage(false, holder.timeoutWhat, posId);
                message.obj = posId;
                holder.timeoutHandler.sendMessageDelayed(message, 2000L);
                holder.init();
                CacheUtil.logDetail(AdLogUtil.buildString(new StringBuilder(), holder.scene, "-load"), holder.platform + "-" + posId);
                //创建全屏广告请求
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(posId)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build();
                AdReporter.reportRequest(holder.platform, posId, loadRequestId);
                //创建TTAdNative对象并加载
                TTAdSdk.getAdManager().createAdNative(hostActivity)
                        .loadFullScreenVideoAd(adSlot, new CsjLoadListener(holder, posId, loadRequestId, callback, listener, hostActivity, cjAdId));
            }
        });
    }

    public String getAdType() {
        return adType;
    }

    public int getEcpm() {
        if (bidDiscount == 0) {
            return 0;
        } else {
            return bestEcpm;
        }
    }

    /**
     * Drops every holder named in dataList except the winner (bestAdId). gdt and sig ads are
     * destroyed through their SDKs; the others are only dereferenced. A null list does nothing,
     * and entries with other platforms are left in place.
     */
    public final void releaseStaleAds(JSONArray dataList) {
        if (dataList == null) {
            return;
        }
        for (int i = 0; i < dataList.length(); i++) {
            JSONObject object = dataList.optJSONObject(i);

            String plat = object.optString("plat");

            String adId = object.optString("id");
            int pos = plat.indexOf("-");
            if (pos > 0) {
                plat = plat.substring(0, plat.indexOf("-"));
            }
            if (adId.equals(bestAdId)) {

            } else {
                switch (plat) {
                    case "csj":
                    case "gm":
                        if (csjAds.get(adId) != null) {
                            CsjAdHolder holder = csjAds.get(adId);
                            if (holder.fullScreenVideoAd != null) {
                                holder.fullScreenVideoAd = null;
                            }
                            csjAds.remove(adId);
                        }
                        break;
                    case "bd":
                        if (baiduAds.get(adId) != null) {
                            BaiduAdHolder holder = baiduAds.get(adId);
                            if (holder.fullScreenVideoAd != null) {
                                holder.fullScreenVideoAd = null;
                            }
                            baiduAds.remove(adId);
                        }
                        break;
                    case "gdt":
                        if (gdtAds.get(adId) != null) {
                            UnifiedInterstitialAD gdtAd = gdtAds.get(adId).interstitialAd;
                            if (gdtAd != null) {
                                gdtAd.destroy();
                            }
                            gdtAds.remove(adId);
                        }
                        break;
                    case "sig":
                        if (sigmobAds.get(adId) != null) {
                            WindNewInterstitialAd sigAd = sigmobAds.get(adId).interstitialAd;
                            if (sigAd != null) {
                                sigAd.destroy();
                            }
                            sigmobAds.remove(adId);
                        }
                        break;
                    case "ks":
                        if (ksAds.get(adId) != null) {
                            KsAdHolder holder = ksAds.get(adId);
                            if (holder.fullScreenVideoAd != null) {
                                holder.fullScreenVideoAd = null;
                            }
                            ksAds.remove(adId);
                        }
                        break;
                }
            }
        }
    }


    /**
     * The "destroy" marker makes callbacks, showAd and isValid ignore this object until initData
     * resets bestPlat. Every holder map is emptied, and gdt and sig ads are destroyed through
     * their SDKs first.
     */
    public void destroy() {
        bestPlat = "destroy";
        bestAdId = "";
        for (Map.Entry<String, CsjAdHolder> entry : csjAds.entrySet()) {
            CsjAdHolder holder = entry.getValue();
            if (holder.fullScreenVideoAd != null) {
                holder.fullScreenVideoAd = null;
            }
        }
        csjAds.clear();
        for (Map.Entry<String, GdtAdHolder> entry : gdtAds.entrySet()) {
            UnifiedInterstitialAD gdtAd = entry.getValue().interstitialAd;
            if (gdtAd != null) {
                gdtAd.destroy();
            }
        }
        gdtAds.clear();
        for (Map.Entry<String, KsAdHolder> entry : ksAds.entrySet()) {
            KsAdHolder holder = entry.getValue();
            if (holder.fullScreenVideoAd != null) {
                holder.fullScreenVideoAd = null;
            }
        }
        ksAds.clear();
        for (Map.Entry<String, SigAdHolder> entry : sigmobAds.entrySet()) {
            WindNewInterstitialAd sigAd = entry.getValue().interstitialAd;
            if (sigAd != null) {
                sigAd.destroy();
            }
        }
        sigmobAds.clear();
        for (Map.Entry<String, BaiduAdHolder> entry : baiduAds.entrySet()) {
            BaiduAdHolder holder = entry.getValue();
            if (holder.fullScreenVideoAd != null) {
                holder.fullScreenVideoAd = null;
            }
        }
        baiduAds.clear();
    }

    public boolean isValid() {
        return bestPlat != null && !bestPlat.equals("") && !bestPlat.equals("destroy");
    }

    /**
     * If the SDK is not initialized, the error goes straight to the given listener and no state is
     * touched.
     */
    public void loadAd(Activity activity, String adId, CJFullListener CJFullListener) {
        if (!SdkConfig.initialized) {
            CJFullListener.onError("CJ-10005", "请检查初始化是否成功");
            return;
        }
        this.activity = activity;
        this.adId = adId;
        this.listener = CJFullListener;
        // The previous load's ads are released first, then every per-load counter and flag is
        // reset.
        destroy();
        initData();
        loadStartTime = System.currentTimeMillis();
        CacheUtil.log("开始调用fullScreen", adId);
        // A cached config is parsed at once with an empty rId. The network response below is then
        // only saved for the next load.
        if (!CacheUtil.getString(activity, "ad" + this.adId).equals("")) {
            parseResponse(CacheUtil.getString(activity, AdLogUtil.builder("ad").append(this.adId).toString()), "");
        }
        // Time_outTask is a single shared instance, so any timeout still pending from an earlier
        // load is removed before this one is posted. loadTimeOut already reflects the cached
        // config, if there is one.
        SdkConfig.mainHandler.removeCallbacks(Time_outTask);
        SdkConfig.mainHandler.postDelayed(Time_outTask, loadTimeOut);

        Map<String, Object> map = new HashMap<>();
        map.put("appKey", SdkConfig.appId);
        map.put("advertId", adId);
        AdReporter.post(activity, "https://api.mediation.example/ad/map", map, new HttpCallback() {
            @Override
            public void onFailure(IOException e) {
                // A network failure is only reported when there is no cached config to load from.
                if (CacheUtil.getString(activity, AdLogUtil.builder("ad").append(CJFullScreenVideo.this.adId).toString()).equals("")) {
                    errorCode = "CJ-10001";
                    errorMessage = "网络状态较差，请稍后重试~";
                    SdkConfig.mainHandler.post(errorbidTask);
                    SdkConfig.mainHandler.post(errorDataTask);
                }
            }

            @Override
            public void onSuccess(String s) {
                // Without a cache, the fresh response is parsed with a new request id. Either way
                // it is then saved for later loads.
                if (CacheUtil.getString(activity, AdLogUtil.builder("ad").append(CJFullScreenVideo.this.adId).toString()).equals("")) {
                    parseResponse(s, SdkConfig.getRequestId());
                }
                CacheUtil.putString(activity, AdLogUtil.builder("ad").append(CJFullScreenVideo.this.adId).toString(), s);

            }
        });
    }

    /**
     * Runs once per load, on the main thread. Prices are turned back into undiscounted values: 400
     * with a discount of 2000 gives 400 / 0.8 = 500. The winner is told the previous best price,
     * and every other holder is told the winning price.
     */
    public void biddingResult() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (winPriceSent) {
                    return;
                }
                setWinPrice(true);

                int bestEcp = bestEcpm;
                int lEcpm = previousEcpm;
                if (bidDiscount != 0) {
                    lEcpm = (int) (lEcpm / ((10000 - bidDiscount) / 10000.0));
                    bestEcp = (int) (bestEcp / ((10000 - bidDiscount) / 10000.0));
                }
                SdkConfig.reportEcpm(activity, adId, bestPlat, bestEcp);
                long time = loadStartTime - System.currentTimeMillis();
                AdReporter.reportLoad(activity, adId, bidDiscount, requestId, time);
                // Each holder gets either a loss with the winning price or a win with the previous
                // price; the arguments passed differ by network.
                for (Map.Entry<String, GdtAdHolder> entry : gdtAds.entrySet()) {
                    GdtAdHolder holder = entry.getValue();
                    if (!entry.getKey().equals(bestAdId)) {
                        holder.biddingLoss(bestEcp,
                                bestBidding, bestPlat
                        );
                    } else {
                        holder.biddingWin(lEcpm);
                    }
                }
                for (Map.Entry<String, KsAdHolder> entry : ksAds.entrySet()) {
                    KsAdHolder holder = entry.getValue();
                    if (!entry.getKey().equals(bestAdId)) {
                        holder.biddingLoss(bestEcp,
                                bestPlat
                        );

                    } else {
                        holder.biddingWin(lEcpm);
                    }
                }
                for (Map.Entry<String, SigAdHolder> entry : sigmobAds.entrySet()) {
                    SigAdHolder holder = entry.getValue();
                    if (!entry.getKey().equals(bestAdId)) {
                        holder.biddingLoss(bestEcp,
                                bestPlat
                        );

                    } else {
                        holder.biddingWin(lEcpm);
                    }
                }

                for (Map.Entry<String, BaiduAdHolder> entry : baiduAds.entrySet()) {
                    BaiduAdHolder holder = entry.getValue();
                    if (!entry.getKey().equals(bestAdId)) {
                        holder.biddingLoss(bestEcp
                        );
                    } else {
                        holder.biddingWin(lEcpm);
                    }
                }
                // After the notices, holders from both lists are released, except the winner.
                releaseStaleAds(dataArray);
                releaseStaleAds(bidArray);
            }
        };
        // Runs inline when already on the main looper, otherwise it is posted to
        // SdkConfig.mainHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            SdkConfig.mainHandler.post(task);
        }
    }

    /**
     * Resets the per-load state before each load. EndLoad, simState, bidDiscount and loadTimeOut
     * are set again by parseResponse when it succeeds.
     */
    public void initData() {
        bidDiscount = 0;
        bestAdId = "";
        bestPlat = "";
        requestId = "";
        adType = "";
        previousEcpm = -1;
        bidSize = 0;
        DataSize = 0;
        bestBidding = false;
        StartLoad = 0;
        dataLoadingCount = 0;
        bidLoadingCount = 0;
        winPriceSent = false;
        backData = false;
        backBidding = false;
        bestEcpm = -1;
        loadBidSize = 0;
        resultSent = false;
        isTimeOut = false;
        // HandlerThread.getLooper returns null until the thread is alive, so the shared thread is
        // started on first use. A new handler is built for each load.
        if (SdkConfig.handlerThread.getLooper() == null) {
            SdkConfig.handlerThread.start();
        }
        handler = new Handler(SdkConfig.handlerThread.getLooper());
    }

    private void setResultSent(boolean resultSent) {
        this.resultSent = resultSent;
    }

    private void setBackBidding(boolean backBidding) {
        this.backBidding = backBidding;
    }

    private void setBackData(boolean backData) {
        this.backData = backData;
    }

    private void setWinPrice(boolean winPrice) {
        this.winPriceSent = winPrice;
    }

    private void setPreviousBidding(boolean previousBidding) {
        this.previousBidding = previousBidding;
    }

    private void setTimeOut(boolean timeOut) {
        this.isTimeOut = timeOut;
    }

    private void setBestBidding(boolean bestBidding) {
        this.bestBidding = bestBidding;
    }
}
