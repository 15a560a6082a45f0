/*
 * Starts one 趣盟 splash request for a slot. A QmAdHolder is filled from the CJSplash request and
 * stored in splash.qmAds under the slot id. The load is logged and reported, and a 2000 ms timeout
 * message is queued on the holder's handler before the platform is asked. The load answer goes to
 * QmAdListener, which gets the holder, slot, request id and callback. The holder's loadFail ends
 * the request early when no request object can be made.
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
 * 趣盟 splash: the ad object is kept; its show events go through QmSplashListener.
 */
public class QmLoadTask implements Runnable {
    public final CJSplash splash;
    public final String slotId;
    public final boolean isBid;
    /**
     * Stored as the holder's price.
     */
    public final int sort;
    public final LoadCallback callback;

    public QmLoadTask(CJSplash splash, String slotId, boolean isBid, int sort, LoadCallback callback) {
        this.splash = splash;
        this.slotId = slotId;
        this.isBid = isBid;
        this.sort = sort;
        this.callback = callback;

    }

    @Override
    public void run() {
        final QmAdHolder holder = new QmAdHolder();
        holder.isBidding = isBid;
        holder.price = sort;
        holder.mediaShare = splash.mediaShare;
        holder.loadCallback = callback;
        holder.requestId = splash.requestId;
        holder.posId = slotId;
        holder.cjPosId = splash.advertId;
        holder.adType = "splash";
        splash.qmAds.put(slotId, holder);
        final CJSplashListener listener = splash.innerListener;
        AdLogUtil.logLoad("qm-", slotId, isBid ? AdLogUtil.join("splash-load", "-bidding") : "splash-load");
        // obtainMessage records the slot as false, meaning still loading, in the holder's
        // loadStateMap before the message is sent, so the slot has a state before any answer
        // arrives.
        Message message = AdLogUtil.obtainMessage(false, holder.loadStateMap, slotId);
        message.obj = slotId;
        holder.timeoutHandler.sendMessageDelayed(message, 2000L);
        AdReporter.reportLoad("qm", slotId, holder.requestId);
        holder.splashListener = listener;
        com.hailiang.advlib.core.IMultiAdRequest request = com.hailiang.advlib.api.AiClkAdManager.getInstance().createAdRequest();
        if (request == null) {
            // Fails the slot through the holder at once, while the 2000 ms message queued above is
            // still pending.
            holder.loadFail(slotId, "IMultiAdRequest=null");
            return;
        }
        request.invokeADV(new com.hailiang.advlib.core.AdRequestParam.Builder().adslotID(slotId).adType(6)
                .adLoadListener(new QmAdListener(holder, slotId, holder.requestId, callback)).build());
    }
}
