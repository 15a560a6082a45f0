package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityMemProHeadDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityMemProPageDelegate;
import com.cyvonor.qigyou.ec.main.mime.AccountSettingDelegate;
import com.cyvonor.qigyou.ec.main.mime.MimeInfoEditDelegate;
import com.cyvonor.qigyou.ec.main.mime.MimeSetIdCardDelegate;
import com.cyvonor.qigyou.ec.main.mime.MimeSetNickNameDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.StandInServer;

/** A signed-in user edits the profile ("我的" > 设置 > 个人资料): nickname, ID card, avatar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J12ProfileEditTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            // the screens leave the EventBus, which outlives a test, as when the app closes
            run.controller.pause().stop().destroy();
            run.stop();
        }
    }

    /** Signed in as the sign-in screens keep it (UserInfoManager's keys). */
    static void signedIn() {
        AtmosPreference.addCustomStringPre("token", "tk-100");
        AtmosPreference.addCustomIntPre("login_state", 1);
        AtmosPreference.addCustomStringPre("user_phone", "13800138000");
        AtmosPreference.addCustomStringPre("user_nickname", "乐乐");
        AtmosPreference.addCustomStringPre("user_password", "abc123");
    }

    @Test
    public void setNicknameSendsMemberEditType3() throws Exception {
        signedIn();
        run = AppRun.start("j12");
        run.mine();
        run.click(R.id.tv_setting);
        run.waitFor(AccountSettingDelegate.class, 3000);
        run.click(R.id.tv_set_head);
        MimeInfoEditDelegate edit = run.waitFor(MimeInfoEditDelegate.class, 3000);
        assertEquals("乐乐", ((TextView) edit.getView().findViewById(R.id.tv_user_nick_name)).getText().toString());
        run.click(R.id.lin_user_nick_name);
        MimeSetNickNameDelegate nick = run.waitFor(MimeSetNickNameDelegate.class, 3000);

        run.click(R.id.btn_save);
        assertEquals("昵称名称不能空", ShadowToast.getTextOfLatestToast());

        ((EditText) nick.getView().findViewById(R.id.et_nickname)).setText("小明");
        run.click(R.id.btn_save);
        StandInServer.Request r = run.request("member");
        assertEquals("3", r.form.get("editType"));
        assertEquals("小明", r.form.get("newValue"));

        run.waitFor(MimeInfoEditDelegate.class, 3000);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", AtmosPreference.getCustomStringPre("user_nickname"));
        assertEquals("小明", ((TextView) edit.getView().findViewById(R.id.tv_user_nick_name)).getText().toString());
    }

    /** 身份证: a number that fails the check stays on the screen; a saved one shows masked on 个人资料. */
    @Test
    public void idCardSavedShowsMasked() throws Exception {
        signedIn();
        run = AppRun.start("j12");
        run.mine();
        run.click(R.id.tv_setting);
        run.waitFor(AccountSettingDelegate.class, 3000);
        run.click(R.id.tv_set_head);
        MimeInfoEditDelegate edit = run.waitFor(MimeInfoEditDelegate.class, 3000);
        run.click(R.id.lin_user_card_id);
        MimeSetIdCardDelegate card = run.waitFor(MimeSetIdCardDelegate.class, 3000);
        EditText et = card.getView().findViewById(R.id.et_id_card);
        et.setText("110105194912310021");
        run.click(R.id.btn_save);
        assertEquals(run.activity.getString(R.string.input_ok_id_card), ShadowToast.getTextOfLatestToast());

        et.setText("11010519491231002X");
        run.click(R.id.btn_save);
        StandInServer.Request r = run.request("member");
        assertEquals("6", r.form.get("editType"));
        assertEquals("11010519491231002X", r.form.get("newValue"));
        run.waitFor(MimeInfoEditDelegate.class, 3000);
        assertEquals("1101****002X", ((TextView) edit.getView().findViewById(R.id.tv_card_id_setting)).getText().toString());
    }

    /** 我的 with a card whose details and store have not loaded (no answer): 限定币 and 趣玩票 leave the tab up and usable. */
    @Test
    public void cardEntriesBeforeStoreLoaded() throws Exception {
        signedIn();
        run = AppRun.start("j29");
        run.mine();
        run.request("query_card_list");
        run.click(R.id.cl_card_limit_coin);
        run.click(R.id.cl_card_ticket);
        run.waitFor(EcBottomDelegate.class, 1000);
        run.click(R.id.tv_setting);
        run.waitFor(AccountSettingDelegate.class, 3000);
    }

    /** 头像: the newest picture in the device's Pictures folder is picked, cropped and uploaded; its key is sent. */
    @Test
    public void avatarFromPicturesIsCroppedUploadedAndSent() throws Exception {
        assertCroppedUploadedAndSent(pickAvatar());
    }

    /** 头像: an upload that fails on the device closes 正在上传 and says it failed. */
    @Test
    public void avatarUploadFailureSaysSo() throws Exception {
        Uri picture = pickAvatar();
        // the upload's folder can't be made: a file stands in its place
        new File(run.activity.getFilesDir(), "qsmx-test").createNewFile();
        cropAndHandBack(picture);
        run.idle(1500);
        assertEquals("图片上传失败，请重新选择", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** 头像 whose upload failed, then 性别 saved: the stored avatar stays the one the user had. */
    @Test
    public void failedAvatarNotStoredWithSex() throws Exception {
        Uri picture = pickAvatar();
        String head = AtmosPreference.getCustomStringPre("user_head_portrait");
        new File(run.activity.getFilesDir(), "qsmx-test").createNewFile();
        cropAndHandBack(picture);
        run.idle(1500);
        run.click(R.id.lin_user_sex);
        ShadowDialog.getLatestDialog().findViewById(R.id.female_rb).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_sex_confirm).performClick();
        assertEquals("7", run.request("member").form.get("editType"));
        run.idle(1000);
        assertEquals(head, AtmosPreference.getCustomStringPre("user_head_portrait"));
    }

    /** 头像: the user leaves 个人资料 while the picture uploads; its key is still sent and the app goes on. */
    @Test
    public void avatarUploadedAfterLeavingIsSent() throws Exception {
        cropAndHandBack(pickAvatar());
        run.activity.onBackPressed();
        run.idle(1500);
        assertEquals("1", run.request("member").form.get("editType"));
        run.waitFor(AccountSettingDelegate.class, 1000);
    }

    /** 个人资料 > 头像 with a picture new in the device's Pictures folder; returns that picture. */
    private Uri pickAvatar() throws Exception {
        signedIn();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File picture = new File(pictures, "IMG_1.jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        run = AppRun.start("j12");
        shadowOf(run.activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        run.mine();
        run.click(R.id.tv_setting);
        run.waitFor(AccountSettingDelegate.class, 3000);
        run.click(R.id.tv_set_head);
        run.waitFor(MimeInfoEditDelegate.class, 3000);
        run.click(R.id.lin_user_head);
        return Uri.fromFile(picture);
    }

    /** 会员头像: a picture handed back by the system's picker on the member level screen is cropped, uploaded and sent. */
    @Test
    public void memberHeadFromSystemPickerIsUploadedAndSent() throws Exception {
        signedIn();
        run = AppRun.start("j12-head");
        shadowOf(run.activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        run.mine().getView().findViewById(R.id.iv_mem_pro).performClick();
        run.waitFor(EquityMemProPageDelegate.class, 5000);
        run.click(R.id.lin_mem_pro_head);
        run.waitFor(EquityMemProHeadDelegate.class, 5000);
        run.click(R.id.iv_head);
        run.click(R.id.album_text);
        ShadowActivity.IntentForResult pick = shadowOf(run.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(run.activity.getContentResolver()).registerInputStreamSupplier(picked,
                () -> new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(run.activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertCroppedUploadedAndSent(picked);
    }

    /** The crop is uploaded and its key sent. */
    private void assertCroppedUploadedAndSent(Uri picture) throws Exception {
        Uri cropped = cropAndHandBack(picture);
        run.idle(1500);
        StandInServer.Request member = run.request("member");
        assertEquals("1", member.form.get("editType"));
        String key = member.form.get("newValue");
        assertTrue(key, key.startsWith("user/"));
        assertArrayEquals(Files.readAllBytes(Paths.get(cropped.getPath())),
                Files.readAllBytes(new File(run.activity.getFilesDir(), "qsmx-test/" + key).toPath()));
    }

    /** Runs the crop screen that the app started on this picture and hands its answer back as the system does; returns the crop. */
    private Uri cropAndHandBack(Uri picture) throws Exception {
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 50 && started == null; i++) {
            run.idle(100);
            started = shadowOf(run.activity).getNextStartedActivityForResult();
        }
        assertEquals(UCrop.REQUEST_CROP, started.requestCode);
        assertEquals(picture, started.intent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
        UCropActivity screen = Robolectric.buildActivity(UCropActivity.class, started.intent).setup().get();
        Uri cropped = UCrop.getOutput(shadowOf(screen).getResultIntent());
        shadowOf(run.activity).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return cropped;
    }
}
