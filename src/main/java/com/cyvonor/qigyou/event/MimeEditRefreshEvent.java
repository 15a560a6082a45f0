/*
 * Stores the constructor's Bundle as is; getData returns the same reference, without copying.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 个人资料修改后通知资料编辑页刷新的bus事件
 */
public class MimeEditRefreshEvent {

    private Bundle mData;

    public MimeEditRefreshEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
