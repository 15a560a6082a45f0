package cj.mobile.supply;

import android.view.View;

import cj.mobile.listener.CJSplashListener;

/**
 * The SDK's own supply splash: its view and the listener that hears it shown.
 */
public class SupplySplash {
    public View view;
    public CJSplashListener listener;
    public boolean shown;
}
