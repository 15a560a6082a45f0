/*
 * Keeps the Bundle handed to the constructor and returns that same object from getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 从权益页进入的套餐详情返回时通知权益开通页的bus事件
 */
public class MemProEvent {

    private Bundle mData;

    public MemProEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
