package cj.mobile.util;

/**
 * One platform request's outcome: the platform, its slot id and, on success, the slot's price.
 */
public interface LoadCallback {
    void onError(String platform, String slotId);

    void onSuccess(String platform, String slotId, int ecpm);
}
