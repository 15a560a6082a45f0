/*
 * Wraps one Bundle; getData returns exactly the object given, null included.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 支付结果回调的bus事件
 */
public class PayEvent {

    private Bundle mData;

    public PayEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
