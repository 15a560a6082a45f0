/*
 * Receives JPush callbacks and turns custom messages into local notifications, while most other
 * callbacks only log what arrived. processCustomMessage reads the message's JSON payload and wraps
 * groupType, subType and content in a broadcast PendingIntent aimed at NotificationClickReceiver.
 * It then picks a NotificationUtils send method from the user's stored preferences. That choice
 * passes three gates in order: a time check from IsTimeUtil, the sound and vibration switches, and
 * a per-category flag chosen by groupType that must be false. Opening a notification that JPush
 * displayed itself starts MainActivity directly, carrying that notification's title and text.
 */
package com.cyvonor.qgy.service.broadcast;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSONObject;
import com.cyvonor.qgy.MainActivity;
import com.cyvonor.qigyou.ec.util.IsTimeUtil;
import com.cyvonor.qigyou.ec.util.NotificationUtils;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 极光推送消息接收
 */
public class JPushReceiver extends JPushMessageReceiver {
    
    /**
     * Log tag for the android.util.Log calls in this class; the AtmosLogger calls in
     * processCustomMessage don't use it.
     */
    private static final String TAG = "PushMessageReceiver";
    /**
     * A new NotificationUtils replaces this on every custom message, so it only holds the instance
     * built for the latest one; no other method reads it.
     */
    NotificationUtils notificationUtils;
    
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Delivery path for custom messages; only a ParseException from the fixed time strings is
        // caught here, so an unchecked exception from parsing the payload or from a missing
        // groupType leaves this method.
        Log.e(TAG, "[onMessage] " + customMessage);
        try {
            //发送消息
            processCustomMessage(context, customMessage);

            
        } catch (ParseException e) {
            // The exception is only printed; it is thrown before any send call, so that message
            // produces no notification.
            e.printStackTrace();
        }
        
    }
    
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        // Any Throwable from building or starting the Intent is caught and dropped, so a failed
        // launch leaves only the log line above.
        try {
            //打开自定义的Activity
            Intent i = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            // The title and body go under JPush's own extra key names, so any code reading them
            // from MainActivity's intent must use these same strings.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
            i.putExtras(bundle);
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an Activity;
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in the task by finishing the
            // activities above it.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Throwable throwable) {
        } 
    }
    
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The null check below covers only a missing key; the getString call assumes the click
        // intent carries an extras Bundle.
        Bundle bundle = intent.getExtras();
        String nActionExtra = bundle
                .getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        
        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each known extra value only logs which button was pressed and takes no further action;
        // any other value falls through to the last branch.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
            
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
        
    }
    
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // Notifications that JPush displays itself are only logged; custom messages take the
        // onMessage path instead.
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
    }
    
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }
    
    @Override
    public void onRegister(Context context, String registrationId) {
        // The registration ID is only logged, not stored anywhere.
        Log.e(TAG, "[onRegister] " + registrationId);
    }
    
    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }
    
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }
    
    
    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Calls the base implementation before logging, unlike the log-only callbacks above, which
        // never call super.
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + "," + "source:" + source);
    }
    
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // This callback and the three below add nothing to the base JPushMessageReceiver behavior.
        super.onTagOperatorResult(context, jPushMessage);
    }
    
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }
    
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }
    
    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
    
    
    /**
     * 处理自定义消息
     *
     * @param context 应用上下文
     */
    private void processCustomMessage(Context context, CustomMessage customMessage) throws ParseException {
        
        //解析json中的每个值
        JSONObject jsonObject = JSONObject.parseObject(customMessage.message);
        // The payload comes from customMessage.message as a fastjson object, and getString yields
        // null for an absent key; title and text pass on unchecked, but groupType must be present
        // whenever a time check passes, since equals is called on it.
        String pushTitle = jsonObject.getString("pushTitle");
        String pushMsg = jsonObject.getString("pushMsg");
        //1:代表普通消息 2：代表活动消息 3：代表秀消息
        String groupType = jsonObject.getString("groupType");
        String subType = jsonObject.getString("subType");
        String content = jsonObject.getString("content");
        
        //PendingIntent 点击通知栏发出事件
        Intent intent = new Intent(context, NotificationClickReceiver.class);
        intent.putExtra("groupType", groupType);
        // subType is forwarded under the extra name childType, the key NotificationClickReceiver
        // reads back along with groupType and content.
        intent.putExtra("childType", subType);
        // The PendingIntent below takes the current millisecond count cast to int (its low 32
        // bits) as request code; with flags 0, a PendingIntent matching the same code and Intent
        // would be returned with its old extras, which is why each message needs its own code.
        intent.putExtra("content", content);
        /*必须唯一，否则不同通知都会因为匹配旧描述信息而执行相同的意图*/
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, 0);
        //发送通知
        notificationUtils = new NotificationUtils(context);

        //在打开免打扰的情况下
        if (AtmosPreference.getCustomTrueBooleanPre("disturb")) {
            // Do-not-disturb branch: IsTimeUtil gets a fixed 12:30 to 13:30 window, and only a
            // true timeCalendar result lets the message through.
            AtmosLogger.d("用户开启了免打扰");
            // Parsing with HH:mm sets only hour and minute, so both Dates fall on 1 January 1970
            // in the default time zone.
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            Date beginTime = df.parse("12:30");
            Date endTime = df.parse("13:30");
            IsTimeUtil isTimeUtil = new IsTimeUtil(beginTime, endTime);
            //条件成立代表可以推送消息
            if (isTimeUtil.timeCalendar()) {
                //在声音和震动模式都开着的时候
                if (AtmosPreference.getCustomTrueBooleanPre("sound") && AtmosPreference.getCustomTrueBooleanPre("vibration")) {
                    //如果是普通消息,用户如果开启就可以收到,否则无法收到
                    if (groupType.equals("1") && !AtmosPreference.getCustomBooleanPre("push_message_open")) {
                        //通知用意图，标题，内容
                        notificationUtils.sendNotification(pushTitle, pushMsg, pendingIntent);
                    }
                    //如果是活动消息如果开启,用户将会收到,否则无法收到
                    else if (groupType.equals("2") && !AtmosPreference.getCustomBooleanPre("activity_message_open")) {
                        // Example of the category gates: groupType "2" with activity_message_open
                        // false sends here; with that flag true, or with groupType "4", nothing is
                        // sent and nothing is logged.
                        notificationUtils.sendNotification(pushTitle, pushMsg, pendingIntent);
                    }
                    //如果是秀消息,用户如果开启了将会收到,否则无法收到
                    else if (groupType.equals("3") && !AtmosPreference.getCustomBooleanPre("show_message_open")) {
                        notificationUtils.sendNotification(pushTitle, pushMsg, pendingIntent);
                    }
                    
                }
                //如果声音开启
                else if (AtmosPreference.getCustomTrueBooleanPre("sound")) {
                    //如果是普通消息,用户如果开启就可以收到,否则无法收到
                    if (groupType.equals("1") && !AtmosPreference.getCustomBooleanPre("push_message_open")) {
                        //通知用意图，标题，内容
                        notificationUtils.sendSoundNotification(pushTitle, pushMsg, pendingIntent);
                    }
                    //如果是活动消息如果开启,用户将会收到,否则无法收到
                    else if (groupType.equals("2") && !AtmosPreference.getCustomBooleanPre("activity_message_open")) {
                        // Reached only when vibration is off, because the case with both switches
                        // on is tested first; swapping the order would send sound-only
                        // notifications when both are on.
                        notificationUtils.sendSoundNotification(pushTitle, pushMsg, pendingIntent);
                    }
                    //如果是秀消息,用户如果开启了将会收到,否则无法收到
                    else if (groupType.equals("3") && !AtmosPreference.getCustomBooleanPre("show_message_open")) {
                        notificationUtils.sendSoundNotification(pushTitle, pushMsg, pendingIntent);
                    }
                }
                //如果震动开启
                else if (AtmosPreference.getCustomTrueBooleanPre("vibration")) {
                    //如果是普通消息,用户如果开启就可以收到,否则无法收到
                    if (groupType.equals("1") && !AtmosPreference.getCustomBooleanPre("push_message_open")) {
                        //通知用意图，标题，内容
                        notificationUtils.sendVibrationNotification(pushTitle, pushMsg, pendingIntent);
                    }
                    //如果是活动消息如果开启,用户将会收到,否则无法收到
                    else if (groupType.equals("2") && !AtmosPreference.getCustomBooleanPre("activity_message_open")) {
                        // Reached only when sound is off and vibration is on.
                        notificationUtils.sendVibrationNotification(pushTitle, pushMsg, pendingIntent);
                    }
                    //如果是秀消息,用户如果开启了将会收到,否则无法收到
                    else if (groupType.equals("3") && !AtmosPreference.getCustomBooleanPre("show_message_open")) {
                        notificationUtils.sendVibrationNotification(pushTitle, pushMsg, pendingIntent);
                    }
                } else {
                    //如果是普通消息,用户如果开启就可以收到,否则无法收到
                    if (groupType.equals("1") && !AtmosPreference.getCustomBooleanPre("push_message_open")) {
                        //通知用意图，标题，内容
                        notificationUtils.sendAllCloseNotification(pushTitle, pushMsg, pendingIntent);
                    }
                    //如果是活动消息如果开启,用户将会收到,否则无法收到
                    else if (groupType.equals("2") && !AtmosPreference.getCustomBooleanPre("activity_message_open")) {
                        // With both switches off the message is still shown, through
                        // sendAllCloseNotification, rather than dropped.
                        notificationUtils.sendAllCloseNotification(pushTitle, pushMsg, pendingIntent);
                    }
                    //如果是秀消息,用户如果开启了将会收到,否则无法收到
                    else if (groupType.equals("3") && !AtmosPreference.getCustomBooleanPre("show_message_open")) {
                        notificationUtils.sendAllCloseNotification(pushTitle, pushMsg, pendingIntent);
                    }
                }
            }
            //静默时段,不推送
            else {
                // A false time check discards the message, and the PendingIntent built above goes
                // unused.
                AtmosLogger.d("用户开启了静默模式，不能推送消息。");
            }
            
        } else {
            // IsTimeUtil is built here without a window; a false result drops the message with no
            // log line, unlike the branch above.
            AtmosLogger.d("用户未开启免打扰");
            //未开启免打扰的情况下
            IsTimeUtil isTimeUtil = new IsTimeUtil();
            //条件成立代表可以推送消息
            if (isTimeUtil.timeCalendar()) {
                //在声音和震动模式都开着的时候
                if (AtmosPreference.getCustomTrueBooleanPre("sound") && AtmosPreference.getCustomTrueBooleanPre("vibration")) {
                    //如果是普通消息,用户如果开启就可以收到,否则无法收到
                    if (groupType.equals("1") && !AtmosPreference.getCustomBooleanPre("push_message_open")) {
                        //通知用意图，标题，内容
                        notificationUtils.sendNotification(pushTitle, pushMsg, pendingIntent);
                    }
                    //如果是活动消息如果开启,用户将会收到,否则无法收到
                    else if (groupType.equals("2") && !AtmosPreference.getCustomBooleanPre("activity_message_open")) {
                        // The four switch modes and three category flags here mirror the
                        // do-not-disturb branch exactly, so a change to one branch must be copied
                        // into the other.
                        notificationUtils.sendNotification(pushTitle, pushMsg, pendingIntent);
                    }
                    //如果是秀消息,用户如果开启了将会收到,否则无法收到
                    else if (groupType.equals("3") && !AtmosPreference.getCustomBooleanPre("show_message_open")) {
                        notificationUtils.sendNotification(pushTitle, pushMsg, pendingIntent);
                    }
                }
                //如果声音开启
                else if (AtmosPreference.getCustomTrueBooleanPre("sound")) {
                    //如果是普通消息,用户如果开启就可以收到,否则无法收到
                    if (groupType.equals("1") && !AtmosPreference.getCustomBooleanPre("push_message_open")) {
                        //通知用意图，标题，内容
                        notificationUtils.sendSoundNotification(pushTitle, pushMsg, pendingIntent);
                    }
                    //如果是活动消息如果开启,用户将会收到,否则无法收到
                    else if (groupType.equals("2") && !AtmosPreference.getCustomBooleanPre("activity_message_open")) {
                        notificationUtils.sendSoundNotification(pushTitle, pushMsg, pendingIntent);
                    }
                    //如果是秀消息,用户如果开启了将会收到,否则无法收到
                    else if (groupType.equals("3") && !AtmosPreference.getCustomBooleanPre("show_message_open")) {
                        notificationUtils.sendSoundNotification(pushTitle, pushMsg, pendingIntent);
                    }
                }
                //如果震动开启
                else if (AtmosPreference.getCustomTrueBooleanPre("vibration")) {
                    //如果是普通消息,用户如果开启就可以收到,否则无法收到
                    if (groupType.equals("1") && !AtmosPreference.getCustomBooleanPre("push_message_open")) {
                        //通知用意图，标题，内容
                        notificationUtils.sendVibrationNotification(pushTitle, pushMsg, pendingIntent);
                    }
                    //如果是活动消息如果开启,用户将会收到,否则无法收到
                    else if (groupType.equals("2") && !AtmosPreference.getCustomBooleanPre("activity_message_open")) {
                        notificationUtils.sendVibrationNotification(pushTitle, pushMsg, pendingIntent);
                    }
                    //如果是秀消息,用户如果开启了将会收到,否则无法收到
                    else if (groupType.equals("3") && !AtmosPreference.getCustomBooleanPre("show_message_open")) {
                        notificationUtils.sendVibrationNotification(pushTitle, pushMsg, pendingIntent);
                    }
                } else {
                    //如果是普通消息,用户如果开启就可以收到,否则无法收到
                    if (groupType.equals("1") && !AtmosPreference.getCustomBooleanPre("push_message_open")) {
                        //通知用意图，标题，内容
                        notificationUtils.sendAllCloseNotification(pushTitle, pushMsg, pendingIntent);
                    }
                    //如果是活动消息如果开启,用户将会收到,否则无法收到
                    else if (groupType.equals("2") && !AtmosPreference.getCustomBooleanPre("activity_message_open")) {
                        notificationUtils.sendAllCloseNotification(pushTitle, pushMsg, pendingIntent);
                    }
                    //如果是秀消息,用户如果开启了将会收到,否则无法收到
                    else if (groupType.equals("3") && !AtmosPreference.getCustomBooleanPre("show_message_open")) {
                        // Last category case; groupType values other than "1", "2" and "3" reach
                        // the method's end without a notification.
                        notificationUtils.sendAllCloseNotification(pushTitle, pushMsg, pendingIntent);
                    }
                }
            }
        }
    }
    

}
