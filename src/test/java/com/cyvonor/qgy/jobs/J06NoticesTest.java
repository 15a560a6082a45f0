/*
 * Waits for home's own initial_data_new call, then clears the recorded requests and taps the
 * notice bar. This makes the next initial_data_new found belong to the notice list. The test
 * checks that this call carries the city and that the list shows two notices from the answer, and
 * that back returns to EcBottomDelegate.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.index.IndexNoticeDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The notice bar of home opens the notice list, filled from initial_data_new's serviceInfo; back returns home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J06NoticesTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void noticeBarOpensNoticeList() throws Exception {
        run = AppRun.start("j06");
        run.request("initial_data_new");
        run.idle(500);
        // Without clearing, request at the next lookup could match home's earlier call instead of
        // the notice list's call.
        run.server.clearRequests();
        run.click(R.id.homepage_notice_ll);
        IndexNoticeDelegate notices = run.waitFor(IndexNoticeDelegate.class, 3000);
        assertEquals("杭州", run.request("initial_data_new").form.get("cityName"));
        run.idle(500);
        // Two rows, one for each notice in the answer.
        assertEquals(2, ((RecyclerView) notices.getView().findViewById(R.id.rlv_notice)).getAdapter().getItemCount());

        run.click(R.id.iv_back);
        assertTrue(String.valueOf(run.top()), run.top() instanceof EcBottomDelegate);
    }
}
