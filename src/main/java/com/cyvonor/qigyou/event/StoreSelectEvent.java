/*
 * Stores the constructor's Bundle as is; getData returns the same reference, without copying.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 套餐购买页选择门店后通知首页的bus事件
 */
public class StoreSelectEvent {

    private Bundle mData;

    public StoreSelectEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
