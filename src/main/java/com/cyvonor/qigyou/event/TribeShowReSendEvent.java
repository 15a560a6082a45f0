/*
 * Keeps the Bundle handed to the constructor and returns that same object from getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 部落首页通知广场重新发送动态的bus事件
 */
public class TribeShowReSendEvent {

    private Bundle mData;

    public TribeShowReSendEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
