/*
 * Carries one Bundle reference, set at construction and returned unchanged, possibly null, by
 * getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 底部导航切换时通知积分商城取消商品列表请求的bus事件
 */
public class GoodsListQuestCancelEvent {

    private Bundle mData;

    public GoodsListQuestCancelEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
