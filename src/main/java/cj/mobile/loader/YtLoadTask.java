/*
 * Starts one 优通 splash request for a slot. A YtAdHolder is filled from the CJSplash request and
 * stored in splash.ytAds, the load is logged and reported, and a 2000 ms timeout message is
 * queued. The request needs the splash context to be an Activity; otherwise the holder fails the
 * slot right away. With an Activity, an ad object is created from the SAAllianceAd manager and
 * asked for a splash sized splash.adWidth by splash.adHeight. The loaded SASplashAd is kept on the
 * holder, and show, click and close go to the inner listener.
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
 * 优通 splash; it needs an Activity context.
 */
public class YtLoadTask implements Runnable {
    public final CJSplash splash;
    public final String slotId;
    public final boolean isBid;
    public final int sort;
    public final LoadCallback callback;

    public YtLoadTask(CJSplash splash, String slotId, boolean isBid, int sort, LoadCallback callback) {
        this.splash = splash;
        this.slotId = slotId;
        this.isBid = isBid;
        this.sort = sort;
        this.callback = callback;

    }

    @Override
    public void run() {
        final YtAdHolder holder = new YtAdHolder();
        holder.isBidding = isBid;
        holder.price = sort;
        holder.mediaShare = splash.mediaShare;
        holder.loadCallback = callback;
        holder.requestId = splash.requestId;
        holder.posId = slotId;
        holder.cjPosId = splash.advertId;
        holder.adType = "splash";
        splash.ytAds.put(slotId, holder);
        final CJSplashListener listener = splash.innerListener;
        AdLogUtil.logLoad("yt-", slotId, isBid ? AdLogUtil.join("splash-load", "-bidding") : "splash-load");
        Message message = AdLogUtil.obtainMessage(false, holder.loadStateMap, slotId);
        message.obj = slotId;
        holder.timeoutHandler.sendMessageDelayed(message, 2000L);
        AdReporter.reportLoad("yt", slotId, holder.requestId);
        // This check runs after the timeout is queued and the load is reported, so a non-Activity
        // context still appears as a reported load, which then fails with this reason.
        if (!(splash.context instanceof Activity)) {
            holder.loadFail(slotId, "context不属于Activity");
            return;
        }
        com.alliance.ssp.ad.api.SAAllianceAdParams params = new com.alliance.ssp.ad.api.SAAllianceAdParams();
        params.setPosId(slotId);
        params.setImageAcceptedWidth(splash.adWidth);
        params.setImageAcceptedHeight(splash.adHeight);
        // The cast holds only because of the instanceof check above.
        holder.allianceAd = com.alliance.ssp.ad.api.SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd((Activity) splash.context);
        holder.allianceAd.loadSASplashAd(params, new com.alliance.ssp.ad.api.splash.SASplashAd.Listener() {
            @Override
            public void onSplashAdLoad(com.alliance.ssp.ad.api.splash.SASplashAd ad) {
                // The ad arrives only in this callback, so it is stored before loadSuccess, and
                // the holder already has it once the slot counts as loaded.
                holder.splashAd = ad;
                holder.loadSuccess(slotId, 0);
            }

            @Override
            public void onError(int code, String message) {
                // The reason is sent as code-message, in the same form as the other platforms'
                // errors.
                holder.loadFail(slotId, code + "-" + message);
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
            public void onAdClose() {
                listener.onClose();
            }
        });
    }
}
