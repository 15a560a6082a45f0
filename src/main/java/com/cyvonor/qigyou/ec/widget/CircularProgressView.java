/*
 * Draws a ring progress indicator: a full background circle, then an arc that starts at the top
 * and runs clockwise for progress percent of 360 degrees. Stroke widths, colors and the starting
 * progress come from XML attributes in the constructor, and setProgress updates the value and
 * invalidates. The ring's square is centered in the padded area and shrunk by the wider stroke so
 * neither stroke is clipped.
 */
package com.cyvonor.qigyou.ec.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cyvonor.qigyou.ec.R;

/**
 * 圆环进度：底环上自顶部顺时针画 progress%
 */
public class CircularProgressView extends View {
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);
        // The fallbacks 5 and 10 are raw pixels; getDimension returns its default without scaling.
        mBackPaint.setStrokeWidth(ta.getDimension(R.styleable.CircularProgressView_backWidth, 5));
        mBackPaint.setColor(ta.getColor(R.styleable.CircularProgressView_backColors, Color.LTGRAY));
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setStrokeWidth(ta.getDimension(R.styleable.CircularProgressView_progWidth, 10));
        mProgPaint.setColor(ta.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE));
        mProgress = ta.getInteger(R.styleable.CircularProgressView_progress, 0);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half of each stroke lies outside the path, so subtracting the full wider stroke keeps
        // both halves inside. For example, 200x200 with no padding and strokes of 5 and 10 gives
        // side 190 and a rect from 5 to 195.
        float stroke = Math.max(mBackPaint.getStrokeWidth(), mProgPaint.getStrokeWidth());
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mRect.set(left, top, left + size, top + size);
        canvas.drawArc(mRect, 0, 360, false, mBackPaint);
        // 270 degrees is twelve o'clock in Canvas angles, so progress 25 sweeps 90 degrees to
        // three o'clock. Values outside 0..100 are drawn as given, without clamping.
        canvas.drawArc(mRect, 270, 360f * mProgress / 100, false, mProgPaint);
    }

    /**
     * 进度（0~100）
     */
    public void setProgress(int progress) {
        this.mProgress = progress;
        invalidate();
    }
}
