package com.cyvonor.qigyou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.cyvonor.qigyou.R;

/**
 * Bottom-edge dialog. The window is full width, only as tall as its content, and slides in and
 * out with BottomInAndOutStyle. Subclasses set their layout in onCreate().
 */
public abstract class BottomDialogBase extends Dialog {
    //构造
    public BottomDialogBase(Context context) {
        super(context);
        init();
    }

    protected void init() {
        final Window dialogWindow = getWindow();
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        onCreate();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    protected abstract void onCreate();
}
