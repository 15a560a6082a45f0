/*
 * Receives JPush broadcasts and branches on the intent action. A registration ID is saved as a
 * custom app profile value. Custom messages and notifications are turned into MyMessage records,
 * which are stored through MyMessageManager when the user counts as logged in, and a "jpushAction"
 * broadcast is then sent so listeners can refresh. For opened notifications without an HTML path,
 * the alert text is scanned for a web address. Each receiver instance creates one DbManager and
 * one NotificationManager on first use and reuses them on later calls.
 */
package com.cyvonor.qigyou.ec.service.broadcast;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.entity.MyMessage;
import com.cyvonor.qigyou.ec.manager.DbManager;
import com.cyvonor.qigyou.ec.manager.MyMessageManager;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private NotificationManager nm;
    /**
     * Created from the first broadcast's context and passed to MyMessageManager on every store, so
     * all writes from this receiver go through one instance.
     */
    private DbManager mDbManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both fields stay null until the first onReceive, so they are filled here before any
        // branch can need them.
        if (mDbManager == null) {
            mDbManager = new DbManager(context);
        }
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        // A later registration broadcast overwrites the "jpushRegistId" value stored by an earlier
        // one.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String jpushRegistId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            AtmosLogger.d("notification jpushRegistId: " + jpushRegistId);
            AtmosPreference.addCustomAppProfile("jpushRegistId", jpushRegistId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) { // 自定义消息
            // login_state is parsed as an int, and only the value 1 counts as logged in.
            // A null or non-numeric stored value counts as not logged in.
            if (isLoginStateOne()) {
                receivingMessage(context, bundle);
                // This refresh broadcast carries no extras and is sent after receivingMessage has
                // run, whether or not a record was stored.
                Intent intentRefresh = new Intent();
                intentRefresh.setAction("jpushAction");
                context.sendBroadcast(intentRefresh);
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) { // 通知
            // Notifications are gated on LoginManager here, while receivingNotification separately
            // checks login_state before storing, so both must pass for a record to be saved.
            if (LoginManager.getLoginStatus()) {
                receivingNotification(context, bundle);
                Intent intentRefresh = new Intent();
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                try {
                    // The refresh is sent only when extras are non-empty and contain both
                    // p_msgGiftAmount and p_msgType. If either key is missing, JSONException skips
                    // the broadcast, although receivingNotification has already run.
                    if (!TextUtils.isEmpty(extras)) {
                        JSONObject extrasJson = new JSONObject(extras);
                        intentRefresh.putExtra("red_price", extrasJson.getString("p_msgGiftAmount"));
                        intentRefresh.putExtra("red_type", extrasJson.getString("p_msgType"));
                        intentRefresh.setAction("jpushAction");
                        context.sendBroadcast(intentRefresh);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            // Opening a notification is handled without any login check.
            openNotification(context, bundle);
        } else {
            AtmosLogger.d("Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Turns the stored login_state into a yes or no answer without throwing. For example, "1"
     * gives true, while "2" or "abc" give false.
     */
    private static boolean isLoginStateOne() {
        try {
            return Integer.parseInt(AtmosPreference.getCustomAppProfile("login_state")) == 1;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Maps a custom message bundle to a MyMessage. The title is always set. When extras are
     * present, all four keys p_uuid, p_msgType, p_msgGiftAmount and p_msgDetailID must exist, or
     * getString throws JSONException and the method ends before storing anything.
     */
    private void receivingMessage(Context context, Bundle bundle) {
        String msgId = bundle.getString("cn.jpush.android.MSG_ID");
        AtmosLogger.d("msgId : " + msgId);
        String messageTitle = bundle.getString("cn.jpush.android.TITLE");
        AtmosLogger.d("msg title : " + messageTitle);
        String messageType = bundle.getString("cn.jpush.android.CONTENT_TYPE");
        AtmosLogger.d("msg type : " + messageType);
        String messageContent = bundle.getString("cn.jpush.android.MESSAGE");
        AtmosLogger.d("msg content: " + messageContent);
        String messageExtras = bundle.getString("cn.jpush.android.EXTRA");
        AtmosLogger.d("msg extras : " + messageExtras);

        try {
            MyMessage mMyMessage = new MyMessage();
            mMyMessage.setMsgTitle(messageTitle);
            if (!TextUtils.isEmpty(messageExtras)) {
                JSONObject messageExtrasJson = new JSONObject(messageExtras);
                // Any non-empty extras replace the pushed MESSAGE text with this fixed text, so
                // the pushed text is kept only when extras are empty.
                messageContent = "奇奇给您发红包了";
                String fromId = messageExtrasJson.getString("p_uuid");
                String mType = messageExtrasJson.getString("p_msgType");
                String mPrice = messageExtrasJson.getString("p_msgGiftAmount");
                String p_msgDetailID = messageExtrasJson.getString("p_msgDetailID");
                mMyMessage.setMsgDetailId(p_msgDetailID);
                mMyMessage.setMsgUserId(fromId);
                mMyMessage.setMsgGiftAmount(mPrice);
                mMyMessage.setMsgType(mType);
                mMyMessage.setIsReaded("0"); // 默认为未读
            }
            // An empty or null content leaves the message's content unset rather than writing an
            // empty value.
            if (!TextUtils.isEmpty(messageContent)) {
                mMyMessage.setMsgContent(messageContent);
            }
            // login_state is read again just before the write, so it decides the store at that
            // moment.
            if (Integer.parseInt(AtmosPreference.getCustomAppProfile("login_state")) == 1) {
                MyMessageManager.addMyMessageToDB(mMyMessage, mDbManager);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same mapping as receivingMessage, but takes the title from
     * NOTIFICATION_CONTENT_TITLE and the text from ALERT. The HTML path is only logged.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        AtmosLogger.d("notification title : " + title);
        String content = bundle.getString("cn.jpush.android.ALERT");
        AtmosLogger.d("notification content : " + content);
        String fileHtml = bundle.getString("cn.jpush.android.HTML_PATH");
        AtmosLogger.d(" notification fileHtml : " + fileHtml);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        AtmosLogger.d("notification extras : " + extras);
        try {
            MyMessage mMyMessage = new MyMessage();
            mMyMessage.setMsgTitle(title);
            if (!TextUtils.isEmpty(extras)) {
                JSONObject extrasJson = new JSONObject(extras);
                content = "奇奇给您发红包了";
                String fromId = extrasJson.getString("p_uuid");
                String mType = extrasJson.getString("p_msgType");
                String mPrice = extrasJson.getString("p_msgGiftAmount");
                String p_msgDetailID = extrasJson.getString("p_msgDetailID");
                mMyMessage.setMsgDetailId(p_msgDetailID);
                mMyMessage.setMsgUserId(fromId);
                mMyMessage.setMsgGiftAmount(mPrice);
                mMyMessage.setMsgType(mType);
                mMyMessage.setIsReaded("0"); // 默认为未读
            }
            if (!TextUtils.isEmpty(content)) {
                mMyMessage.setMsgContent(content);
            }
            AtmosLogger.d("jpush notification msg userId:" + AtmosPreference.getCustomAppProfile("user_id"));
            if (Integer.parseInt(AtmosPreference.getCustomAppProfile("login_state")) == 1) {
                MyMessageManager.addMyMessageToDB(mMyMessage, mDbManager);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Logs the opened notification's ID, title, text and HTML path. A web address is looked for
     * only when the HTML path is empty.
     */
    private void openNotification(Context context, Bundle bundle) {
        String notificationMsgId = bundle.getString("cn.jpush.android.MSG_ID");
        AtmosLogger.d("open notificationMsgId : " + notificationMsgId);
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        AtmosLogger.d("open notification title : " + title);
        String content = bundle.getString("cn.jpush.android.ALERT");
        AtmosLogger.d("open notification content : " + content);
        String fileHtml = bundle.getString("cn.jpush.android.HTML_PATH");
        AtmosLogger.d("open notification fileHtml : " + fileHtml);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String webUrl = null;
        if (!TextUtils.isEmpty(fileHtml)) {
            // rich push notifications need no further handling here
        } else {
            Intent mIntent = new Intent();
            if (content != null && content.indexOf("http://") != -1 && (content.lastIndexOf(".com") > content.indexOf("http://") || content.lastIndexOf(".cn") > content.indexOf("http://"))) {
                int start = content.indexOf("http://");
                // ".com" wins over ".cn" whenever it occurs after the start. Because lastIndexOf
                // is used, the address runs to the final occurrence in the whole text, which can
                // take in words that follow it.
                if (content.lastIndexOf(".com") > start) {
                    webUrl = content.substring(start, content.lastIndexOf(".com") + 4);
                } else {
                    webUrl = content.substring(start, content.lastIndexOf(".cn") + 3);
                }
                AtmosLogger.d("open notification webUrl : " + webUrl);
            }
        }
    }
}
