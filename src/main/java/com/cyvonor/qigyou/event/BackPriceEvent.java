/*
 * Keeps the Bundle handed to the constructor and returns that same object from getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 订单状态变化后通知订单列表刷新的bus事件
 */
public class BackPriceEvent {

    private Bundle mData;

    public BackPriceEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
