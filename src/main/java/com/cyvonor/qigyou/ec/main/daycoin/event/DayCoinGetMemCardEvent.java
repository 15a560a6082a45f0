/*
 * Event object that carries a Bundle of data, which can be read or replaced after construction.
 */
package com.cyvonor.qigyou.ec.main.daycoin.event;

import android.os.Bundle;

public class DayCoinGetMemCardEvent {
    private Bundle mData;
    public DayCoinGetMemCardEvent(Bundle data){
        this.mData = data;
    }

    public Bundle getData() {
        return mData;
    }

    public void setData(Bundle data) {
        this.mData = data;
    }
}
