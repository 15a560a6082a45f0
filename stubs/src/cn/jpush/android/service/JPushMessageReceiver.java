// Stand-in for JPush JPushMessageReceiver: the app's push receiver. There is no push service here; whoever
// plays it broadcasts to the app, as the SDK does, an Intent of action cn.jpush.android.intent.RECEIVE_MESSAGE
// whose extra "cn.jpush.android.ACTION" names the event, and onReceive calls the callback for it:
// - cn.jpush.android.intent.MESSAGE_RECEIVED: onMessage, the CustomMessage's message from "cn.jpush.android.MESSAGE";
// - cn.jpush.android.intent.REGISTRATION: onRegister with "cn.jpush.android.REGISTRATION_ID";
// - cn.jpush.android.intent.NOTIFICATION_OPENED: onNotifyMessageOpened, the NotificationMessage's title from
//   "cn.jpush.android.NOTIFICATION_CONTENT_TITLE" and its content from "cn.jpush.android.ALERT".
// Other events call nothing.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra("cn.jpush.android.ACTION");
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(event)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra("cn.jpush.android.MESSAGE");
            onMessage(context, message);
        } else if ("cn.jpush.android.intent.REGISTRATION".equals(event)) {
            onRegister(context, intent.getStringExtra("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(event)) {
            NotificationMessage message = new NotificationMessage();
            message.notificationTitle = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            message.notificationContent = intent.getStringExtra("cn.jpush.android.ALERT");
            onNotifyMessageOpened(context, message);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
