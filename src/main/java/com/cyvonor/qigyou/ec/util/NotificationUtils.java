/*
 * Posts notifications with sound and vibration each on or off, with one public method per
 * combination, all routed through send. On Android 8.0 and later, send first registers a
 * notification channel whose id names that combination. On older versions the same choice is
 * carried by the builder's defaults flags. The NotificationManager is fetched once in the
 * constructor and reused for both channel creation and posting.
 */
package com.cyvonor.qigyou.ec.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 推送通知：声音震动全开、只有声音、只有震动、全部关闭四种
 */
public class NotificationUtils extends ContextWrapper {
    /**
     * Each combination has its own channel, because the system fixes a channel's sound and
     * vibration once it is created. Each id also serves as the channel's visible name.
     */
    private static final String CHANNEL_ALL = "qgy_all";
    private static final String CHANNEL_SOUND = "qgy_sound";
    private static final String CHANNEL_VIBRATION = "qgy_vibration";
    private static final String CHANNEL_SILENT = "qgy_silent";
    private final NotificationManager mManager;

    public NotificationUtils(Context context) {
        super(context);
        mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void sendNotification(String title, String content, PendingIntent intent) {
        send(CHANNEL_ALL, title, content, intent, true, true);
    }

    public void sendSoundNotification(String title, String content, PendingIntent intent) {
        send(CHANNEL_SOUND, title, content, intent, true, false);
    }

    public void sendVibrationNotification(String title, String content, PendingIntent intent) {
        send(CHANNEL_VIBRATION, title, content, intent, false, true);
    }

    public void sendAllCloseNotification(String title, String content, PendingIntent intent) {
        send(CHANNEL_SILENT, title, content, intent, false, false);
    }

    private void send(String channelId, String title, String content, PendingIntent intent, boolean sound, boolean vibrate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Any channel with sound or vibration gets IMPORTANCE_HIGH; the silent one gets
            // IMPORTANCE_LOW. Creating a channel whose id already exists is allowed and keeps the
            // settings the system already holds.
            NotificationChannel channel = new NotificationChannel(channelId, channelId,
                    sound || vibrate ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_LOW);
            if (!sound) {
                // A new channel plays the default sound unless that is cleared, so silence needs
                // an explicit null.
                channel.setSound(null, null);
            }
            channel.enableVibration(vibrate);
            mManager.createNotificationChannel(channel);
        }
        // Devices before Android 8.0 take sound and vibration from these flags; from 8.0 on, the
        // channel settings decide.
        int defaults = 0;
        if (sound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        // The small icon is the application's own icon. Auto-cancel removes the notification when
        // the user taps it.
        Notification notification = new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setDefaults(defaults)
                .build();
        // The id is the current time cast to int, so each call posts a new notification rather
        // than replacing the previous one.
        mManager.notify((int) System.currentTimeMillis(), notification);
    }
}
