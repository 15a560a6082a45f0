/*
 * Keeps every app-wide setting in one static map keyed by ConfigKeys, filled through chained
 * with... calls and read through getConfiguration. The single instance is built lazily by the
 * Holder class on the first getInstance call. Its constructor stores CONFIG_READY as false and the
 * main-thread Handler. Reads throw until configure() sets CONFIG_READY to true, so setup must end
 * with configure() before anything reads a value.
 */
package com.cyvonor.qigyou.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Interceptor;

/**
 * Holds the configuration under ConfigKeys. Values are readable once configure() has run.
 */
public final class Configurator {

    private static final HashMap<Object, Object> ATMOS_CONFIGS = new HashMap<>();
    /**
     * Bound to the main looper, so work posted to it runs on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final ArrayList<Interceptor> INTERCEPTORS = new ArrayList<>();

    private Configurator() {
        ATMOS_CONFIGS.put(ConfigKeys.CONFIG_READY, false);
        ATMOS_CONFIGS.put(ConfigKeys.HANDLER, HANDLER);
    }

    static Configurator getInstance() {
        return Holder.INSTANCE;
    }

    final HashMap<Object, Object> getAtmosConfigs() {
        return ATMOS_CONFIGS;
    }

    private static class Holder {
        private static final Configurator INSTANCE = new Configurator();
    }

    public final void configure() {
        ATMOS_CONFIGS.put(ConfigKeys.CONFIG_READY, true);
    }

    public final Configurator withApiHost(String host) {
        ATMOS_CONFIGS.put(ConfigKeys.API_HOST, host);
        return this;
    }

    public final Configurator withInterceptor(Interceptor interceptor) {
        // Interceptors accumulate in one list; each call adds one and stores that same list again
        // under INTERCEPTOR.
        INTERCEPTORS.add(interceptor);
        ATMOS_CONFIGS.put(ConfigKeys.INTERCEPTOR, INTERCEPTORS);
        return this;
    }

    public final Configurator withJavascriptInterface(String name) {
        ATMOS_CONFIGS.put(ConfigKeys.JAVASCRIPT_INTERFACE, name);
        return this;
    }

    public final Configurator withWebHost(String host) {
        ATMOS_CONFIGS.put(ConfigKeys.WEB_HOST, host);
        return this;
    }

    public final Configurator withActivity(Activity activity) {
        ATMOS_CONFIGS.put(ConfigKeys.ACTIVITY, activity);
        return this;
    }

    private void checkConfiguration() {
        // The constructor stores CONFIG_READY before getInstance returns, so the key is present
        // when it is unboxed here.
        final boolean isReady = (boolean) ATMOS_CONFIGS.get(ConfigKeys.CONFIG_READY);
        if (!isReady) {
            throw new RuntimeException("Configuration is not ready, call configure");
        }
    }

    @SuppressWarnings("unchecked")
    final <T> T getConfiguration(Object key) {
        checkConfiguration();
        // The cast is unchecked: T is whatever the caller assigns to, so asking for the wrong type
        // fails with ClassCastException at the caller, and a key never set returns null.
        return (T) ATMOS_CONFIGS.get(key);
    }
}
