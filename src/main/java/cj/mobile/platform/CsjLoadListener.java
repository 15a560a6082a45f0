/*
 * Answers pangle splash and full-screen video loads for one slot with a single object. The first
 * constructor serves splash loads and keeps a CJSplashListener. The second delegates to the first
 * with no splash listener and then keeps a CJFullListener. On load, the ad is stored in the holder
 * and given an interaction listener that forwards show, click and close, plus video start and end
 * for full-screen, and records show and click on the holder. The ad is then reported to
 * holder.loadSuccess with a price of 0, and failures of either kind go to holder.loadFail.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.listener.CJFullListener;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.util.LoadCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * 穿山甲 splash or full-screen load: keeps the loaded ad in the holder and passes its show events
 * to the splash or full-screen listener it was made with.
 */
public class CsjLoadListener implements TTAdNative.SplashAdListener, TTAdNative.FullScreenVideoAdListener {
    public final CsjAdHolder holder;
    public final String slotId;
    public final String requestId;
    public final Context context;
    public final String adId;
    /**
     * Only the listener that matches the constructor used is set, and the other stays null. Build
     * this object with the constructor for the load kind it will answer, because the show
     * callbacks of the other kind would throw a NullPointerException.
     */
    public CJSplashListener splashListener;
    public CJFullListener fullListener;

    public CsjLoadListener(CsjAdHolder holder, String slotId, String requestId, Context context, String adId,
                           CJSplashListener splashListener) {
        this.holder = holder;
        this.slotId = slotId;
        this.requestId = requestId;
        this.context = context;
        this.adId = adId;
        this.splashListener = splashListener;
        holder.posId = slotId;
        holder.cjPosId = adId;
    }

    public CsjLoadListener(CsjAdHolder holder, String slotId, String requestId, LoadCallback callback,
                           CJFullListener fullListener, Context context, String adId) {
        // Delegating first sets holder.posId and holder.cjPosId exactly as for a splash load.
        // fullListener is assigned afterwards because this() must be the first statement.
        this(holder, slotId, requestId, context, adId, null);
        this.fullListener = fullListener;
    }

    @Override
    public void onSplashLoadSuccess(TTSplashAd ad) {
        holder.splashAd = ad;
        // Attached before loadSuccess, so the splash callbacks are wired by the time the loader is
        // told the ad is ready.
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdShow() {
                holder.event("show");
                splashListener.onShow();
            }

            @Override
            public void onAdClicked() {
                holder.event("click");
                splashListener.onClick();
            }

            @Override
            public void onAdClose() {
                splashListener.onClose();
            }
        });
        holder.loadSuccess(slotId, 0);
    }

    @Override
    public void onSplashLoadFail(int code, String message) {
        holder.loadFail(slotId, code + "-" + message);
    }

    /**
     * One onError method serves both listener interfaces. Like onSplashLoadFail it reports
     * "code-message"; for example, 100 with "timeout" gives "100-timeout".
     */
    @Override
    public void onError(int code, String message) {
        holder.loadFail(slotId, code + "-" + message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        holder.fullScreenVideoAd = ad;
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                // A full-screen show also counts as the video start, so the listener gets onShow
                // and then onVideoStart.
                holder.event("show");
                fullListener.onShow();
                fullListener.onVideoStart();
            }

            @Override
            public void onAdVideoBarClick() {
                holder.event("click");
                fullListener.onClick();
            }

            @Override
            public void onAdClose() {
                fullListener.onClose();
            }

            @Override
            public void onVideoComplete() {
                fullListener.onVideoEnd();
            }
        });
        // As with splash, the interaction listener is attached first and the price passed is
        // always 0.
        holder.loadSuccess(slotId, 0);
    }

    @Override
    public void onFullScreenVideoCached() {
    }
}
