package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qgy.MainActivity;
import com.cyvonor.qgy.service.broadcast.NotificationClickReceiver;
import com.cyvonor.qigyou.ec.main.coupon.CouponListDelegate;
import com.cyvonor.qigyou.ec.manager.DbManager;
import com.cyvonor.qigyou.ec.manager.MyMessageManager;
import com.cyvonor.qigyou.entity.MyMessage;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/**
 * A custom message broadcast as the push service does becomes a notification (through the
 * app's JPush receiver that the manifest registers), its click reaches NotificationClickReceiver and
 * the main screen opens the page the message names; a pushed red-packet notification is stored by the broadcast receiver for the user it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J43PushTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void pushNotifiesStoresAndOpens() throws Exception {
        AtmosPreference.addCustomStringPre("token", "tk43");
        // do-not-disturb off, so its 12:30-13:30 quiet hour cannot drop the notification at that time of day
        AtmosPreference.addCustomBooleanPre("disturb", false);
        AtmosPreference.addCustomStringPre("user_id", "u43");
        AtmosPreference.addCustomAppProfile("login_state", "1");
        run = AppRun.start("j43");
        Context app = run.activity.getApplicationContext();

        // the push service broadcasts a custom message to the app's receiver
        Intent push = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE");
        push.addCategory(app.getPackageName());
        push.setPackage(app.getPackageName());
        push.putExtra("cn.jpush.android.ACTION", "cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.putExtra("cn.jpush.android.MESSAGE", "{\"pushTitle\":\"新券到账\",\"pushMsg\":\"快去看看\",\"groupType\":\"1\","
                + "\"subType\":\"1\",\"content\":\"{\\\"skipId\\\":\\\"c9\\\"}\"}");
        app.sendBroadcast(push);
        run.idle(300);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("新券到账", shadowOf(shown.get(0)).getContentTitle().toString());

        // the user taps it: the click receiver routes group 1 / type 1 to the coupon list
        shown.get(0).contentIntent.send();
        run.idle(500);
        JobScreens.await(run, CouponListDelegate.class, 5000);

        // a red-packet notification broadcast is stored for the user it names
        Intent received = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        received.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "闭馆通知");
        received.putExtra("cn.jpush.android.ALERT", "红包");
        received.putExtra("cn.jpush.android.EXTRA", "{\"p_uuid\":\"u43\",\"p_msgType\":\"2\","
                + "\"p_msgGiftAmount\":\"5\",\"p_msgDetailID\":\"d1\"}");
        app.sendBroadcast(received);
        run.idle(300);
        List<MyMessage> stored = MyMessageManager.selectMyMessageFromDB(new DbManager(app));
        assertEquals(1, stored.size());
        assertEquals("d1", stored.get(0).getMsgDetailId());
        assertEquals("5", stored.get(0).getMsgGiftAmount());
    }

    /** A tap while the app is in the background and its activity not running starts the app, which then opens the page. */
    @Test
    public void tapInBackgroundOpensThePageOnceTheAppStarts() throws Exception {
        AtmosPreference.addCustomStringPre("token", "tk43");
        AtmosPreference.addCustomStringPre("user_id", "u43");
        AtmosPreference.addCustomAppProfile("login_state", "1");
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(background));
        Intent click = new Intent(app, NotificationClickReceiver.class);
        click.putExtra("groupType", "1");
        click.putExtra("childType", "1");
        click.putExtra("content", "{\"skipId\":\"c9\"}");
        new NotificationClickReceiver().onReceive(app, click);
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        run = AppRun.start("j43", launch);
        // the launcher runs its countdown first, then the main screen opens the coupon list
        JobScreens.await(run, CouponListDelegate.class, 20000);
    }

    /** A custom message that reaches the receiver before the user ever signed in is not stored, and the app goes on. */
    @Test
    public void customMessageBeforeSignInIsIgnored() throws Exception {
        AtmosPreference.addCustomStringPre("user_id", "u43");
        run = AppRun.start("j43");
        Context app = run.activity.getApplicationContext();
        Intent custom = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        custom.putExtra("cn.jpush.android.MESSAGE", "m");
        app.sendBroadcast(custom);
        run.idle(300);
        assertEquals(0, MyMessageManager.selectMyMessageFromDB(new DbManager(app)).size());
    }
}
