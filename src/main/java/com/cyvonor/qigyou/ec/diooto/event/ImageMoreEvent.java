/*
 * Carries a Bundle posted on the EventBus; the viewer puts the status id in it under the key
 * statusId.
 */
package com.cyvonor.qigyou.ec.diooto.event;

import android.os.Bundle;

/**
 * 大图浏览中点“更多”时通知打开动态详情的bus事件（statusId 为动态id）
 */
public class ImageMoreEvent {

    private Bundle mData;

    public ImageMoreEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
