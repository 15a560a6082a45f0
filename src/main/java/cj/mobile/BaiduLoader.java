/*
 * Loads one Baidu full-screen video slot for a CJFullScreenVideo request. loadBaidu counts the
 * load and posts this runnable to SdkConfig.mainHandler. When it runs, it finds or creates the
 * slot's holder in video.baiduAds and copies the current discount, price, request id and log tag
 * into it. It then arms a 2000 ms timeout message, reports the request and starts the SDK load.
 * The result goes through BaiduLoadListener to the holder and to the dataCallback or bidCallback
 * passed in, which update the video's shared best-price state.
 */
package cj.mobile;

import android.app.Activity;
import android.os.Message;

import cj.mobile.platform.BaiduAdHolder;
import cj.mobile.platform.BaiduLoadListener;
import cj.mobile.listener.CJFullListener;
import cj.mobile.util.AdReporter;
import cj.mobile.util.LoadCallback;
import cj.mobile.util.SdkConfig;
import cj.mobile.log.AdLogUtil;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

/**
 * 百度
 */
public class BaiduLoader implements Runnable {

    public final String slotId;
    public final boolean isBid;
    public final int sort;
    public final LoadCallback callback;
    public final CJFullScreenVideo video;

    public BaiduLoader(CJFullScreenVideo cjFullScreenVideo, String posId, boolean isBid, int sort, LoadCallback callback) {
        video = cjFullScreenVideo;
        this.slotId = posId;
        this.isBid = isBid;
        this.sort = sort;
        this.callback = callback;
    }

    @Override
    public void run() {
        // One holder is kept per slot id and reused on later loads. bidding is set only when the
        // holder is created, so a slot keeps the flag from the list it was first loaded from until
        // the map is cleared.
        if (video.baiduAds.get(slotId) == null) {
            BaiduAdHolder newHolder = new BaiduAdHolder();
            newHolder.bidding = isBid;
            video.baiduAds.put(slotId, newHolder);
        }
        BaiduAdHolder holder = video.baiduAds.get(slotId);
        holder.discount = video.bidDiscount;
        holder.price = sort;
        // These values are read when the runnable runs, not when it is built, so a loader that
        // runs late sees the video's current activity, request id and ad id.
        Activity activity = video.activity;
        String requestId = video.requestId;
        String adId = video.adId;
        CJFullListener listener = video.listenerProxy;
        holder.init(activity, SdkConfig.baiduAppId);
        holder.loadCallback = callback;
        holder.requestId = requestId;
        holder.adId = slotId;
        holder.loadType = 3;
        holder.scene = "fullScreen";
        String loadStep = AdLogUtil.buildString(new StringBuilder(), holder.scene, "-load");
        holder.loadTag = AdLogUtil.buildTag("bd-", slotId, holder.bidding ? AdLogUtil.join(loadStep, "-bidding") : loadStep, false);
        //超时处理
        Message message = new Message();
        message.obj = slotId;
        holder.timeoutHandler.sendMessageDelayed(message, 2000L);
        holder.reportCode = "203";
        AdReporter.reportRequest("bd", slotId, requestId);
        // The ad object is stored on the holder before load() so that showAd and releaseStaleAds
        // can reach it through video.baiduAds.
        holder.fullScreenVideoAd = new FullScreenVideoAd(activity, slotId, new BaiduLoadListener(holder, activity, adId, slotId, requestId, listener, callback));
        holder.fullScreenVideoAd.load();
    }
}
