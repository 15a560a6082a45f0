/*
 * A Robolectric test of the scan-to-install path under the "j45-apk" run. It grants the camera
 * permission, silences the ringer and gives the app mounted storage with free space. After
 * surfaceCreated is called on the scanner's preview holder, CameraManager feeds in an APK address,
 * which raises a confirm dialog; OK starts the download and closes the scanner. The test then
 * polls for the installer intent and checks that it is a view action on a content URI with read
 * permission granted.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.view.SurfaceView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.qrcode.QrCodeDelegate;
import com.cyvonor.qigyou.ec.manager.CameraManager;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * The download end: a scanned APK address asks first; on "OK" the scanner closes, the APK is
 * fetched, and when the file is complete the system installer is opened on it through the app's
 * file provider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J45ApkInstallTest {
    /**
     * Kept in a field so tearDown can stop the run even after a failed assertion.
     */
    private AppRun run;

    @After
    public void tearDown() {
        // The null check covers a test that failed before AppRun.start returned a run.
        if (run != null) run.stop();
    }

    @Test
    public void scannedApkIsDownloadedAndHandedToTheInstaller() throws Exception {
        AtmosPreference.addCustomStringPre("token", "tk45");
        run = AppRun.start("j45-apk");
        shadowOf(run.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((AudioManager) run.activity.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // a phone with its storage mounted and room on it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The arguments are the path, block count 100, free blocks 50 and available blocks 50, so
        // the data store and the external store each report half their blocks free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 50);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 50, 50);
        run.click(R.id.tv_scan);
        QrCodeDelegate scanner = run.waitFor(QrCodeDelegate.class, 5000);
        SurfaceView preview = scanner.getView().findViewById(R.id.scan_preview);
        // The test calls the scanner's surface callback itself with the preview's holder before
        // any code is fed in.
        scanner.surfaceCreated(preview.getHolder());

        // showCode hands the text to the scanner as if the camera had decoded it.
        CameraManager.get().showCode("http://download.standin.test/qgy.apk");
        run.idle(300);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm dialog's title carries the scanned address; String.valueOf turns a null
        // title into text, so the check fails instead of throwing.
        assertTrue(String.valueOf(shadowOf(ask).getTitle()).contains("http://download.standin.test/qgy.apk"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.idle(300);
        // The downloading toast and a top screen other than QrCodeDelegate show that OK started
        // the fetch and closed the scanner.
        assertEquals(run.activity.getString(R.string.backstage_server_downloading), ShadowToast.getTextOfLatestToast());
        assertFalse(run.top() instanceof QrCodeDelegate);

        Intent install = null;
        // Polls up to 50 times with 100 ms of idle each, about 5 seconds, since the download ends
        // asynchronously and getNextStartedActivity returns null until an activity is started.
        for (int i = 0; i < 50 && install == null; i++) {
            run.idle(100);
            install = shadowOf(run.activity).getNextStartedActivity();
        }
        assertNotNull(install);
        // The file was fetched from the run's server with a GET.
        assertEquals("GET", run.request("qgy.apk").method);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data is a content URI under the app's provider authority that ends in the file name,
        // not a plain file path.
        assertTrue(install.getDataString(), install.getDataString().startsWith("content://com.cyvonor.qgy.provider/")
                && install.getDataString().endsWith("/qgy.apk"));
        // Without this flag the installer could not read the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
