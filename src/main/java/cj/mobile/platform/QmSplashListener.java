/*
 * Relays splash callbacks to the holder: show and click are recorded through holder.event and then
 * passed to the splash listener, if one is set.
 */
package cj.mobile.platform;

import android.view.ViewGroup;

import com.hailiang.advlib.core.IMultiAdObject;

/**
 * 趣盟 splash show events, to the holder's splash listener.
 */
public class QmSplashListener implements IMultiAdObject.SplashEventListener {
    public final QmAdHolder holder;
    public final ViewGroup container;

    public QmSplashListener(QmAdHolder holder, ViewGroup container) {
        this.holder = holder;
        this.container = container;
    }

    @Override
    public void onObShow() {
        holder.event("show");
        if (holder.splashListener != null) {
            holder.splashListener.onShow();
        }
    }

    @Override
    public void onObClicked() {
        holder.event("click");
        if (holder.splashListener != null) {
            holder.splashListener.onClick();
        }
    }

    @Override
    public void onObSkip() {
        if (holder.splashListener != null) {
            holder.splashListener.onClose();
        }
    }

    @Override
    public void onObTimeOver() {
        // A timed-out splash ends the same way as a skipped one, so the listener hears onClose in
        // both cases.
        onObSkip();
    }
}
