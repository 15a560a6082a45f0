/*
 * Keeps the Bundle handed to the constructor and returns that same object from getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 下单支付成功的bus事件
 */
public class PaySuccessEvent {

    private Bundle mData;

    public PaySuccessEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
