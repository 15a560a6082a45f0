/*
 * Drives a signed-in app from the bottom bar's third tab and the add-show button to the map
 * screen, types a place name into the map's search box and taps finish. It then checks that the
 * same text shows in the add-show screen's address field. The run is kept in a field so that
 * tearDown can stop it even when an assertion fails partway through.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.map.MapDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeAddShowDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A signed-in user adding a show picks a place on the map (stand-in); the search box text comes back as the address. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J33MapTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void mapAddressReachesTheShow() throws Exception {
        // The token is stored before AppRun.start, so the launched app already finds it.
        AtmosPreference.addCustomAppProfile("token", "t-33");
        run = AppRun.start("j33");
        // The grant is made on the application's shadow before the map screen is opened, so checks
        // made after it see the location permission.
        shadowOf(run.activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        EcBottomDelegate bottom = run.waitFor(EcBottomDelegate.class, 1000);
        ((ViewGroup) bottom.getView().findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        // Child index 2 of bottom_bar is the third bar item. The idle lets the tab switch settle
        // before iv_add_show is looked up in the same bottom view.
        run.idle(300);
        bottom.getView().findViewById(R.id.iv_add_show).performClick();
        TribeAddShowDelegate show = run.waitFor(TribeAddShowDelegate.class, 3000);
        run.click(R.id.tv_address);
        MapDelegate map = run.waitFor(MapDelegate.class, 3000);

        ((TextView) map.getView().findViewById(R.id.tv_search)).setText("星光大道店");
        run.click(R.id.tv_finish);
        // Waiting for TribeAddShowDelegate again checks that the map closed. show still refers to
        // the instance found earlier, so its tv_address is the view that is read.
        run.waitFor(TribeAddShowDelegate.class, 3000);
        assertEquals("星光大道店", ((TextView) show.getView().findViewById(R.id.tv_address)).getText().toString());
    }
}
