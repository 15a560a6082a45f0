/*
 * Keeps the hailiang ad object for one slot, releases it, and sends bidding results to it; with no
 * object held, win and loss do nothing.
 */
package cj.mobile.platform;

import cj.mobile.listener.CJSplashListener;

import com.hailiang.advlib.core.IMultiAdObject;

/**
 * 趣盟 (hailiang): one slot's splash or reward ad object.
 */
public class QmAdHolder extends AdHolder {
    public IMultiAdObject adObject;
    public CJSplashListener splashListener;

    public QmAdHolder() {
        super("qm");
    }

    public void destroy() {
        if (adObject != null) {
            adObject.destroy();
        }
        // The field is cleared even when it is already null, so destroy and release can be called
        // more than once.
        adObject = null;
    }

    public void release() {
        destroy();
    }

    @Override
    public void win(int secondPrice) {
        if (adObject != null) {
            adObject.winNotice(secondPrice);
        }
    }

    @Override
    public void loss(int winPrice, String winner) {
        if (adObject != null) {
            adObject.lossNotice(winPrice, "1", winner);
        }
    }
}
