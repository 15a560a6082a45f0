/*
 * Event object wrapping one mutable Bundle payload, replaced by setData and read by getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

public class UpdateMoveEvent {
    private Bundle mData;

    public UpdateMoveEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

    public void setData(Bundle data) {
        mData = data;
    }
}
