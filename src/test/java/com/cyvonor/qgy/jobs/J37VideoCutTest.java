/*
 * Drives the app from the tribe tab to the add-show screen, picks a generated video, trims it on
 * the cut screen and posts the show, then checks what was sent and what was uploaded. The MP4 is
 * written with mp4parser, and its duration and frames are registered with Robolectric's retriever
 * shadow under the same absolute path, so the cut screen can read both. The range bar's thumbs are
 * moved with synthetic touch events at positions taken from the bar's private getTickX. The posted
 * request body and the uploaded file are then read back, and any throwable that reached the
 * default uncaught handler during the run fails the test.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeAddShowDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeHomeDelegate;
import com.cyvonor.qigyou.ec.main.video.RangeBar;
import com.cyvonor.qigyou.ec.main.video.VideoCutDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.TextTrackImpl;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A video picked on the tribe's add-show screen goes through the video cut; the show is posted with the clip's uploaded key. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J37VideoCutTest {
    /**
     * The app session for this test; it is started inside the test, so it stays null if the test
     * fails before the start.
     */
    private AppRun run;

    @After
    public void tearDown() {
        // Stops the session only when the test got as far as starting it.
        if (run != null) {
            run.stop();
        }
    }

    @Test
    public void videoShowIsCutAndPostedWithUploadedKey() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-1");
        // the add-show screen asks for the keyboard from a timer thread: nothing may crash there
        List<Throwable> crashed = new CopyOnWriteArrayList<>();
        // The handler is installed before the app starts, so a throwable from any thread during
        // the whole run lands in crashed, which is checked empty at the very end.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashed.add(e));
        run = AppRun.start("j37");
        EcBottomDelegate bottom = (EcBottomDelegate) run.top();
        ((ViewGroup) bottom.getView().findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        // The idle lets the tab switch settle before the bottom delegate's child fragments are
        // searched.
        run.idle(500);
        // The tribe home is found by type; if no such child exists, nothing is clicked and the
        // waitFor below times out.
        for (Fragment f : bottom.getChildFragmentManager().getFragments()) {
            if (f instanceof TribeHomeDelegate) {
                f.getView().findViewById(R.id.iv_add_show).performClick();
            }
        }
        run.waitFor(TribeAddShowDelegate.class, 5000);
        // a 20 s MP4 (one sample a second) in the device's Movies folder; the platform's retriever reads a frame each second
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        File video = new File(movies, "play.mp4");
        TextTrackImpl track = new TextTrackImpl();
        for (int i = 0; i < 20; i++) {
            track.getSubs().add(new TextTrackImpl.Line(i * 1000L, i * 1000L + 1000, "second " + i));
        }
        try (FileOutputStream out = new FileOutputStream(video)) {
            new DefaultMp4Builder().build(new Movie(List.of(track))).writeContainer(out.getChannel());
        }
        // The absolute path is the key under which the retriever shadow returns this duration.
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        for (int i = 0; i < 20; i++) {
            // Frame times are in microseconds, so i × 1000000 is second i, giving 20 frames at 0
            // to 19 s.
            ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), i * 1000000L, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        }
        // the video pick hands back the newest video in the Movies folder
        shadowOf(run.activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        run.click(R.id.iv_tribe_video);
        VideoCutDelegate cut = run.waitFor(VideoCutDelegate.class, 5000);
        // Gives the thumbnail decoding time to finish before the list is counted.
        run.idle(1500);
        // one thumbnail a second, decoded through the ffmtool stand-in
        RecyclerView bar = cut.getView().findViewById(R.id.recyclerview);
        // Twenty thumbnails, one for each registered frame second.
        assertEquals(20, bar.getAdapter().getItemCount());
        // the range's thumbs dragged to seconds 2 and 10
        RangeBar range = cut.getView().findViewById(R.id.rangeBar);
        // getTickX is private, so it is reached by reflection; it takes a tick index, and the
        // Float it returns is unboxed by the casts below.
        Method tickX = RangeBar.class.getDeclaredMethod("getTickX", int.class);
        tickX.setAccessible(true);
        // The left thumb moves from tick 0 to tick 2.
        drag(range, (float) tickX.invoke(range, 0), (float) tickX.invoke(range, 2));
        // The right thumb is grabbed at tick 15 and released at tick 10, which leaves ticks 2 to
        // 10 selected.
        drag(range, (float) tickX.invoke(range, 15), (float) tickX.invoke(range, 10));
        run.click(R.id.tv_finish);
        TribeAddShowDelegate add = run.waitFor(TribeAddShowDelegate.class, 5000);
        // the text box the screen's binding reads
        ((EditText) add.getView().findViewById(R.id.et_message)).setText("周末来玩");
        run.click(R.id.tv_send);
        // The show's fields are read from the body object inside the JSON sent to
        // community_info_save.
        JSONObject sent = JSONObject.parseObject(run.request("community_info_save").body).getJSONObject("body");
        assertEquals("1", sent.getString("attachmentType"));
        assertTrue(sent.toString(), sent.getString("relatedImg").startsWith("status/"));
        // the uploaded object is the clip of the chosen 8 s
        File uploaded = new File(run.activity.getFilesDir(), "example-test/" + sent.getString("relatedImg"));
        Track clip = MovieCreator.build(uploaded.getPath()).getTracks().get(0);
        // (10 − 2) × 1000 = 8000, in the same millisecond units the track lines were built with.
        assertEquals(8000, clip.getDuration());
        assertTrue(crashed.toString(), crashed.isEmpty());
    }

    /**
     * Sends a down, a move and an up that share down time t, with event times t, t + 50 and t +
     * 100. All three sit at half the bar's height, so only x changes between them.
     */
    private static void drag(RangeBar bar, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
    }
}
