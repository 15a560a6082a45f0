/*
 * Loads one splash from the com.beizi.fusion SDK for a CJSplash. A per-slot holder is filled from
 * the splash's shared state and this task's bidding flag, price and callback. It is registered in
 * splash.asAds, a 2000 ms timeout is armed on it, and then the load starts. Load results go to the
 * holder, while show, click and close also reach the splash's inner listener.
 */
package cj.mobile.loader;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import cj.mobile.CJSplash;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.log.AdLogUtil;
import cj.mobile.platform.*;
import cj.mobile.util.AdReporter;
import cj.mobile.util.LoadCallback;
import cj.mobile.util.SdkConfig;

/**
 * 倍孜 splash.
 */
public class AsLoadTask implements Runnable {
    public final CJSplash splash;
    public final String slotId;
    public final boolean isBid;
    /**
     * Stored as the holder's price.
     */
    public final int sort;
    public final LoadCallback callback;

    public AsLoadTask(CJSplash splash, String slotId, boolean isBid, int sort, LoadCallback callback) {
        this.splash = splash;
        this.slotId = slotId;
        this.isBid = isBid;
        this.sort = sort;
        this.callback = callback;

    }

    @Override
    public void run() {
        final BeiZiHelper holder = new BeiZiHelper();
        holder.isBidding = isBid;
        holder.price = sort;
        holder.mediaShare = splash.mediaShare;
        holder.loadCallback = callback;
        holder.requestId = splash.requestId;
        holder.posId = slotId;
        holder.cjPosId = splash.advertId;
        holder.adType = "splash";
        // The holder is registered before loading so it can be found by slot id while callbacks
        // are pending; a second task with the same slot id replaces the entry.
        splash.asAds.put(slotId, holder);
        final CJSplashListener listener = splash.innerListener;
        AdLogUtil.logLoad("as-", slotId, isBid ? AdLogUtil.join("splash-load", "-bidding") : "splash-load");
        // The timeout message carries the slot id and reaches the holder's handler 2000 ms later,
        // whatever the load's state by then.
        Message message = AdLogUtil.obtainMessage(false, holder.loadStateMap, slotId);
        message.obj = slotId;
        holder.timeoutHandler.sendMessageDelayed(message, 2000L);
        AdReporter.reportLoad("as", slotId, holder.requestId);
        holder.splashAd = new com.beizi.fusion.SplashAd(splash.context, slotId, new com.beizi.fusion.SplashAd.AdListener() {
            @Override
            public void onAdLoaded() {
                // The SDK's eCPM goes to the holder as the loaded price.
                holder.loadSuccess(slotId, holder.splashAd.getECPM());
            }

            @Override
            public void onAdFailedToLoad(int code) {
                holder.loadFail(slotId, String.valueOf(code));
            }

            @Override
            public void onAdShown() {
                holder.event("show");
                // The holder records the event before the splash listener hears it.
                listener.onShow();
            }

            @Override
            public void onAdClicked() {
                holder.event("click");
                listener.onClick();
            }

            @Override
            public void onAdClosed() {
                listener.onClose();
            }
        }, 5000L);
        // Loading uses the splash's ad width and height.
        holder.splashAd.loadAd(splash.adWidth, splash.adHeight);
    }
}
