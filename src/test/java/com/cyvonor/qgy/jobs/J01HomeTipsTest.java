package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tips of the bottom bar stay hidden until the home tab is tapped; tapping through the
 * four tips stores home_first, and home then asks for its window (advertiseType 7) and shows the
 * pictures the server answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J01HomeTipsTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void tipsChainEndsInHomeWindow() throws Exception {
        run = AppRun.start("j01-tips");
        View root = run.waitFor(EcBottomDelegate.class, 1000).getView();
        int[] tips = {R.id.iv_home_tips_img1, R.id.iv_home_tips_img2, R.id.iv_home_tips_img3, R.id.iv_home_tips_img4};
        for (int id : tips) {
            assertEquals(View.GONE, root.findViewById(id).getVisibility());
        }
        ViewGroup bar = root.findViewById(R.id.bottom_bar);
        bar.getChildAt(1).performClick();
        bar.getChildAt(0).performClick();
        run.idle(300);
        assertEquals(View.VISIBLE, root.findViewById(tips[0]).getVisibility());

        run.server.clearRequests();
        for (int i = 0; i < 4; i++) {
            root.findViewById(tips[i]).performClick();
            run.idle(100); // the tips' click listeners take one tap per main-loop turn
            assertEquals(View.GONE, root.findViewById(tips[i]).getVisibility());
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, root.findViewById(tips[Math.min(i + 1, 3)]).getVisibility());
        }
        assertTrue(AtmosPreference.getCustomBooleanPre("home_first"));
        assertTrue(run.request("Info/list").body.contains("\"advertiseType\":\"7\""));
        run.idle(500);
        Dialog window = ShadowDialog.getLatestDialog();
        assertEquals(2, ((ViewPager) window.getWindow().findViewById(R.id.vp_index)).getAdapter().getCount());
    }
}
