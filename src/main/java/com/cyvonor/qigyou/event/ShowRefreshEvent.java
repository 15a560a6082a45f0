/*
 * Keeps the Bundle handed to the constructor and returns that same object from getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 动态发布/删除/点赞后通知动态列表刷新的bus事件
 */
public class ShowRefreshEvent {

    private Bundle mData;

    public ShowRefreshEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
