/*
 * Keeps the Bundle handed to the constructor and returns that same object from getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 任务完成后通知升级奖励页刷新的bus事件
 */
public class UpRewardRefreshEvent {

    private Bundle mData;

    public UpRewardRefreshEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
