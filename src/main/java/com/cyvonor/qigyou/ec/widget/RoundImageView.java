/*
 * Clips the image drawn by AppCompatImageView to a circle or a rounded rectangle. onDraw rebuilds
 * a Path from the current size each time, clips the canvas to it, lets the base class draw, then
 * restores the canvas. The shape type and corner radius are read once from XML and cannot change
 * afterwards.
 */
package com.cyvonor.qigyou.ec.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyvonor.qigyou.ec.R;

/**
 * 圆形（type 0）或圆角（type 1，圆角 radius）图片
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * Type 0 gives a circle; any other value gives a rounded rectangle.
     */
    private static final int TYPE_CIRCLE = 0;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final int mType;
    private final float mRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        mType = ta.getInt(R.styleable.RoundImageView_type, TYPE_CIRCLE);
        // The default corner radius is 10 dp in pixels, for example 30 px at density 3. It is used
        // only for the rounded-rectangle type.
        mRadius = ta.getDimension(R.styleable.RoundImageView_radius,
                10 * context.getResources().getDisplayMetrics().density);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        if (mType == TYPE_CIRCLE) {
            // The circle's diameter is the shorter side, centered in the view; 200x100 gives a
            // circle of radius 50 at (100, 50).
            float r = Math.min(getWidth(), getHeight()) / 2f;
            mPath.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        } else {
            mRect.set(0, 0, getWidth(), getHeight());
            mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        }
        // save and restore keep the clip from affecting anything drawn after this view's content.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
