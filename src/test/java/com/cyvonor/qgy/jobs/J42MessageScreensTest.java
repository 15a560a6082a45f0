/*
 * Robolectric tests that open the message screens from the home's message button under the
 * "j42-screens" run. One test follows an activity message into a ticket package and then to its
 * project's rich-text page. The other follows the show-messages entry to its setting screen. Each
 * test seeds token tk42 and user u42 before AppRun.start, then reaches each screen by a click
 * followed by idle, await or waitFor, so each lookup finds the delegate the click opened.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.db.DatabaseManager;
import com.cyvonor.qigyou.ec.entity.message.MessageDao;
import com.cyvonor.qigyou.ec.main.message.MessageActivityDelegate;
import com.cyvonor.qigyou.ec.main.message.MessageDelegate;
import com.cyvonor.qigyou.ec.main.message.MessageShowDelegate;
import com.cyvonor.qigyou.ec.main.message.MessageShowSetDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsPackageDetailDelegate;
import com.cyvonor.qigyou.ec.main.webfile.RichTextWebViewDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The activity messages page lists and marks read only group 2; a ticket message opens
 * the ticket package, whose project opens as rich text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J42MessageScreensTest {
    /**
     * Kept in a field so tearDown can stop the run even after a failed assertion; it stays null if
     * AppRun.start threw.
     */
    private AppRun run;

    @After
    public void tearDown() {
        // The null check covers a test that failed before AppRun.start returned a run.
        if (run != null) run.stop();
    }

    /**
     * Gives the list a fixed size and lays it out so its view holders exist, then clicks the view
     * with the given id inside the row at that adapter position. findViewHolderForAdapterPosition
     * returns null for a row that was not laid out, so a position beyond the rows that fit ends in
     * a NullPointerException.
     */
    private static void tapRow(RecyclerView list, int position, int id) {
        // 720 by 1280 pixels is the 360dp by 640dp xhdpi qualifier at two pixels per dp, so the
        // list is laid out at the configured screen size.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void activityMessageOpensTicketPackageAndProjectRichText() throws Exception {
        AtmosPreference.addCustomStringPre("token", "tk42");
        AtmosPreference.addCustomStringPre("user_id", "u42");
        run = AppRun.start("j42-screens");
        run.click(R.id.lin_message);
        MessageDelegate messages = JobScreens.await(run, MessageDelegate.class, 5000);
        // Gives the messages screen time to finish its loading before the activity-message entry
        // is tapped.
        run.idle(1500);
        messages.getView().findViewById(R.id.rl_activity_message).performClick();
        run.idle(500);
        MessageActivityDelegate activity = JobScreens.await(run, MessageActivityDelegate.class, 5000);
        RecyclerView list = activity.getView().findViewById(R.id.rlv_push_message);
        // One listed row, m3 marked read and m1 still unread show that opening this page marks
        // only its own rows read, not every stored message.
        assertEquals(1, list.getAdapter().getItemCount());
        MessageDao dao = DatabaseManager.getInstance().getMessageDao();
        assertTrue(dao.load("m3").getReadStatus());
        assertFalse(dao.load("m1").getReadStatus());

        tapRow(list, 0, R.id.lin_content);
        // The ticket id sent with getPackageTicketById ties the opened page to the tapped
        // message's target, tp1.
        TicketsPackageDetailDelegate ticket = run.waitFor(TicketsPackageDetailDelegate.class, 5000);
        assertEquals("tp1", run.request("getPackageTicketById").form.get("ticketId"));
        // Lets the ticket answer fill rlv_ticket_include; without it tapRow finds no view holder
        // for row 0.
        run.idle(800);
        tapRow(ticket.getView().findViewById(R.id.rlv_ticket_include), 0, R.id.lin_project);
        RichTextWebViewDelegate rich = run.waitFor(RichTextWebViewDelegate.class, 5000);
        assertEquals("碰碰车", ((TextView) rich.getView().findViewById(R.id.tv_rich_title)).getText().toString());
        // The rich-text page loads its HTML through loadDataWithBaseURL, so the shadow's last such
        // call holds the body that is checked for the project's introduction paragraph.
        String html = shadowOf((WebView) rich.getView().findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data;
        // Passing html as the message prints the whole loaded page when the check fails.
        assertTrue(html, html.contains("<p>碰碰车介绍</p>"));
    }

    /**
     * Same start as the ticket test but through the show-messages entry; the test passes once both
     * waitFor calls find their delegate in time.
     */
    @Test
    public void showMessagesSettingRowOpensTheirSetting() throws Exception {
        AtmosPreference.addCustomStringPre("token", "tk42");
        AtmosPreference.addCustomStringPre("user_id", "u42");
        run = AppRun.start("j42-screens");
        run.click(R.id.lin_message);
        MessageDelegate messages = JobScreens.await(run, MessageDelegate.class, 5000);
        run.idle(1500);
        messages.getView().findViewById(R.id.rl_show_message).performClick();
        run.idle(500);
        run.waitFor(MessageShowDelegate.class, 5000).getView().findViewById(R.id.lin_message_setting).performClick();
        run.waitFor(MessageShowSetDelegate.class, 5000);
    }
}
