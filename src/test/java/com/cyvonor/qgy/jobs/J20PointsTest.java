/*
 * Drives the member-card points screens of job j20 from the mine page: each test writes the
 * sign-in preferences, starts the app and opens the points home from the card. The first test
 * follows the flow list and the rules tabs, the second destroys the activity while the rules
 * answer is still queued, and the third checks that countdown text stops changing once the page is
 * closed. The run field is shared between a test and tearDown, which stops it.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.point.PointFlowListDelegate;
import com.cyvonor.qigyou.ec.main.point.PointHomeDelegate;
import com.cyvonor.qigyou.ec.main.point.PointWebViewDelegate;
import com.cyvonor.qigyou.ec.main.point.PointWhatDelegate;
import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** The points of the member card on "我的" open the points home of the card's store,
 * its points flow and its rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J20PointsTest {
    /**
     * Set by each test through AppRun.start; stays null if a test fails before that, which is why
     * tearDown checks it.
     */
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    @Test
    public void cardPointsOpenPointsHome() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-20");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j20");
        Fragment mime = run.mine();
        assertEquals("520", ((TextView) mime.getView().findViewById(R.id.tv_point)).getText().toString());

        mime.getView().findViewById(R.id.cl_point).performClick();
        run.waitFor(PointHomeDelegate.class, 5000);
        // The points home asks for its packages with the store, card number and card id of the
        // card shown on the mine page.
        StandInServer.Request points = run.request("pointsPackageByMdxx");
        assertEquals("M1", points.form.get("mdxx"));
        assertEquals("8800123", points.form.get("cardNum"));
        assertEquals("C1", points.form.get("cardId"));
        run.idle(500);

        // the points flow asks for type 2 of the card; the rules page has a tab a rule
        run.click(R.id.lin_point_flow_list);
        PointFlowListDelegate flow = run.waitFor(PointFlowListDelegate.class, 5000);
        assertEquals("2", run.request("queryPointsLog").form.get("qType"));
        run.idle(500);
        assertEquals(2, ((RecyclerView) flow.getView().findViewById(R.id.rlv_point_list)).getAdapter().getItemCount());
        run.click(R.id.iv_back);
        run.waitFor(PointHomeDelegate.class, 5000);
        run.click(R.id.tv_point_tips);
        // Its result is not kept: the rules request is looked up before idling and reading the
        // tabs.
        run.request("queryPointsRule");
        run.idle(500);
        // The web page fragment sits inside PointWhatDelegate, so its parent fragment is the page
        // that holds the tab layout.
        PointWhatDelegate what = (PointWhatDelegate) run.waitFor(PointWebViewDelegate.class, 5000).getParentFragment();
        assertEquals(4, ((TabLayout) what.getView().findViewById(R.id.tl_title)).getTabCount());
    }

    /** The app is closed while the rules load: the rules come after the screen is gone. */
    @Test
    public void rulesAfterAppClosed() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-20");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j20");
        run.mine().getView().findViewById(R.id.cl_point).performClick();
        run.waitFor(PointHomeDelegate.class, 5000);
        run.idle(500);
        run.top().getView().findViewById(R.id.tv_point_tips).performClick();
        // the rules page opens and asks for the rules; the answer waits on the main thread
        for (int i = 0; i < 100 && !(run.top() instanceof PointWhatDelegate && run.top().getView() != null); i++) {
            // One main-looper task at a time, for at most 100 tasks, until the rules page is on
            // top with its view, instead of idling the whole queue.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        run.request("queryPointsRule");
        // Pauses, stops and destroys the activity with the rules answer still pending; the idle
        // after it then delivers that answer to a page that is gone, and the test passes if
        // nothing throws.
        run.controller.pause().stop().destroy();
        run.idle(500);
    }

    /** Closing the points home stops the countdowns of its packages. */
    @Test
    public void countdownsStopWhenPointsHomeCloses() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-20");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j20");
        Fragment mime = run.mine();
        // the store has one package that starts in days
        run.server.setDataDir(java.nio.file.Paths.get("src/test/resources/jobs/j20/countdown"));
        mime.getView().findViewById(R.id.cl_point).performClick();
        PointHomeDelegate page = run.waitFor(PointHomeDelegate.class, 5000);
        run.request("pointsPackageByMdxx");
        run.idle(500);
        RecyclerView suits = page.getView().findViewById(R.id.rlv_point_to_coin);
        // Laid out first so that a view holder exists for position 0.
        JobScreens.layout(suits);
        TextView time = suits.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_start_time);
        run.activity.onBackPressed();
        run.idle(500);
        assertTrue(!page.isAdded());
        // The text at the moment the page closed; two minutes on the main clock must leave it
        // unchanged.
        String shown = time.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(2));
        assertEquals(shown, time.getText().toString());
    }
}
