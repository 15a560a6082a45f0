/*
 * Two runs on dataset j39 start signed in, using a stored token, login state and user id, and
 * begin on the mine page's button list. The first follows the button to the match screen and then
 * a match's home, checking the request each step sends. The second refreshes the match screen's
 * sign-up list and checks which page it asks for. laidOut measures and lays out a list so its view
 * holders exist before rows are clicked.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;


import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.match.FyMatchDelegate;
import com.cyvonor.qigyou.ec.main.match.FyMatchHomeDelegate;
import com.cyvonor.qigyou.ec.main.mime.MimeDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The "mine" page's match button (buttonId 109) opens the match screen; a match opens its home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J39MatchTest {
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

    /**
     * measure(0, 0) is an UNSPECIFIED spec, and the 720 × 1280 layout gives the rows room to be
     * bound.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list;
    }

    @Test
    public void mineMatchButtonOpensMatchesAndAMatchHome() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-1");
        AtmosPreference.addCustomIntPre("login_state", 1);
        AtmosPreference.addCustomStringPre("user_id", "u9");
        run = AppRun.start("j39");
        MimeDelegate mime = run.mine();
        RecyclerView buttons = laidOut(mime.getView().findViewById(R.id.rlv_mine_use));
        // The data gives the mine page a single button.
        assertEquals(1, buttons.getAdapter().getItemCount());
        buttons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_mime_btns).performClick();

        FyMatchDelegate match = run.waitFor(FyMatchDelegate.class, 5000);
        // The match screen's matchThematic request carries city 杭州.
        assertEquals("杭州", run.request("matchThematic").form.get("city"));
        run.idle(500);
        RecyclerView matches = laidOut(match.getView().findViewById(R.id.rlv_match));
        assertEquals(2, matches.getAdapter().getItemCount());
        // Position 1 is the second match, whose number M8 is then requested from /match.
        matches.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_match_bg).performClick();
        run.waitFor(FyMatchHomeDelegate.class, 5000);
        assertEquals("M8", run.request("/match").form.get("matchNum"));
    }

    @Test
    public void aPullAfterAnEmptySignUpListReloadsIt() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-1");
        AtmosPreference.addCustomIntPre("login_state", 1);
        AtmosPreference.addCustomStringPre("user_id", "u9");
        run = AppRun.start("j39");
        RecyclerView buttons = laidOut(run.mine().getView().findViewById(R.id.rlv_mine_use));
        buttons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_mime_btns).performClick();
        FyMatchDelegate match = run.waitFor(FyMatchDelegate.class, 5000);
        run.idle(500);
        // the first page came back without a list; the user pulls again
        run.server.clearRequests();
        ((PullToRefreshLayout) match.getView().findViewById(R.id.ptr_layout)).autoRefresh();
        run.idle(500);
        // Page "1" means the pull reloads from the first page.
        assertEquals("1", run.request("getSignUpList").form.get("page"));
    }
}
