/*
 * Callbacks for a full-screen ad, including video start and end.
 */
package cj.mobile.listener;

public interface CJFullListener {
    void onClick();

    void onClose();

    void onError(String code, String message);

    void onLoad();

    void onShow();

    void onVideoStart();

    void onVideoEnd();
}
