/*
 * Carries one Bundle reference, set at construction and returned unchanged, possibly null, by
 * getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 部落首页通知部落列表重新发送帖子的bus事件
 */
public class TribeTribeReSendEvent {

    private Bundle mData;

    public TribeTribeReSendEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
