/*
 * Checks a match home's three tabs and the vote flow on dataset j39-vote, and holds the static
 * helpers that J39MatchJoinTest imports. startSignedIn and openMatchHome bring a signed-in run to
 * the first match's home; row binds a list before returning a row's view, and text reads a
 * TextView. tabRow switches the home's ViewPager and finds the page fragment by the tag
 * FragmentPagerAdapter gives it. The test then votes for the second candidate on the vote detail
 * and searches the ranking.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.match.FyMatchDelegate;
import com.cyvonor.qigyou.ec.main.match.FyMatchHomeDelegate;
import com.cyvonor.qigyou.ec.main.match.FyMatchRankDelegate;
import com.cyvonor.qigyou.ec.main.match.FyMatchTicketDetailDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A match home's tabs show the match answer; a vote page takes a vote and leads to its ranking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J39MatchVoteTest {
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

    /** Signed in, the "mine" page's match button, then the first match's home. */
    static FyMatchHomeDelegate openMatchHome(AppRun run) {
        row(run.mine().getView().findViewById(R.id.rlv_mine_use), 0).findViewById(R.id.lin_mime_btns).performClick();
        FyMatchDelegate match = run.waitFor(FyMatchDelegate.class, 5000);
        run.idle(500);
        row(match.getView().findViewById(R.id.rlv_match), 0).findViewById(R.id.lin_match_bg).performClick();
        run.idle(1500);
        for (Fragment f : match.getParentFragmentManager().getFragments()) {
            if (f instanceof FyMatchHomeDelegate) {
                return (FyMatchHomeDelegate) f;
            }
        }
        throw new AssertionError("no match home");
    }

    /**
     * Token, login state 1 and user id u9 are stored before the app starts, so the app opens
     * already signed in.
     */
    static AppRun startSignedIn(String data) throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-1");
        AtmosPreference.addCustomIntPre("login_state", 1);
        AtmosPreference.addCustomStringPre("user_id", "u9");
        return AppRun.start(data);
    }

    /**
     * Width is exactly 720 and height at most 4000, then the list is laid out to 720 × 4000, so
     * rows within the first 4000 px get holders. A position past that has no holder, and the
     * itemView access then throws.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private View tabRow(FyMatchHomeDelegate home, int tab, int listId) {
        ((ViewPager) home.getView().findViewById(R.id.vp_match)).setCurrentItem(tab);
        run.idle(500);
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each page
        // when item ids equal positions.
        Fragment page = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_match + ":" + tab);
        // The page must already exist, created by the setCurrentItem and idle above.
        return row(page.getView().findViewById(listId), 0);
    }

    @Test
    public void tabsShowTheMatchAndAVoteGoesToItsCandidate() throws Exception {
        run = startSignedIn("j39-vote");
        FyMatchHomeDelegate home = openMatchHome(run);
        assertEquals("M1", run.request("/match").form.get("matchNum"));
        assertEquals("公告一", text(tabRow(home, 0, R.id.rlv_match_notice), R.id.tv_notice_title));
        // Tab 2 is read before tab 1; both pages use rlv_match_ticket, but they are told apart by
        // their tags.
        assertEquals("主播甲", text(tabRow(home, 2, R.id.rlv_match_ticket), R.id.tv_live_user_name));
        View vote = tabRow(home, 1, R.id.rlv_match_ticket);
        assertEquals("截止日期：2026-12-30", text(vote, R.id.tv_ticket_date));
        vote.findViewById(R.id.iv_ticket_pic).performClick();

        FyMatchTicketDetailDelegate detail = run.waitFor(FyMatchTicketDetailDelegate.class, 5000);
        assertEquals("V1", run.request("/vote").form.get("voteNum"));
        run.idle(500);
        assertEquals("120", text(detail.getView(), R.id.tv_all_ticket_num));
        RecyclerView candidates = detail.getView().findViewById(R.id.rlv_ticket_info_list);
        // Candidate 0 already shows voted, so the vote is cast on candidate 1, which is sent as
        // C2.
        assertEquals("已投票", text(row(candidates, 0), R.id.tv_vote));
        row(candidates, 1).findViewById(R.id.tv_vote).performClick();
        assertEquals("C2", run.request("voteRecord").form.get("candidateNo"));
        run.idle(500);
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());

        run.click(R.id.iv_rank);
        FyMatchRankDelegate rank = run.waitFor(FyMatchRankDelegate.class, 5000);
        run.idle(500);
        assertEquals("甲", text(rank.getView(), R.id.tv_rank_first_name));
        assertEquals("30票", text(rank.getView(), R.id.tv_rank_third_vote));
        // the top three stand on the podium, the list holds the rest
        assertEquals(1, ((RecyclerView) rank.getView().findViewById(R.id.rlv_rank)).getAdapter().getItemCount());
        EditText search = rank.getView().findViewById(R.id.et_search);
        search.setText("丁");
        // The search is submitted through the editor action, as the keyboard's done key would
        // submit it.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        run.idle(300);
        boolean searched = false;
        // Every recorded request is scanned for a voteRank call whose related field is the search
        // text.
        for (standin.StandInServer.Request r : run.server.requests()) {
            searched |= r.path.endsWith("voteRank") && "丁".equals(r.form.get("related"));
        }
        assertTrue(searched);
    }
}
