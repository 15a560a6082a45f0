/*
 * Wraps the InputMethodManager taken from the given context to open the soft keyboard, or to close
 * it for a view's window; each call is skipped if the service came back null.
 */
package com.cyvonor.qigyou.ec.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示与隐藏
 */
public class keyboardUtils {
    private final InputMethodManager mImm;

    public keyboardUtils(Context context) {
        mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 弹出软键盘
     */
    public void showSoftInput() {
        if (mImm != null) {
            mImm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 收起 view 所在窗口的软键盘
     */
    public void hideSoftInput(View view) {
        if (mImm != null) {
            mImm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
