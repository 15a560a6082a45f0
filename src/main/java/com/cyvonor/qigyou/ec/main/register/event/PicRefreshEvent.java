/*
 * Holds a Bundle payload passed around as an event object; the payload may be null and can be
 * replaced after construction.
 */
package com.cyvonor.qigyou.ec.main.register.event;

import android.os.Bundle;

public class PicRefreshEvent {
    private Bundle mData=null;

    public PicRefreshEvent(Bundle mData) {
        this.mData = mData;
    }

    public Bundle getData() {
        return mData;
    }

    public void setData(Bundle mData) {
        this.mData = mData;
    }
}
