package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeAddShowDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeHomeDelegate;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** J37: a video picked on the tribe's add-show screen opens the video cut screen. */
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
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(video.getAbsolutePath(), 20000, "video/mp4"));
        Bundle result = new Bundle();
        result.putSerializable("extra_result_media", picked);
        EventBus.getDefault().post(new SelectImagesEvent(result));
        VideoCutDelegate cut = run.waitFor(VideoCutDelegate.class, 5000);
        assertEquals(video.getAbsolutePath(), cut.getArguments().getString("video_path"));
        assertEquals(15, cut.getArguments().getInt("video_most_time"));

        // finishing starts the clip; with no clipping here the cut screen reports failure and closes
        run.click(R.id.tv_finish);
        run.waitFor(TribeAddShowDelegate.class, 5000);
        assertEquals("裁剪视频失败", ShadowToast.getTextOfLatestToast());
    }
}
