/*
 * Starts one Sigmob splash request for a slot. A SigAdHolder is filled from the CJSplash request
 * and stored in splash.sigAds, the load is logged and reported, and a 2000 ms timeout message is
 * queued on the holder's handler. A WindSplashAD is then built with a listener that turns load
 * results into the holder's loadSuccess or loadFail. The same listener passes show, click and
 * close to the splash's inner listener, and also sends show and click to holder.event.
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
 * Sigmob splash.
 */
public class SigLoadTask implements Runnable {
    public final CJSplash splash;
    public final String slotId;
    public final boolean isBid;
    public final int sort;
    public final LoadCallback callback;

    public SigLoadTask(CJSplash splash, String slotId, boolean isBid, int sort, LoadCallback callback) {
        this.splash = splash;
        this.slotId = slotId;
        this.isBid = isBid;
        this.sort = sort;
        this.callback = callback;

    }

    @Override
    public void run() {
        final SigAdHolder holder = new SigAdHolder();
        holder.isBidding = isBid;
        holder.price = sort;
        holder.mediaShare = splash.mediaShare;
        holder.loadCallback = callback;
        holder.requestId = splash.requestId;
        holder.posId = slotId;
        holder.cjPosId = splash.advertId;
        holder.adType = "splash";
        splash.sigAds.put(slotId, holder);
        // Read once here, so every callback below uses the inner listener the splash had when this
        // request started.
        final CJSplashListener listener = splash.innerListener;
        AdLogUtil.logLoad("sig-", slotId, isBid ? AdLogUtil.join("splash-load", "-bidding") : "splash-load");
        Message message = AdLogUtil.obtainMessage(false, holder.loadStateMap, slotId);
        message.obj = slotId;
        holder.timeoutHandler.sendMessageDelayed(message, 2000L);
        AdReporter.reportLoad("sig", slotId, holder.requestId);
        holder.splashAD = new com.sigmob.windad.Splash.WindSplashAD(new com.sigmob.windad.Splash.WindSplashAdRequest(slotId, "", null), new com.sigmob.windad.Splash.WindSplashADListener() {
            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                // A missing or non-numeric eCPM string leaves 0 as the platform price; for example
                // "abc" throws NumberFormatException, and 0 is passed on.
                int ecpm = 0;
                try {
                    ecpm = Integer.parseInt(holder.splashAD.getEcpm());
                } catch (Exception e) {
                }
                holder.loadSuccess(slotId, ecpm);
            }

            @Override
            public void onSplashAdLoadFail(int code, String message, String placementId) {
                // The reason is sent as code-message; for example code 1 with message "empty"
                // gives "1-empty".
                holder.loadFail(slotId, code + "-" + message);
            }

            @Override
            public void onSplashAdShow(String placementId) {
                holder.event("show");
                listener.onShow();
            }

            @Override
            public void onSplashAdClick(String placementId) {
                holder.event("click");
                listener.onClick();
            }

            @Override
            public void onSplashAdClose(String placementId) {
                listener.onClose();
            }
        });
        // Only a bidding slot gets a floor, equal to the value held as its price.
        if (isBid) {
            holder.splashAD.setBidFloor(sort);
        }
        // Called last, after splashAD is assigned, because onSplashAdLoadSuccess reads
        // holder.splashAD to get the eCPM.
        holder.splashAD.loadAd();
    }
}
