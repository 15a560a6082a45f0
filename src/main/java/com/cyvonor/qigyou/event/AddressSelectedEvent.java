/*
 * Carries one Bundle reference, set at construction and returned unchanged, possibly null, by
 * getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 地址列表选中收货地址后回传给积分下单页的bus事件
 */
public class AddressSelectedEvent {

    private Bundle mData;

    public AddressSelectedEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
