package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralDelegate;
import com.cyvonor.qigyou.ec.main.qidou.QiDouListDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A signed-in user taps the qidou balance in the mall and sees the qidou flow list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J19QiDouTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    @Test
    public void balanceOpensFlowList() throws Exception {
        // signed in as the app keeps it: a token and the login state
        AtmosPreference.addCustomAppProfile("token", "t-19");
        AtmosPreference.addCustomIntPre("login_state", 1);
        AtmosPreference.addCustomBooleanPre("qd_gone_is_read", true);
        run = AppRun.start("j19");
        ViewGroup bar = run.top().getView().findViewById(R.id.bottom_bar);
        bar.getChildAt(1).performClick();
        run.idle(1000);
        Fragment mall = null;
        for (Fragment f : run.top().getChildFragmentManager().getFragments()) {
            if (f instanceof IntegralDelegate && !f.isHidden()) {
                mall = f;
            }
        }
        TextView balance = mall.getView().findViewById(R.id.tv_point_num);
        assertEquals("120", balance.getText().toString());

        balance.performClick();
        QiDouListDelegate list = run.waitFor(QiDouListDelegate.class, 5000);
        // the refresh layout starts its auto refresh through an animation: let the clock run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        run.idle(1000);
        assertEquals("1", run.request("integral_user_log").form.get("pageNum"));
        assertEquals("120", ((TextView) list.getView().findViewById(R.id.tv_qd_num_1)).getText().toString());
        RecyclerView rows = list.getView().findViewById(R.id.rlv_qd_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("积分过期时间 50 2026-12-31",
                ((TextView) list.getView().findViewById(R.id.tv_gone_time_1)).getText().toString());

        // "go and see" goes back to the main screen on the mall tab
        run.click(R.id.tv_go_to_see);
        run.waitFor(EcBottomDelegate.class, 5000);
        assertTrue(mall.isVisible());
    }
}
