/*
 * Stores the constructor's Bundle as is; getData returns the same reference, without copying.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 会员卡页面(请求码1000)返回、未带任何标记时通知会员卡列表的bus事件
 */
public class CardBindEvent {

    private Bundle mData;

    public CardBindEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
