package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.main.daycoin.DayCoinHomeDelegate;
import com.cyvonor.qigyou.ec.main.daycoin.DayCoinShareDelegate;
import com.cyvonor.qigyou.ec.main.index.IndexDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.scwang.smart.refresh.header.TwoLevelHeader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

/** Pulling the home down to its second level opens the day-coin activity of the city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J21DayCoinTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    @Test
    public void secondLevelOpensDayCoin() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-21");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j21");
        Fragment home = null;
        for (Fragment f : run.top().getChildFragmentManager().getFragments()) {
            if (f instanceof IndexDelegate && !f.isHidden()) {
                home = f;
            }
        }
        // the city has the activity on its shelf: the home header gets its second level
        assertEquals("杭州", run.request("share_exchange_shelf").form.get("city"));
        run.idle(500);
        // the pull past the second level, as the refresh header reports it
        TwoLevelHeader header = home.getView().findViewById(R.id.header);
        header.openTwoLevel(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        run.idle(1000);
        DayCoinHomeDelegate dayCoin = run.waitFor(DayCoinHomeDelegate.class, 5000);
        assertEquals("杭州", run.request("share_exchange_activity").form.get("city"));
        run.idle(500);
        assertEquals("12", ((TextView) dayCoin.getView().findViewById(R.id.tv_fy_coin_num)).getText().toString());
        assertEquals("400", ((TextView) dayCoin.getView().findViewById(R.id.tv_coin_lasted)).getText().toString());
        // 1000 given out in all, 400 left: 600 redeemed
        assertEquals("600", ((TextView) dayCoin.getView().findViewById(R.id.tv_coin_redeemed)).getText().toString());
        // the server's time is past the end: the activity tells it is over
        Dialog over = ShadowDialog.getLatestDialog();
        assertEquals(dayCoin.getString(R.string.day_coin_activity_finish),
                ((TextView) over.findViewById(R.id.tv_error_text)).getText().toString());
    }

    /** A running activity with picture sharing: "share" opens the share page, whose snapshot is saved and offered to WeChat. */
    @Test
    public void shareSavesSnapshot() throws Exception {
        tapShareOnDayCoin();
        assertEquals("N7", run.request("get_dynamic_num").form.get("recordNum"));
        DayCoinShareDelegate share = run.waitFor(DayCoinShareDelegate.class, 5000);
        assertEquals("一起来领币", ((TextView) share.getView().findViewById(R.id.tv_share_info)).getText().toString());
        // the snapshot is taken half a second later and written to the share folder, made on first use
        run.idle(1500);
        assertTrue(new File(FusionCode.SHARE_IMAGE_PATH + "share.png").exists());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_wx).performClick();
        run.idle(300);
        run.waitFor(DayCoinHomeDelegate.class, 5000);
    }

    /** The share page left at once, before its snapshot is taken: the day-coin page stays, with no share dialog. */
    @Test
    public void shareLeftBeforeSnapshot() throws Exception {
        tapShareOnDayCoin();
        run.request("get_dynamic_num");
        run.waitFor(DayCoinShareDelegate.class, 5000);
        run.activity.onBackPressed();
        run.idle(1500);
        run.waitFor(DayCoinHomeDelegate.class, 1000);
    }

    /** The activity does not load: share stays hidden (it would read no data); a retry that loads brings it back. */
    @Test
    public void failedLoadHidesShareUntilRetry() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-21");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j21-share");
        run.request("share_exchange_shelf");
        run.idle(500);
        // from now on the server has no answers: the activity request fails
        Path data = run.server.dataDir();
        run.server.setDataDir(Files.createTempDirectory("j21-down"));
        for (Fragment f : run.top().getChildFragmentManager().getFragments()) {
            if (f instanceof IndexDelegate && !f.isHidden()) {
                ((TwoLevelHeader) f.getView().findViewById(R.id.header)).openTwoLevel(true);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        DayCoinHomeDelegate dayCoin = run.waitFor(DayCoinHomeDelegate.class, 5000);
        run.request("share_exchange_activity");
        run.idle(500);
        // the intro fades out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        run.idle(300);
        assertEquals(View.GONE, dayCoin.getView().findViewById(R.id.iv_share).getVisibility());
        run.server.setDataDir(data);
        run.click(R.id.tv_retry);
        run.idle(500);
        assertEquals(View.VISIBLE, dayCoin.getView().findViewById(R.id.iv_share).getVisibility());
    }

    /** Signed in, with the sharing activity running: the home's second level opens the day coin, and "share" is tapped. */
    private void tapShareOnDayCoin() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-21");
        AtmosPreference.addCustomIntPre("login_state", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        run = AppRun.start("j21-share");
        run.request("share_exchange_shelf");
        run.idle(500);
        for (Fragment f : run.top().getChildFragmentManager().getFragments()) {
            if (f instanceof IndexDelegate && !f.isHidden()) {
                ((TwoLevelHeader) f.getView().findViewById(R.id.header)).openTwoLevel(true);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        run.waitFor(DayCoinHomeDelegate.class, 5000);
        run.request("share_exchange_activity");
        run.idle(500);
        run.click(R.id.iv_share);
    }
}
