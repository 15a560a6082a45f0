/*
 * Carries one Bundle reference, set at construction and returned unchanged, possibly null, by
 * getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 底部导航切换时通知部落页取消资讯列表请求的bus事件
 */
public class NewsListQuestCancelEvent {

    private Bundle mData;

    public NewsListQuestCancelEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
