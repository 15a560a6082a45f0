/*
 * Runs TopOn's init with the application context, then marks TopOn ready in SdkConfig. The flag is
 * set whenever init returns, and the constructor takes context before app id, unlike
 * SigmobInitTask.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.util.SdkConfig;

/**
 * Starts TopOn (tk) with the config's app id and key (its value).
 */
public class TopOnInitTask implements Runnable {
    public final TkAdHolder holder;
    public final Context context;
    public final String appId;
    public final String appKey;

    public TopOnInitTask(TkAdHolder holder, Context context, String appId, String appKey) {
        this.holder = holder;
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public void run() {
        com.anythink.core.api.ATSDK.init(context.getApplicationContext(), appId, appKey);
        SdkConfig.tkInit = true;
    }
}
