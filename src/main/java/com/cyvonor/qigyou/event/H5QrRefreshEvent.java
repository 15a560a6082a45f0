/*
 * Carries one Bundle reference, set at construction and returned unchanged, possibly null, by
 * getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 为网页重新扫码后把扫码结果(resultString)传回网页页面的bus事件
 */
public class H5QrRefreshEvent {

    private Bundle mData;

    public H5QrRefreshEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
