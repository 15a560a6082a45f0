/*
 * Holds one Bundle, set only in the constructor and read back through getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 底部导航切到我的标签时通知我的页面的bus事件
 */
public class DataPerfectEvent {

    private Bundle mData;

    public DataPerfectEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
