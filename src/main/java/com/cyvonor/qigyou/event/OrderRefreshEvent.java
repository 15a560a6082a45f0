/*
 * Holds one Bundle, set only in the constructor and read back through getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 订单变化后通知订单详情刷新的bus事件
 */
public class OrderRefreshEvent {

    private Bundle mData;

    public OrderRefreshEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
