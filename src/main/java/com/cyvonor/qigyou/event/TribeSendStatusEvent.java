/*
 * Stores the constructor's Bundle as is; getData returns the same reference, without copying.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 部落动态发送状态变化的bus事件
 */
public class TribeSendStatusEvent {

    private Bundle mData;

    public TribeSendStatusEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
