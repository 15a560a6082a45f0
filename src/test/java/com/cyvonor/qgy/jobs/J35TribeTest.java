/*
 * Covers the tribe tab: the square's top topic, discussion line and feed, and the topic list. It
 * also covers posting a show with pictures written into the Pictures folder, deleting a picked
 * picture, a picture upload that fails, the personal center's comment list after a failed request,
 * and a muted user's notice on a video post. openTribeTab() signs in, starts the run and taps the
 * third bottom-bar item. addShowWithPictures() prepares the add-show screen for the picture tests.
 * tearDown drives the activity controller through pause, stop and destroy before stopping the run.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeAddShowDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeHomeDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeHomeSquareDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribePersonCenterCommentDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribePersonalCenterDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeShowVideoDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeTopicDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The "风云部落" tab shows the square's top topic and feed; its add button opens the add-show screen, where a show with two pictures is posted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J35TribeTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            // the screens leave the EventBus, which outlives a test, as when the app closes
            run.controller.pause().stop().destroy();
            run.stop();
        }
    }

    /**
     * A linear search of parent's child fragments that returns null when none is an instance of
     * type, which the assertNotNull checks in the first test catch.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Signed in, taps "风云部落", the third item of the bottom bar, and returns the bottom screen. */
    private EcBottomDelegate openTribeTab() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-1");
        run = AppRun.start("j35");
        EcBottomDelegate bottom = (EcBottomDelegate) run.top();
        ((ViewGroup) bottom.getView().findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        // The 1500 ms idle gives the tab switch and the square's first loads time before callers
        // inspect the bottom screen.
        run.idle(1500);
        return bottom;
    }

    @Test
    public void tribeTabShowsSquareAndPostsAShowWithTwoPictures() throws Exception {
        EcBottomDelegate bottom = openTribeTab();
        TribeHomeDelegate tribe = child(bottom, TribeHomeDelegate.class);
        assertNotNull(tribe);
        TribeHomeSquareDelegate square = child(tribe, TribeHomeSquareDelegate.class);
        assertNotNull(square);
        TextView topic = square.getView().findViewById(R.id.tv_topic);
        // Polls in 200 ms steps, at most 30 times (6 seconds of idling), until the topic text
        // starts with '#'. The exact text is asserted afterwards, so a timeout shows up as an
        // assertion failure rather than a hang.
        for (int i = 0; i < 30 && !topic.getText().toString().startsWith("#"); i++) {
            run.idle(200);
        }
        assertEquals("#周末打卡#", topic.getText().toString());
        TextView personIn = square.getView().findViewById(R.id.tv_person_in);
        assertEquals("小明等12人正在讨论", personIn.getText().toString());
        RecyclerView list = square.getView().findViewById(R.id.rlv_show_list);
        // Two feed items, and page "1" in the list request, tie the feed to the first page of
        // community_info_list.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(run.request("community_info_list").body.contains("\"page\":\"1\""));

        tribe.getView().findViewById(R.id.iv_add_show).performClick();
        run.waitFor(TribeAddShowDelegate.class, 5000);
        // Sending before any text is entered must show the error_no_text_ling toast.
        run.click(R.id.tv_send);
        assertEquals(run.activity.getString(R.string.error_no_text_ling), ShadowToast.getTextOfLatestToast());

        // two pictures from the device's Pictures folder, uploaded when the show is sent
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        List<byte[]> picked = new ArrayList<>();
        // Widths of 10 and 20 pixels make the two JPEGs' bytes differ, so each uploaded key can be
        // matched to exactly one picked picture.
        for (int i = 1; i <= 2; i++) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            Bitmap.createBitmap(10 * i, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            Files.write(new File(pictures, "IMG_" + i + ".jpg").toPath(), jpeg.toByteArray());
            picked.add(jpeg.toByteArray());
        }
        // The storage permission is granted after the files exist and before iv_tribe_pic is
        // tapped.
        shadowOf(run.activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        run.click(R.id.iv_tribe_pic);
        run.idle(1000);
        ((EditText) run.top().getView().findViewById(R.id.et_message)).setText("周末好玩");
        run.click(R.id.tv_send);
        run.idle(1500);
        // The save request's JSON has a body object. Its relatedImg is a comma-separated list of
        // keys, and two are expected for two pictures.
        JSONObject sent = JSON.parseObject(run.request("community_info_save").body).getJSONObject("body");
        assertEquals("周末好玩", sent.getString("info"));
        String[] keys = sent.getString("relatedImg").split(",");
        assertEquals(2, keys.length);
        for (String key : keys) {
            // Each key names a file under example-test in the app's files directory. removeIf
            // drops the matching picked bytes, so two keys pointing at the same picture fail on
            // the second.
            byte[] kept = Files.readAllBytes(new File(run.activity.getFilesDir(), "example-test/" + key).toPath());
            assertTrue(key, picked.removeIf(p -> Arrays.equals(p, kept)));
        }
    }

    /** The square's "more" opens the topic list, which shows a topic that has no picture. */
    @Test
    public void topicListShowsATopicWithoutPicture() throws Exception {
        EcBottomDelegate bottom = openTribeTab();
        child(child(bottom, TribeHomeDelegate.class), TribeHomeSquareDelegate.class).getView()
                .findViewById(R.id.tv_show_more).performClick();
        TribeTopicDelegate topics = run.waitFor(TribeTopicDelegate.class, 5000);
        // Advances the main looper two seconds so delayed refresh messages run before the list is
        // laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        run.idle(1000);
        RecyclerView list = topics.getView().findViewById(R.id.rlv_topics);
        // 720 by 1280 matches the 360dp by 640dp qualifiers at xhdpi. Without this layout,
        // position 1 has no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the second of the two topics, the one the test expects to have no picture.
        TextView name = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_topic_name);
        assertEquals("#新人报到#", name.getText().toString());
    }

    /** Opens the add-show screen from the tribe tab and picks this many new pictures; returns their files. */
    private List<File> addShowWithPictures(int count) throws Exception {
        EcBottomDelegate bottom = openTribeTab();
        child(bottom, TribeHomeDelegate.class).getView().findViewById(R.id.iv_add_show).performClick();
        run.waitFor(TribeAddShowDelegate.class, 5000);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        List<File> files = new ArrayList<>();
        // Widths follow 10 * i, so count 2 gives 10 by 10 and 20 by 10 pictures. The files are
        // returned so that a caller can delete one before sending.
        for (int i = 1; i <= count; i++) {
            File file = new File(pictures, "IMG_" + i + ".jpg");
            // try-with-resources closes the stream, so each JPEG is fully written before
            // iv_tribe_pic is tapped.
            try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                Bitmap.createBitmap(10 * i, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            files.add(file);
        }
        shadowOf(run.activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        run.click(R.id.iv_tribe_pic);
        run.idle(1000);
        ((EditText) run.top().getView().findViewById(R.id.et_message)).setText("周末好玩");
        return files;
    }

    @Test
    public void aPictureDeletedBeforeSendingIsNotPosted() throws Exception {
        addShowWithPictures(2);
        RecyclerView grid = run.top().getView().findViewById(R.id.rlv_images);
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        // Tapping ll_del on the first grid cell removes one of the two picked pictures before the
        // send.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_del).performClick();
        run.click(R.id.tv_send);
        run.idle(1500);
        JSONObject sent = JSON.parseObject(run.request("community_info_save").body).getJSONObject("body");
        // Two picked minus one deleted leaves exactly one key in relatedImg.
        assertEquals(1, sent.getString("relatedImg").split(",").length);
    }

    @Test
    public void aFailedPictureUploadEndsTheSendAsFailed() throws Exception {
        // the picture is gone from the device by the time the show is sent, so its upload fails
        addShowWithPictures(1).get(0).delete();
        run.click(R.id.tv_send);
        run.idle(1500);
        // After the failed send the bottom screen is on top again, and its tribe home shows the
        // failure text in tv_send_status.
        TribeHomeDelegate tribe = child((EcBottomDelegate) run.top(), TribeHomeDelegate.class);
        assertEquals("发送失败！", ((TextView) tribe.getView().findViewById(R.id.tv_send_status)).getText().toString());
        // After tv_reset is tapped, the test only requires that a community_info_save request was
        // recorded. Its body is not checked.
        tribe.getView().findViewById(R.id.tv_reset).performClick();
        run.idle(500);
        run.request("community_info_save");
    }

    @Test
    public void ownCommentsStopLoadingWhenTheListRequestFails() throws Exception {
        EcBottomDelegate bottom = openTribeTab();
        // rl_head opens the personal center, which is then looked up in the activity's fragment
        // manager with its class name as the tag.
        child(bottom, TribeHomeDelegate.class).getView().findViewById(R.id.rl_head).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        run.idle(1000);
        Fragment center = run.activity.getSupportFragmentManager().findFragmentByTag(TribePersonalCenterDelegate.class.getName());
        // the data folder has no my_relate_info answer: the server answers 404
        run.request("my_relate_info");
        run.idle(500);
        SmartRefreshLayout comments = child(center, TribePersonCenterCommentDelegate.class).getView().findViewById(R.id.refreshLayout);
        // isRefreshing() being false means the failed my_relate_info answer ended the comment
        // tab's refresh.
        assertFalse(comments.isRefreshing());
    }

    /** A muted user taps to comment on a video post: the notice's confirm row shows after its countdown and closes it. */
    @Test
    public void mutedNoticeOnAVideoPostCanBeClosedAfterItsCountdown() throws Exception {
        // is_black is set to "1" before start, and that value marks the user as muted in this
        // test.
        AtmosPreference.addCustomStringPre("is_black", "1");
        EcBottomDelegate bottom = openTribeTab();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        run.idle(1000);
        RecyclerView list = child(child(bottom, TribeHomeDelegate.class), TribeHomeSquareDelegate.class).getView()
                .findViewById(R.id.rlv_show_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // the second post is a video
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_content).performClick();
        run.waitFor(TribeShowVideoDelegate.class, 5000);
        run.click(R.id.lin_pop_dialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        // Four seconds of looper time carry the notice past its countdown, after which lin_sure
        // must be VISIBLE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.lin_sure).getVisibility());
        notice.findViewById(R.id.tv_sure).performClick();
        // Clicking tv_sure must dismiss the notice dialog itself.
        assertFalse(notice.isShowing());
    }
}
