/*
 * Callback signalling failure, with no code or message attached.
 */
package com.cyvonor.qigyou.net.callback;

public interface IFailure {
    void onFailure();
}
