/*
 * Loads one Kuaishou splash for a CJSplash through com.kwad.sdk. The holder is built from the
 * splash's shared state and this task's bid flag, price, callback and token, and is registered in
 * splash.ksAds. A 2000 ms timeout is queued, the load is reported, and the holder initializes the
 * SDK with SdkConfig.ksAppId. Only then is a scene built from the numeric slot id and the splash
 * requested. On load the ad's view is built with its interaction listener before the holder
 * reports success.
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
 * 快手 splash: the loaded ad's view is kept for CJSplash.showAd. A non-numeric slot id throws.
 */
public class KsLoadTask implements Runnable {
    public final CJSplash splash;
    public final String slotId;
    public final boolean isBid;
    /**
     * Becomes the holder's price.
     */
    public final int sort;
    public final LoadCallback callback;
    /**
     * Passed through to the holder before init.
     */
    public final String token;

    public KsLoadTask(CJSplash splash, String slotId, boolean isBid, String token, int sort, LoadCallback callback) {
        this.splash = splash;
        this.slotId = slotId;
        this.isBid = isBid;
        this.sort = sort;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        final KsAdHolder holder = new KsAdHolder();
        holder.isBidding = isBid;
        holder.price = sort;
        holder.mediaShare = splash.mediaShare;
        holder.loadCallback = callback;
        holder.requestId = splash.requestId;
        holder.posId = slotId;
        holder.cjPosId = splash.advertId;
        holder.adType = "splash";
        // Registered before anything can fail, so even when the slot id does not parse the holder
        // is already in ksAds and its timeout is armed.
        splash.ksAds.put(slotId, holder);
        final CJSplashListener listener = splash.innerListener;
        AdLogUtil.logLoad("ks-", slotId, isBid ? AdLogUtil.join("splash-load", "-bidding") : "splash-load");
        // The slot id rides as obj; the holder's handler receives the message 2000 ms later.
        Message message = AdLogUtil.obtainMessage(false, holder.loadStateMap, slotId);
        message.obj = slotId;
        holder.timeoutHandler.sendMessageDelayed(message, 2000L);
        AdReporter.reportLoad("ks", slotId, holder.requestId);
        holder.token = token;
        // Initialization runs before the load manager is used.
        holder.init(splash.context, SdkConfig.ksAppId);
        // Long.valueOf throws NumberFormatException for a slot id such as "abc", ending run here.
        com.kwad.sdk.api.KsScene scene = new com.kwad.sdk.api.KsScene.Builder(Long.valueOf(slotId)).build();
        com.kwad.sdk.api.KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new com.kwad.sdk.api.KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String message) {
                // The failure reason is the code and message joined by a dash, e.g. code 40003
                // with "x" gives "40003-x".
                holder.loadFail(slotId, code + "-" + message);
            }

            @Override
            public void onSplashScreenAdLoad(com.kwad.sdk.api.KsSplashScreenAd ad) {
                holder.splashAd = ad;
                // The view is built with its interaction listener before loadSuccess, so the
                // holder's view is ready when success is reported.
                holder.splashView = ad.getView(splash.context, new com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdShowStart() {
                        holder.event("show");
                        listener.onShow();
                    }

                    @Override
                    public void onAdClicked() {
                        holder.event("click");
                        listener.onClick();
                    }

                    @Override
                    public void onAdShowEnd() {
                        listener.onClose();
                    }

                    @Override
                    public void onAdShowError(int code, String message) {
                        // A show error goes straight to the splash listener as "CJ-" plus the
                        // code, e.g. 3 gives "CJ-3"; the holder is not told.
                        listener.onError("CJ-" + code, message);
                    }
                });
                // The ad's eCPM is passed to the holder as the loaded price.
                holder.loadSuccess(slotId, ad.getECPM());
            }
        });
    }
}
