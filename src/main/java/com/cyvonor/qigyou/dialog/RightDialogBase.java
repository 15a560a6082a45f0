/*
 * Builds a side panel dialog. The constructor calls init, which drops the title bar and lets the
 * subclass fill its content in onCreate. It then pins the window to the right edge at content
 * width and full height, with a slide animation and a transparent background. Static helpers show
 * toasts through the application context.
 */
package com.cyvonor.qigyou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.cyvonor.qigyou.R;
import com.cyvonor.qigyou.app.Atmos;

public abstract class RightDialogBase extends Dialog {
    //构造
    public RightDialogBase(Context context) {
        super(context);
        init();

    }

    protected void init(){
        final Window dialogWindow = getWindow();
        // Window features must be requested before any content is added, so this has to run ahead
        // of the subclass's onCreate.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        onCreate();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获取Dialog布局管理器并设置
        android.view.WindowManager.LayoutParams lp = dialogWindow
                .getAttributes();

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.windowAnimations = R.style.RightInAndOutStyle;
        lp.gravity = Gravity.RIGHT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    protected abstract void onCreate();

    public static void showToastShort(String msg){
        Toast.makeText(Atmos.getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
    }


    public static void showToastLong(String msg){
        Toast.makeText(Atmos.getApplicationContext(),msg,Toast.LENGTH_LONG).show();
    }

}
