/*
 * Wraps a single Bundle; getData hands back exactly the object given, null included.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 窗口重新获得焦点且剪贴板有内容时通知首页的bus事件
 */
public class BackAppEvent {

    private Bundle mData;

    public BackAppEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
