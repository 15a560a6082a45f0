/*
 * Starts one 章鱼 splash request for a slot. An OctopusAdapter is filled from the CJSplash request
 * and stored in splash.zyAds, the load is logged and reported, and a 2000 ms timeout message is
 * queued. A com.octopus.ad.SplashAd is created with the splash context, the slot and a listener,
 * then loaded. Load results go to the adapter's loadSuccess or loadFail, while show, click and
 * close go to the splash's inner listener, with show and click also sent to holder.event.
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
 * 章鱼 splash.
 */
public class ZyLoadTask implements Runnable {
    public final CJSplash splash;
    public final String slotId;
    public final boolean isBid;
    public final int sort;
    public final LoadCallback callback;

    public ZyLoadTask(CJSplash splash, String slotId, boolean isBid, int sort, LoadCallback callback) {
        this.splash = splash;
        this.slotId = slotId;
        this.isBid = isBid;
        this.sort = sort;
        this.callback = callback;

    }

    @Override
    public void run() {
        final OctopusAdapter holder = new OctopusAdapter();
        holder.isBidding = isBid;
        holder.price = sort;
        holder.mediaShare = splash.mediaShare;
        holder.loadCallback = callback;
        holder.requestId = splash.requestId;
        holder.posId = slotId;
        holder.cjPosId = splash.advertId;
        holder.adType = "splash";
        splash.zyAds.put(slotId, holder);
        final CJSplashListener listener = splash.innerListener;
        AdLogUtil.logLoad("zy-", slotId, isBid ? AdLogUtil.join("splash-load", "-bidding") : "splash-load");
        Message message = AdLogUtil.obtainMessage(false, holder.loadStateMap, slotId);
        message.obj = slotId;
        holder.timeoutHandler.sendMessageDelayed(message, 2000L);
        AdReporter.reportLoad("zy", slotId, holder.requestId);
        holder.splashAd = new com.octopus.ad.SplashAd(splash.context, slotId, new com.octopus.ad.SplashAd.SplashAdListener() {
            @Override
            public void onAdLoaded() {
                // The platform price comes from the ad object itself, which is why loadAd runs
                // only after holder.splashAd is assigned.
                holder.loadSuccess(slotId, holder.splashAd.getPrice());
            }

            @Override
            public void onAdFailedToLoad(int code) {
                // Only the numeric code is passed as the reason; for example 3 becomes "3".
                holder.loadFail(slotId, String.valueOf(code));
            }

            @Override
            public void onAdShown() {
                holder.event("show");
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
        });
        holder.splashAd.loadAd();
    }
}
