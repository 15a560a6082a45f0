/*
 * Starts the app on a 360dp by 640dp xhdpi screen, waits for EcBottomDelegate and checks its
 * bottom bar holds four tabs. It then clicks the tabs one by one and checks two things after each
 * click: the visible child fragment is that tab's screen, and a neighbouring tab's title is gray.
 * The helpers read a tab's title and find the visible child fragment.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.index.IndexDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralDelegate;
import com.cyvonor.qigyou.ec.main.mime.MimeDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeHomeDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.ViewGroup;

/** The app starts into EcBottomDelegate; each bottom tab shows its own screen and takes the highlight. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J01StartTabsTest {
    /**
     * Set by the test and stopped in tearDown; it stays null if start throws.
     */
    private AppRun run;

    @After
    public void tearDown() {
        // The null check keeps a failed start from also raising a NullPointerException here.
        if (run != null) run.stop();
    }

    @Test
    public void bottomTabsSwitchScreens() throws Exception {
        run = AppRun.start("j01");
        EcBottomDelegate bottom = run.waitFor(EcBottomDelegate.class, 1000);
        ViewGroup bar = bottom.getView().findViewById(R.id.bottom_bar);
        assertEquals(4, bar.getChildCount());
        assertEquals("首页", title(bar, 0));
        assertEquals("我的", title(bar, 3));
        assertTrue(shownTab(bottom) instanceof IndexDelegate);

        // Indexed by bar position, so screens[i] is the screen expected after clicking tab i.
        Class<?>[] screens = {IndexDelegate.class, IntegralDelegate.class, TribeHomeDelegate.class, MimeDelegate.class};
        // The order 1, 2, 3, 0 never clicks the tab already shown at start, so every click is a
        // change of screen.
        for (int i : new int[]{1, 2, 3, 0}) {
            bar.getChildAt(i).performClick();
            // Idling lets the fragment hide and show run before the visible fragment is read.
            run.idle(300);
            assertTrue("tab " + i + ": " + shownTab(bottom), screens[i].isInstance(shownTab(bottom)));
            // (i + 1) % 4 picks a tab other than the one just clicked, for example i = 3 checks
            // tab 0 and i = 0 checks tab 1; its title must be gray.
            assertEquals(Color.GRAY, ((TextView) ((RelativeLayout) bar.getChildAt((i + 1) % 4)).getChildAt(1)).getCurrentTextColor());
        }
    }

    private static String title(ViewGroup bar, int i) {
        // Each tab is taken to be a RelativeLayout whose child at index 1 is the title TextView;
        // any other layout throws ClassCastException.
        return ((TextView) ((RelativeLayout) bar.getChildAt(i)).getChildAt(1)).getText().toString();
    }

    /**
     * Returns the first child fragment that is not hidden, in the manager's list order, or null if
     * there is none, which makes the caller's instanceof check fail.
     */
    private static Fragment shownTab(EcBottomDelegate bottom) {
        for (Fragment f : bottom.getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) return f;
        }
        return null;
    }
}
