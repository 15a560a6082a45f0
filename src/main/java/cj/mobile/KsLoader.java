/*
 * Loads one Ks full-screen video slot for a CJFullScreenVideo request. loadKs counts the load and
 * posts this runnable to SdkConfig.mainHandler with the entry's token. When it runs, it reuses or
 * creates the slot's KsAdHolder in video.ksAds, copies the discount, token, price, request id and
 * callback into it, and records whether the activity asks for landscape. It then arms a 2000 ms
 * timeout, reports the request and loads through KsAdSDK's load manager. KsLoadListener gets the
 * holder, the dataCallback or bidCallback passed in, and listenerProxy.
 */
package cj.mobile;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Message;

import cj.mobile.platform.KsAdHolder;
import cj.mobile.platform.KsLoadListener;
import cj.mobile.listener.CJFullListener;
import cj.mobile.util.AdReporter;
import cj.mobile.util.LoadCallback;
import cj.mobile.util.SdkConfig;
import cj.mobile.log.AdLogUtil;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

/**
 * 快手
 */
public class KsLoader implements Runnable {

    public final CJFullScreenVideo video;
    public final String slotId;
    public final boolean isBid;
    public final String bidAdm;
    public final int sort;
    public final LoadCallback callback;

    public KsLoader(CJFullScreenVideo cjFullScreenVideo, String posId, boolean isBid, String bidAdm, int sort, LoadCallback callback) {
        video = cjFullScreenVideo;
        this.slotId = posId;
        this.isBid = isBid;
        this.bidAdm = bidAdm;
        this.sort = sort;
        this.callback = callback;
    }

    @Override
    public void run() {
        // One holder per slot id, reused across loads. bidding is set only when the holder is
        // created.
        if (video.ksAds.get(slotId) == null) {
            KsAdHolder newHolder = new KsAdHolder();
            newHolder.bidding = isBid;
            video.ksAds.put(slotId, newHolder);
        }
        KsAdHolder holder = video.ksAds.get(slotId);
        holder.discount = video.bidDiscount;
        // bidAdm is the entry's "token" value. It is stored on the holder for this slot.
        holder.bidToken = bidAdm;
        holder.price = sort;
        Activity activity = video.activity;
        String requestId = video.requestId;
        String adId = video.adId;
        CJFullListener listener = video.listenerProxy;
        // Initialized with SdkConfig.ksAppId before the holder's load fields are set.
        holder.init(activity, SdkConfig.ksAppId);
        // Any requested orientation other than SCREEN_ORIENTATION_LANDSCAPE counts as not
        // landscape.
        holder.landscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        holder.loadCallback = callback;
        holder.requestId = requestId;
        holder.loadType = 4;
        holder.adId = slotId;
        holder.scene = "fullScreen";
        String loadStep = AdLogUtil.buildString(new StringBuilder(), holder.scene, "-load");
        AdLogUtil.logLoad("ks-", slotId, holder.bidding ? AdLogUtil.join(loadStep, "-bidding") : loadStep);
        //超时处理
        Message message = AdLogUtil.obtainMessage(false, holder.timeoutWhat, slotId);
        // The message carries the slot id and reaches the holder's timeoutHandler after 2000 ms.
        message.obj = slotId;
        holder.timeoutHandler.sendMessageDelayed(message, 2000L);
        // The slot id must parse as a long; otherwise Long.valueOf throws NumberFormatException
        // inside this runnable.
        KsScene scene = new KsScene.Builder(Long.valueOf(slotId)).build();
        AdReporter.reportRequest("ks", slotId, requestId);
        // This runnable creates no ad object itself. The holder and callback are handed to
        // KsLoadListener.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadListener(holder, slotId, requestId, callback, activity, adId, listener));
    }
}
