package cj.mobile.platform;

import android.content.Context;

import cj.mobile.util.SdkConfig;

/**
 * Starts Sigmob with the config's app id and key (its value); sig slots load once it started.
 */
public class SigmobInitTask implements Runnable {
    public final SigAdHolder holder;
    public final Context context;
    public final String appId;
    public final String appKey;

    public SigmobInitTask(SigAdHolder holder, String appId, String appKey, Context context) {
        this.holder = holder;
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public void run() {
        if (com.sigmob.windad.WindAds.sharedAds().startWithOptions(context.getApplicationContext(), appId, appKey)) {
            SdkConfig.sigInit = true;
        }
    }
}
