/*
 * Callback pair for marking when a request starts and when it ends.
 */
package com.cyvonor.qigyou.net.callback;

public interface IRequest {
    void onRequestStart();

    void onRequestEnd();
}
