/*
 * Carries a Bundle payload for an event; the constructor sets it and setData can replace it.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 微信登录分享的bus事件
 */
public class WxLoginEvent {
    private Bundle mData;

    public WxLoginEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

    public void setData(Bundle data) {
        mData = data;
    }

}
