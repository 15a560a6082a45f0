/*
 * Runs the alliance ssp SDK's init with the application context and app id, then sets
 * SdkConfig.ytInit once that returns. The constructor takes appId before context, the reverse of
 * YmInitTask.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.util.SdkConfig;

/**
 * Starts 优通 (yt) with the config's app id.
 */
public class YtInitTask implements Runnable {
    public final YtAdHolder holder;
    public final Context context;
    public final String appId;

    public YtInitTask(YtAdHolder holder, String appId, Context context) {
        this.holder = holder;
        this.context = context;
        this.appId = appId;
    }

    @Override
    public void run() {
        com.alliance.ssp.ad.api.SAAllianceAdSdk.init(context.getApplicationContext(), appId);
        SdkConfig.ytInit = true;
    }
}
