/*
 * Reads one default radius and four per-corner radii from XML, stores them as x/y pairs, and clips
 * each draw of the image to a rounded rectangle of the view's current size.
 */
package com.cyvonor.qigyou.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyvonor.qigyou.R;

/**
 * 四角可分别设圆角的图片；radius 为四角默认值
 */
public class CustomRoundAngleImageView extends AppCompatImageView {
    /**
     * Eight values, an x and y radius per corner, clockwise from top-left, as Path.addRoundRect
     * expects.
     */
    private final float[] mRadii = new float[8];
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
        // A corner's own attribute wins, a missing one falls back to radius, and radius falls back
        // to 0, which gives a square corner. For example, radius 8px with left_top_radius 0 leaves
        // only the top-left corner square.
        int radius = array.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_radius, 0);
        int leftTop = array.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_top_radius, radius);
        int rightTop = array.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_top_radius, radius);
        int rightBottom = array.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_bottom_radius, radius);
        int leftBottom = array.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_bottom_radius, radius);
        array.recycle();
        // Each corner gets the same x and y radius, so every corner is a circular arc.
        mRadii[0] = mRadii[1] = leftTop;
        mRadii[2] = mRadii[3] = rightTop;
        mRadii[4] = mRadii[5] = rightBottom;
        mRadii[6] = mRadii[7] = leftBottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw from getWidth and getHeight, so it follows size
        // changes.
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        // save and restore keep the clip to this draw only, so later drawing on the same canvas is
        // not clipped.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
