/*
 * Carries one Bundle reference, set at construction and returned unchanged, possibly null, by
 * getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 门票订单变化后通知门票订单列表刷新的bus事件
 */
public class TicketOrderListRefreshEvent {

    private Bundle mData;

    public TicketOrderListRefreshEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
