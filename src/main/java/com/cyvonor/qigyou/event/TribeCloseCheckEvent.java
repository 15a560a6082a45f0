/*
 * Holds one Bundle, set only in the constructor and read back through getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 部落功能已关闭时通知部落首页的bus事件
 */
public class TribeCloseCheckEvent {

    private Bundle mData;

    public TribeCloseCheckEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
