/*
 * Stores the constructor's Bundle as is; getData returns the same reference, without copying.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 点击推送通知后通知底部导航打开对应页面的bus事件
 */
public class JpushMessageEvent {

    private Bundle mData;

    public JpushMessageEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
