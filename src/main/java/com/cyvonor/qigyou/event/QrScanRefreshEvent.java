/*
 * Holds one Bundle, set only in the constructor and read back through getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 扫码结果处理完成后通知扫码页重新扫描的bus事件
 */
public class QrScanRefreshEvent {

    private Bundle mData;

    public QrScanRefreshEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
