/*
 * Keeps the Bundle handed to the constructor and returns that same object from getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 个人信息变化后通知我的页面等刷新的bus事件
 */
public class MimeRefreshEvent {

    private Bundle mData;

    public MimeRefreshEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
