package cj.mobile.listener;

public interface CJRewardListener {
    void onClick();

    void onClose();

    void onError(String code, String message);

    void onLoad();

    void onShow();

    void onVideoStart();

    void onVideoEnd();

    /**
     * code is the reward's check code, passed on from the platform that gave it.
     */
    void onReward(String code);
}
