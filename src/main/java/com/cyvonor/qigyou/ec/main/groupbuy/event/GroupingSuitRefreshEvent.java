/*
 * EventBus message wrapping a Bundle. The list adapter posts it with an empty Bundle when a row's
 * countdown finishes.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.event;

import android.os.Bundle;

public class GroupingSuitRefreshEvent {
    private Bundle mData;
    public GroupingSuitRefreshEvent(Bundle mData) {
        this.mData = mData;
    }

    public Bundle getData() {
        return mData;
    }

    public void setData(Bundle data) {
        this.mData = data;
    }
}
