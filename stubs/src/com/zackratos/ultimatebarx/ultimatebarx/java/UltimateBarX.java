// Stand-in for UltimateBarX (Java entry): sets up the status bar of an activity; light(true) asks
// for dark status bar icons on a light bar. apply() puts the setting on the window.
package com.zackratos.ultimatebarx.ultimatebarx.java;

import android.app.Activity;
import android.view.View;

public class UltimateBarX {
    private final Activity activity;
    private boolean light;

    private UltimateBarX(Activity activity) {
        this.activity = activity;
    }

    public static UltimateBarX statusBarOnly(Activity activity) {
        return new UltimateBarX(activity);
    }

    public UltimateBarX light(boolean light) {
        this.light = light;
        return this;
    }

    public void apply() {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
