/*
 * Carries one Bundle reference, set at construction and returned unchanged, possibly null, by
 * getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 积分商品列表为空时通知积分商城的bus事件
 */
public class IntegralListEmptyEvent {

    private Bundle mData;

    public IntegralListEmptyEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
