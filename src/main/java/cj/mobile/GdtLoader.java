/*
 * Loads one gdt unified interstitial ad in full-screen mode for a CJFullScreenVideo request.
 * loadGdt counts the load and posts this runnable to SdkConfig.mainHandler. When it runs, it
 * reuses or creates the slot's GdtAdHolder in video.gdtAds, copies the current discount, price,
 * request id and callback into it, arms a 2000 ms timeout and starts the load. GdtLoadListener
 * gets the load result together with the holder and the dataCallback or bidCallback chosen by the
 * caller. GdtMediaListener gets the holder and listenerProxy for video playback events.
 */
package cj.mobile;

import android.app.Activity;
import android.os.Message;

import cj.mobile.platform.GdtAdHolder;
import cj.mobile.platform.GdtLoadListener;
import cj.mobile.platform.GdtMediaListener;
import cj.mobile.listener.CJFullListener;
import cj.mobile.util.AdReporter;
import cj.mobile.util.LoadCallback;
import cj.mobile.log.AdLogUtil;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

// Gdt loader
public class GdtLoader implements Runnable {

    public final String slotId;
    public final boolean isBid;
    public final int sort;
    public final LoadCallback callback;
    public final CJFullScreenVideo video;

    public GdtLoader(CJFullScreenVideo cjFullScreenVideo, String posId, boolean isBid, int sort, LoadCallback callback) {
        video = cjFullScreenVideo;
        this.slotId = posId;
        this.isBid = isBid;
        this.sort = sort;
        this.callback = callback;
    }

    @Override
    public void run() {
        // One holder per slot id, reused across loads. bidding is set only when the holder is
        // created.
        if (video.gdtAds.get(slotId) == null) {
            GdtAdHolder newHolder = new GdtAdHolder();
            newHolder.bidding = isBid;
            video.gdtAds.put(slotId, newHolder);
        }
        GdtAdHolder gdtHolder = video.gdtAds.get(slotId);
        gdtHolder.discount = video.bidDiscount;
        gdtHolder.price = sort;
        // These values are read at run time from the video, so they reflect the load that is
        // current when this runnable runs.
        Activity activity = video.activity;
        String requestId = video.requestId;
        String adId = video.adId;
        CJFullListener fullListener = video.listenerProxy;
        // The holder keeps the same callback reference that is passed to GdtLoadListener.
        LoadCallback loadCallback = gdtHolder.loadCallback = callback;
        gdtHolder.requestId = requestId;
        gdtHolder.loadType = 4;
        gdtHolder.scene = "fullScreen";

        String loadStep = AdLogUtil.buildString(new StringBuilder(), gdtHolder.scene, "-load");
        AdLogUtil.logLoad("gdt-", slotId, gdtHolder.bidding ? AdLogUtil.join(loadStep, "-bidding") : loadStep);
        //超时处理
        Message message = AdLogUtil.obtainMessage(false, gdtHolder.timeoutWhat, slotId);
        // The message carries the slot id and reaches the holder's timeoutHandler after 2000 ms.
        message.obj = slotId;
        gdtHolder.timeoutHandler.sendMessageDelayed(message, 2000L);

        AdReporter.reportRequest("gdt", slotId, requestId);
        // 1、加载广告
        gdtHolder.interstitialAd = new UnifiedInterstitialAD(activity, slotId, new GdtLoadListener(gdtHolder, slotId, requestId, loadCallback, activity, adId, fullListener));
        // The ad object is stored on the holder so that showAd, releaseStaleAds and destroy can
        // reach it through video.gdtAds.
        gdtHolder.interstitialAd.setMediaListener(new GdtMediaListener(gdtHolder, fullListener));
        // 2、配置视频广告
        gdtHolder.interstitialAd.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(false).build());
        // Both listeners and the video option are attached before loadFullScreenAD is called.
        gdtHolder.interstitialAd.loadFullScreenAD();
    }

}
