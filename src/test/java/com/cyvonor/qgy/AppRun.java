package com.cyvonor.qgy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.mime.MimeDelegate;
import com.cyvonor.qigyou.ui.launcher.ScrollLauncherTag;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.robolectric.Robolectric;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import standin.StandInServer;

/**
 * The app as a job test meets it: the stand-in server answers from a data folder
 * (src/test/resources/jobs/NAME; an endpoint with no file there answers 404), MainActivity runs the
 * launcher through to EcBottomDelegate, and the test goes on from there through the app's own
 * buttons. Call {@link #start(String)} in a test, {@link #stop()} after it.
 */
public final class AppRun {
    public final StandInServer server;
    public final MainActivity activity;
    /** The activity's lifecycle, e.g. controller.pause().resume() as when the user comes back from another app. */
    public org.robolectric.android.controller.ActivityController<MainActivity> controller;

    private AppRun(StandInServer server, MainActivity activity) {
        this.server = server;
        this.activity = activity;
    }

    /** Starts the app with the data of src/test/resources/jobs/{job}. */
    public static AppRun start(String job) throws Exception {
        return start(job, null);
    }

    /** As {@link #start(String)}, the activity started by this intent (a deep link, say); the test waits for its screen. */
    public static AppRun start(String job, android.content.Intent intent) throws Exception {
        // as on a device, Retrofit hands answers to the main thread (it looks for the Dalvik VM)
        System.setProperty("java.vm.name", "Dalvik");
        Path data = Paths.get("src/test/resources/jobs", job);
        StandInServer server = StandInServer.start(0, data, null);
        server.useAsProxy();
        // a returning user who has read the privacy rules and chosen a city
        AtmosPreference.addCustomIntPre("readed_rule", Integer.MAX_VALUE);
        AtmosPreference.addCustomAppProfile("selected_city", "杭州");
        AtmosPreference.setAppFlag(ScrollLauncherTag.HAS_FIRST_LAUNCHER_APP.name(), true);
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        AppRun run = new AppRun(server, activity);
        run.controller = controller;
        if (intent == null) {
            // the countdown ends on a timer thread after about six seconds (LauncherStartTest waits
            // it out); if it has not ended after twelve, the user taps 跳过 as on a slow phone
            try {
                run.waitFor(EcBottomDelegate.class, 12000);
            } catch (AssertionError stuck) {
                TextView countdown = activity.findViewById(R.id.tv_launcher_timer);
                System.err.println("launcher still up at " + countdown.getText() + ": tapping 跳过");
                run.click(R.id.tv_launcher_timer);
                run.waitFor(EcBottomDelegate.class, 20000);
            }
        }
        return run;
    }

    public void stop() {
        server.stop();
        // the app's event bus outlives the activity in this JVM: its screens leave it as on a device
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** Lets the main looper run for a while, so that answers and timers come through. */
    public void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (System.currentTimeMillis() < end);
    }

    /** Waits until a screen of this class is on top; fails if it doesn't come. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T waitFor(Class<T> screen, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!screen.isInstance(top()) && System.currentTimeMillis() < end) {
            idle(100);
        }
        if (!screen.isInstance(top())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " on top, found " + top());
        }
        return (T) top();
    }

    /** Taps "我的", the fourth item of the bottom bar, lets its answers come in and returns its screen. */
    public MimeDelegate mine() {
        EcBottomDelegate bottom = waitFor(EcBottomDelegate.class, 1000);
        ((ViewGroup) bottom.getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        idle(1500);
        for (Fragment f : bottom.getChildFragmentManager().getFragments()) {
            if (f instanceof MimeDelegate && !f.isHidden()) {
                return (MimeDelegate) f;
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** The screen on top: the last shown delegate, looking into the shown children of each. */
    public Fragment top() {
        Fragment found = topOf(activity.getSupportFragmentManager().getFragments());
        while (found != null) {
            Fragment child = topOf(found.getChildFragmentManager().getFragments());
            if (child == null || found instanceof EcBottomDelegate) {
                return found;
            }
            found = child;
        }
        return null;
    }

    private static Fragment topOf(List<Fragment> fragments) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && !f.isHidden() && f.isAdded()) {
                return f;
            }
        }
        return null;
    }

    /** Clicks the view with this id in the screen on top (or anywhere in the window) and idles. */
    public void click(int id) {
        View view = top() != null && top().getView() != null ? top().getView().findViewById(id) : null;
        if (view == null) {
            view = activity.getWindow().getDecorView().findViewById(id);
        }
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle(300);
    }

    /** Draws the window as the user sees it into a PNG file (tests with @GraphicsMode(NATIVE)), e.g. target/mine.png. */
    public void picture(String file) throws java.io.IOException {
        picture(activity.getWindow().getDecorView(), Paths.get(file));
    }

    static void picture(View root, Path file) throws java.io.IOException {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        java.nio.file.Files.createDirectories(file.toAbsolutePath().getParent());
        try (java.io.OutputStream out = new java.io.FileOutputStream(file.toFile())) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The request whose path ends so, waiting up to five seconds; fails if none came. */
    public StandInServer.Request request(String pathEnd) throws InterruptedException {
        StandInServer.Request r = server.awaitRequest(pathEnd, 5000);
        if (r == null) {
            throw new AssertionError("no request to " + pathEnd);
        }
        return r;
    }
}
