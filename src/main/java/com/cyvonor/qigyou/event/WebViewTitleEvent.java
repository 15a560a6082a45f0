/*
 * Event holding a single Bundle reference, stored as given, with no copy made and null accepted.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

public class WebViewTitleEvent {
    private Bundle mData;

    public WebViewTitleEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

    public void setData(Bundle data) {
        mData = data;
    }
}
