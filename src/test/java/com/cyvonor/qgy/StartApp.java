package com.cyvonor.qgy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ui.launcher.ScrollLauncherTag;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import standin.StandInServer;

/**
 * The start (README): Robolectric hosts the real MainActivity with ExampleApp, the stand-in server
 * answering from stubs/server/sample (or -Dstart.data=DIR). The launcher runs through to the main
 * screen and a picture of the window goes to target/start.png (or -Dstart.picture=FILE); the
 * requests the app sent go to target/start-requests.jsonl. Run it with
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // as on a device, Retrofit hands answers to the main thread (it looks for the Dalvik VM)
        System.setProperty("java.vm.name", "Dalvik");
        server = StandInServer.start(0, Paths.get(System.getProperty("start.data", "stubs/server/sample")),
                Paths.get("target/start-requests.jsonl"));
        server.useAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // a returning user who has read the privacy rules and chosen a city: the launcher counts down
        // to the main screen
        AtmosPreference.addCustomIntPre("readed_rule", Integer.MAX_VALUE);
        AtmosPreference.addCustomAppProfile("selected_city", System.getProperty("start.city", "杭州"));
        AtmosPreference.setAppFlag(ScrollLauncherTag.HAS_FIRST_LAUNCHER_APP.name(), true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !(top(activity) instanceof EcBottomDelegate)) {
            idle(200);
        }
        if (!(top(activity) instanceof EcBottomDelegate)) {
            throw new AssertionError("the launcher did not reach the main screen: " + top(activity));
        }
        // let the main screen's requests come back
        for (int i = 0; i < 20; i++) {
            idle(100);
        }
        Path picture = Paths.get(System.getProperty("start.picture", "target/start.png"));
        AppRun.picture(activity.getWindow().getDecorView(), picture);
        System.out.println("main screen: " + picture.toAbsolutePath() + ", requests: " + server.requests().size());
    }

    private static void idle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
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
