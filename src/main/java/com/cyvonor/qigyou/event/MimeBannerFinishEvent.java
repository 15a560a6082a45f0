/*
 * Holds one Bundle, set only in the constructor and read back through getData.
 */
package com.cyvonor.qigyou.event;

import android.os.Bundle;

/**
 * 首页通知我的页面横幅加载完成的bus事件
 */
public class MimeBannerFinishEvent {

    private Bundle mData;

    public MimeBannerFinishEvent(Bundle data) {
        mData = data;
    }

    public Bundle getData() {
        return mData;
    }

}
