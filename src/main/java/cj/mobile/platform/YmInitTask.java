/*
 * Runs the ym SDK's init with the application context and the app id, then sets SdkConfig.ymInit
 * once that call returns without throwing.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.util.SdkConfig;

/**
 * Starts ym (wxcjym) with the config's app id.
 */
public class YmInitTask implements Runnable {
    public final YmAdHolder holder;
    public final Context context;
    public final String appId;

    public YmInitTask(YmAdHolder holder, Context context, String appId) {
        this.holder = holder;
        this.context = context;
        this.appId = appId;
    }

    @Override
    public void run() {
        com.wxcjym.views.YmConfig.init(context.getApplicationContext(), appId);
        SdkConfig.ymInit = true;
    }
}
