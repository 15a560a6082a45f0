/*
 * Callback reporting a request error as a numeric code plus a message.
 */
package com.cyvonor.qigyou.net.callback;

public interface IError {
    void onError(int code, String msg);
}
