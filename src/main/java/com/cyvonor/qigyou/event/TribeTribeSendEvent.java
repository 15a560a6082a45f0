/*
 * Stores the constructor's Bundle as is; getData returns the same reference, without copying.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 发布部落帖子后通知部落列表上传发送的bus事件
 */
public class TribeTribeSendEvent {

    private Bundle mData;

    public TribeTribeSendEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
