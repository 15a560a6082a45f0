/*
 * Stores the constructor's Bundle as is; getData returns the same reference, without copying.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 首页通知底部导航显示首次使用提示的bus事件
 */
public class FirstUseTipsEvent {

    private Bundle mData;

    public FirstUseTipsEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
