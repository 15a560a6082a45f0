package cj.mobile.u;

import cj.mobile.CJMobileAd;
import cj.mobile.util.SdkConfig;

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
