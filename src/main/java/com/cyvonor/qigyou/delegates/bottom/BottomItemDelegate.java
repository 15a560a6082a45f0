/*
 * Base for tab fragments that requires a refresh hook and turns the back key into a
 * press-twice-to-exit gesture.
 */
package com.cyvonor.qigyou.delegates.bottom;

import com.cyvonor.qigyou.R;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;

/**
 * 底部Item基类，但方便，不然始终要写双击退出的代码
 */

public abstract class BottomItemDelegate extends AtmosDelegate {

    /**
     * Time of the last back press in milliseconds; starting at 0 makes the first press always show
     * the toast.
     */
    private long TOUCH_TIME = 0;

    private static final long WAIT_TIME = 2000L;

    //再次点击当前标签时调用

    public abstract void setData();

    @Override
    public boolean onBackPressedSupport() {
        // A second press within 2000 ms finishes the activity; at 2500 ms it only shows the toast
        // again and restarts the window. Returning true marks the press as handled.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            showLongToast("双击退出" + getString(R.string.app_name));
        }
        return true;
    }

}
