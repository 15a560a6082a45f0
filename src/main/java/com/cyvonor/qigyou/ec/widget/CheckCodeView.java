/*
 * Draws a numeric captcha: each digit from setCheckNum sits in its own equal-width column with
 * random jitter, over a light gray fill, followed by random colored lines and dots. Nothing is
 * cached, so every onDraw picks new positions and colors. invaliChenkNum only invalidates, so it
 * redraws the same digits in a new arrangement. The view only shows the digits and never checks
 * input against them.
 */
package com.cyvonor.qigyou.ec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * 图形验证码：把 setCheckNum 给出的数字画出来，加干扰线和干扰点；invaliChenkNum 重画
 */
public class CheckCodeView extends View {
    private static final int LINE_COUNT = 4;
    private static final int POINT_COUNT = 60;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mNoisePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random mRandom = new Random();
    private int[] mCheckNum = null;

    public CheckCodeView(Context context) {
        this(context, null);
    }

    public CheckCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setFakeBoldText(true);
        mNoisePaint.setStrokeWidth(2);
    }

    public void setCheckNum(int[] checkNum) {
        // This does not invalidate, so new digits appear on the next redraw, for example after
        // invaliChenkNum.
        mCheckNum = checkNum;
    }

    public void invaliChenkNum() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(Color.rgb(235, 235, 235));
        // With null or empty digits, only the background and the noise are drawn.
        if (mCheckNum != null && mCheckNum.length > 0) {
            mTextPaint.setTextSize(height * 0.6f);
            // With width 200 and 4 digits, each cell is 50 px. Digit i starts at 50i + 12.5 plus
            // 0..11 px of jitter.
            float cell = (float) width / mCheckNum.length;
            for (int i = 0; i < mCheckNum.length; i++) {
                float x = cell * i + cell / 4 + mRandom.nextInt((int) Math.max(1, cell / 4));
                // The baseline sits at 70% of the height, shifted by roughly ±height/16. For
                // height 80 that is 56 + (0..9) - 5, so 51..60.
                float y = height * 0.7f + mRandom.nextInt(Math.max(1, height / 8)) - height / 16f;
                canvas.drawText(String.valueOf(mCheckNum[i]), x, y, mTextPaint);
            }
        }
        for (int i = 0; i < LINE_COUNT; i++) {
            // Line color channels stay below 200, so the lines are darker than the 235 gray
            // background.
            mNoisePaint.setColor(Color.rgb(mRandom.nextInt(200), mRandom.nextInt(200), mRandom.nextInt(200)));
            // Math.max(1, ...) keeps nextInt's bound positive when the view is 0 wide or high,
            // because nextInt(0) throws.
            canvas.drawLine(mRandom.nextInt(Math.max(1, width)), mRandom.nextInt(Math.max(1, height)),
                    mRandom.nextInt(Math.max(1, width)), mRandom.nextInt(Math.max(1, height)), mNoisePaint);
        }
        for (int i = 0; i < POINT_COUNT; i++) {
            mNoisePaint.setColor(Color.rgb(mRandom.nextInt(255), mRandom.nextInt(255), mRandom.nextInt(255)));
            canvas.drawPoint(mRandom.nextInt(Math.max(1, width)), mRandom.nextInt(Math.max(1, height)), mNoisePaint);
        }
    }
}
