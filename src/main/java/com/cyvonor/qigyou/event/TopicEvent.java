/*
 * Wraps one Bundle; getData returns exactly the object given, null included.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 选择话题后回传给发布页的bus事件
 */
public class TopicEvent {

    private Bundle mData;

    public TopicEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
