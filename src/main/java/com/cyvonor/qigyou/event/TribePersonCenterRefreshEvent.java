/*
 * Carries one Bundle reference, set at construction and returned unchanged, possibly null, by
 * getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 关注状态变化后通知部落个人中心刷新的bus事件
 */
public class TribePersonCenterRefreshEvent {

    private Bundle mData;

    public TribePersonCenterRefreshEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
