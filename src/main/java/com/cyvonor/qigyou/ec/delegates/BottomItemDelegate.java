/*
 * Base for tab children. A subclass refreshes through setData when its tab is tapped again, and a
 * back press closes the activity only if it follows another within two seconds.
 */
package com.cyvonor.qigyou.ec.delegates;

import com.cyvonor.qigyou.R;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;

public abstract class BottomItemDelegate extends AtmosDelegate {

    private static final long WAIT_TIME = 2000L;
    private long TOUCH_TIME = 0;

    public abstract void setData();

    @Override
    public boolean onBackPressedSupport() {
        // A press less than 2000 ms after the recorded one finishes the activity; otherwise the
        // time is recorded and a toast is shown. Returning true consumes every press.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            showLongToast("双击退出" + getString(R.string.app_name));
        }
        return true;
    }
}
