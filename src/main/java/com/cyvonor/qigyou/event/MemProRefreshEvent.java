/*
 * Stores the constructor's Bundle as is; getData returns the same reference, without copying.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 会员权益变化后通知权益页和我的页面刷新的bus事件
 */
public class MemProRefreshEvent {

    private Bundle mData;

    public MemProRefreshEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
