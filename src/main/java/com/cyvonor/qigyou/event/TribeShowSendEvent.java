/*
 * Holds one Bundle, set only in the constructor and read back through getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 发布动态后通知广场上传发送的bus事件
 */
public class TribeShowSendEvent {

    private Bundle mData;

    public TribeShowSendEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
