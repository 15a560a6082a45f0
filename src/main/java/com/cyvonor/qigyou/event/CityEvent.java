/*
 * Wraps one Bundle; getData returns exactly the object given, null included.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 选择城市后通知首页和我的页面的bus事件
 */
public class CityEvent {

    private Bundle mData;

    public CityEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
