/*
 * Holds one Bundle, set only in the constructor and read back through getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 赛事报名成功后通知赛事页的bus事件
 */
public class JoinSuccessdEvent {

    private Bundle mData;

    public JoinSuccessdEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
