/*
 * Carries one onActivityResult triple of request code, result code and result Intent from sender
 * to receiver unchanged, so all three can be replayed into a result handler. The fields are set
 * once and only read back; the Intent is returned as given, null included.
 */
package com.cyvonor.qigyou.event;

import android.content.Intent;

/**
 * QQ登录的onActivityResult结果，转给调用Tencent.onActivityResultData的页面的bus事件
 */
public class QQLoginEvent {

    private int mRequestCode;
    private int mResultCode;
    private Intent mData;

    public QQLoginEvent(int requestCode, int resultCode, Intent data) {
        mRequestCode = requestCode;
        mResultCode = resultCode;
        mData = data;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public Intent getData() {
        return mData;
    }

}
