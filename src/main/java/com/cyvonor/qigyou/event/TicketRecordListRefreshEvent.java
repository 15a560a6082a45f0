/*
 * Carries one Bundle reference, set at construction and returned unchanged, possibly null, by
 * getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 核销记录变化后通知核销列表刷新的bus事件
 */
public class TicketRecordListRefreshEvent {

    private Bundle mData;

    public TicketRecordListRefreshEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
