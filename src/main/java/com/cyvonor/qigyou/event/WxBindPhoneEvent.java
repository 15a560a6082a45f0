/*
 * Event wrapper around a Bundle payload.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * @FileName:com.cyvonor.qigyou.event.WxBindPhoneEvent.java
 */
public class WxBindPhoneEvent {

    /**
     * The constructor and setData both assign this directly, so it holds exactly what was passed
     * in, possibly null.
     */
    private Bundle mData;

    public WxBindPhoneEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

    public void setData(Bundle data) {
        mData = data;
    }
}
