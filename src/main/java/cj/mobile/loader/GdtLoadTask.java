/*
 * Fetches one gdt splash for a CJSplash without showing it. A holder carrying the splash's shared
 * state and this task's bid flag, price and callback is registered in splash.gdtAds by slot id. A
 * 2000 ms timeout message is queued on the holder's handler, and the load is reported. Load
 * results go to the holder, and exposure, click and dismiss reach the splash's inner listener.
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
 * 广点通 splash: fetches the ad only; CJSplash.showAd shows it.
 */
public class GdtLoadTask implements Runnable {
    public final CJSplash splash;
    public final String slotId;
    public final boolean isBid;
    /**
     * Becomes the holder's price.
     */
    public final int sort;
    public final LoadCallback callback;

    public GdtLoadTask(CJSplash splash, String slotId, boolean isBid, int sort, LoadCallback callback) {
        this.splash = splash;
        this.slotId = slotId;
        this.isBid = isBid;
        this.sort = sort;
        this.callback = callback;

    }

    @Override
    public void run() {
        final GdtAdHolder holder = new GdtAdHolder();
        holder.isBidding = isBid;
        holder.price = sort;
        holder.mediaShare = splash.mediaShare;
        holder.loadCallback = callback;
        holder.requestId = splash.requestId;
        holder.posId = slotId;
        holder.cjPosId = splash.advertId;
        holder.adType = "splash";
        // Registered ahead of the fetch so later lookups by slot id find it; the same slot id
        // twice keeps only the newer holder.
        splash.gdtAds.put(slotId, holder);
        final CJSplashListener listener = splash.innerListener;
        AdLogUtil.logLoad("gdt-", slotId, isBid ? AdLogUtil.join("splash-load", "-bidding") : "splash-load");
        // The timeout message holds the slot id and is delivered to the holder's handler after
        // 2000 ms.
        Message message = AdLogUtil.obtainMessage(false, holder.loadStateMap, slotId);
        message.obj = slotId;
        holder.timeoutHandler.sendMessageDelayed(message, 2000L);
        AdReporter.reportLoad("gdt", slotId, holder.requestId);
        holder.splashAD = new com.qq.e.ads.splash.SplashAD(splash.context, slotId, new com.qq.e.ads.splash.SplashADListener() {
            @Override
            public void onADLoaded(long expireTimestamp) {
                // The expire timestamp is ignored; the holder gets the ad's eCPM as its price.
                holder.loadSuccess(slotId, holder.splashAD.getECPM());
            }

            @Override
            public void onNoAD(com.qq.e.comm.util.AdError error) {
                // The failure reason is code and message joined by a dash, e.g. code 12 with
                // message "x" gives "12-x".
                holder.loadFail(slotId, error.getErrorCode() + "-" + error.getErrorMsg());
            }

            @Override
            public void onADPresent() {
            }

            @Override
            public void onADExposure() {
                // The holder records the show before the listener is told.
                holder.event("show");
                listener.onShow();
            }

            @Override
            public void onADClicked() {
                holder.event("click");
                listener.onClick();
            }

            @Override
            public void onADDismissed() {
                listener.onClose();
            }
        }, 0);
        // The fetch starts only after the listener is attached and the timeout is armed.
        holder.splashAD.fetchAdOnly();
    }
}
