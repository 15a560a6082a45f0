/*
 * Event wrapping a Bundle; getData returns the reference last stored by the constructor or
 * setData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

public class VideoCutEvent {
    private Bundle mData;

    public VideoCutEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

    public void setData(Bundle data) {
        mData = data;
    }
}
