/*
 * Holds one Bundle, set only in the constructor and read back through getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 会员卡列表选中卡片后通知我的页面的bus事件
 */
public class CardSelectEvent {

    private Bundle mData;

    public CardSelectEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
