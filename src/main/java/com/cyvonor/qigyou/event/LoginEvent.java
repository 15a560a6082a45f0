/*
 * Wraps one Bundle; getData returns exactly the object given, null included.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 登录/退出登录后通知各页面刷新的bus事件
 */
public class LoginEvent {

    private Bundle mData;

    public LoginEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
