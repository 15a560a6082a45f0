package cj.mobile.platform;

import android.content.Context;

import cj.mobile.util.SdkConfig;

/**
 * Starts 广点通 with the config's app id on its own thread; gdt slots load once it is ready.
 */
public class GdtInitTask implements Runnable {
    public final GdtAdHolder holder;
    public final Context context;
    public final String appId;

    public GdtInitTask(GdtAdHolder holder, Context context, String appId) {
        this.holder = holder;
        this.context = context;
        this.appId = appId;
    }

    @Override
    public void run() {
        com.qq.e.comm.managers.GDTAdSdk.init(context.getApplicationContext(), appId);
        SdkConfig.gdtAppId = appId;
        SdkConfig.gdtInit = true;
    }
}
