/*
 * Draws a horizontal progress bar: a full-width rounded background, then a rounded bar from the
 * left edge whose width is the clamped percentage of the view width. Colors, gradient mode and
 * corner radius come from XML attributes read once in the constructor. The setters change a field
 * and invalidate, and onDraw recomputes everything from the fields. One Paint and one RectF serve
 * both shapes, so onDraw resets the shader before drawing the background.
 */
package com.cyvonor.qigyou.ec.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.cyvonor.qigyou.ec.R;

/**
 * 横向百分比进度条：底色上按百分比画进度，可渐变，两端圆角
 */
public class BarPercentView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mBgColor;
    private int mProgressColor;
    private int mStartColor;
    private int mEndColor;
    private boolean mIsGradient;
    private float mRadius;
    private float mPercentage = 0;

    public BarPercentView(Context context) {
        this(context, null);
    }

    public BarPercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarPercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BarPercentView);
        mBgColor = ta.getColor(R.styleable.BarPercentView_barBgColor, Color.LTGRAY);
        mProgressColor = ta.getColor(R.styleable.BarPercentView_barProgressColor, Color.RED);
        // The gradient ends default to the solid progress color, so turning on barIsGradient
        // without setting them draws a flat bar.
        mStartColor = ta.getColor(R.styleable.BarPercentView_barStartColor, mProgressColor);
        mEndColor = ta.getColor(R.styleable.BarPercentView_barEndColor, mProgressColor);
        mIsGradient = ta.getBoolean(R.styleable.BarPercentView_barIsGradient, false);
        // -1 means "not set"; onDraw then uses half the height, which gives fully rounded ends.
        mRadius = ta.getDimension(R.styleable.BarPercentView_barRadius, -1);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = mRadius < 0 ? height / 2 : mRadius;
        // Clears the gradient left by the previous frame's progress pass; otherwise the background
        // would be painted with it.
        mPaint.setShader(null);
        mPaint.setColor(mBgColor);
        mRect.set(0, 0, width, height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The percentage is clamped to 0..100. With width 300, a value of 40 gives 120 px, 150
        // gives 300 px, and -5 gives 0, so only the background is drawn.
        float progressWidth = width * Math.max(0, Math.min(100, mPercentage)) / 100f;
        if (progressWidth <= 0) {
            return;
        }
        if (mIsGradient) {
            // The gradient spans only the filled width, so the end color always sits at the bar's
            // tip whatever the percentage.
            mPaint.setShader(new LinearGradient(0, 0, progressWidth, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        } else {
            mPaint.setColor(mProgressColor);
        }
        mRect.set(0, 0, progressWidth, height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }

    /**
     * 进度百分比（0~100）
     */
    public void setPercentage(float percentage) {
        mPercentage = percentage;
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
        // Setting a solid color turns gradient mode off.
        mIsGradient = false;
        invalidate();
    }

    public void setBgColor(int color) {
        mBgColor = color;
        invalidate();
    }
}
