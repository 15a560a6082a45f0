/*
 * Keeps the Bundle handed to the constructor and returns that same object from getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 积分商城商品排序变化的bus事件
 */
public class GoodsSortEvent {

    private Bundle mData;

    public GoodsSortEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
