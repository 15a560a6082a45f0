/*
 * Keeps the Bundle handed to the constructor and returns that same object from getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 收货地址新增/编辑/删除后通知地址列表刷新的bus事件
 */
public class AddressAddEvent {

    private Bundle mData;

    public AddressAddEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
