/*
 * Keeps the Bundle handed to the constructor and returns that same object from getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 消息已读状态变化后通知消息中心刷新的bus事件
 */
public class MessageRefreshEvent {

    private Bundle mData;

    public MessageRefreshEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
