/*
 * Wraps one Bundle; getData returns exactly the object given, null included.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 搜索页通知首页发起一键登录的bus事件
 */
public class OneKeyEvent {

    private Bundle mData;

    public OneKeyEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
