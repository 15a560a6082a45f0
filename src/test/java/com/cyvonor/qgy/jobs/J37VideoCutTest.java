package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeAddShowDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeHomeDelegate;
import com.cyvonor.qigyou.ec.main.video.RangeBar;
import com.cyvonor.qigyou.ec.main.video.VideoCutDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.event.SelectImagesEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** J37: a video picked on the tribe's add-show screen opens the video cut screen; the chosen range comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J37VideoCutTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    @Test
    public void pickedVideoOpensCutScreen() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-1");
        // the add-show screen asks for the keyboard from a timer thread: nothing may crash there
        List<Throwable> crashed = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashed.add(e));
        run = AppRun.start("j37");
        EcBottomDelegate bottom = (EcBottomDelegate) run.top();
        ((ViewGroup) bottom.getView().findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        run.idle(500);
        for (Fragment f : bottom.getChildFragmentManager().getFragments()) {
            if (f instanceof TribeHomeDelegate) {
                f.getView().findViewById(R.id.iv_add_show).performClick();
            }
        }
        run.waitFor(TribeAddShowDelegate.class, 5000);
        // the gallery hands back the chosen video, as the picture library does through its event
        File video = File.createTempFile("pick", ".mp4");
        // a 20 s video with a frame each second, as the platform's retriever reads it
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        for (int i = 0; i < 20; i++) {
            ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), i * 1000000L, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(video.getAbsolutePath(), 20000, "video/mp4"));
        Bundle result = new Bundle();
        result.putSerializable("extra_result_media", picked);
        EventBus.getDefault().post(new SelectImagesEvent(result));
        VideoCutDelegate cut = run.waitFor(VideoCutDelegate.class, 5000);
        assertEquals(video.getAbsolutePath(), cut.getArguments().getString("video_path"));
        assertEquals(15, cut.getArguments().getInt("video_most_time"));
        run.idle(1500);
        // one thumbnail a second, decoded through the ffmtool stand-in
        RecyclerView bar = cut.getView().findViewById(R.id.recyclerview);
        assertEquals(20, bar.getAdapter().getItemCount());
        assertNotNull(((ImageView) bar.findViewHolderForAdapterPosition(0).itemView).getDrawable());
        // the range's thumbs dragged to seconds 2 and 10
        RangeBar range = cut.getView().findViewById(R.id.rangeBar);
        Method tickX = RangeBar.class.getDeclaredMethod("getTickX", int.class);
        tickX.setAccessible(true);
        drag(range, (float) tickX.invoke(range, 0), (float) tickX.invoke(range, 2));
        drag(range, (float) tickX.invoke(range, 15), (float) tickX.invoke(range, 10));

        // finishing starts the clip; with no clipping here the cut screen reports failure and closes
        run.click(R.id.tv_finish);
        TribeAddShowDelegate add = run.waitFor(TribeAddShowDelegate.class, 5000);
        assertEquals("裁剪视频失败", ShadowToast.getTextOfLatestToast());
        // the chosen 8 s come back to the post's picture grid
        RecyclerView grid = add.getView().findViewById(R.id.rlv_images);
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1280);
        assertEquals("00:08", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_duration)).getText().toString());
        assertTrue(crashed.toString(), crashed.isEmpty());
    }

    private static void drag(RangeBar bar, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
    }
}
