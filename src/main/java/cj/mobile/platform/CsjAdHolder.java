/*
 * Holds the pangle ads for one slot and reports their load outcome under a platform name that is
 * either csj or gm. prepare reads SdkConfig.ttEnabled and writes that name into all three name
 * fields. The constructor calls prepare and init calls it again, so a later change to the flag
 * takes effect only after init. Load outcomes are reported through AdReporter under that name and
 * then passed to the load callback if one is set.
 */
package cj.mobile.platform;

import android.os.Handler;

import cj.mobile.util.SdkConfig;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.Map;

/**
 * 穿山甲 (csj) and its mediation (gm) share this holder; prepare/init pick the name.
 */
public class CsjAdHolder extends AdHolder {
    public String platformCode = "csj";
    public String platName = "csj";
    public String platform = "csj";
    public String codeId = "";
    /**
     * tag and handler point at the inherited loadStateMap and timeoutHandler objects as they stand
     * when the field initialisers run; reassigning either inherited field later does not update
     * these.
     */
    public Map<String, Boolean> tag = loadStateMap;
    public Handler handler = timeoutHandler;
    public TTSplashAd splashAd;
    public TTRewardVideoAd rewardVideoAd;
    public TTFullScreenVideoAd fullScreenVideoAd;

    public CsjAdHolder() {
        super("csj");
        // prepare runs after the field initialisers, so the "csj" defaults do not overwrite the
        // name it picks.
        prepare();
    }

    /** gm when the config routed pangle through mediation, else csj. */
    public void prepare() {
        String name = SdkConfig.ttEnabled ? "gm" : "csj";
        platformCode = name;
        platName = name;
        platform = name;
    }

    public void init() {
        prepare();
    }

    public String getPlatformName() {
        return platform;
    }

    @Override
    public void loadSuccess(String slotId, int platformPrice) {
        if (!markDone(slotId)) {
            return;
        }
        cj.mobile.util.AdReporter.reportSuccess(platform, slotId, requestId);
        if (loadCallback() != null) {
            loadCallback().onSuccess(platform, slotId, sharedPrice(platformPrice));
        }
    }

    @Override
    public void loadFail(String slotId, String message) {
        // Guarded by the same markDone check as loadSuccess: when it returns false, neither
        // AdReporter nor the callback hears about the failure.
        if (!markDone(slotId)) {
            return;
        }
        cj.mobile.util.AdReporter.reportError(platform, slotId, requestId, message);
        if (loadCallback() != null) {
            loadCallback().onError(platform, slotId);
        }
    }
}
