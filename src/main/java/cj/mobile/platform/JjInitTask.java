/*
 * Runs the JjSdk init with the application context rather than the given context, then sets
 * SdkConfig.jjInit as soon as that call returns; nothing here waits on a later init result.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.util.SdkConfig;

/**
 * Starts jj (jajepay) with the config's app id.
 */
public class JjInitTask implements Runnable {
    public final JjAdHolder holder;
    public final Context context;
    public final String appId;

    public JjInitTask(JjAdHolder holder, Context context, String appId) {
        this.holder = holder;
        this.context = context;
        this.appId = appId;
    }

    @Override
    public void run() {
        com.jajepay.views.JjSdk.init(context.getApplicationContext(), appId);
        SdkConfig.jjInit = true;
    }
}
