/*
 * Covers the write-off record flow. openRecord signs in, grants the camera, silences the ringer,
 * taps the first mine button and returns the record screen once the project list request has been
 * made. The tests then work the project picker dialog, which opens on its own, through
 * ShadowDialog and ShadowToast. One test goes on through the scanner to the scan-back screen and
 * the done dialog. layout sizes each RecyclerView so that its rows exist before they are clicked.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.qrcode.QrCodeDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsRecordDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsRecordScanBackDelegate;
import com.cyvonor.qigyou.ec.manager.CameraManager;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * "我的" > 核销记录: the user picks a play project, scans a ticket code and writes off one play
 * (the count starts at 1), then is back on the record screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J30TicketRecordTest {
    /**
     * Set by openRecord and stopped in tearDown after each test.
     */
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    /** Signed in, with the camera allowed, taps the mine tab's first entry and waits for the project list. */
    private TicketsRecordDelegate openRecord() throws Exception {
        // Token and login state are stored before AppRun.start so that the app starts signed in.
        AtmosPreference.addCustomAppProfile("token", "t-30");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j30-record");
        // The scanner is opened later in the flow and needs the camera permission granted up
        // front.
        shadowOf(run.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((AudioManager) run.activity.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        EcBottomDelegate bottom = run.waitFor(EcBottomDelegate.class, 1000);
        ((ViewGroup) bottom.getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.request("getCenterButton");
        run.idle(800);
        RecyclerView buttons = run.activity.findViewById(R.id.rlv_mine_use);
        // The mine button list is laid out first; without that its first row has no view holder to
        // click.
        layout(buttons).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_mime_btns).performClick();
        TicketsRecordDelegate record = run.waitFor(TicketsRecordDelegate.class, 3000);
        run.request("get_project_list");
        run.idle(300);
        return record;
    }

    @Test
    public void pickProjectScanTicketAndWriteOffOnePlay() throws Exception {
        TicketsRecordDelegate record = openRecord();

        // no project saved yet: the picker opens; OK with nothing picked is refused
        Dialog picker = ShadowDialog.getLatestDialog();
        // Pressing OK before any project is chosen must be refused with the toast checked below.
        picker.getWindow().findViewById(R.id.tv_dialog_ok).performClick();
        assertEquals("请选择游戏项目！", ShadowToast.getTextOfLatestToast());
        RecyclerView projects = layout(picker.getWindow().findViewById(R.id.rlv_project));
        projects.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_content).performClick();
        picker.getWindow().findViewById(R.id.tv_dialog_ok).performClick();
        assertEquals("碰碰车", ((TextView) record.getView().findViewById(R.id.tv_project_name)).getText().toString());

        run.click(R.id.iv_start_scan);
        QrCodeDelegate scanner = run.waitFor(QrCodeDelegate.class, 3000);
        // Robolectric makes no preview surface, so the test calls the scanner's surface callback
        // by hand.
        scanner.surfaceCreated(((SurfaceView) scanner.getView().findViewById(R.id.scan_preview)).getHolder());
        CameraManager.get().showCode("qgy://scanTicketCode?code=TK9");
        TicketsRecordScanBackDelegate back = run.waitFor(TicketsRecordScanBackDelegate.class, 3000);
        StandInServer.Request info = run.request("get_ticket_qrinfo");
        assertEquals("TK9", info.form.get("codeQr"));
        // Project 8 is the one picked at position 1 above, whose name was checked earlier.
        assertEquals("8", info.form.get("projectId"));
        assertEquals("3", ((TextView) back.getView().findViewById(R.id.tv_last_num)).getText().toString());

        run.click(R.id.tv_sure);
        StandInServer.Request use = run.request("project_ticket_use");
        // The count sent is the starting value of 1, because nothing was changed on the scan-back
        // screen.
        assertEquals("1", use.form.get("count"));
        assertEquals("TK9", use.form.get("codeQr"));
        run.idle(300);
        Dialog done = ShadowDialog.getLatestDialog();
        // The done dialog shows the same single play that was sent.
        assertEquals("1次", ((TextView) done.getWindow().findViewById(R.id.tv_record_num)).getText().toString());
        done.getWindow().findViewById(R.id.tv_sure).performClick();
        run.idle(300);
        run.waitFor(TicketsRecordDelegate.class, 3000);
    }

    @Test
    public void cancelledPickKeepsTheSavedProject() throws Exception {
        TicketsRecordDelegate record = openRecord();
        Dialog picker = ShadowDialog.getLatestDialog();
        layout(picker.getWindow().findViewById(R.id.rlv_project)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_content).performClick();
        picker.getWindow().findViewById(R.id.tv_dialog_ok).performClick();

        // the user taps another project in the picker, then cancels: 碰碰车 (8) stays the project scanned for
        run.click(R.id.lin_project_name);
        picker = ShadowDialog.getLatestDialog();
        layout(picker.getWindow().findViewById(R.id.rlv_project)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_content).performClick();
        // Cancel drops the pick at position 0, so both the name and the id passed to the scanner
        // stay on the earlier choice.
        picker.getWindow().findViewById(R.id.tv_dialog_cancel).performClick();
        assertEquals("碰碰车", ((TextView) record.getView().findViewById(R.id.tv_project_name)).getText().toString());
        run.click(R.id.iv_start_scan);
        // The scanner receives the project id in its arguments under project_id.
        assertEquals("8", run.waitFor(QrCodeDelegate.class, 3000).getArguments().getString("project_id"));
    }

    /**
     * Measures with spec 0 (unspecified, size 0), then lays out at 720 by 1280 pixels, which is
     * the 360dp by 640dp screen of the Config qualifiers at the xhdpi factor of 2; the layout pass
     * is what makes RecyclerView bind its visible rows.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list;
    }
}
