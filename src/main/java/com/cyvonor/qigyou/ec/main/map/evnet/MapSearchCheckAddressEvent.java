/*
 * Carries the Bundle that MapSearchAdapter posts when a suggestion is tapped, with the "name",
 * "long" and "lat" keys. It is held by reference.
 */
package com.cyvonor.qigyou.ec.main.map.evnet;

import android.os.Bundle;

/*
*
*利用bus事件，将地址从搜索界面传到主界面
* */
public class MapSearchCheckAddressEvent {

    private Bundle mData;

    public MapSearchCheckAddressEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

    public void setData(Bundle data) {
        mData = data;
    }

}
