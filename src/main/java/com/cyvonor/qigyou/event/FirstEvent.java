/*
 * Wraps one Bundle; getData returns exactly the object given, null included.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 首页首次使用提示关闭后通知首页的bus事件
 */
public class FirstEvent {

    private Bundle mData;

    public FirstEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
