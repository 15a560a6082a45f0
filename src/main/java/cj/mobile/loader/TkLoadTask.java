/*
 * Starts one TopOn splash request for a slot. A TkAdHolder is filled from the CJSplash request and
 * stored in splash.tkAds, the load is logged and reported, and a 2000 ms timeout message is
 * queued. The listener is kept on the holder and handed to an ATSplashAd, which is created with
 * the splash's context and then loaded. Load results go to the holder's loadSuccess or loadFail,
 * show and click go to holder.event and the inner listener, and dismiss goes to onClose.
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
 * TopOn splash.
 */
public class TkLoadTask implements Runnable {
    public final CJSplash splash;
    public final String slotId;
    public final boolean isBid;
    public final int sort;
    public final LoadCallback callback;

    public TkLoadTask(CJSplash splash, String slotId, boolean isBid, int sort, LoadCallback callback) {
        this.splash = splash;
        this.slotId = slotId;
        this.isBid = isBid;
        this.sort = sort;
        this.callback = callback;

    }

    @Override
    public void run() {
        final TkAdHolder holder = new TkAdHolder();
        holder.isBidding = isBid;
        holder.price = sort;
        holder.mediaShare = splash.mediaShare;
        holder.loadCallback = callback;
        holder.requestId = splash.requestId;
        holder.posId = slotId;
        holder.cjPosId = splash.advertId;
        holder.adType = "splash";
        splash.tkAds.put(slotId, holder);
        final CJSplashListener listener = splash.innerListener;
        AdLogUtil.logLoad("tk-", slotId, isBid ? AdLogUtil.join("splash-load", "-bidding") : "splash-load");
        Message message = AdLogUtil.obtainMessage(false, holder.loadStateMap, slotId);
        message.obj = slotId;
        holder.timeoutHandler.sendMessageDelayed(message, 2000L);
        AdReporter.reportLoad("tk", slotId, holder.requestId);
        // Stored on the holder before the ad object exists, because the ATSplashAd constructor
        // takes it.
        holder.listener = new com.anythink.splashad.api.ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean timeout) {
                // A load that reports its own timeout counts as a failure with reason "timeout",
                // not as a success.
                if (timeout) {
                    holder.loadFail(slotId, "timeout");
                } else {
                    // No platform price is read here, so 0 is passed.
                    holder.loadSuccess(slotId, 0);
                }
            }

            @Override
            public void onNoAdError(String message) {
                holder.loadFail(slotId, message);
            }

            @Override
            public void onAdShow() {
                holder.event("show");
                listener.onShow();
            }

            @Override
            public void onAdClick() {
                holder.event("click");
                listener.onClick();
            }

            @Override
            public void onAdDismiss() {
                listener.onClose();
            }
        };
        holder.splashAd = new com.anythink.splashad.api.ATSplashAd(splash.context, slotId, holder.listener);
        holder.splashAd.loadAd();
    }
}
