/*
 * Carries one Bundle reference, set at construction and returned unchanged, possibly null, by
 * getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 视频详情通知评论列表刷新的bus事件
 */
public class TribeCommentRefreshEvent {

    private Bundle mData;

    public TribeCommentRefreshEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
