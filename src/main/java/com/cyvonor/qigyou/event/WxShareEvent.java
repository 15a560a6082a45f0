/*
 * Event holding a Bundle that getData returns as the same reference, so every reader sees changes
 * made to it.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * @FileName:com.cyvonor.qigyou.event.WxShareEvent.java
 */
public class WxShareEvent {

    private Bundle mData;

    public WxShareEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

    public void setData(Bundle data) {
        mData = data;
    }

}
