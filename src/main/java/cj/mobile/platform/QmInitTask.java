/*
 * Runs the hailiang AiClkAdManager init with the application context and no app id, then sets
 * SdkConfig.qmInit as soon as that call returns.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.util.SdkConfig;

/**
 * Starts 趣盟 (qm); it needs no id from the config.
 */
public class QmInitTask implements Runnable {
    public final QmAdHolder holder;
    public final Context context;

    public QmInitTask(QmAdHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void run() {
        com.hailiang.advlib.api.AiClkAdManager.getInstance().init(context.getApplicationContext());
        SdkConfig.qmInit = true;
    }
}
