/*
 * Callback receiving a successful response as a String.
 */
package com.cyvonor.qigyou.net.callback;

public interface ISuccess {
    void onSuccess(String response);
}
