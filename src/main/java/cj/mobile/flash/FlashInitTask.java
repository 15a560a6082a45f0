/*
 * Runs the flash platform's init and then marks it started in SdkConfig.
 */
package cj.mobile.flash;

import cj.mobile.util.SdkConfig;

/**
 * Starts the flash platform with the config's id and value.
 */
public class FlashInitTask implements Runnable {
    public final FlashAdapter adapter;
    public final String appId;
    public final String appKey;

    public FlashInitTask(FlashAdapter adapter, String appId, String appKey) {
        this.adapter = adapter;
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public void run() {
        adapter.init(appId, appKey);
        // Set only after init returns, so an init that throws leaves the flag false.
        SdkConfig.flashInit = true;
    }
}
