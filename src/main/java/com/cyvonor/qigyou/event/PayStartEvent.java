/*
 * Stores the constructor's Bundle as is; getData returns the same reference, without copying.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 发起支付时通知网页页面的bus事件
 */
public class PayStartEvent {

    private Bundle mData;

    public PayStartEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
