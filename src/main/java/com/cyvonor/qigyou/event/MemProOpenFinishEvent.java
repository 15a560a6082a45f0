/*
 * Holds one Bundle, set only in the constructor and read back through getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 会员权益开通完成的bus事件
 */
public class MemProOpenFinishEvent {

    private Bundle mData;

    public MemProOpenFinishEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
