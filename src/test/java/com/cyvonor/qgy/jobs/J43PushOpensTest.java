/*
 * A Robolectric test that follows pushes from broadcast to screen under the "j43" run for a
 * signed-in user. It sends the registration broadcast, then a custom red-packet message that is
 * stored for that user. It then sends three pushed notifications whose taps open the sign page, an
 * external browser and the news detail. The tap helper builds each push the way the push service
 * delivers it, finds the posted notification by its title and sends its content intent. Between
 * taps the test pops back to the bottom screen, so each new screen is awaited from the home.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.webfile.WebDelegateImpl;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.DbManager;
import com.cyvonor.qigyou.ec.manager.MyMessageManager;
import com.cyvonor.qigyou.entity.MyMessage;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * With the user signed in the way sign-in leaves it (login_state kept as a number): a pushed
 * red-packet custom message is stored by the broadcast receiver for that user; tapping a sign-in reminder (group 1, type 7)
 * opens the sign page, a browser push (2/7) opens the browser and a news push (3/4) the news detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J43PushOpensTest {
    /**
     * Kept in a field so tearDown can stop the run even after a failed assertion.
     */
    private AppRun run;

    @After
    public void tearDown() {
        // The null check covers a test that failed before AppRun.start returned a run.
        if (run != null) run.stop();
    }

    @Test
    public void signedInMessageIsStoredAndEachKindOpensItsScreen() throws Exception {
        AtmosPreference.addCustomStringPre("token", "tk43");
        // do-not-disturb off, so its 12:30-13:30 quiet hour cannot drop the notification at that time of day
        AtmosPreference.addCustomBooleanPre("disturb", false);
        AtmosPreference.addCustomStringPre("user_id", "u43");
        // Stored with addCustomIntPre as the number 1, unlike the string app-profile value that
        // J43PushTest uses.
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j43");
        Context app = run.activity.getApplicationContext();

        // the push service's registration id is kept for the sign-in requests
        Intent registered = new Intent("cn.jpush.android.intent.REGISTRATION");
        registered.putExtra("cn.jpush.android.REGISTRATION_ID", "reg43");
        app.sendBroadcast(registered);
        run.idle(100);
        assertEquals("reg43", AtmosPreference.getCustomStringPre("jpushRegistId"));

        Intent custom = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        custom.putExtra("cn.jpush.android.TITLE", "系统消息");
        custom.putExtra("cn.jpush.android.MESSAGE", "m");
        // p_uuid names u43, the seeded user_id, so the message is stored for this user; p_msgType
        // 2 and gift amount 8 make it the red-packet kind.
        custom.putExtra("cn.jpush.android.EXTRA", "{\"p_uuid\":\"u43\",\"p_msgType\":\"2\","
                + "\"p_msgGiftAmount\":\"8\",\"p_msgDetailID\":\"d43\"}");
        app.sendBroadcast(custom);
        run.idle(300);
        // One stored row whose content is the fixed red-packet text rather than the MESSAGE extra,
        // and whose amount 8 comes from the extras.
        List<MyMessage> stored = MyMessageManager.selectMyMessageFromDB(new DbManager(app));
        assertEquals(1, stored.size());
        assertEquals("奇奇给您发红包了", stored.get(0).getMsgContent());
        assertEquals("8", stored.get(0).getMsgGiftAmount());

        // Kept so the test can pop back to the bottom screen after the sign page opens.
        EcBottomDelegate bottom = run.waitFor(EcBottomDelegate.class, 1000);
        // Group 1, type 7, with no skip id, opens the sign web page, whose loaded address carries
        // token tk43 and app=android.
        tap(app, "1", "7", "");
        WebViewDelegate sign = JobScreens.await(run, WebViewDelegate.class, 5000);
        assertEquals("签到", ((TextView) sign.getView().findViewById(R.id.tv_web_title)).getText().toString());
        String url = shadowOf(JobScreens.await(run, WebDelegateImpl.class, 5000).getWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://image.app.example/html/index.html#/sign?token=tk43&app=android"));
        // popTo with false keeps EcBottomDelegate on the stack and drops the screens above it, so
        // the next push is tapped from the home.
        bottom.getSupportDelegate().popTo(EcBottomDelegate.class, false);
        run.idle(300);

        tap(app, "2", "7", "");
        // Group 2, type 7 leaves the app: the next started activity carries the browser address as
        // its data, so no screen is awaited.
        assertEquals("https://www.game.example", shadowOf(run.activity).getNextStartedActivity().getDataString());

        tap(app, "3", "4", "n43");
        // Group 3, type 4 passes skip id n43 on to the news detail page.
        JobScreens.await(run, NewsDetailDelegate.class, 5000);
    }

    /** The push service broadcasts the message to the app's receiver, and the user taps its notification. */
    private void tap(Context app, String group, String type, String skipId) throws Exception {
        // A RECEIVE_MESSAGE broadcast whose inner ACTION extra is MESSAGE_RECEIVED, limited by
        // setPackage to this app's receiver, the way the push service delivers it.
        Intent push = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE");
        push.setPackage(app.getPackageName());
        push.putExtra("cn.jpush.android.ACTION", "cn.jpush.android.intent.MESSAGE_RECEIVED");
        // The title ends in group then type, for example 17 for group 1, type 7, so each tap finds
        // its own notification among those still posted.
        String title = "推送" + group + type;
        // content is a JSON string nested inside the message, so its quotes are escaped twice:
        // once for the outer JSON and once for Java.
        push.putExtra("cn.jpush.android.MESSAGE", "{\"pushTitle\":\"" + title + "\",\"pushMsg\":\"m\",\"groupType\":\"" + group + "\",\"subType\":\"" + type
                + "\",\"content\":\"{\\\"skipId\\\":\\\"" + skipId + "\\\"}\"}");
        app.sendBroadcast(push);
        run.idle(300);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Searches every posted notification, since notifications from earlier taps stay in the
        // manager.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (title.equals(String.valueOf(shadowOf(n).getContentTitle()))) {
                // Sending the content intent acts as the user's tap; the idle lets the opened
                // screen start before the helper returns.
                n.contentIntent.send();
                run.idle(500);
                return;
            }
        }
        // Reached only when no posted notification has the title, for example a push that the app
        // dropped.
        throw new AssertionError("no notification " + title);
    }
}
