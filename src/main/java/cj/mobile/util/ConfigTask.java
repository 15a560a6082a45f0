package cj.mobile.util;

import cj.mobile.CJMobileAd;

/**
 * Reloads the kept SDK config before a reward load and hands the app context to the callback.
 */
public class ConfigTask implements Runnable {
    public final ConfigCallback callback;

    public ConfigTask(ConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (SdkConfig.appId == null || SdkConfig.appId.equals("")) {
            SdkConfig.loadConfig();
        }
        callback.onConfig(CJMobileAd.appContext);
    }
}
