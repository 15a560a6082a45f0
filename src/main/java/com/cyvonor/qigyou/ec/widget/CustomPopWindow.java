/*
 * Builds a popup whose content is one padded white TextView showing the given text, sized to wrap
 * that text and closed by touching outside it.
 */
package com.cyvonor.qigyou.ec.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 显示一段文字的弹出框，点外部关闭
 */
public class CustomPopWindow extends PopupWindow {

    public CustomPopWindow(Context context, String content) {
        super(context);
        TextView textView = new TextView(context);
        // 10 dp converted to pixels with the display density; density 3 gives 30 px.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.DKGRAY);
        textView.setText(content);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Outside touches dismiss a PopupWindow only when it has a background drawable on older
        // platform versions, so a transparent one is set.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
