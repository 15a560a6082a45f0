/*
 * Sends the supply splash's onShow at most once: the first layout sets shown, drops this listener
 * from the view's tree when the view is set, and then tells the splash listener.
 */
package cj.mobile.supply;

import android.view.ViewTreeObserver;

/**
 * Reports the supply splash shown on its first layout.
 */
public class SupplyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SupplySplash splash;

    public SupplyLayoutListener(SupplySplash splash) {
        this.splash = splash;
    }

    @Override
    public void onGlobalLayout() {
        if (splash.shown) {
            return;
        }
        splash.shown = true;
        if (splash.view != null) {
            splash.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        if (splash.listener != null) {
            splash.listener.onShow();
        }
    }
}
