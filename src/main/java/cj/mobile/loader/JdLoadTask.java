/*
 * Loads one JD splash for a CJSplash, with a JdAdapter as the per-slot holder. The holder takes
 * the splash's shared state and this task's bid flag, price and callback, and is registered in
 * splash.jdAds by slot id. A 2000 ms timeout message is queued before the load is reported and
 * started. Success is signalled only after rendering, when the view is stored on the holder;
 * exposure, click and close reach the splash's inner listener.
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
 * 京东 splash: the rendered view is kept for CJSplash.showAd.
 */
public class JdLoadTask implements Runnable {
    public final CJSplash splash;
    public final String slotId;
    public final boolean isBid;
    /**
     * Kept as the holder's price.
     */
    public final int sort;
    public final LoadCallback callback;

    public JdLoadTask(CJSplash splash, String slotId, boolean isBid, int sort, LoadCallback callback) {
        this.splash = splash;
        this.slotId = slotId;
        this.isBid = isBid;
        this.sort = sort;
        this.callback = callback;

    }

    @Override
    public void run() {
        final JdAdapter holder = new JdAdapter();
        holder.isBidding = isBid;
        holder.price = sort;
        holder.mediaShare = splash.mediaShare;
        holder.loadCallback = callback;
        holder.requestId = splash.requestId;
        holder.posId = slotId;
        holder.cjPosId = splash.advertId;
        holder.adType = "splash";
        // Registered before the load so it is reachable by slot id; a repeated slot id replaces
        // the earlier holder.
        splash.jdAds.put(slotId, holder);
        final CJSplashListener listener = splash.innerListener;
        AdLogUtil.logLoad("jd-", slotId, isBid ? AdLogUtil.join("splash-load", "-bidding") : "splash-load");
        // Queued with the slot id as obj and delivered to the holder's handler after 2000 ms.
        Message message = AdLogUtil.obtainMessage(false, holder.loadStateMap, slotId);
        message.obj = slotId;
        holder.timeoutHandler.sendMessageDelayed(message, 2000L);
        AdReporter.reportLoad("jd", slotId, holder.requestId);
        holder.jadSplash = new com.jd.ad.sdk.splash.JADSplash(splash.context, slotId);
        holder.jadSplash.loadAd(new com.jd.ad.sdk.splash.JADSplash.Listener() {
            @Override
            public void onLoadSuccess() {
            }

            @Override
            public void onLoadFailure(int code, String message) {
                // The failure reason is the code and the message joined by a dash.
                holder.loadFail(slotId, code + "-" + message);
            }

            @Override
            public void onRenderSuccess(View view) {
                // The view is stored before loadSuccess, so the holder already has it when success
                // is reported; the price passed is 0.
                holder.splashView = view;
                holder.loadSuccess(slotId, 0);
            }

            @Override
            public void onExposure() {
                // The holder records the event before the listener call.
                holder.event("show");
                listener.onShow();
            }

            @Override
            public void onClick() {
                holder.event("click");
                listener.onClick();
            }

            @Override
            public void onClose() {
                listener.onClose();
            }
        });
    }
}
