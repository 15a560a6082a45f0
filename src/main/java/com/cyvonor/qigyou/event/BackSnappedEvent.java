/*
 * Wraps a single Bundle; getData hands back exactly the object given, null included.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 抢购订单支付返回后通知抢购页刷新的bus事件
 */
public class BackSnappedEvent {

    private Bundle mData;

    public BackSnappedEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
