package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Environment;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.manager.CameraManager;
import com.cyvonor.qigyou.ec.main.qrcode.QrCodeDelegate;
import com.cyvonor.qigyou.ec.main.qrcode.QrMachineCoinDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The home's scan button opens the scanner; a machine code (TP=2) opens the machine-coin screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J32QrScanTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    /** The scanner with the camera granted and its surface made, as the system does it. */
    private QrCodeDelegate openScanner(String token) throws Exception {
        AtmosPreference.addCustomAppProfile("token", token);
        run = AppRun.start("j32");
        shadowOf(run.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // a phone on silent: the scanner plays no beep
        ((AudioManager) run.activity.getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
        run.click(R.id.tv_scan);
        QrCodeDelegate scanner = run.waitFor(QrCodeDelegate.class, 5000);
        SurfaceView preview = scanner.getView().findViewById(R.id.scan_preview);
        // the system makes the preview surface and calls the callback that the scanner added
        scanner.surfaceCreated(preview.getHolder());
        return scanner;
    }

    @Test
    public void machineCodeOpensCoinScreenAndStartsMachine() throws Exception {
        openScanner("t-1");
        CameraManager.get().showCode("qgy://eyQr?sNo=S1&dNo=D1&TP=2&CC=3&X=1&MD5=abc");
        QrMachineCoinDelegate coins = run.waitFor(QrMachineCoinDelegate.class, 5000);
        assertEquals("S1", run.request("queryEyuanCardInfo").form.get("sNo"));
        run.idle(500);
        TextView remain = coins.getView().findViewById(R.id.tv_remain_codes);
        assertEquals("当前账户剩余：42币", remain.getText().toString());

        // starting without an option chosen
        run.click(R.id.tv_start_machine);
        assertEquals("请选择游玩局数", ShadowToast.getTextOfLatestToast());

        // the fourth option plays five times the per-play cost
        RecyclerView list = coins.getView().findViewById(R.id.rlv_coins_suit);
        assertEquals(4, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.lin_content).performClick();
        run.click(R.id.tv_start_machine);
        StandInServer.Request start = run.request("eyuanQrConsumeCoins");
        assertEquals("15", start.form.get("consumeCoins"));
        assertEquals("sNo=S1&dNo=D1&TP=2&CC=3&X=1&MD5=abc", start.form.get("qrStr"));
        run.idle(500);
        assertEquals("启动成功", ShadowToast.getTextOfLatestToast());
        assertEquals("当前账户剩余：36币", remain.getText().toString());
    }

    /** No card in the machine's store: the server's message is shown and the scanner is back. */
    @Test
    public void machineCodeWithoutCardShowsMessageAndReturnsToScanner() throws Exception {
        openScanner("t-1");
        run.server.setDataDir(java.nio.file.Paths.get("src/test/resources/jobs/j32-nocard"));
        CameraManager.get().showCode("qgy://eyQr?sNo=S1&dNo=D1&TP=2&CC=3&X=1&MD5=abc");
        run.idle(1000);
        assertEquals("S1", run.request("queryEyuanCardInfo").form.get("sNo"));
        run.idle(500);
        assertEquals("您在该门店还没有会员卡", ShadowToast.getTextOfLatestToast());
        run.waitFor(QrCodeDelegate.class, 1000);
    }

    /** A general machine (TP=1) asks for the coins: the amount entered is what is sent, and the answer is shown. */
    @Test
    public void generalMachineSendsEnteredCoins() throws Exception {
        openScanner("t-1");
        CameraManager.get().showCode("qgy://eyQr?sNo=S1&dNo=D1&TP=1&CC=3&X=1&MD5=abc");
        run.idle(300);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_number)).setText("8");
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("8", run.request("eyuanQrConsumeCoins").form.get("consumeCoins"));
        run.idle(500);
        assertEquals("启动成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void machineCodeWithoutSignInAsksToSignInAndStaysOnScanner() throws Exception {
        openScanner("");
        CameraManager.get().showCode("qgy://eyQr?sNo=S1&dNo=D1&TP=2&CC=3&X=1&MD5=abc");
        run.idle(500);
        assertEquals("请登录后进行操作！", ShadowToast.getTextOfLatestToast());
        run.waitFor(QrCodeDelegate.class, 1000);
    }

    /** A scanned APK that can't be fetched says so once, also on the next scan, after the scanner closed. */
    @Test
    public void apkThatFailsToDownloadSaysSoOncePerScan() throws Exception {
        openScanner("t-1");
        // a phone with its storage mounted and room on it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 50);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 50, 50);
        String failed = run.activity.getString(R.string.download_error);
        for (int scan = 1; scan <= 2; scan++) {
            if (scan == 2) {
                run.click(R.id.tv_scan);
                QrCodeDelegate scanner = run.waitFor(QrCodeDelegate.class, 5000);
                scanner.surfaceCreated(((SurfaceView) scanner.getView().findViewById(R.id.scan_preview)).getHolder());
            }
            // the stand-in has no such file: the download fails
            CameraManager.get().showCode("http://download.standin.test/none.apk");
            run.idle(300);
            int toasts = ShadowToast.shownToastCount();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run.idle(1000);
            // "downloading", then the failure
            assertEquals(failed, ShadowToast.getTextOfLatestToast());
            assertEquals(toasts + 2, ShadowToast.shownToastCount());
        }
    }
}
