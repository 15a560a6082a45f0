/*
 * Mutable holder for a Bundle that is passed around as an event object. The constructor and
 * setData store the reference they are given, without any null check.
 */
package com.cyvonor.qigyou.ec.main.webfile.evnetbus;

import android.os.Bundle;

public class RewardFinishEvent {

    private Bundle mData;

    public RewardFinishEvent(Bundle mData) {
        this.mData = mData;
    }

    public Bundle getData() {
        return mData;
    }

    public void setData(Bundle mData) {
        this.mData = mData;
    }

}
