/*
 * Callback receiving a request code, a result code and a Bundle together in one onResult call.
 */
package com.cyvonor.qigyou.listener;

import android.os.Bundle;

/**
 * @FileName:com.cyvonor.qigyou.listener.OnResultListener.java
 */

public interface OnResultListener {
    void onResult(int requestCode, int resultCode, Bundle bundle);
}
