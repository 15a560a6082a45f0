/*
 * Runs the Octopus init with the application context rather than the given context, then sets
 * SdkConfig.zyInit as soon as that call returns; nothing here waits on a later init result.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.util.SdkConfig;

/**
 * Starts 章鱼 (zy) with the config's app id.
 */
public class OctopusInitTask implements Runnable {
    public final OctopusAdapter holder;
    public final Context context;
    public final String appId;

    public OctopusInitTask(OctopusAdapter holder, Context context, String appId) {
        this.holder = holder;
        this.context = context;
        this.appId = appId;
    }

    @Override
    public void run() {
        com.octopus.ad.Octopus.init(context.getApplicationContext(), appId);
        SdkConfig.zyInit = true;
    }
}
