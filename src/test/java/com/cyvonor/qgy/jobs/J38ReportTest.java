/*
 * Two runs reach the report screen through the show detail's share sheet, pick a reason, submit
 * it, and check the form sent as edit_status and the toast that follows. One run opens the detail
 * from a status link delivered to MainActivity as a VIEW intent; the other opens it from a row in
 * the message centre's show messages. The share sheet is not exposed, so its PopupWindow is read
 * reflectively from the ShareManager singleton. Reason rows get view holders only after the list
 * is measured and laid out, and both tests do that before clicking a row.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qgy.MainActivity;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.message.MessageDelegate;
import com.cyvonor.qigyou.ec.main.message.MessageShowDelegate;
import com.cyvonor.qigyou.ec.main.report.ReportDelegate;
import com.cyvonor.qigyou.ec.manager.ShareManager;
import com.cyvonor.qigyou.ec.main.show.ShowDetailDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import standin.StandInServer;

/** A shared status link opens the show detail; its share menu's "举报" opens the report screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J38ReportTest {
    /**
     * The app session for the current test; it stays null if the test fails before starting it.
     */
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    @Test
    public void reportFromShowDetailSendsChosenReason() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-1");
        AtmosPreference.addCustomStringPre("user_id", "u1");
        // setClass makes the VIEW intent explicit, so the link is delivered straight to
        // MainActivity; the statusId S5 in its query is what the detail then asks for.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.app.example/open?statusId=S5"))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        run = AppRun.start("j38", link);
        ShowDetailDelegate detail = run.waitFor(ShowDetailDelegate.class, 10000);
        // The detail requests newStatusOne with the id carried in the link.
        assertEquals("S5", run.request("newStatusOne").form.get("statusId"));
        run.idle(500);
        assertEquals("今天玩得开心", ((TextView) detail.getView().findViewById(R.id.tv_show_content)).getText().toString());

        run.click(R.id.iv_more);
        // the share sheet that ShareManager shows over the screen
        Field sheet = ShareManager.class.getDeclaredField("mPopupWindow");
        sheet.setAccessible(true);
        GridView menu = ((PopupWindow) sheet.get(ShareManager.getInstance()))
                .getContentView().findViewById(R.id.share_menu_gv);
        // Clicks position 5, the sixth grid item, with id 5 and no view; the test expects this
        // entry to open the report screen.
        menu.performItemClick(null, 5, 5);
        ReportDelegate report = run.waitFor(ReportDelegate.class, 5000);
        run.idle(500);
        RecyclerView reasons = report.getView().findViewById(R.id.rlv_report);
        assertEquals(2, reasons.getAdapter().getItemCount());
        // measure(0, 0) passes an UNSPECIFIED spec, and the 720 × 1280 layout gives both reason
        // rows view holders.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 720, 1280);
        // Row 1 is the second reason; its text is what the form below carries as repoetDesc.
        reasons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_search_result).performClick();
        run.click(R.id.btn_submit);
        StandInServer.Request sent = run.request("edit_status");
        assertEquals("S5", sent.form.get("statusId"));
        assertEquals("色情低俗", sent.form.get("repoetDesc"));
        assertEquals("1", sent.form.get("type"));
        run.idle(500);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // After a successful report, the detail is back on top.
        run.waitFor(ShowDetailDelegate.class, 5000);
    }

    /** From the message centre's show messages; a second report of the same status shows the server's refusal and stays. */
    @Test
    public void reportFromShowMessageRefused() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-1");
        AtmosPreference.addCustomStringPre("user_id", "u1");
        // The j38-msg dataset serves the message centre and the refusal answer.
        run = AppRun.start("j38-msg");
        run.click(R.id.lin_message);
        MessageDelegate messages = JobScreens.await(run, MessageDelegate.class, 5000);
        run.idle(1500);
        messages.getView().findViewById(R.id.rl_show_message).performClick();
        run.idle(500);
        MessageShowDelegate shows = run.waitFor(MessageShowDelegate.class, 5000);
        RecyclerView list = shows.getView().findViewById(R.id.rlv_push_message);
        // Exactly one show message, so row 0 is the one opened.
        assertEquals(1, list.getAdapter().getItemCount());
        // This list gets exact 720 × 1280 specs rather than unspecified ones.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_content).performClick();
        run.waitFor(ShowDetailDelegate.class, 5000);
        assertEquals("S5", run.request("newStatusOne").form.get("statusId"));
        run.idle(500);
        run.click(R.id.iv_more);
        Field sheet = ShareManager.class.getDeclaredField("mPopupWindow");
        sheet.setAccessible(true);
        ((GridView) ((PopupWindow) sheet.get(ShareManager.getInstance())).getContentView()
                .findViewById(R.id.share_menu_gv)).performItemClick(null, 5, 5);
        ReportDelegate report = run.waitFor(ReportDelegate.class, 5000);
        run.idle(500);
        RecyclerView reasons = report.getView().findViewById(R.id.rlv_report);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 720, 1280);
        // Row 0 this time, the first reason, which is sent as repoetDesc.
        reasons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_search_result).performClick();
        run.click(R.id.btn_submit);
        assertEquals("广告", run.request("edit_status").form.get("repoetDesc"));
        run.idle(500);
        // The server's refusal reaches the user as this toast.
        assertEquals("您已举报过该动态", ShadowToast.getTextOfLatestToast());
        // On refusal, the report screen stays on top instead of closing.
        assertTrue(run.top() instanceof ReportDelegate);
    }
}
