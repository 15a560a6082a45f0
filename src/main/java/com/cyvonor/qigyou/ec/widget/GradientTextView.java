/*
 * Shades the text with a linear gradient from the current text color to the same color at about
 * half opacity, top to bottom when vertical is set and left to right otherwise. The shader is
 * built in onLayout from the measured size, so setVertrial requests a layout to rebuild it.
 */
package com.cyvonor.qigyou.ec.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字颜色渐变：从文字色渐变到其半透明色；setVertrial(true) 时自上而下，否则自左而右
 */
public class GradientTextView extends AppCompatTextView {
    private boolean mVertical = false;

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVertrial(boolean vertical) {
        mVertical = vertical;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int color = getCurrentTextColor();
        // Keeps the RGB bits and sets alpha to 0x80; for example, 0xFF3366CC becomes 0x803366CC.
        int endColor = (color & 0x00FFFFFF) | 0x80000000;
        LinearGradient gradient = mVertical
                ? new LinearGradient(0, 0, 0, getMeasuredHeight(), color, endColor, Shader.TileMode.CLAMP)
                : new LinearGradient(0, 0, getMeasuredWidth(), 0, color, endColor, Shader.TileMode.CLAMP);
        // The shader goes on the view's own text paint and takes its colors from the text color
        // current at layout time.
        getPaint().setShader(gradient);
    }
}
