/*
 * Runs the JADYunSdk init with the application context rather than the given context, then sets
 * SdkConfig.jdInit as soon as that call returns; nothing here waits on a later init result.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.util.SdkConfig;

/**
 * Starts 京东 (jd) with the config's app id.
 */
public class JdInitTask implements Runnable {
    public final JdAdapter holder;
    public final Context context;
    public final String appId;

    public JdInitTask(JdAdapter holder, Context context, String appId) {
        this.holder = holder;
        this.context = context;
        this.appId = appId;
    }

    @Override
    public void run() {
        com.jd.ad.sdk.bl.initsdk.JADYunSdk.init(context.getApplicationContext(), appId);
        SdkConfig.jdInit = true;
    }
}
