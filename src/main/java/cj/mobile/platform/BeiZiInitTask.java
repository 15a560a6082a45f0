/*
 * Runs the BeiZis SDK init with the application context rather than the given context, then sets
 * SdkConfig.asInit as soon as that call returns; nothing here waits on a later init result.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.util.SdkConfig;

/**
 * Starts 倍孜 (as) with the config's app id.
 */
public class BeiZiInitTask implements Runnable {
    public final BeiZiHelper holder;
    public final Context context;
    public final String appId;

    public BeiZiInitTask(BeiZiHelper holder, String appId, Context context) {
        this.holder = holder;
        this.context = context;
        this.appId = appId;
    }

    @Override
    public void run() {
        com.beizi.fusion.BeiZis.init(context.getApplicationContext(), appId);
        SdkConfig.asInit = true;
    }
}
