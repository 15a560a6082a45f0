package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.cyvonor.qgy.service.broadcast.JPushReceiver;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.CustomMessage;

/** Push rules: a message group the user switched off in the message settings gives no notification; the others still do. */
@RunWith(RobolectricTestRunner.class)
public class J43PushRulesTest {

    @Test
    public void switchedOffGroupIsDropped_otherGroupNotifies() {
        Application app = RuntimeEnvironment.getApplication();
        AtmosPreference.addCustomBooleanPre("push_message_open", true);
        // do-not-disturb off, so its 12:30-13:30 quiet hour cannot drop the notification at that time of day
        AtmosPreference.addCustomBooleanPre("disturb", false);
        JPushReceiver receiver = new JPushReceiver();
        receiver.onMessage(app, message("1", "系统"));
        receiver.onMessage(app, message("2", "活动"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals("活动", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle().toString());
    }

    private static CustomMessage message(String groupType, String title) {
        CustomMessage m = new CustomMessage();
        m.message = "{\"pushTitle\":\"" + title + "\",\"pushMsg\":\"m\",\"groupType\":\"" + groupType
                + "\",\"subType\":\"1\",\"content\":\"{}\"}";
        return m;
    }
}
