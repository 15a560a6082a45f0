/*
 * Holds one Bundle, set only in the constructor and read back through getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 签到页返回后通知首页刷新的bus事件
 */
public class SignBackEvent {

    private Bundle mData;

    public SignBackEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
