/*
 * Exercises the match sign-up form and a team record's share menu on dataset j39-join, reusing the
 * sign-in, navigation and row helpers from J39MatchVoteTest. openJoin brings each sign-up test to
 * the form with lin_read already clicked; typeName and choose fill the name row and the select
 * dialogs. Those tests then press tv_join and inspect the matchEntryRecord form, whose enrtyList
 * is a JSON array of entryInfoId and value pairs. The last three tests start from the match screen
 * instead: one shares a record to the clipboard, one leaves a detail before its answer arrives,
 * and one swaps the server's data directory between two loads.
 */
package com.cyvonor.qgy.jobs;

import static com.cyvonor.qgy.jobs.J39MatchVoteTest.openMatchHome;
import static com.cyvonor.qgy.jobs.J39MatchVoteTest.row;
import static com.cyvonor.qgy.jobs.J39MatchVoteTest.startSignedIn;
import static com.cyvonor.qgy.jobs.J39MatchVoteTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.main.match.FyMatchDelegate;
import com.cyvonor.qigyou.ec.main.match.FyMatchJoinDelegate;
import com.cyvonor.qigyou.ec.main.match.FyMatchJoinInfoDelegate;
import com.cyvonor.qigyou.ec.main.match.FyMatchMyListDelegate;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Signing up for a match (its checks, a picked photo uploaded and its key sent, a team), and a team record shared from "my matches". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J39MatchJoinTest {
    /**
     * The app session for the current test; it stays null if the test fails before starting it.
     */
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    /**
     * Starts signed in, opens the first match's home, presses its join button, and checks that
     * matchEntryInfo was asked for match M1. lin_read is clicked last, after the form has had 500
     * ms to load, so every caller begins from that state.
     */
    private FyMatchJoinDelegate openJoin() throws Exception {
        run = startSignedIn("j39-join");
        openMatchHome(run).getView().findViewById(R.id.tv_join).performClick();
        FyMatchJoinDelegate join = run.waitFor(FyMatchJoinDelegate.class, 5000);
        assertEquals("M1", run.request("matchEntryInfo").form.get("matchNum"));
        run.idle(500);
        run.click(R.id.lin_read);
        return join;
    }

    /**
     * Focus is taken before setText and dropped after it, the order a user's typing follows;
     * aNameStillBeingTypedIsSentWithTheEntry leaves out the clearFocus.
     */
    private void typeName(FyMatchJoinDelegate join, String name) {
        EditText input = row(join.getView().findViewById(R.id.rlv_input_info), 0).findViewById(R.id.et_input);
        input.requestFocus();
        input.setText(name);
        input.clearFocus();
    }

    /** Picks the chip with this text in the select dialog on top and confirms it. */
    private void choose(String value) {
        // The dialog is taken as the latest one Robolectric recorded, so choose must follow the
        // click that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView chips = dialog.findViewById(R.id.rlv_select);
        // Every row whose text equals value is clicked, and OK is pressed even when no row
        // matched.
        for (int i = 0; i < chips.getAdapter().getItemCount(); i++) {
            if (text(row(chips, i), R.id.tv_select).equals(value)) {
                row(chips, i).findViewById(R.id.tv_select).performClick();
            }
        }
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        run.idle(200);
    }

    @Test
    public void emptyNameIsRefusedPickedPhotoIsUploadedAndTheEntrySendsItsKey() throws Exception {
        FyMatchJoinDelegate join = openJoin();
        run.click(R.id.tv_join);
        // With no name typed, the first press is refused with the incomplete-form toast.
        assertEquals("请确认报名信息填写完整~", ShadowToast.getTextOfLatestToast());

        // the photo row: album, a picked picture is copied into a new temp file for the upload
        shadowOf(run.activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        // Row 1 of the form is the photo row.
        row(join.getView().findViewById(R.id.rlv_input_info), 1).findViewById(R.id.tv_select_img).performClick();
        run.click(R.id.album_text);
        // The album choice starts an activity for a result; its intent is captured so the result
        // can be returned against that same request.
        ShadowActivity.IntentForResult pick = shadowOf(run.activity).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The content resolver shadow serves a 4 × 4 PNG for the picked Uri, and those bytes are
        // what the app copies out.
        shadowOf(run.activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(run.activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        run.idle(1000);
        File dir = new File(FusionCode.SAVE_PATH + "tmp");
        // The temp folder is looked for under FusionCode.SAVE_PATH first and in the cache
        // directory otherwise; it must hold exactly one non-empty copy.
        File[] tmp = (dir.exists() ? dir : new File(run.activity.getCacheDir(), "tmp")).listFiles();
        assertEquals(1, tmp.length);
        assertTrue(tmp[0].length() > 0);

        typeName(join, "张三");
        run.click(R.id.tv_join);
        standin.StandInServer.Request entry = run.request("matchEntryRecord");
        // enrtyList arrives as a JSON array string inside the form.
        JSONArray sent = JSON.parseArray(entry.form.get("enrtyList"));
        // Only the first element is compared as text: the name row, d1.
        assertEquals("[{\"entryInfoId\":\"d1\",\"value\":\"张三\"}]", sent.subList(0, 1).toString());
        // the photo's value is its uploaded key
        String key = sent.getJSONObject(1).getString("value");
        assertEquals("d3", sent.getJSONObject(1).getString("entryInfoId"));
        // The file stored under filesDir/qsmx-test/<key> must hold the same bytes as the temp
        // copy, which ties the sent key to the upload.
        assertArrayEquals(Files.readAllBytes(tmp[0].toPath()),
                Files.readAllBytes(new File(run.activity.getFilesDir(), "qsmx-test/" + key).toPath()));
        // With no team chosen, teamLeader is sent as an empty string.
        assertEquals("", entry.form.get("teamLeader"));
        run.idle(500);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // the match screen reloads the user's sign-ups
        int signUps = 0;
        // All recorded requests are counted; two getSignUpList calls are expected, the match
        // screen's first load and the reload after the sign-up.
        for (standin.StandInServer.Request r : run.server.requests()) {
            signUps += r.path.endsWith("getSignUpList") ? 1 : 0;
        }
        assertEquals(2, signUps);
    }

    @Test
    public void aTeamMemberJoinsAfterConfirmingTheTeam() throws Exception {
        FyMatchJoinDelegate join = openJoin();
        typeName(join, "张三");
        run.click(R.id.tv_check_raid);
        // Yes to the team question and no to the leader question makes this user a team member.
        choose("是");
        run.click(R.id.tv_check_raid_boss);
        choose("否");
        run.click(R.id.tv_join);
        // A member with no team number is refused with the fy_match_input_raid_num text.
        assertEquals(join.getString(R.string.fy_match_input_raid_num), ShadowToast.getTextOfLatestToast());
        ((EditText) join.getView().findViewById(R.id.et_raid_num)).setText("T9");
        run.click(R.id.tv_join);
        // Once T9 is filled in, the number is checked through getTeamLeader before anything is
        // sent.
        assertEquals("T9", run.request("getTeamLeader").form.get("teamNum"));
        run.idle(500);
        // The answer's team is shown in a confirm dialog, and tv_sure sends the entry.
        Dialog team = ShadowDialog.getLatestDialog();
        assertEquals("团队名称：飞鹰队", text(team.getWindow().getDecorView(), R.id.tv_raid_name));
        team.findViewById(R.id.tv_sure).performClick();
        standin.StandInServer.Request entry = run.request("matchEntryRecord");
        // A member's entry carries teamLeader NO, and its teamName is the team number T9.
        assertEquals("NO", entry.form.get("teamLeader"));
        assertEquals("T9", entry.form.get("teamName"));
    }

    @Test
    public void aNameStillBeingTypedIsSentWithTheEntry() throws Exception {
        FyMatchJoinDelegate join = openJoin();
        EditText input = row(join.getView().findViewById(R.id.rlv_input_info), 0).findViewById(R.id.et_input);
        input.requestFocus();
        // Focus stays on the field while the join button is pressed.
        input.setText("张三");
        // the join button does not take the focus from the field
        run.click(R.id.tv_join);
        JSONArray sent = JSON.parseArray(run.request("matchEntryRecord").form.get("enrtyList"));
        assertEquals("[{\"entryInfoId\":\"d1\",\"value\":\"张三\"}]", sent.subList(0, 1).toString());
    }

    @Test
    public void aJoinedTeamRecordIsSharedAsAnInvitation() throws Exception {
        run = startSignedIn("j39-join");
        openMatchHome(run);
        // Going back from the match home returns to the match screen, where tv_show_more opens the
        // user's sign-ups.
        run.activity.onBackPressed();
        run.waitFor(FyMatchDelegate.class, 5000);
        run.click(R.id.tv_show_more);
        FyMatchMyListDelegate mine = run.waitFor(FyMatchMyListDelegate.class, 5000);
        run.idle(500);
        row(mine.getView().findViewById(R.id.rlv_my_match), 0).findViewById(R.id.lin_content).performClick();
        FyMatchJoinInfoDelegate info = run.waitFor(FyMatchJoinInfoDelegate.class, 5000);
        // Row 0's record number R1 is what the info screen asks for.
        assertEquals("R1", run.request("getSignUpDeatil").form.get("recordNumber"));
        run.idle(500);
        assertEquals("T9", text(info.getView(), R.id.tv_raid_num));
        run.click(R.id.tv_status);
        // The share popup is a private field of the info delegate, read reflectively after
        // tv_status has opened it.
        java.lang.reflect.Field popupField = FyMatchJoinInfoDelegate.class.getDeclaredField("mPopupWindow");
        popupField.setAccessible(true);
        // The grid's id comes from com.cyvonor.qigyou.R, not from the ec R used elsewhere in this
        // file.
        GridView menu = ((PopupWindow) popupField.get(info)).getContentView().findViewById(com.cyvonor.qigyou.R.id.share_menu_gv);
        // Measured and laid out so that child 0 exists to pass to performItemClick.
        menu.measure(0, 0);
        menu.layout(0, 0, 720, 400);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        run.idle(300);
        ClipboardManager clipboard = (ClipboardManager) run.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text holds an invitation path whose mt value begins with match M1 and team
        // T9.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("/invitationApply?mt=M1-T9-"));
    }

    /** 赛事 > 我的报名: the user opens a sign-up and goes back before its detail is answered; the answer leaves the match screen running. */
    @Test
    public void detailAnsweredAfterLeavingIt() throws Exception {
        run = startSignedIn("j39-join");
        FyMatchDelegate match = openMatch();
        row(match.getView().findViewById(R.id.rlv_guess_like), 0).findViewById(R.id.lin_content).performClick();
        // the detail opens and asks, and the user is back on the match screen before any answer comes in
        match.getParentFragmentManager().executePendingTransactions();
        run.activity.onBackPressed();
        match.getParentFragmentManager().executePendingTransactions();
        // The detail's request must have been sent even though the user has already left.
        run.request("getSignUpDeatil");
        run.idle(1500);
        // Once the answer has been handled, the match screen must still be on top.
        run.waitFor(FyMatchDelegate.class, 1000);
    }

    /** 赛事 > 我的报名: a sign-up shown as promoted, then no longer promoted after a refresh, loses the promoted label style. */
    @Test
    public void aSignUpNoLongerPromotedLosesThePromotedLabel() throws Exception {
        run = startSignedIn("j39-join");
        Path data = run.server.dataDir();
        // The temporary directory holds two files: getCenterButton.json copied unchanged, and
        // getSignUpList.json with every 未晋级 replaced by 已晋级.
        Path promoted = Files.createTempDirectory("j39-promoted");
        Files.copy(data.resolve("getCenterButton.json"), promoted.resolve("getCenterButton.json"));
        Files.write(promoted.resolve("getSignUpList.json"), new String(Files.readAllBytes(data.resolve("getSignUpList.json")),
                StandardCharsets.UTF_8).replace("未晋级", "已晋级").getBytes(StandardCharsets.UTF_8));
        // From here the server answers from the modified copy.
        run.server.setDataDir(promoted);
        FyMatchDelegate match = openMatch();
        RecyclerView mine = match.getView().findViewById(R.id.rlv_guess_like);
        assertEquals("已晋级", text(row(mine, 0), R.id.tv_match_statu));
        // The original data is restored before the pull, so the refresh receives the 未晋级 list.
        run.server.setDataDir(data);
        ((PullToRefreshLayout) match.getView().findViewById(R.id.ptr_layout)).autoRefresh();
        run.idle(500);
        assertEquals("未晋级", text(row(mine, 0), R.id.tv_match_statu));
        // The rebound label must lose its background as well as change its text.
        assertNull(row(mine, 0).findViewById(R.id.tv_match_statu).getBackground());
    }

    /**
     * Opens the match screen from the mine page's first button and waits 500 ms for its lists to
     * load.
     */
    private FyMatchDelegate openMatch() {
        row(run.mine().getView().findViewById(R.id.rlv_mine_use), 0).findViewById(R.id.lin_mime_btns).performClick();
        FyMatchDelegate match = run.waitFor(FyMatchDelegate.class, 5000);
        run.idle(500);
        return match;
    }
}
