/*
 * Callbacks for a banner load's result and its later interactions.
 */
package cj.mobile.listener;

public interface CJBannerListener {
    void onClick();

    void onClose();

    void onError(String code, String message);

    void onLoad();

    void onShow();
}
