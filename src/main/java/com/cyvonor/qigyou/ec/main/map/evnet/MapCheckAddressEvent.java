/*
 * Carries a Bundle as an event payload. The Bundle is held by reference and can be swapped with
 * setData.
 */
package com.cyvonor.qigyou.ec.main.map.evnet;

import android.os.Bundle;

public class MapCheckAddressEvent {

    private Bundle mData;

    public MapCheckAddressEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

    public void setData(Bundle data) {
        mData = data;
    }

}
