/*
 * Opens the mall tab of a freshly started app that uses the j25 answers and walks through its
 * search. The test checks the hot words list and the toast for empty input. It then runs a keyword
 * search, which must open the result screen and send a choice_goods_list request carrying the
 * keyword and the city name.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.integral.IntegralDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSearchDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSearchResultDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The "商城" tab opens the integral mall; its search shows hot words and searches the goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J25IntegralMallTest {
    /**
     * Set inside the test; tearDown stops it only when the start got that far.
     */
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    @Test
    public void searchFromTheMallTab() throws Exception {
        run = AppRun.start("j25");
        ViewGroup bar = run.top().getView().findViewById(R.id.bottom_bar);
        bar.getChildAt(1).performClick();
        run.idle(500);
        Fragment mall = null;
        // Keeps the IntegralDelegate child that is not hidden; mall stays null when none is shown,
        // and the assertion then reports it.
        for (Fragment f : run.top().getChildFragmentManager().getFragments()) {
            if (f instanceof IntegralDelegate && !f.isHidden()) {
                mall = f;
            }
        }
        assertTrue("mall tab shown", mall != null);
        mall.getView().findViewById(R.id.tv_search).performClick();
        IntegralSearchDelegate search = run.waitFor(IntegralSearchDelegate.class, 5000);
        run.idle(500);

        RecyclerView hot = search.getView().findViewById(R.id.rlv_hot_search);
        // The j25 answers supply two hot words.
        assertEquals(2, hot.getAdapter().getItemCount());

        // Tapping search with an empty box must only show a toast.
        run.click(R.id.tv_search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) search.getView().findViewById(R.id.et_search)).setText("娃娃");
        // Requests are cleared so the search below is matched only against what the keyword tap
        // sends.
        run.server.clearRequests();
        run.click(R.id.tv_search);
        run.idle(1000);
        // The result screen is the last fragment of the activity's manager, and it shows the
        // searched word in its own tv_search.
        Fragment result = run.activity.getSupportFragmentManager().getFragments()
                .get(run.activity.getSupportFragmentManager().getFragments().size() - 1);
        assertTrue(String.valueOf(result), result instanceof IntegralSearchResultDelegate);
        assertEquals("娃娃", ((TextView) result.getView().findViewById(R.id.tv_search)).getText().toString());
        StandInServer.Request goods = null;
        // The goods request may arrive only after more idling, so the loop polls for up to five
        // seconds of wall time, idling 200 ms per pass, until a choice_goods_list request with the
        // keyword 娃娃 is recorded.
        long end = System.currentTimeMillis() + 5000;
        while (goods == null && System.currentTimeMillis() < end) {
            run.idle(200);
            for (StandInServer.Request r : run.server.requests()) {
                if (r.path.endsWith("choice_goods_list") && "娃娃".equals(r.form.get("keyword"))) {
                    goods = r;
                }
            }
        }
        assertTrue("goods searched with the keyword: " + run.server.requests(), goods != null);
        // The same request also carries the city name, here 杭州.
        assertEquals("杭州", goods.form.get("cityName"));
    }
}
