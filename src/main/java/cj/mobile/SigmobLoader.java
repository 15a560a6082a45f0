/*
 * Loads one Sigmob interstitial slot for a CJFullScreenVideo request. loadSigmob counts the load
 * and posts this runnable to SdkConfig.mainHandler. When it runs, it reuses or creates the slot's
 * SigAdHolder in video.sigmobAds, copies the current discount, price, request id and callback into
 * it, arms a 2000 ms timeout and builds a WindNewInterstitialAd for the slot. It then reports the
 * request, attaches SigmobLoadListener with the holder, callback and listenerProxy, and starts the
 * load.
 */
package cj.mobile;

import android.app.Activity;
import android.os.Message;

import cj.mobile.platform.SigAdHolder;
import cj.mobile.platform.SigmobLoadListener;
import cj.mobile.listener.CJFullListener;
import cj.mobile.util.AdReporter;
import cj.mobile.util.LoadCallback;
import cj.mobile.log.AdLogUtil;

import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;

public class SigmobLoader implements Runnable {

    public final String slotId;
    public final boolean isBid;
    public final int sort;
    public final LoadCallback callback;
    public final CJFullScreenVideo video;

    public SigmobLoader(CJFullScreenVideo cjFullScreenVideo, String posId, boolean isBid, int sort, LoadCallback callback) {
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
        if (video.sigmobAds.get(slotId) == null) {
            SigAdHolder newHolder = new SigAdHolder();
            newHolder.bidding = isBid;
            video.sigmobAds.put(slotId, newHolder);
        }
        SigAdHolder holder = video.sigmobAds.get(slotId);

        holder.discount = video.bidDiscount;
        holder.price = sort;
        // These values are read at run time from the video, so they reflect the load that is
        // current when this runnable runs.
        Activity activity = video.activity;
        String requestId = video.requestId;
        String adId = video.adId;
        CJFullListener listener = video.listenerProxy;
        holder.init();
        holder.loadCallback = callback;
        holder.requestId = requestId;
        holder.loadType = 4;
        holder.scene = "fullScreen";
        String loadStep = AdLogUtil.buildString(new StringBuilder(), holder.scene, "-load");
        AdLogUtil.logLoad("sig-", slotId, holder.bidding ? AdLogUtil.join(loadStep, "-bidding") : loadStep);
        //超时处理
        Message message = AdLogUtil.obtainMessage(false, holder.timeoutWhat, slotId);
        // The message carries the slot id and reaches the holder's timeoutHandler after 2000 ms.
        message.obj = slotId;
        holder.timeoutHandler.sendMessageDelayed(message, 2000L);
        WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(slotId, "", null);

        // The ad object is stored on the holder so that showAd, releaseStaleAds and destroy can
        // reach it through video.sigmobAds.
        holder.interstitialAd = new WindNewInterstitialAd(request);
        AdReporter.reportRequest("sig", slotId, requestId);
        // The listener is attached before loadAd, so it receives the result of this load.
        holder.interstitialAd.setWindNewInterstitialAdListener(new SigmobLoadListener(holder, slotId, requestId, callback, activity, adId, listener));
        holder.interstitialAd.loadAd();
    }
}
