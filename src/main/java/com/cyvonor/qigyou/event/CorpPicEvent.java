/*
 * Stores a request code, a result code and a result Intent from the constructor; receivers read
 * the Intent through getData, which returns the same object, possibly null.
 */
package com.cyvonor.qigyou.event;

import android.content.Intent;

/**
 * 图片裁剪(请求码69)返回后把结果Intent转给各页面的bus事件
 */
public class CorpPicEvent {

    private int mRequestCode;
    private int mResultCode;
    private Intent mData;

    public CorpPicEvent(int requestCode, int resultCode, Intent data) {
        mRequestCode = requestCode;
        mResultCode = resultCode;
        mData = data;
    }

    public Intent getData() {
        return mData;
    }

}
