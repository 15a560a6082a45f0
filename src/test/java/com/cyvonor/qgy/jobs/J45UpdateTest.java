/*
 * Drives the running app through the mine tab, settings and about screens to the update check,
 * then checks what the checkVersion request carried and what followed from the server's answer.
 * Both tests share the checkForUpdates helper and the run field. tearDown stops whichever run a
 * test started. The first test waits for the dialog, reads its version label, taps confirm and
 * inspects the request queued with the shadow download manager. The second expects no showing
 * dialog after a fixed wait.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.mime.AboutMimeDelegate;
import com.cyvonor.qigyou.ec.main.mime.AccountSettingDelegate;
import com.cyvonor.qigyou.ec.main.mime.MimeDelegate;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * Mine > settings > about > check for updates sends the installed version; a newer version
 * in the answer shows the update dialog, and "update now" hands the APK download to the system
 * download manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J45UpdateTest {
    /**
     * Set by each test through AppRun.start. It stays null if a test fails before starting, which
     * tearDown checks.
     */
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void newerVersionShowsDialogAndDownloads() throws Exception {
        // Both values are written before AppRun.start, so they are already stored when the app
        // starts.
        AtmosPreference.addCustomStringPre("token", "tk45");
        AtmosPreference.addCustomStringPre("user_id", "u45");
        run = AppRun.start("j45");
        Application app = run.activity.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        checkForUpdates();
        // The body must carry clientType 2 and the versionNo that ApkManager reads from the app's
        // own package, so the check sends the installed version code.
        String body = run.request("checkVersion").body;
        assertTrue(body, body.contains("\"clientType\":\"2\"") && body.contains("\"versionNo\":\""
                + com.cyvonor.qigyou.manager.ApkManager.getVersionCode(app) + "\""));

        // Polls at most 50 times, 100 ms apart (about 5 seconds), because the dialog appears only
        // after the answer has been handled on the main looper.
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
            run.idle(100);
        }
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("9.9.9", ((TextView) dialog.findViewById(R.id.version_name)).getText().toString());
        // Clicking confirm starts the download, and the idle that follows lets the tap be handled
        // before the shadow download manager is read.
        dialog.findViewById(R.id.confirm_button).performClick();
        run.idle(500);
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request is queued, so a single tap enqueues a single download.
        assertEquals(1, shadowOf(dm).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(0));
        assertEquals("http://download.standin.test/qgy.apk", request.getUri().toString());
        // The title is derived from the new version: 9.9.9 becomes qgy_999.apk, with the dots
        // dropped.
        assertEquals("qgy_999.apk", request.getTitle().toString());
    }

    @Test
    public void noUpgradeTypeShowsNoDialog() throws Exception {
        AtmosPreference.addCustomStringPre("token", "tk45");
        // Only the token is stored here, and the j45-same scenario is started instead of j45.
        run = AppRun.start("j45-same");
        checkForUpdates();
        run.request("checkVersion");
        run.idle(1500);
        // Passes when no dialog was ever created and also when one exists but is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** mine tab > settings > about > check for updates */
    private void checkForUpdates() {
        // Waits up to 1 s for the bottom-tab screen. Child 3 of bottom_bar is the first step of
        // the path in the helper's comment, the mine tab.
        EcBottomDelegate bottom = run.waitFor(EcBottomDelegate.class, 1000);
        ((ViewGroup) bottom.getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.idle(500);
        // JobScreens.await searches fragments and their child fragments, and fails with the top
        // screen's name if the screen has not appeared within 5 s.
        JobScreens.await(run, MimeDelegate.class, 5000).getView().findViewById(R.id.tv_setting).performClick();
        run.idle(300);
        JobScreens.await(run, AccountSettingDelegate.class, 5000);
        run.click(R.id.lin_about_mime);
        JobScreens.await(run, AboutMimeDelegate.class, 5000);
        // Tapping rel_upgrade starts the check, and the 1 s idle gives the request time to be sent
        // before the caller reads it.
        run.click(R.id.rel_upgrade);
        run.idle(1000);
    }
}
