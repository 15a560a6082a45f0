/*
 * Holds one Bundle, set only in the constructor and read back through getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 订单支付/详情返回后通知套餐购买页刷新的bus事件
 */
public class BackPackageEvent {

    private Bundle mData;

    public BackPackageEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
