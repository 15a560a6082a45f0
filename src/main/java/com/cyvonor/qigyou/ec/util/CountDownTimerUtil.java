/*
 * Lets subclasses run a countdown by passing its total length and tick interval to CountDownTimer.
 */
package com.cyvonor.qigyou.ec.util;

import android.os.CountDownTimer;

/**
 * 倒计时：子类实现 onTick/onFinish
 */
public abstract class CountDownTimerUtil extends CountDownTimer {

    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
