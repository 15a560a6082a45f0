package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityMemProPageDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralDelegate;
import com.cyvonor.qigyou.ec.main.mime.MimeDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J28: the member badge on the "我的" page opens the pro member page with the level from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J28EquityTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    @Test
    public void memberPageShowsLevelAndLeadsToTheMall() throws Exception {
        run = AppRun.start("j28");
        Fragment mime = tab(3, MimeDelegate.class);
        mime.getView().findViewById(R.id.iv_mem_pro).performClick();
        EquityMemProPageDelegate page = run.waitFor(EquityMemProPageDelegate.class, 5000);
        run.idle(1000);
        run.request("pro_info_center");
        assertEquals("小明", text(page, R.id.tv_mem_name));
        assertEquals("V1", text(page, R.id.tv_now_level));
        assertEquals("V2", text(page, R.id.tv_next_level));

        // "store" (bound to lin_mem_pro_store) goes back to the main screen on the mall tab
        run.click(R.id.lin_mem_pro_store);
        run.waitFor(EcBottomDelegate.class, 5000);
        assertTrue(tab(-1, IntegralDelegate.class).isVisible());
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Taps bottom tab {@code index} (none when -1) and returns the shown delegate of that class. */
    private Fragment tab(int index, Class<?> type) {
        if (index >= 0) {
            ViewGroup bar = run.top().getView().findViewById(R.id.bottom_bar);
            bar.getChildAt(index).performClick();
            run.idle(1000);
        }
        for (Fragment f : run.top().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) {
                return f;
            }
        }
        throw new AssertionError("no shown " + type.getSimpleName());
    }
}
