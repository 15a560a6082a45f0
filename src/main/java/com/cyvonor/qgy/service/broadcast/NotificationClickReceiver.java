/*
 * Handles the broadcast fired when a notification built by JPushReceiver is tapped, and passes its
 * groupType, childType and content to the app through EventBus. If the app's main process is in
 * the foreground the event is posted at once; otherwise MainActivity is launched first and the
 * event is posted sticky.
 */
package com.cyvonor.qgy.service.broadcast;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyvonor.qgy.MainActivity;
import com.cyvonor.qigyou.event.JpushMessageEvent;
import com.cyvonor.qigyou.util.log.AtmosLogger;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 点击通知栏后的 广播接收器
 */

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {

        // The three extras are logged, then copied one by one into a fresh Bundle that
        // JpushMessageEvent carries.
        AtmosLogger.e("message", intent.getStringExtra("content"));
        AtmosLogger.e("message", intent.getStringExtra("groupType"));
        AtmosLogger.e("message", intent.getStringExtra("childType"));
        final Bundle bundle = new Bundle();
        bundle.putString("groupType", intent.getStringExtra("groupType"));
        bundle.putString("childType", intent.getStringExtra("childType"));
        bundle.putString("content", intent.getStringExtra("content"));
        // A plain post reaches only subscribers registered at that moment, which is why it is used
        // only when the app is already in front.
        if (isAppForeground(context)) {
            //应用在前台,直接发送事件
            EventBus.getDefault().post(new JpushMessageEvent(bundle));
        } else {
            //没有启动
            Intent intentLogin = new Intent(context, MainActivity.class);
            // NEW_TASK is needed to start an activity from a receiver's context.
            intentLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentLogin);
            // MainActivity is not created yet when startActivity returns, so the event is kept
            // sticky until the bottom delegate registers and takes it.
            EventBus.getDefault().postSticky(new JpushMessageEvent(bundle));

        }

    }
    
    //判断当前app在前台 还是后台
    private static boolean isAppForeground(Context context) {
        // A null context or a missing ActivityManager yields false, which sends the caller down
        // the launch-and-sticky path.
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    // Only the process named exactly as the package counts, so a process with a
                    // suffixed name never makes this return true.
                    if (appProcess.processName.equals(context.getPackageName())
                            && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
