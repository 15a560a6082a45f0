/*
 * Wraps a Bundle; the constructor stores the given reference and getData returns that same object.
 */
package com.cyvonor.qigyou.ec.event;

import android.os.Bundle;

/**
 * 首页拿到初始设置后通知积分页和部落页刷新的bus事件
 */
public class InitSettingRefreshEvent {

    private Bundle mData;

    public InitSettingRefreshEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
