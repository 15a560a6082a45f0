package com.cyvonor.qigyou.app;

import android.content.Context;
import android.os.Handler;

/**
 * Entry to the app-wide configuration: init stores the application context and hands back the
 * Configurator, whose with... calls fill in the rest until configure() marks it ready.
 */
public final class Atmos {

    public static Configurator init(Context context) {
        Configurator.getInstance()
                .getAtmosConfigs()
                .put(ConfigKeys.APPLICATION_CONTEXT, context.getApplicationContext());
        return Configurator.getInstance();
    }

    public static Configurator getConfigurator() {
        return Configurator.getInstance();
    }

    public static <T> T getConfiguration(Object key) {
        return getConfigurator().getConfiguration(key);
    }

    public static Context getApplicationContext() {
        return getConfiguration(ConfigKeys.APPLICATION_CONTEXT);
    }

    public static Handler getHandler() {
        return getConfiguration(ConfigKeys.HANDLER);
    }
}
