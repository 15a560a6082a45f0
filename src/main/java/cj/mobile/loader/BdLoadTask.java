/*
 * Loads one splash from the com.baidu.mobads SDK for a CJSplash. A holder built from the splash's
 * shared state and this task's bid flag, price and callback is registered in splash.bdAds under
 * the slot id. A 2000 ms timeout message is queued on the holder's handler before the load is
 * reported and started. The SDK's load results feed the holder, and show, click and dismiss are
 * forwarded to the splash's inner listener.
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
 * 百度 splash.
 */
public class BdLoadTask implements Runnable {
    public final CJSplash splash;
    public final String slotId;
    public final boolean isBid;
    /**
     * Stored on the holder as its price.
     */
    public final int sort;
    public final LoadCallback callback;

    public BdLoadTask(CJSplash splash, String slotId, boolean isBid, int sort, LoadCallback callback) {
        this.splash = splash;
        this.slotId = slotId;
        this.isBid = isBid;
        this.sort = sort;
        this.callback = callback;

    }

    @Override
    public void run() {
        final BaiduAdHolder holder = new BaiduAdHolder();
        holder.isBidding = isBid;
        holder.price = sort;
        holder.mediaShare = splash.mediaShare;
        holder.loadCallback = callback;
        holder.requestId = splash.requestId;
        holder.posId = slotId;
        holder.cjPosId = splash.advertId;
        holder.adType = "splash";
        // Registered before loading, so callbacks and the timeout find it by slot id; a repeated
        // slot id overwrites the earlier holder.
        splash.bdAds.put(slotId, holder);
        final CJSplashListener listener = splash.innerListener;
        AdLogUtil.logLoad("bd-", slotId, isBid ? AdLogUtil.join("splash-load", "-bidding") : "splash-load");
        // The message has the slot id as obj and is delivered to the holder's handler after 2000
        // ms.
        Message message = AdLogUtil.obtainMessage(false, holder.loadStateMap, slotId);
        message.obj = slotId;
        holder.timeoutHandler.sendMessageDelayed(message, 2000L);
        AdReporter.reportLoad("bd", slotId, holder.requestId);
        holder.splashAd = new com.baidu.mobads.sdk.api.SplashAd(splash.context, slotId, new com.baidu.mobads.sdk.api.SplashAd.SplashAdListener() {
            @Override
            public void onADLoaded() {
                // The ECPM level arrives as a string; anything that fails to parse, e.g. "" or
                // null, leaves the price at 0 instead of failing the load.
                int ecpm = 0;
                try {
                    ecpm = Integer.parseInt(holder.splashAd.getECPMLevel());
                } catch (Exception e) {
                }
                holder.loadSuccess(slotId, ecpm);
            }

            @Override
            public void onAdFailed(String message) {
                // The SDK's failure text becomes the holder's failure reason unchanged.
                holder.loadFail(slotId, message);
            }

            @Override
            public void onAdPresent() {
                // The event is recorded before the listener call, for each show and click.
                holder.event("show");
                listener.onShow();
            }

            @Override
            public void onAdClick() {
                holder.event("click");
                listener.onClick();
            }

            @Override
            public void onAdDismissed() {
                listener.onClose();
            }
        });
        // Loading starts only after the callbacks are wired and the timeout is armed.
        holder.splashAd.load();
    }
}
