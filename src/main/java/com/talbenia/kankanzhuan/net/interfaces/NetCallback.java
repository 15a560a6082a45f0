/*
 * Receives a request's outcome: the raw answer text on success, otherwise a code and a message.
 */
package com.talbenia.kankanzhuan.net.interfaces;

public interface NetCallback {
    void failed(int code, String msg);

    void success(String message);
}
