/*
 * Wraps one Bundle; getData returns exactly the object given, null included.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 底部导航标签切换的bus事件
 */
public class TabEvent {

    private Bundle mData;

    public TabEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
