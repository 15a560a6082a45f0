/*
 * Keeps the Bundle handed to the constructor and returns that same object from getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 扫码查到门票项目后通知门票记录页的bus事件
 */
public class TicketsProjectEvent {

    private Bundle mData;

    public TicketsProjectEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
