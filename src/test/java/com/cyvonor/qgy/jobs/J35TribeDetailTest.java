/*
 * Walks the tribe tab from its tribes page through a topic's tribe list into a post's detail.
 * There it sends a comment from an input dialog and reports the post, checking the JSON bodies
 * sent and the toasts shown. Two more tests cover an empty topic-list answer and a text-only post
 * opened from the square. child() finds nested fragments by type, tapRow() forces a RecyclerView
 * layout so that rows exist before a click, and refreshes() advances the main looper so delayed
 * refreshes run.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeHomeDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeHomeSquareDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeHomeTribdeDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeListDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeNormalDetailDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeShowDetailDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeShowReportDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

/**
 * The tribe page's topic opens its tribe list, a post opens its detail, where a comment is sent
 * and the post reported: the report needs a reason before it is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J35TribeDetailTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    /**
     * Returns the first child fragment of parent that is an instance of type, in the order the
     * child FragmentManager lists them, or null when none matches. Callers chain on the result
     * directly, so a missing fragment surfaces as a NullPointerException.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Lays a list out so its rows exist, then taps the row's view with this id. */
    private void tapRow(RecyclerView list, int position, int id) {
        // Without measure and layout the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null. 720 by 1280 pixels is the 360dp by 640dp
        // screen of the @Config qualifiers times xhdpi's factor of 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** Lets the refresh layouts' delayed auto refresh run. */
    private void refreshes() {
        // Moving the main looper's clock forward two seconds runs delayed messages due within that
        // span. run.idle(1000) then gives the work they start more time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        run.idle(1000);
    }

    /** Opens the tribe tab's tribes page and lets it load. */
    private TribeHomeTribdeDelegate openTribes() throws Exception {
        // The cast expects the bottom screen to be on top right after start.
        EcBottomDelegate bottom = (EcBottomDelegate) run.top();
        ((ViewGroup) bottom.getView().findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        run.idle(1500);
        TribeHomeDelegate tribe = child(bottom, TribeHomeDelegate.class);
        ((ViewPager) tribe.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        refreshes();
        return child(tribe, TribeHomeTribdeDelegate.class);
    }

    @Test
    public void tribeListDetailCommentAndReport() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-1");
        run = AppRun.start("j35-detail");
        TribeHomeTribdeDelegate page = openTribes();
        // Requests made while the tab opened are cleared, so the community_info_list check below
        // cannot match one sent before the topic row was tapped.
        run.server.clearRequests();
        tapRow(page.getView().findViewById(R.id.rlv_tribe_type), 0, R.id.cl_content);

        TribeListDelegate list = run.waitFor(TribeListDelegate.class, 5000);
        refreshes();
        assertEquals("周末打卡", ((TextView) list.getView().findViewById(R.id.tv_title)).getText().toString());
        // topicId 7 in the body ties the list screen's request to the topic row tapped at position
        // 0.
        assertTrue(run.request("community_info_list").body.contains("\"topicId\":\"7\""));
        tapRow(list.getView().findViewById(R.id.rlv_tribe_list), 0, R.id.cl_content);

        TribeNormalDetailDelegate detail = run.waitFor(TribeNormalDetailDelegate.class, 5000);
        run.idle(1000);
        assertEquals("部落一", ((TextView) detail.getView().findViewById(R.id.tv_title)).getText().toString());
        run.click(R.id.iv_send_comment);
        // The comment input is a dialog, so its views are found through the latest dialog rather
        // than the detail fragment.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_info)).setText("加一");
        input.findViewById(R.id.tv_send).performClick();
        String comment = run.request("community_info_comment").body;
        // The body must carry both the typed text and relatedId d1, the post opened from the tribe
        // list.
        assertTrue(comment, comment.contains("\"comment\":\"加一\"") && comment.contains("\"relatedId\":\"d1\""));
        run.idle(500);
        assertEquals(run.activity.getString(R.string.send_success), ShadowToast.getTextOfLatestToast());

        run.click(R.id.iv_more);
        // report_btn is searched for in the whole window's decor view, not in the detail
        // fragment's view.
        run.activity.getWindow().getDecorView().findViewById(R.id.report_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        TribeShowReportDelegate report = run.waitFor(TribeShowReportDelegate.class, 5000);
        // The first save comes before any reason row is tapped, so it must be refused with the
        // prompt toast. The reason at position 2 is then picked, and the save is repeated.
        run.click(R.id.lin_save);
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        tapRow(report.getView().findViewById(R.id.rlv_report), 2, R.id.cl_content);
        run.click(R.id.lin_save);
        // relatedType 2, relatedId d1 and supportType 3 must all appear in the report body for
        // this post with the reason row at position 2.
        String sent = run.request("community_info_report").body;
        assertTrue(sent, sent.contains("\"relatedType\":\"2\"") && sent.contains("\"relatedId\":\"d1\"")
                && sent.contains("\"supportType\":\"3\""));
        run.idle(500);
        assertEquals(run.activity.getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
        // Waiting for the detail screen again checks that the report screen closed after success.
        run.waitFor(TribeNormalDetailDelegate.class, 5000);
    }

    /** The topic list answers with nothing: the tribe tab stays, and the tribe page still shows its posts. */
    @Test
    public void emptyTopicListAnswerKeepsTheTribePage() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-1");
        run = AppRun.start("j35-detail");
        // A fresh folder holds a copy of the community_info_list answer and an empty
        // community_top_list file, so only the topic list answers with nothing. setDataDir points
        // the server at it before the tab is opened.
        Path data = Files.createTempDirectory("j35-empty-top");
        Files.copy(run.server.dataDir().resolve("community_info_list.json"), data.resolve("community_info_list.json"));
        Files.write(data.resolve("community_top_list.json"), new byte[0]);
        run.server.setDataDir(data);
        TribeHomeTribdeDelegate page = openTribes();
        // One item in rlv_tribe_list shows that the posts still load after the empty topic answer.
        assertEquals(1, ((RecyclerView) page.getView().findViewById(R.id.rlv_tribe_list)).getAdapter().getItemCount());
    }

    /** A text-only post (no attachment list) tapped in the square opens its detail, which stays. */
    @Test
    public void textPostFromSquareOpensItsDetail() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-1");
        run = AppRun.start("j35-detail");
        EcBottomDelegate bottom = (EcBottomDelegate) run.top();
        ((ViewGroup) bottom.getView().findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        refreshes();
        // No pager switch is made here. The square fragment is fetched straight from the tribe
        // home's child fragments.
        TribeHomeSquareDelegate square = child(child(bottom, TribeHomeDelegate.class), TribeHomeSquareDelegate.class);
        tapRow(square.getView().findViewById(R.id.rlv_show_list), 0, R.id.cl_content);
        run.waitFor(TribeShowDetailDelegate.class, 5000);
        run.idle(1000);
        // run.top() is given as the failure message, so a failure names the screen that ended up
        // on top.
        assertTrue(String.valueOf(run.top()), run.top() instanceof TribeShowDetailDelegate);
        assertEquals("介绍", ((TextView) run.top().getView().findViewById(R.id.tv_show_content)).getText().toString());
    }
}
