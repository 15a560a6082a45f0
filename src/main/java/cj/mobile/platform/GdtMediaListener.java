/*
 * Forwards the gdt interstitial video start, completion and error callbacks to the CJFullListener,
 * alongside GdtLoadListener, which handles load, exposure, click and close.
 */
package cj.mobile.platform;

import cj.mobile.listener.CJFullListener;

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

/**
 * 广点通 full-screen video play events.
 */
public class GdtMediaListener implements UnifiedInterstitialMediaListener {
    public final GdtAdHolder holder;
    public final CJFullListener listener;

    public GdtMediaListener(GdtAdHolder holder, CJFullListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onVideoStart() {
        listener.onVideoStart();
    }

    @Override
    public void onVideoComplete() {
        listener.onVideoEnd();
    }

    @Override
    public void onVideoError(AdError error) {
        // A video error goes to the listener rather than to holder.loadFail, with its code
        // prefixed by "CJ-", so 6000 becomes "CJ-6000".
        listener.onError("CJ-" + error.getErrorCode(), error.getErrorMsg());
    }
}
