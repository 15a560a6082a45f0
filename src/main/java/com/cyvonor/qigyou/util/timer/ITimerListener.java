package com.cyvonor.qigyou.util.timer;

/**
 * Called on each tick of a BaseTimerTask (on the timer's thread).
 */
public interface ITimerListener {
    void onTimer();
}
