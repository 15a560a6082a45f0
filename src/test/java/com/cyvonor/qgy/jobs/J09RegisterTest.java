/*
 * Drives the register path from start to finish through AppRun. It opens the register screen from
 * the sign-in screen and checks that the agreement button and the missing device features each
 * stop the next step with a toast, with no phone_verification request sent. It then adds a
 * bluetooth name and a light sensor to the Robolectric environment so the step goes through. The
 * SMS code is asked for through the picture check, which tapTwoWords answers, and the code and
 * password then register. The test ends by reading the saved token and phone and the hidden login
 * link on the bottom screen. tapTwoWords is static so J09SmsSignInTest can reuse it for the same
 * picture check.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.login.LoginDelegate;
import com.cyvonor.qigyou.ec.main.register.RegisterDelegate;
import com.cyvonor.qigyou.ec.main.register.RegisterNextDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * "我的" > 登录 > 注册. The agreement box and the device checks stop the step on their own
 * messages; on a phone with bluetooth and a light sensor the number, the picture words, the SMS
 * code and the password register and sign the user in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J09RegisterTest {
    /**
     * Kept in a field so tearDown can stop the run; it stays null if AppRun.start throws, which is
     * why tearDown checks for null.
     */
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void registerSignsIn() throws Exception {
        run = AppRun.start("j09-register");
        run.mine();
        run.click(R.id.tv_login);
        run.waitFor(LoginDelegate.class, 3000);
        run.click(R.id.tv_register);
        RegisterDelegate reg = run.waitFor(RegisterDelegate.class, 3000);
        // typed, as the screen watches the text being edited
        ((EditText) reg.getView().findViewById(R.id.et_phone)).getText().append("13900139000");
        // With the agreement not yet ticked, this first tap only shows the agreement tip toast.
        run.click(R.id.btn_next);
        assertEquals(run.activity.getString(R.string.register_user_tips), ShadowToast.getTextOfLatestToast());
        run.click(R.id.btn_agree);
        run.click(R.id.btn_next);
        // With the agreement ticked but no bluetooth name or light sensor present, the step stops
        // on the device message, and the next assert shows that no phone check was sent.
        assertEquals("设备异常", ShadowToast.getTextOfLatestToast());
        assertTrue(run.server.requests().stream().noneMatch(r -> r.path.endsWith("phone_verification")));

        // a phone with a named bluetooth adapter and a light sensor
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        // The adapter is given a name only after BLUETOOTH_CONNECT is granted, and a light sensor
        // is added, so the device check can pass.
        BluetoothAdapter.getDefaultAdapter().setName("phone");
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        run.click(R.id.btn_next);
        // Type 1 marks the phone check as the register kind; the find-password path sends 2 for
        // the same request.
        assertEquals("1", run.request("phone_verification").form.get("type"));
        RegisterNextDelegate next = run.waitFor(RegisterNextDelegate.class, 3000);

        run.click(R.id.btn_get_code);
        // Waiting for the picture request and then idling lets the dialog holding img_select open
        // before it is tapped.
        run.request("getGraphics");
        run.idle(300);
        // The taps at x 10 and x 30, both at y 15, come back as the two points of rangeList below,
        // in tap order.
        tapTwoWords();
        StandInServer.Request code = run.request("verification_code_new");
        assertEquals("7", code.form.get("type"));
        assertEquals("g-1", code.form.get("graphicsUuid"));
        assertEquals("[{\"x\":10,\"y\":15},{\"x\":30,\"y\":15}]", code.form.get("rangeList"));

        run.idle(300);
        ((EditText) next.getView().findViewById(R.id.et_verification)).setText("778899");
        ((EditText) next.getView().findViewById(R.id.et_password)).getText().append("pass12");
        run.click(R.id.btn_register);
        // The same code goes to /verification and then again as codeNum in the /register form.
        assertEquals("778899", run.request("/verification").form.get("code"));
        StandInServer.Request r = run.request("/register");
        assertEquals("13900139000", r.form.get("phoneNum"));
        assertEquals("778899", r.form.get("codeNum"));

        EcBottomDelegate bottom = run.waitFor(EcBottomDelegate.class, 3000);
        run.idle(300);
        // A saved token and phone show that register also signed the user in, which is why the
        // bottom screen hides its login link.
        assertEquals("tk-200", AtmosPreference.getCustomAppProfile("token"));
        assertEquals("13900139000", AtmosPreference.getCustomStringPre("login_user_phone"));
        assertEquals(View.GONE, bottom.getView().findViewById(R.id.tv_login).getVisibility());
    }

    /** Taps two words on the picture check that the code request opens. */
    static void tapTwoWords() {
        // Reads the latest dialog, so it must run after the code tap has opened the picture check.
        View words = ShadowDialog.getLatestDialog().findViewById(R.id.img_select);
        for (int x : new int[]{10, 30}) {
            // Each DOWN and UP pair shares one timestamp, which makes one tap per point with no
            // move in between.
            long t = SystemClock.uptimeMillis();
            words.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 15, 0));
            words.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 15, 0));
        }
    }
}
