/*
 * Wraps one Bundle; getData returns exactly the object given, null included.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 通知底部导航切换到指定标签页的bus事件
 */
public class HomeEvent {

    private Bundle mData;

    public HomeEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
