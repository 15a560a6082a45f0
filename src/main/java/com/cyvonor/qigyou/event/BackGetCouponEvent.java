/*
 * Stores the constructor's Bundle as is; getData returns the same reference, without copying.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 领券/开通权益后返回领券页刷新的bus事件
 */
public class BackGetCouponEvent {

    private Bundle mData;

    public BackGetCouponEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
