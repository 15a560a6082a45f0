/*
 * Callbacks for a splash load's result, show, click and close.
 */
package cj.mobile.listener;

public interface CJSplashListener {
    void onClick();

    void onClose();

    void onError(String code, String message);

    void onLoad();

    void onShow();
}
