/*
 * Runs one splash-ad load for an advert id across many ad networks and shows the highest-priced
 * result. loadAd reads a cached or fetched JSON config. parseAdResponse splits it into a waterfall
 * list ("data") and a bid list ("bid"). loadAds and loadBidTask dispatch these on a background
 * handler, and they post per-network load tasks to the main handler. Answers come back through
 * dataListener or bidListener, which keep the best price, platform and slot id and count down
 * pending requests; innerListener decides when the load is complete, failed or timed out,
 * biddingResult settles the auction and releases losers, and showAd puts the winner into a
 * container. Calls go loadAd, then wait for onLoad, then showAd.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cj.mobile.loader.AsLoadTask;
import cj.mobile.loader.BdLoadTask;
import cj.mobile.loader.FillLoadTask;
import cj.mobile.loader.GdtLoadTask;
import cj.mobile.loader.JdLoadTask;
import cj.mobile.loader.KsLoadTask;
import cj.mobile.loader.QmLoadTask;
import cj.mobile.loader.SigLoadTask;
import cj.mobile.loader.TkLoadTask;
import cj.mobile.loader.YtLoadTask;
import cj.mobile.loader.ZyLoadTask;
import cj.mobile.platform.BaiduAdHolder;
import cj.mobile.platform.BeiZiHelper;
import cj.mobile.platform.CsjAdHolder;
import cj.mobile.platform.CsjLoadListener;
import cj.mobile.platform.GdtAdHolder;
import cj.mobile.platform.JdAdapter;
import cj.mobile.platform.KsAdHolder;
import cj.mobile.platform.OctopusAdapter;
import cj.mobile.platform.QmAdHolder;
import cj.mobile.platform.QmSplashListener;
import cj.mobile.platform.SigAdHolder;
import cj.mobile.platform.SupplyAdHolder;
import cj.mobile.platform.TkAdHolder;
import cj.mobile.platform.YtAdHolder;
import cj.mobile.supply.SupplyLayoutListener;
import cj.mobile.supply.SupplySplash;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.util.AdReporter;
import cj.mobile.util.HttpCallback;
import cj.mobile.util.LoadCallback;
import cj.mobile.util.SdkConfig;
import cj.mobile.log.AdLogUtil;
import cj.mobile.cache.CacheUtil;

import com.alliance.ssp.ad.api.SAAllianceAd;
import com.alliance.ssp.ad.api.splash.SASplashAd;
import com.anythink.splashad.api.ATSplashAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hailiang.advlib.core.IMultiAdObject;
import com.qq.e.ads.splash.SplashAD;
import com.sigmob.windad.Splash.WindSplashAD;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are written both on the background handler thread (loadAds, loadBidTask, refills) and on
 * SdkConfig.mainHandler (posted load tasks, the timeout, biddingResult); only loadAds is
 * synchronized.
 */
public class CJSplash {
    /**
     * App-supplied callbacks. Every forward in innerListener checks it for null, so a load with no
     * listener still runs but reports nothing and never sets isFinished.
     */
    public CJSplashListener listener;
    /**
     * Handler on SdkConfig.handlerThread, recreated by initData on every load; waterfall batches,
     * refills and bid dispatch run on it rather than on the main thread.
     */
    public Handler handler;
    public Context context;
    public String advertId;
    /**
     * Milliseconds before loadTimeoutTask fires. Set from config key "load", with values under 100
     * falling back to 10000; initData does not reset it, so a load without cached config uses the
     * previous value.
     */
    public int loadTimeout;
    /**
     * Config key "fp". When it is at least 1, loadAds starts one extra FillLoadTask once the
     * waterfall has nothing in flight, and the CJ-10004 error from loadAds is not raised.
     */
    public int fillNum;
    /**
     * Best price so far after the media share is applied; -1 means nothing has loaded. Only a
     * strictly greater price replaces it, so an equal later answer never takes the lead.
     */
    public int ecpm;
    /**
     * Winning platform code. Besides network codes it holds "" (nothing loaded yet, or already
     * shown) and "destroy" (after destroy), which every result callback checks before acting.
     */
    public String platform;
    /**
     * Slot id of the current winner; the key into the per-platform maps in showAd and
     * biddingResult, and the entry destroyOtherAds leaves alone.
     */
    public String slotId;
    public String adType;
    /**
     * Waterfall requests started but not yet answered; loadAds stops dispatching when it reaches
     * maxConcurrent.
     */
    public int pendingNormal;
    public JSONArray dataArray;
    /**
     * Index of the next waterfall entry; loadAds moves it past each entry before deciding what to
     * do with that entry.
     */
    public int dataIndex;
    /**
     * Waterfall entries still in play. It starts as the array length and is cut to dataIndex - 1
     * to end the waterfall early, which makes dataIndex >= dataCount and so marks the list as used
     * up.
     */
    public int dataCount;
    /**
     * Cap on waterfall requests in flight, from config key "con"; values below 1 become 6.
     */
    public int maxConcurrent;
    /**
     * Set when a final result reaches the app listener; onError and onLoad do nothing once it is
     * true.
     */
    public boolean isFinished;
    /**
     * Set by loadTimeoutTask. After that the listeners still count answers but start and report
     * nothing, and innerListener.onLoad stops waiting for pending requests.
     */
    public boolean timedOut;
    public Runnable loadTimeoutTask;
    /**
     * Last error code and message, shared by errorTask and failTask, so whichever path writes last
     * decides what the app is told.
     */
    public String errorCode;
    public String errorMsg;
    /**
     * normalFailed and bidFailed mark the waterfall and bid paths as failed; errorTask and
     * failTask report only when both are set.
     */
    public boolean normalFailed;
    public boolean bidFailed;
    public Runnable errorTask;
    public Runnable failTask;
    public Runnable loadBatchTask;
    /**
     * Wall-clock millis taken at loadAd, used in the timing report from biddingResult.
     */
    public long startTime;
    public String requestId;
    /**
     * Media share in parts per ten thousand, from config key "mId"; 0 turns off price scaling in
     * loadAds and biddingResult.
     */
    public int mediaShare;
    /**
     * Internal listener that decides completion; CsjLoadListener and the result callbacks call it
     * instead of the app listener.
     */
    public CJSplashListener innerListener;
    /**
     * Result callback for waterfall and fill requests; it updates the winner with bidFlag false
     * and counts down pendingNormal.
     */
    public final LoadCallback dataListener;
    public int adWidth;
    public int adHeight;
    /**
     * Bid entries from config key "bid"; bidIndex is the next one to dispatch and bidCount their
     * total.
     */
    public JSONArray bidArray;
    public int bidCount;
    public int bidIndex;
    public Runnable loadBidTask;
    /**
     * Result callback for bid requests; it counts down pendingBackup and marks new winners with
     * bidFlag true.
     */
    public final LoadCallback bidListener;
    /**
     * Holder shown when the winning platform is "sup"; in this class it is only read, by showAd.
     */
    public SupplyAdHolder bidAd;
    /**
     * Runner-up record: when a new leader appears, the old leader's price, platform, slot id and
     * bid flag move into the prev fields. prevEcpm is the price handed to the winner in
     * biddingSuccess.
     */
    public int prevEcpm;
    /**
     * Bid requests started but not yet answered.
     */
    public int pendingBackup;
    public boolean prevFlag;
    /**
     * True when the current winner came from the bid list; passed to the gdt holders in
     * biddingFail.
     */
    public boolean bidFlag;
    public String prevPlatform;
    public String prevSlotId;
    /**
     * Makes biddingResult do its work at most once per load.
     */
    public boolean biddingStarted;
    /**
     * Set when the single fill request has been started, so loadAds never starts a second one in
     * the same load.
     */
    public boolean cacheDone;
    /**
     * Holders per network, keyed by slot id. loadCsjAd fills gmAds for both "csj" and "gm"; showAd
     * and biddingResult read the maps, and destroyOtherAds and destroy empty them.
     */
    public Map<String, CsjAdHolder> gmAds;
    /**
     * Config key "lns", 1 before any config is parsed. When it is 0 and SdkConfig.simState is 0,
     * "gdt" entries are skipped in both lists.
     */
    public int simFlag;
    public Map<String, GdtAdHolder> gdtAds;
    public Map<String, KsAdHolder> ksAds;
    public Map<String, SigAdHolder> sigAds;
    public Map<String, BaiduAdHolder> bdAds;
    public Map<String, QmAdHolder> qmAds;
    public Map<String, BeiZiHelper> asAds;
    public Map<String, YtAdHolder> ytAds;
    public Map<String, JdAdapter> jdAds;
    public Map<String, TkAdHolder> tkAds;
    public Map<String, OctopusAdapter> zyAds;

    /**
     * Builds the listeners and tasks once; they read the instance fields when they run, so the
     * same objects serve every later loadAd.
     */
    public CJSplash() {
        this.simFlag = 1;
        innerListener = new CJSplashListener() {
            @Override
            public void onClick() {
                if (CJSplash.this.listener != null) {
                    CJSplash.this.listener.onClick();
                }
            }

            @Override
            public void onClose() {
                if (CJSplash.this.listener != null) {
                    CJSplash.this.listener.onClose();
                }
            }

            @Override
            public void onError(String error, String message) {
                // Only the first error while unfinished gets through. biddingResult runs first so
                // loaded holders still get their loss notices.
                if (!CJSplash.this.isFinished) {
                    CJSplash.this.biddingResult();
                    if (CJSplash.this.listener != null) {
                        // isFinished is set before the callback, so a result arriving during the
                        // app's handler is not reported a second time.
                        CJSplash.setFinished(CJSplash.this, true);
                        CJSplash.this.listener.onError(error, message);
                    }
                }
            }

            @Override
            public void onLoad() {
                // Wait until every pending request has answered, unless the load timed out
                if ((CJSplash.this.pendingNormal > 0 || CJSplash.this.pendingBackup > 0) && !CJSplash.this.timedOut) {
                    return;
                }
                // Finish only when both lists are used up (dataIndex >= dataCount and bidIndex >=
                // bidCount) or the timeout fired; otherwise entries remain and their answers will
                // call this again.
                if ((CJSplash.this.dataIndex >= CJSplash.this.dataCount && CJSplash.this.bidIndex >= CJSplash.this.bidCount) || CJSplash.this.timedOut) {
                    if (CJSplash.this.isFinished) {
                        return;
                    }
                    // Every request has answered and none gave a price: report the fill failure
                    // through onError, which also marks the load finished.
                    if (CJSplash.this.ecpm < 0) {
                        CJSplash.this.errorCode = "CJ-10004";
                        CJSplash.this.errorMsg = "广告填充失败，请稍后尝试~";
                        innerListener.onError(CJSplash.this.errorCode, CJSplash.this.errorMsg);
                    } else {
                        // A price exists, so settle the auction and release losing holders before
                        // telling the app the load succeeded.
                        CJSplash.this.biddingResult();
                        if (CJSplash.this.listener != null) {
                            CJSplash.setFinished(CJSplash.this, true);
                            CJSplash.this.listener.onLoad();
                        }
                    }
                }
            }

            @Override
            public void onShow() {
                if (CJSplash.this.listener != null) {
                    CJSplash.this.listener.onShow();
                }
            }
        };
        // Defaults until parseAdResponse replaces them; the config falls back to these same
        // numbers when its values are out of range.
        loadTimeout = 10000;
        timedOut = false;
        gmAds = new HashMap<String, CsjAdHolder>();
        gdtAds = new HashMap<String, GdtAdHolder>();
        ksAds = new HashMap<String, KsAdHolder>();
        sigAds = new HashMap<String, SigAdHolder>();
        bdAds = new HashMap<String, BaiduAdHolder>();
        qmAds = new HashMap<String, QmAdHolder>();
        asAds = new HashMap<String, BeiZiHelper>();
        ytAds = new HashMap<String, YtAdHolder>();
        jdAds = new HashMap<String, JdAdapter>();
        tkAds = new HashMap<String, TkAdHolder>();
        zyAds = new HashMap<String, OctopusAdapter>();
        // -1 means no price yet; any answered price, even 0, beats it.
        ecpm = -1;
        adType = "";
        maxConcurrent = 6;
        // Posted by loadAd with the loadTimeout delay. With a price it ends the load with the best
        // answer so far, otherwise it fails with CJ-10008; timedOut stays set either way, so late
        // answers start and report nothing.
        loadTimeoutTask = new Runnable() {
            @Override
            public void run() {
                if (!CJSplash.this.isFinished) {
                    CJSplash.setTimedOut(CJSplash.this, true);
                    if (CJSplash.this.ecpm >= 0) {
                        innerListener.onLoad();
                    } else {
                        CJSplash.this.errorCode = "CJ-10008";
                        CJSplash.this.errorMsg = "加载超时";
                        innerListener.onError(CJSplash.this.errorCode, CJSplash.this.errorMsg);
                    }
                }
            }
        };
        // Marks the waterfall path failed and reports only if the bid path has failed too and the
        // load is unfinished. Errors found in loadAds and parseAdResponse arrive here.
        errorTask = new Runnable() {
            @Override
            public void run() {
                CJSplash.setNormalFailed(CJSplash.this, true);
                if (CJSplash.this.bidFailed && CJSplash.this.normalFailed && !CJSplash.this.isFinished) {
                    innerListener.onError(CJSplash.this.errorCode, CJSplash.this.errorMsg);
                }
            }
        };
        // Bid-side counterpart. It reports only when both paths failed and still nothing has a
        // price, so a waterfall win is never turned into an error by a bid failure.
        failTask = new Runnable() {
            @Override
            public void run() {
                CJSplash.setBidFailed(CJSplash.this, true);
                if (CJSplash.this.bidFailed && CJSplash.this.normalFailed && CJSplash.this.ecpm < 0) {
                    innerListener.onError(CJSplash.this.errorCode, CJSplash.this.errorMsg);
                }
            }
        };
        // Starts the first waterfall batch from the current dataIndex, with up to maxConcurrent
        // requests.
        loadBatchTask = new Runnable() {
            @Override
            public void run() {
                CJSplash.this.loadAds(CJSplash.this.dataArray, CJSplash.this.dataIndex, CJSplash.this.maxConcurrent);
            }
        };
        // Dispatches every remaining bid entry in one pass with no concurrency cap. bidListener
        // posts this task again after an answer; by then bidIndex has reached bidCount, so only
        // the final no-price check below runs.
        loadBidTask = new Runnable() {
            @Override
            public void run() {
                final JSONArray bid = CJSplash.this.bidArray;
                int i = CJSplash.this.bidIndex;
                // Without a Context no bid can be loaded, so the bid path fails through failTask.
                if (CJSplash.this.context == null) {
                    CJSplash.this.errorCode = "CJ-10006";
                    CJSplash.this.errorMsg = "Context为null";
                    SdkConfig.mainHandler.post(CJSplash.this.failTask);
                    return;
                }
                while (i < CJSplash.this.bidCount) {
                    final JSONObject jsonObject = bid.optJSONObject(i);
                    // bidIndex moves past the entry before it is examined, so a skipped or unknown
                    // entry is still consumed.
                    i = CJSplash.this.bidIndex = i + 1;
                    String pl = jsonObject.optString("plat");
                    int sort = jsonObject.optInt("sort");
                    final String id = jsonObject.optString("id");
                    // The part from the first "-" on is dropped, so "ks-2" is handled as "ks"; a
                    // leading "-" (index 0) leaves the name unchanged.
                    if (pl.indexOf("-") > 0) {
                        pl = pl.substring(0, pl.indexOf("-"));
                    }
                    String token = jsonObject.optString("token");
                    // Each known platform with a non-empty id and an initialised SDK counts a
                    // pending bid and posts its load task with isBid true and bidListener; any
                    // other entry only logs and moves on.
                    switch (pl) {
                        default: {
                            AdLogUtil.print("splash----", pl, "不在正规渠道内，请联系广告商且提供log日志");
                            continue;
                        }
                        case "gdt": {
                            // "gdt" is skipped when both the config flag and the SIM state read 0.
                            if (CJSplash.this.simFlag == 0 && SdkConfig.simState == 0) {
                                AdLogUtil.print("splash----", pl, "无手机卡，跳过");
                                continue;
                            }
                            if (!TextUtils.isEmpty(id) && SdkConfig.gdtInit) {
                                final String gdtSlot = id.trim();
                                CJSplash.this.addPending(true);
                                SdkConfig.mainHandler.post(new GdtLoadTask(CJSplash.this, gdtSlot, true, sort, CJSplash.this.bidListener));
                                continue;
                            }
                            AdLogUtil.print("splash----", pl, "未初始化，跳过");
                            continue;
                        }
                        case "tk": {
                            if (!TextUtils.isEmpty(id) && SdkConfig.tkInit) {
                                final String tkSlot = id.trim();
                                CJSplash.this.addPending(true);
                                SdkConfig.mainHandler.post(new TkLoadTask(CJSplash.this, tkSlot, true, sort, CJSplash.this.bidListener));
                                continue;
                            }
                            AdLogUtil.print("splash----", pl, "未初始化，跳过");
                            continue;
                        }
                        case "zy": {
                            if (!TextUtils.isEmpty(id) && SdkConfig.zyInit) {
                                final String zySlot = id.trim();
                                CJSplash.this.addPending(true);
                                SdkConfig.mainHandler.post(new ZyLoadTask(CJSplash.this, zySlot, true, sort, CJSplash.this.bidListener));
                                continue;
                            }
                            AdLogUtil.print("splash----", pl, "未初始化，跳过");
                            continue;
                        }
                        case "yt": {
                            if (!TextUtils.isEmpty(id) && SdkConfig.ytInit) {
                                final String ytSlot = id.trim();
                                CJSplash.this.addPending(true);
                                SdkConfig.mainHandler.post(new YtLoadTask(CJSplash.this, ytSlot, true, sort, CJSplash.this.bidListener));
                                continue;
                            }
                            AdLogUtil.print("splash----", pl, "未初始化，跳过");
                            continue;
                        }
                        case "qm": {
                            if (!TextUtils.isEmpty(id) && SdkConfig.qmInit) {
                                final String qmSlot = id.trim();
                                CJSplash.this.addPending(true);
                                SdkConfig.mainHandler.post(new QmLoadTask(CJSplash.this, qmSlot, true, sort, CJSplash.this.bidListener));
                                continue;
                            }
                            AdLogUtil.print("splash----", pl, "未初始化，跳过");
                            continue;
                        }
                        case "as": {
                            if (!TextUtils.isEmpty(id) && SdkConfig.asInit) {
                                final String bzSlot = id.trim();
                                CJSplash.this.addPending(true);
                                SdkConfig.mainHandler.post(new AsLoadTask(CJSplash.this, bzSlot, true, sort, CJSplash.this.bidListener));
                                continue;
                            }
                            AdLogUtil.print("splash----", pl, "未初始化，跳过");
                            continue;
                        }
                        case "sig": {
                            if (!TextUtils.isEmpty(id) && SdkConfig.sigInit) {
                                final String sigSlot = id.trim();
                                CJSplash.this.addPending(true);
                                SdkConfig.mainHandler.post(new SigLoadTask(CJSplash.this, sigSlot, true, sort, CJSplash.this.bidListener));
                                continue;
                            }
                            AdLogUtil.print("splash----", pl, "未初始化，跳过");
                            continue;
                        }
                        case "ks": {
                            if (!TextUtils.isEmpty(id) && SdkConfig.ksInit) {
                                final String ksSlot = id.trim();
                                CJSplash.this.addPending(true);
                                // Only the ks task receives the entry's "token".
                                SdkConfig.mainHandler.post(new KsLoadTask(CJSplash.this, ksSlot, true, token, sort, CJSplash.this.bidListener));
                                continue;
                            }
                            AdLogUtil.print("splash----", pl, "未初始化，跳过");
                            continue;
                        }
                        case "bd": {
                            if (!TextUtils.isEmpty(id) && SdkConfig.bdInit) {
                                final String bdSlot = id.trim();
                                CJSplash.this.addPending(true);
                                SdkConfig.mainHandler.post(new BdLoadTask(CJSplash.this, bdSlot, true, sort, CJSplash.this.bidListener));
                                continue;
                            }
                            AdLogUtil.print("splash----", pl, "未初始化，跳过");
                            continue;
                        }
                        case "jd": {
                            if (!TextUtils.isEmpty(id) && SdkConfig.jdInit) {
                                final String jdSlot = id.trim();
                                CJSplash.this.addPending(true);
                                SdkConfig.mainHandler.post(new JdLoadTask(CJSplash.this, jdSlot, true, sort, CJSplash.this.bidListener));
                                continue;
                            }
                            AdLogUtil.print("splash----", pl, "未初始化，跳过");
                            continue;
                        }
                        case "csj": {
                            if (!TextUtils.isEmpty(id) && SdkConfig.csjInit) {
                                // loadCsjAd counts the pending bid itself, so there is no
                                // addPending call here.
                                CJSplash.this.loadCsjAd(id.trim(), sort, true, CJSplash.this.bidListener);
                                continue;
                            }
                            AdLogUtil.print("splash----", pl, "未初始化，跳过");
                            continue;
                        }
                        case "gm": {
                            if (!TextUtils.isEmpty(id) && SdkConfig.gmInit) {
                                // "gm" shares the csj loader and the gmAds map.
                                CJSplash.this.loadCsjAd(id.trim(), sort, true, CJSplash.this.bidListener);
                                continue;
                            }
                            AdLogUtil.print("splash----", pl, "未初始化，跳过");
                            continue;
                        }
                    }
                }
                // No bid in flight and no price from either path: fail the bid path. If bids are
                // still pending, their answers decide instead.
                if (CJSplash.this.pendingBackup <= 0 && CJSplash.this.ecpm < 0) {
                    CJSplash.this.errorCode = "CJ-10004";
                    CJSplash.this.errorMsg = "广告填充失败，请稍后尝试~";
                    SdkConfig.mainHandler.post(failTask);
                }
            }
        };
        dataListener = new LoadCallback() {
            @Override
            public void onSuccess(final String platform, final String slotId, final int ecpm) {
                AdLogUtil.printJoined(platform, "-", slotId, "splash-loadSuccess");
                // After destroy the answer is dropped before the pending count changes.
                if (CJSplash.this.platform.equals("destroy")) {
                    return;
                }
                // A strictly higher price takes the lead and the old leader becomes the runner-up.
                // Example: leader 300, answer 450 gives prevEcpm 300 and ecpm 450; a later answer
                // of 450 changes nothing.
                if (ecpm > CJSplash.this.ecpm) {
                    CJSplash.this.prevPlatform = CJSplash.this.platform;
                    CJSplash.this.prevEcpm = CJSplash.this.ecpm;
                    CJSplash.setPrevFlag(CJSplash.this, CJSplash.this.bidFlag);
                    CJSplash.setBidFlag(CJSplash.this, false);
                    CJSplash.this.prevSlotId = CJSplash.this.slotId;
                    CJSplash.this.ecpm = ecpm;
                    CJSplash.this.platform = platform;
                    CJSplash.this.slotId = slotId;
                }
                final CJSplash splash = CJSplash.this;
                --splash.pendingNormal;
                // After the timeout the count is still kept, but nothing is started or reported.
                if (CJSplash.this.timedOut) {
                    return;
                }
                // With no waterfall request left in flight after a success, the waterfall stops:
                // dataCount becomes dataIndex - 1, so no further entries are tried. Example:
                // dataIndex 4 gives dataCount 3.
                if (CJSplash.this.pendingNormal <= 0) {
                    CJSplash.this.dataCount = CJSplash.this.dataIndex - 1;
                    innerListener.onLoad();
                }
            }

            @Override
            public void onError(final String errorCode, final String errorMsg) {
                if (CJSplash.this.platform.equals("destroy")) {
                    return;
                }
                final CJSplash splash = CJSplash.this;
                --splash.pendingNormal;
                if (CJSplash.this.timedOut) {
                    return;
                }
                // A failure frees one slot. If the list is used up and nothing is pending, try to
                // finish; otherwise refill with a single entry from dataIndex on the background
                // handler.
                if (CJSplash.this.pendingNormal <= 0 && CJSplash.this.dataIndex >= CJSplash.this.dataCount) {
                    innerListener.onLoad();
                }
                else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            CJSplash.this.loadAds(CJSplash.this.dataArray, CJSplash.this.dataIndex, 1);
                        }
                    });
                }
            }
        };
        bidListener = new LoadCallback() {
            @Override
            public void onSuccess(final String platform, final String slotId, final int ecpm) {
                AdLogUtil.printJoined(platform, "-", slotId, "splash-loadSuccess");
                final CJSplash splash = CJSplash.this;
                // Unlike dataListener, the count goes down before the destroy check.
                --splash.pendingBackup;
                if (CJSplash.this.platform.equals("destroy")) {
                    return;
                }
                // Same leader rule as the waterfall, but the winner is marked as coming from the
                // bid list.
                if (ecpm > CJSplash.this.ecpm) {
                    CJSplash.this.prevPlatform = CJSplash.this.platform;
                    CJSplash.this.prevEcpm = CJSplash.this.ecpm;
                    CJSplash.setPrevFlag(CJSplash.this, CJSplash.this.bidFlag);
                    CJSplash.setBidFlag(CJSplash.this, true);
                    CJSplash.this.prevSlotId = CJSplash.this.slotId;
                    CJSplash.this.ecpm = ecpm;
                    CJSplash.this.platform = platform;
                    CJSplash.this.slotId = slotId;
                }
                if (CJSplash.this.timedOut) {
                    return;
                }
                // When the last bid answers, try to finish; otherwise re-run loadBidTask, which at
                // this point only repeats its final no-price check.
                if (CJSplash.this.pendingBackup <= 0) {
                    innerListener.onLoad();
                }
                else {
                    handler.post(CJSplash.this.loadBidTask);
                }
            }

            @Override
            public void onError(final String errorCode, final String errorMsg) {
                final CJSplash splash = CJSplash.this;
                --splash.pendingBackup;
                if (CJSplash.this.platform.equals("destroy")) {
                    return;
                }
                if (CJSplash.this.timedOut) {
                    return;
                }
                if (CJSplash.this.pendingBackup <= 0) {
                    innerListener.onLoad();
                }
                else {
                    handler.post(CJSplash.this.loadBidTask);
                }
            }
        };
    }

    /**
     * Both listeners decrement these counters, so every dispatch path (loadAds, loadBidTask,
     * loadCsjAd, loadWithListener) calls this before its request can answer.
     */
    public final void addPending(final boolean isBid) {
        if (isBid) {
            ++this.pendingBackup;
        } else {
            ++this.pendingNormal;
        }
    }

    /**
     * Marks the instance destroyed so pending callbacks are ignored, releases or nulls the loaded
     * network objects, then empties the holder maps. loadAd calls it before initData, which sets
     * platform back to "".
     */
    public void destroy() {
        this.platform = "destroy";
        this.slotId = "";
        for (final Map.Entry<String, GdtAdHolder> entry : this.gdtAds.entrySet()) {
            final GdtAdHolder holder = entry.getValue();
            holder.destroy();
        }
        for (final Map.Entry<String, CsjAdHolder> entry : this.gmAds.entrySet()) {
            final CsjAdHolder holder = entry.getValue();
            if (holder.splashAd != null) {
                holder.splashAd = null;
            }
        }
        for (final Map.Entry<String, KsAdHolder> entry : this.ksAds.entrySet()) {
            final KsAdHolder holder = entry.getValue();
            if (holder.splashView != null) {
                holder.splashAd = null;
                holder.splashView = null;
            }
        }
        for (final Map.Entry<String, SigAdHolder> entry : this.sigAds.entrySet()) {
            final WindSplashAD splash = entry.getValue().splashAD;
            if (splash != null) {
                splash.destroy();
            }
        }
        for (final Map.Entry<String, BaiduAdHolder> entry : this.bdAds.entrySet()) {
            final SplashAd ad = entry.getValue().splashAd;
            if (ad != null) {
                ad.destroy();
            }
        }
        for (final Map.Entry<String, QmAdHolder> entry : this.qmAds.entrySet()) {
            final QmAdHolder holder = entry.getValue();
            holder.destroy();
        }
        for (final Map.Entry<String, YtAdHolder> entry : this.ytAds.entrySet()) {
            final SASplashAd ad = entry.getValue().splashAd;
            if (ad != null) {
                ad.destroy();
            }
        }
        for (final Map.Entry<String, JdAdapter> entry : this.jdAds.entrySet()) {
            final JdAdapter adapter = entry.getValue();
            if (adapter.jadSplash != null) {
                adapter.jadSplash.destroy();
            }
            adapter.jadSplash = null;
            if (adapter.splashView != null) {
                adapter.splashView = null;
            }
        }
        for (final Map.Entry<String, OctopusAdapter> entry : this.zyAds.entrySet()) {
            final com.octopus.ad.SplashAd ad = entry.getValue().splashAd;
            if (ad != null) {
                ad.destroy();
            }
        }
        // The maps are emptied only after all the loops above, so none of them is changed while it
        // is being iterated.
        this.gdtAds.clear();
        this.gmAds.clear();
        this.ksAds.clear();
        this.sigAds.clear();
        this.bdAds.clear();
        this.qmAds.clear();
        this.jdAds.clear();
        this.zyAds.clear();
    }

    /**
     * Shows the winner of the last load in container. It returns silently after destroy and
     * reports CJ-10007 through innerListener when no platform is set; innerListener passes that
     * error on only while isFinished is false.
     */
    public void showAd(final Activity activity, final ViewGroup container) {
        if (this.platform.equals("destroy")) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        // Settles the auction if the load path has not. This releases non-winning holders but
        // keeps the entry matching slotId, which the lookups below need; on the main thread it
        // runs synchronously.
        biddingResult();
        AdLogUtil.printAppended(new StringBuilder().append(platform).append("-"), slotId, "splash-show");
        String s = platform;
        if (s == null || s.equals("")) {
            innerListener.onError("CJ-10007", "请先确认load成功，再进行展示");
            return;
        }
        // Each case looks up the winner's holder by slotId. Some cases add a ready view to the
        // container after removeAllViews, and others hand the container to the network object to
        // show itself.
        switch (platform) {
            case "gdt": {
                final SplashAD splashAd = this.gdtAds.get(slotId).splashAD;
                if (splashAd != null) {
                    splashAd.showAd(container);
                    break;
                }
                break;
            }
            case "csj":
            case "gm": {
                final CsjAdHolder csj = this.gmAds.get(slotId);
                if (csj.splashAd != null) {
                    container.removeAllViews();
                    container.addView(csj.splashAd.getSplashView());
                    break;
                }
                break;
            }
            case "ks": {
                final KsAdHolder ks = this.ksAds.get(slotId);
                if (ks.splashView != null) {
                    container.removeAllViews();
                    container.addView(ks.splashView);
                    break;
                }
                break;
            }
            case "sig": {
                final WindSplashAD splashAD = this.sigAds.get(this.slotId).splashAD;
                if (splashAD != null) {
                    splashAD.show(container);
                    break;
                }
                break;
            }
            case "bd": {
                final BaiduAdHolder baiduAdHolder = this.bdAds.get(this.slotId);
                final SplashAd splashAd = baiduAdHolder.splashAd;
                if (splashAd != null) {
                    splashAd.show(container);
                    break;
                }
                CacheUtil.logDebug(baiduAdHolder.tag, "bd-ad=null");
                break;
            }
            case "qm": {
                final QmAdHolder qm = this.qmAds.get(this.slotId);
                final IMultiAdObject multiAdObject = qm.adObject;
                if (multiAdObject != null) {
                    multiAdObject.showSplashView(container, new QmSplashListener(qm, container));
                    break;
                }
                break;
            }
            case "as": {
                final BeiZiHelper beiZi = this.asAds.get(this.slotId);
                final com.beizi.fusion.SplashAd splashAd = beiZi.splashAd;
                if (splashAd != null) {
                    splashAd.show(container);
                    break;
                }
                break;
            }
            case "yt": {
                final SAAllianceAd saAllianceAd = this.ytAds.get(this.slotId).allianceAd;
                if (saAllianceAd != null) {
                    saAllianceAd.showSplash(container);
                    break;
                }
                break;
            }
            case "tk": {
                final ATSplashAd atSplashAd = this.tkAds.get(this.slotId).splashAd;
                if (atSplashAd != null) {
                    atSplashAd.show(activity, container);
                    break;
                }
                break;
            }
            case "zy": {
                final com.octopus.ad.SplashAd splashAd = this.zyAds.get(this.slotId).splashAd;
                if (splashAd != null) {
                    splashAd.showAd(container);
                    break;
                }
                break;
            }
            case "jd": {
                final View view = this.jdAds.get(this.slotId).splashView;
                if (view != null) {
                    container.addView(view);
                    break;
                }
                break;
            }
            // "sup" is served from bidAd, not from a map. The layout listener is attached before
            // the view is added, so it sees the first layout pass.
            case "sup": {
                final SupplySplash supplySplash = this.bidAd.splash;
                if (supplySplash != null && supplySplash.view != null) {
                    supplySplash.view.getViewTreeObserver().addOnGlobalLayoutListener(new SupplyLayoutListener(supplySplash));
                    container.removeAllViews();
                    container.addView(supplySplash.view);
                    break;
                }
                break;
            }
        }
        // Clearing platform makes isValid false and sends a second showAd down the CJ-10007 path.
        this.platform = "";
    }

    /**
     * Releases and removes the holder for each entry of array whose id differs from the winning
     * slotId, skipping unknown platforms and entries with no holder. Platform names get the same
     * "-" suffix stripping as at load time. biddingResult calls it for both the waterfall and bid
     * arrays.
     */
    public final void destroyOtherAds(final JSONArray array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); ++i) {
            final JSONObject object = array.optJSONObject(i);
            String platform = object.optString("plat");
            final String slotId = object.optString("id");
            if (platform.indexOf("-") > 0) {
                platform = platform.substring(0, platform.indexOf("-"));
            }
            // Matching is by id alone, so an entry sharing the winner's slot id is kept whatever
            // its platform.
            if (slotId.equals(this.slotId)) {
                continue;
            }
            switch (platform) {
                default: {
                    continue;
                }
                case "gdt": {
                    if (this.gdtAds.get(slotId) == null) {
                        continue;
                    }
                    final GdtAdHolder holder = this.gdtAds.get(slotId);
                    holder.destroy();
                    this.gdtAds.remove(slotId);
                    continue;
                }
                case "tk": {
                    if (this.tkAds.get(slotId) == null) {
                        continue;
                    }
                    final TkAdHolder tkAdHolder = this.tkAds.get(slotId);
                    tkAdHolder.splashAd = null;
                    tkAdHolder.listener = null;
                    this.tkAds.remove(slotId);
                    continue;
                }
                case "zy": {
                    if (this.zyAds.get(slotId) == null) {
                        continue;
                    }
                    final com.octopus.ad.SplashAd splashAd = this.zyAds.get(slotId).splashAd;
                    if (splashAd != null) {
                        splashAd.destroy();
                    }
                    this.zyAds.remove(slotId);
                    continue;
                }
                case "as": {
                    if (this.asAds.get(slotId) == null) {
                        continue;
                    }
                    final BeiZiHelper beiZiHelper = this.asAds.get(slotId);
                    if (beiZiHelper.splashAd != null) {
                        beiZiHelper.splashAd = null;
                    }
                    this.asAds.remove(slotId);
                    continue;
                }
                case "yt": {
                    if (this.ytAds.get(slotId) == null) {
                        continue;
                    }
                    final SASplashAd saSplashAd = this.ytAds.get(slotId).splashAd;
                    if (saSplashAd != null) {
                        saSplashAd.destroy();
                    }
                    this.ytAds.remove(slotId);
                    continue;
                }
                case "qm": {
                    if (this.qmAds.get(slotId) == null) {
                        continue;
                    }
                    final QmAdHolder qmAdHolder = this.qmAds.get(slotId);
                    qmAdHolder.destroy();
                    this.qmAds.remove(slotId);
                    continue;
                }
                case "jd": {
                    if (this.jdAds.get(slotId) == null) {
                        continue;
                    }
                    final JdAdapter jdAdapter = this.jdAds.get(slotId);
                    if (jdAdapter.jadSplash != null) {
                        jdAdapter.jadSplash.destroy();
                    }
                    jdAdapter.jadSplash = null;
                    if (jdAdapter.splashView != null) {
                        jdAdapter.splashView = null;
                    }
                    this.jdAds.remove(slotId);
                    continue;
                }
                case "sig": {
                    if (this.sigAds.get(slotId) == null) {
                        continue;
                    }
                    final WindSplashAD windSplashAD = this.sigAds.get(slotId).splashAD;
                    if (windSplashAD != null) {
                        windSplashAD.destroy();
                    }
                    this.sigAds.remove(slotId);
                    continue;
                }
                case "ks": {
                    if (this.ksAds.get(slotId) == null) {
                        continue;
                    }
                    final KsAdHolder ksAdHolder = this.ksAds.get(slotId);
                    if (ksAdHolder.splashView != null) {
                        ksAdHolder.splashAd = null;
                        ksAdHolder.splashView = null;
                    }
                    this.ksAds.remove(slotId);
                    continue;
                }
                case "csj":
                case "gm": {
                    if (this.gmAds.get(slotId) == null) {
                        continue;
                    }
                    final CsjAdHolder csjAdHolder = this.gmAds.get(slotId);
                    if (csjAdHolder.splashAd != null) {
                        csjAdHolder.splashAd = null;
                    }
                    this.gmAds.remove(slotId);
                    continue;
                }
                case "bd": {
                    if (this.bdAds.get(slotId) == null) {
                        continue;
                    }
                    final SplashAd splashAd = this.bdAds.get(slotId).splashAd;
                    if (splashAd != null) {
                        splashAd.destroy();
                    }
                    this.bdAds.remove(slotId);
                    continue;
                }
            }
        }
    }

    /**
     * Dispatches up to count waterfall requests from index start, bounded by dataCount and by
     * maxConcurrent in flight. It is synchronized on the instance and writes dataIndex and
     * dataCount, which the listeners read. When nothing is in flight afterwards it starts the
     * one-time fill request or reports fill failure.
     */
    public final synchronized void loadAds(final JSONArray array, final int start, int count) {
        // Without a Context the waterfall path fails at once through errorTask.
        if (this.context == null) {
            this.errorCode = "CJ-10006";
            this.errorMsg = "Context为null";
            SdkConfig.mainHandler.post(this.errorTask);
            return;
        }
        int next;
        // Each skipped entry widens the window by one so that up to count requests are started
        for (int pos = start; pos < start + count && this.dataCount - 1 >= pos; pos = next) {
            final JSONObject jsonObject = array.optJSONObject(pos);
            next = this.dataIndex = pos + 1;
            String platform = jsonObject.optString("plat");
            final int sort = jsonObject.optInt("sort");
            final String id = jsonObject.optString("id");
            if (platform.indexOf("-") > 0) {
                platform = platform.substring(0, platform.indexOf("-"));
            }
            int ecpm;
            // A second scaling step, undoing this one, happens in biddingResult before prices are
            // reported.
            if (this.mediaShare != 0) {
                // The server price ("sort") is scaled down by the media share, with mediaShare read
                // as parts per ten thousand. For example, mediaShare 2000 and sort 500 give (10000 -
                // 2000) * 500 / 10000 = 400. The cast truncates, so sort 333 gives 266, not 266.4.
                ecpm = (int) ((10000.0 - this.mediaShare) * sort / 10000.0);
            } else {
                ecpm = sort;
            }
            // A price below the current leader ends the waterfall: dataCount is cut to dataIndex -
            // 1, that is to pos, so this entry and all later ones are dropped (leader 400, entry
            // 300). If this is the call's first entry, no request started here will trigger
            // completion, so onLoad is called directly.
            if (ecpm < this.ecpm) {
                CacheUtil.logDebug("splash", "已有更高价格：" + platform + "-" + id);
                this.dataCount = this.dataIndex - 1;
                if (pos == start) {
                    this.innerListener.onLoad();
                }
                return;
            }
            final String token = jsonObject.optString("token");
            // Each known platform with a non-empty id and an initialised SDK counts a pending
            // waterfall request and posts its task with isBid false; otherwise count grows by one.
            switch (platform) {
                default: {
                    // Skipping widens the window: with start 0 and count 6, two skipped entries
                    // let the loop run through pos 7, so six requests can still start.
                    ++count;
                    AdLogUtil.print("splash----", platform, "未匹配的广告源类型");
                    break;
                }
                case "tk": {
                    if (!TextUtils.isEmpty(id) && SdkConfig.tkInit) {
                        final String tkSlot = id.trim();
                        this.addPending(false);
                        SdkConfig.mainHandler.post(new TkLoadTask(this, tkSlot, false, sort, dataListener));
                        break;
                    }
                    ++count;
                    AdLogUtil.print("splash----", platform, "未初始化，跳过");
                    break;
                }
                case "zy": {
                    if (!TextUtils.isEmpty(id) && SdkConfig.zyInit) {
                        final String zySlot = id.trim();
                        this.addPending(false);
                        SdkConfig.mainHandler.post(new ZyLoadTask(this, zySlot, false, sort, dataListener));
                        break;
                    }
                    ++count;
                    AdLogUtil.print("splash----", platform, "未初始化，跳过");
                    break;
                }
                case "yt": {
                    if (!TextUtils.isEmpty(id) && SdkConfig.ytInit) {
                        final String ytSlot = id.trim();
                        this.addPending(false);
                        SdkConfig.mainHandler.post(new YtLoadTask(this, ytSlot, false, sort, dataListener));
                        break;
                    }
                    ++count;
                    AdLogUtil.print("splash----", platform, "未初始化，跳过");
                    break;
                }
                case "as": {
                    if (!TextUtils.isEmpty(id) && SdkConfig.asInit) {
                        final String bzSlot = id.trim();
                        this.addPending(false);
                        SdkConfig.mainHandler.post(new AsLoadTask(this, bzSlot, false, sort, dataListener));
                        break;
                    }
                    ++count;
                    AdLogUtil.print("splash----", platform, "未初始化，跳过");
                    break;
                }
                case "qm": {
                    if (!TextUtils.isEmpty(id) && SdkConfig.qmInit) {
                        final String qmSlot = id.trim();
                        this.addPending(false);
                        SdkConfig.mainHandler.post(new QmLoadTask(this, qmSlot, false, sort, dataListener));
                        break;
                    }
                    ++count;
                    AdLogUtil.print("splash----", platform, "未初始化，跳过");
                    break;
                }
                case "sig": {
                    if (!TextUtils.isEmpty(id) && SdkConfig.sigInit) {
                        final String sigSlot = id.trim();
                        this.addPending(false);
                        SdkConfig.mainHandler.post(new SigLoadTask(this, sigSlot, false, sort, dataListener));
                        break;
                    }
                    ++count;
                    AdLogUtil.print("splash----", platform, "未初始化，跳过");
                    break;
                }
                case "ks": {
                    if (!TextUtils.isEmpty(id) && SdkConfig.ksInit) {
                        final String ksSlot = id.trim();
                        this.addPending(false);
                        SdkConfig.mainHandler.post(new KsLoadTask(this, ksSlot, false, token, sort, dataListener));
                        break;
                    }
                    ++count;
                    AdLogUtil.print("splash----", platform, "未初始化，跳过");
                    break;
                }
                case "jd": {
                    if (!TextUtils.isEmpty(id) && SdkConfig.jdInit) {
                        final String jdSlot = id.trim();
                        this.addPending(false);
                        SdkConfig.mainHandler.post(new JdLoadTask(this, jdSlot, false, sort, dataListener));
                        break;
                    }
                    ++count;
                    AdLogUtil.print("splash----", platform, "未初始化，跳过");
                    break;
                }
                case "bd": {
                    if (!TextUtils.isEmpty(id) && SdkConfig.bdInit) {
                        final String bdSlot = id.trim();
                        this.addPending(false);
                        SdkConfig.mainHandler.post(new BdLoadTask(this, bdSlot, false, sort, dataListener));
                        break;
                    }
                    ++count;
                    AdLogUtil.print("splash----", platform, "未初始化，跳过");
                    break;
                }
                case "csj": {
                    if (!TextUtils.isEmpty(id) && SdkConfig.csjInit) {
                        this.loadCsjAd(id.trim(), sort, false, this.dataListener);
                        break;
                    }
                    ++count;
                    AdLogUtil.print("splash----", platform, "未初始化，跳过");
                    break;
                }
                case "gm": {
                    if (!TextUtils.isEmpty(id) && SdkConfig.gmInit) {
                        this.loadCsjAd(id.trim(), sort, false, this.dataListener);
                        break;
                    }
                    ++count;
                    AdLogUtil.print("splash----", platform, "未初始化，跳过");
                    break;
                }
                case "gdt": {
                    if (this.simFlag == 0 && SdkConfig.simState == 0) {
                        ++count;
                        AdLogUtil.print("splash----", platform, "无手机卡，跳过");
                        break;
                    }
                    if (!TextUtils.isEmpty(id) && SdkConfig.gdtInit) {
                        final String gdtSlot = id.trim();
                        this.addPending(false);
                        SdkConfig.mainHandler.post(new GdtLoadTask(this, gdtSlot, false, sort, dataListener));
                        break;
                    }
                    ++count;
                    AdLogUtil.print("splash----", platform, "未初始化，跳过");
                    break;
                }
            }
            // Stop at the in-flight cap. Later answers either refill one entry at a time through
            // dataListener.onError or end the waterfall on success.
            if (this.pendingNormal >= this.maxConcurrent) {
                return;
            }
        }
        // Requests are still in flight; their answers will finish or continue the load.
        if (this.pendingNormal > 0) {
            return;
        }
        // With fill configured, the first time the waterfall runs dry one fill request is started
        // through the same dataListener.
        if (this.fillNum >= 1 && !this.cacheDone) {
            this.cacheDone = true;
            this.loadWithListener(this.dataListener);
            return;
        }
        // Fail the waterfall path only when nothing has a price, no fill is configured and every
        // entry has been consumed.
        if (this.ecpm < 0 && this.fillNum < 1 && this.dataIndex >= this.dataCount) {
            this.errorCode = "CJ-10004";
            this.errorMsg = "广告填充失败，请稍后尝试~";
            SdkConfig.mainHandler.post(this.errorTask);
        }
    }

    /**
     * Static setters for the flags, each returning the value it stores; the inner listeners and
     * tasks use them to write this instance's fields.
     */
    public static boolean setFinished(final CJSplash cjSplash, final boolean isFinished) {
        return cjSplash.isFinished = isFinished;
    }

    public static boolean setNormalFailed(final CJSplash cjSplash, final boolean normalFailed) {
        return cjSplash.normalFailed = normalFailed;
    }

    public static boolean setBidFailed(final CJSplash cjSplash, final boolean bidFailed) {
        return cjSplash.bidFailed = bidFailed;
    }

    public static boolean setPrevFlag(final CJSplash cjSplash, final boolean prevFlag) {
        return cjSplash.prevFlag = prevFlag;
    }

    public static boolean setBidFlag(final CJSplash cjSplash, final boolean bidFlag) {
        return cjSplash.bidFlag = bidFlag;
    }

    public static boolean setTimedOut(final CJSplash cjSplash, final boolean timedOut) {
        return cjSplash.timedOut = timedOut;
    }

    public static boolean setBiddingStarted(final CJSplash cjSplash, final boolean biddingStarted) {
        return cjSplash.biddingStarted = biddingStarted;
    }

    /**
     * Counts the fill request as one more waterfall request, so its answer through loadCallback
     * decrements pendingNormal like any other.
     */
    public final void loadWithListener(final LoadCallback loadCallback) {
        this.addPending(false);
        SdkConfig.mainHandler.post(new FillLoadTask(this, loadCallback));
    }

    /**
     * Loads a csj or gm slot. It counts the request at once, then on the main handler puts a new
     * CsjAdHolder under codeId, replacing any earlier one. It fills in the holder's request data,
     * queues its timeout message and starts the SDK load with CsjLoadListener.
     */
    public final void loadCsjAd(final String codeId, final int sort, final boolean isBid, final LoadCallback loadCallback) {
        // Counted before posting, so loadAds sees it in pendingNormal when it checks maxConcurrent
        // right after.
        this.addPending(isBid);
        SdkConfig.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                CJSplash.this.gmAds.put(codeId, new CsjAdHolder());
                final CsjAdHolder holder = CJSplash.this.gmAds.get(codeId);
                holder.mediaShare = CJSplash.this.mediaShare;
                // The holder keeps the raw "sort" price and the media share separately, not the
                // scaled price loadAds compares.
                holder.ecpm = sort;
                final Context ctx = CJSplash.this.context;
                final String adId = CJSplash.this.advertId;
                final String rId = CJSplash.this.requestId;
                final String id = codeId;
                final int width = CJSplash.this.adWidth;
                final int height = CJSplash.this.adHeight;
                final CJSplashListener splashListener = CJSplash.this.innerListener;
                final LoadCallback callback = loadCallback;
                holder.codeId = id;
                holder.loadCallback = callback;
                holder.requestId = rId;
                holder.adKind = "splash";
                // Timeout message for this request, delivered after 2 seconds
                final Message message = AdLogUtil.obtainMessage(false, holder.tag, id);
                message.obj = id;
                holder.handler.sendMessageDelayed(message, 2000L);
                holder.prepare();
                final AdSlot adSlot = new AdSlot.Builder().setCodeId(id).setSupportDeepLink(true).setImageAcceptedSize(width, height).build();
                CacheUtil.logDebug("splash-load", holder.platformName + "-" + id);
                AdReporter.reportLoad(holder.platformName, id, rId);
                TTAdSdk.getAdManager().createAdNative(ctx).loadSplashAd(adSlot, new CsjLoadListener(holder, id, rId, ctx, adId, splashListener), 1000);
            }
        });
    }

    /**
     * Reads the config JSON. When "code" is 1 it stores both lists and the tuning values, then
     * starts the waterfall and bid path. Any other code becomes "CJ-" plus the code with the
     * server message (code 3 gives CJ-3); malformed JSON gives CJ-10002. Each failure posts both
     * errorTask and failTask, since the combined error needs both paths marked failed.
     */
    public final void parseAdResponse(final String response, final String requestId) {
        // Nothing is parsed until the SDK reports it is initialised.
        if (!SdkConfig.initialized) {
            this.errorCode = "CJ-10005";
            this.errorMsg = "请检查初始化是否成功";
            SdkConfig.mainHandler.post(this.errorTask);
            SdkConfig.mainHandler.post(this.failTask);
            return;
        }
        try {
            final JSONObject jsonObject = new JSONObject(response);
            final int code = jsonObject.optInt("code");
            final String message = jsonObject.optString("message");
            if (code == 1) {
                this.dataArray = jsonObject.optJSONArray("data");
                this.bidArray = jsonObject.optJSONArray("bid");
                // An empty requestId, as passed for cached config, means the request id is taken
                // from the response's "rId".
                if (requestId.equals("")) {
                    this.requestId = jsonObject.optString("rId");
                }
                else {
                    this.requestId = requestId;
                }
                this.maxConcurrent = jsonObject.optInt("con");
                if (this.maxConcurrent < 1) {
                    this.maxConcurrent = 6;
                }
                this.fillNum = jsonObject.optInt("fp");
                this.simFlag = jsonObject.optInt("lns");
                this.mediaShare = jsonObject.optInt("mId");
                this.loadTimeout = jsonObject.optInt("load");
                // Timeouts under 100 ms count as unset.
                if (this.loadTimeout < 100) {
                    this.loadTimeout = 10000;
                }
                int dataCount;
                // A missing list counts as empty, so its path is used up at once.
                if (this.dataArray == null) {
                    dataCount = 0;
                }
                else {
                    dataCount = this.dataArray.length();
                }
                this.dataCount = dataCount;
                int bidCount;
                if (this.bidArray == null) {
                    bidCount = 0;
                }
                else {
                    bidCount = this.bidArray.length();
                }
                this.bidCount = bidCount;
                CacheUtil.logInfo("splash-http", this.requestId + "-" + this.maxConcurrent);
                // Both tasks go to the same background handler, so the first waterfall batch is
                // dispatched before the bid list.
                this.handler.post(this.loadBatchTask);
                this.handler.post(this.loadBidTask);
                return;
            }
            CacheUtil.logDebug("http-code", code + "--" + message);
            this.errorCode = "CJ-" + code;
            this.errorMsg = message;
            SdkConfig.mainHandler.post(this.errorTask);
            SdkConfig.mainHandler.post(this.failTask);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            this.errorCode = "CJ-10002";
            this.errorMsg = "数据解析失败";
            SdkConfig.mainHandler.post(this.errorTask);
            SdkConfig.mainHandler.post(this.failTask);
        }
    }

    /**
     * This runs once per load, guarded by biddingStarted, on the main thread. The winning slot gets
     * biddingSuccess with the runner-up price, and every other loaded slot gets biddingFail with
     * the winning price. After that, all non-winning holders are released.
     */
    public void biddingResult() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // A second call in the same load, for example from showAd after onLoad, does
                // nothing.
                if (biddingStarted) {
                    return;
                }
                setBiddingStarted(CJSplash.this, true);
                int ecpm = CJSplash.this.ecpm;
                int prevEcpm = CJSplash.this.prevEcpm;
                // Undo the media share that was applied to the prices
                if (CJSplash.this.mediaShare != 0) {
                    // Undoing the share divides by (10000 - share) / 10000 and truncates. With
                    // share 2000, 400 becomes 500, but sort 333 was scaled to 266 and comes back
                    // as 332.
                    prevEcpm = (int)(prevEcpm / ((10000.0 - CJSplash.this.mediaShare) / 10000.0));
                    ecpm = (int)(ecpm / ((10000.0 - CJSplash.this.mediaShare) / 10000.0));
                }
                // The price reported here is the winner's price with the share undone.
                SdkConfig.reportEcpm(CJSplash.this.context, CJSplash.this.advertId, CJSplash.this.platform, ecpm);
                AdReporter.reportTime(CJSplash.this.context, CJSplash.this.advertId, CJSplash.this.mediaShare, CJSplash.this.requestId, CJSplash.this.startTime - System.currentTimeMillis());
                CacheUtil.logDebug("splash", "sendTask");
                // Losers get the winning price and the winner gets the runner-up price, which is
                // -1 when only one answer had a price, since prevEcpm took the initial -1.
                for (final Map.Entry<String, GdtAdHolder> entry : gdtAds.entrySet()) {
                    final GdtAdHolder holder = entry.getValue();
                    if (!entry.getKey().equals(CJSplash.this.slotId)) {
                        holder.biddingFail(ecpm, CJSplash.this.bidFlag, CJSplash.this.platform);
                    }
                    else {
                        holder.biddingSuccess(prevEcpm);
                    }
                }
                for (final Map.Entry<String, KsAdHolder> entry : CJSplash.this.ksAds.entrySet()) {
                    final KsAdHolder holder = entry.getValue();
                    if (!entry.getKey().equals(CJSplash.this.slotId)) {
                        holder.biddingFail(ecpm, CJSplash.this.platform);
                    }
                    else {
                        holder.biddingSuccess(prevEcpm);
                    }
                }
                for (final Map.Entry<String, SigAdHolder> entry : CJSplash.this.sigAds.entrySet()) {
                    final SigAdHolder holder = entry.getValue();
                    if (!entry.getKey().equals(CJSplash.this.slotId)) {
                        holder.biddingFail(ecpm, CJSplash.this.platform);
                    }
                    else {
                        holder.biddingSuccess(prevEcpm);
                    }
                }
                for (final Map.Entry<String, BaiduAdHolder> entry : CJSplash.this.bdAds.entrySet()) {
                    final BaiduAdHolder holder = entry.getValue();
                    if (!entry.getKey().equals(CJSplash.this.slotId)) {
                        holder.biddingFail(ecpm);
                    }
                    else {
                        holder.biddingSuccess(prevEcpm);
                    }
                }
                for (final Map.Entry<String, QmAdHolder> entry : CJSplash.this.qmAds.entrySet()) {
                    final QmAdHolder holder = entry.getValue();
                    if (!entry.getKey().equals(CJSplash.this.slotId)) {
                        holder.biddingFail(ecpm, CJSplash.this.platform);
                    }
                    else {
                        holder.biddingSuccess(prevEcpm);
                    }
                }
                for (final Map.Entry<String, OctopusAdapter> entry : CJSplash.this.zyAds.entrySet()) {
                    final OctopusAdapter octopusAdapter = entry.getValue();
                    if (!entry.getKey().equals(CJSplash.this.slotId)) {
                        octopusAdapter.biddingFail(ecpm, CJSplash.this.platform);
                    }
                    else {
                        octopusAdapter.biddingSuccess(prevEcpm);
                    }
                }
                // Runs after the notifications, so holders are told their result before they are
                // released; the winner survives because its id matches slotId.
                CJSplash.this.destroyOtherAds(CJSplash.this.dataArray);
                CJSplash.this.destroyOtherAds(CJSplash.this.bidArray);
            }
        };
        // On the main looper the work runs inline, so callers such as showAd see the released maps
        // right away; on other threads it is posted to the main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            SdkConfig.mainHandler.post(task);
        }
    }

    public String getAdType() {
        return this.adType;
    }

    /**
     * When mediaShare is 0, the price is reported as 0 instead of the held value.
     */
    public int getEcpm() {
        if (this.mediaShare == 0) {
            return 0;
        }
        // Otherwise the scaled price is returned, for example 400 for sort 500 at share 2000, or
        // -1 when nothing loaded.
        return this.ecpm;
    }

    /**
     * Resets the per-load counters, flags and winner before each load. loadTimeout, fillNum,
     * maxConcurrent, simFlag and both arrays keep their previous values until parseAdResponse
     * replaces them.
     */
    public void initData() {
        this.mediaShare = 0;
        this.slotId = "";
        this.platform = "";
        this.requestId = "";
        this.adType = "";
        this.prevEcpm = -1;
        this.bidCount = 0;
        this.dataCount = 0;
        this.bidFlag = false;
        this.cacheDone = false;
        this.dataIndex = 0;
        this.pendingNormal = 0;
        this.pendingBackup = 0;
        this.biddingStarted = false;
        this.bidFailed = false;
        this.normalFailed = false;
        this.ecpm = -1;
        this.bidIndex = 0;
        this.isFinished = false;
        this.timedOut = false;
        // HandlerThread.getLooper returns null until the thread has started, so the shared thread
        // is started on first use and reused by later loads.
        if (SdkConfig.handlerThread.getLooper() == null) {
            SdkConfig.handlerThread.start();
        }
        this.handler = new Handler(SdkConfig.handlerThread.getLooper());
    }

    /**
     * True from the first priced answer until showAd or destroy clears the platform.
     */
    public boolean isValid() {
        return this.platform != null && !this.platform.equals("") && !this.platform.equals("destroy");
    }

    /**
     * Starts a new load after destroying and resetting the previous one. Cached config for the
     * advert id is parsed right away; the network response is then stored for the next load and
     * parsed only when no cache existed. The timeout is posted after the cache parse, so it uses
     * the cached "load" value when present.
     */
    public void loadAd(final Context context, final String advertId, final int adWidth, final int adHeight, final CJSplashListener listener) {
        this.context = context;
        this.advertId = advertId;
        this.listener = listener;
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        // destroy must run before initData: initData sets platform back to "", and the previous
        // load's holders have to be released first.
        this.destroy();
        this.initData();
        this.startTime = System.currentTimeMillis();
        CacheUtil.logInfo("开始调用Splash", advertId);
        if (!CacheUtil.getCache(context, "ad" + this.advertId).equals("")) {
            this.parseAdResponse(CacheUtil.getCache(context, "ad" + this.advertId), "");
        }
        // Removing first keeps a single pending timeout per instance across repeated loads.
        SdkConfig.mainHandler.removeCallbacks(this.loadTimeoutTask);
        SdkConfig.mainHandler.postDelayed(this.loadTimeoutTask, this.loadTimeout);
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("appKey", SdkConfig.appId);
        params.put("advertId", advertId);
        AdReporter.post(context, "https://api.adserver.example/ad/map", params, new HttpCallback() {
            @Override
            public void onFailure(final IOException ex) {
                // A network failure is reported only when no cached config exists; otherwise the
                // cached config has already started this load.
                if (CacheUtil.getCache(context, AdLogUtil.newBuilder("ad").append(CJSplash.this.advertId).toString()).equals("")) {
                    CJSplash.this.errorCode = "CJ-10001";
                    CJSplash.this.errorMsg = "网络状态较差，请稍后重试~";
                    SdkConfig.mainHandler.post(CJSplash.this.errorTask);
                    SdkConfig.mainHandler.post(CJSplash.this.failTask);
                }
            }

            @Override
            public void onSuccess(final String s) {
                if (CacheUtil.getCache(context, AdLogUtil.newBuilder("ad").append(CJSplash.this.advertId).toString()).equals("")) {
                    CJSplash.this.parseAdResponse(s, SdkConfig.getRequestId());
                }
                // The fresh response always replaces the cache, so the next load starts from it.
                CacheUtil.putCache(context, AdLogUtil.newBuilder("ad").append(CJSplash.this.advertId).toString(), s);
            }
        });
    }

    public void setListener(final CJSplashListener listener) {
        this.listener = listener;
    }
}
