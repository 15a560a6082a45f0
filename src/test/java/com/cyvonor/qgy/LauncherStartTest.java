package com.cyvonor.qgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.launcher.LauncherDelegate;
import com.cyvonor.qigyou.ec.launcher.LauncherScrollDelegate;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ui.launcher.ScrollLauncherTag;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import standin.StandInServer;

/**
 * The start: MainActivity (ProxyActivity) shows LauncherDelegate; when its countdown ends the
 * launcher calls onLauncherFinish of MainActivity, which starts EcBottomDelegate. On the first run
 * the guide (LauncherScrollDelegate) comes first and its start button finishes the launch.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // as on a device, Retrofit hands answers to the main thread (it looks for the Dalvik VM)
        System.setProperty("java.vm.name", "Dalvik");
        server = StandInServer.start(0, Paths.get("stubs/server/sample"), null);
        server.useAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // the privacy rules were accepted for this version, so the countdown runs at once
        AtmosPreference.addCustomIntPre("readed_rule", Integer.MAX_VALUE);
        // a city was chosen before: the home does not open the city picker over the main screen
        AtmosPreference.addCustomAppProfile("selected_city", "杭州");
    }

    @Test
    public void countdownEndsInMainScreen() {
        AtmosPreference.setAppFlag(ScrollLauncherTag.HAS_FIRST_LAUNCHER_APP.name(), true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(String.valueOf(top(activity)), top(activity) instanceof LauncherDelegate);

        waitFor(activity, EcBottomDelegate.class);
        assertTrue(String.valueOf(top(activity)), top(activity) instanceof EcBottomDelegate);
    }

    /** The user leaves during the countdown and comes back: the countdown goes on to the main screen. */
    @Test
    public void countdownGoesOnAfterComingBack() {
        AtmosPreference.setAppFlag(ScrollLauncherTag.HAS_FIRST_LAUNCHER_APP.name(), true);
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();

        waitFor(controller.get(), EcBottomDelegate.class);
        assertTrue(String.valueOf(top(controller.get())), top(controller.get()) instanceof EcBottomDelegate);
    }

    @Test
    public void firstRunShowsGuideThenMainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(String.valueOf(top(activity)), top(activity) instanceof LauncherDelegate);

        waitFor(activity, LauncherScrollDelegate.class);
        assertTrue(top(activity) instanceof LauncherScrollDelegate);

        top(activity).getView().findViewById(R.id.tv_start_use).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(top(activity)), top(activity) instanceof EcBottomDelegate);
        assertEquals(true, AtmosPreference.getAppFlag(ScrollLauncherTag.HAS_FIRST_LAUNCHER_APP.name()));
    }

    /** The countdown runs on a real timer thread: about six seconds. */
    private static void waitFor(MainActivity activity, Class<?> expected) {
        long end = System.currentTimeMillis() + 12000;
        while (System.currentTimeMillis() < end && !expected.isInstance(top(activity))) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Fragment top(MainActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment && !fragments.get(i).isHidden()) {
                return fragments.get(i);
            }
        }
        return null;
    }
}
