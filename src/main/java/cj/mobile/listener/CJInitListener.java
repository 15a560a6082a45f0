/*
 * Reports whether SDK initialization succeeded, with a failure message.
 */
package cj.mobile.listener;

public interface CJInitListener {
    void initFailed(String message);

    void initSuccess();
}
