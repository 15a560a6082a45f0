// Stand-in for the Shanyan one-key login OneKeyLoginManager. One-key login is not available here:
// init answers a failure code at once, and there is no auth page to finish.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.InitListener;

public class OneKeyLoginManager {
    /** Code given to init listeners: one-key login is not available. */
    public static final int CODE_NOT_AVAILABLE = -1;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        if (listener != null) {
            listener.getInitStatus(CODE_NOT_AVAILABLE, "one-key login is not available");
        }
    }

    public void finishAuthActivity() {
    }
}
