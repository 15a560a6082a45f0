/*
 * Carries one Bundle reference, set at construction and returned unchanged, possibly null, by
 * getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 会员卡页面(请求码1000)返回card_get标记时通知会员卡列表的bus事件
 */
public class CardGetEvent {

    private Bundle mData;

    public CardGetEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
