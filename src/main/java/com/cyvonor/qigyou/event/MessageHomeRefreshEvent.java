/*
 * Carries one Bundle reference, set at construction and returned unchanged, possibly null, by
 * getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 消息已读状态变化后通知首页和我的页面刷新未读数的bus事件
 */
public class MessageHomeRefreshEvent {

    private Bundle mData;

    public MessageHomeRefreshEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
