/*
 * Starts the pangle SDK with the application context and the given app id. Readiness is marked
 * only from the SDK's success callback, not when init returns.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.util.SdkConfig;

/**
 * Starts 穿山甲 with the config's app id; csj or gm slots (as the config enabled them) load once it answers success.
 */
public class PangleInitTask implements Runnable {
    public final CsjAdHolder holder;
    public final Context context;
    public final String appId;

    public PangleInitTask(CsjAdHolder holder, Context context, String appId) {
        this.holder = holder;
        this.context = context;
        this.appId = appId;
    }

    @Override
    public void run() {
        com.bytedance.sdk.openadsdk.TTAdSdk.init(context.getApplicationContext(), appId, new com.bytedance.sdk.openadsdk.TTAdSdk.InitCallback() {
            @Override
            public void success() {
                // The two flags are independent. When csjEnabled and pangleEnabled are both true,
                // both csj and gm become ready; when neither is true, neither does.
                if (SdkConfig.csjEnabled) {
                    SdkConfig.csjInit = true;
                }
                if (SdkConfig.pangleEnabled) {
                    SdkConfig.gmInit = true;
                }
            }

            @Override
            public void fail(int code, String message) {
                // On failure no flag is set. The log tag uses the holder's platform name, for
                // example "init-gm" when ttEnabled held at the holder's last prepare.
                cj.mobile.cache.CacheUtil.log("init-" + holder.platform, code + "-" + message);
            }
        });
    }
}
