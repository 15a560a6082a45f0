/*
 * EventBus message wrapping a Bundle, which can be swapped through setData after the event is
 * constructed.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.event;

import android.os.Bundle;

public class JumpToGroupingEvent {
    private Bundle mData;
    public JumpToGroupingEvent(Bundle mData) {
        this.mData = mData;
    }

    public Bundle getData() {
        return mData;
    }

    public void setData(Bundle data) {
        this.mData = data;
    }
}
