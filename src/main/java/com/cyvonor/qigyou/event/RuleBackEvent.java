/*
 * Stores the constructor's Bundle as is; getData returns the same reference, without copying.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 协议网页返回后通知启动页的bus事件
 */
public class RuleBackEvent {

    private Bundle mData;

    public RuleBackEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
