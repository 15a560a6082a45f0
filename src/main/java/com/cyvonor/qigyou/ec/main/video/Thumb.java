/*
 * Holds one RangeBar thumb: its position, pressed state and two paints. RangeBar moves it with
 * setX, toggles press and release from touch events, and uses isInTargetZone to decide which thumb
 * a down event grabs. The y position and radius are fixed at construction, so a new layout needs a
 * new Thumb.
 */
package com.cyvonor.qigyou.ec.main.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * RangeBar 上的一个滑块：位置(x)、按下状态；有图片时画图片，否则画实心圆(按下时换色)。
 */
class Thumb {
    /** 触摸判定半径(px)，比滑块本身大一些便于按中 */
    private final float mTargetRadius;
    private final float mRadius;
    private final float mY;
    private float mX;
    private boolean mIsPressed = false;
    private final Bitmap mImageNormal;
    private final Bitmap mImagePressed;
    private final Paint mPaintNormal;
    private final Paint mPaintPressed;

    Thumb(float x, float y, float radius, int colorNormal, int colorPressed, Bitmap imageNormal, Bitmap imagePressed) {
        mX = x;
        mY = y;
        mRadius = radius;
        // The touch zone is a square reaching twice the radius on each side. With a 10 px radius,
        // a touch within 20 px on both axes counts as a hit.
        mTargetRadius = radius * 2;
        mImageNormal = imageNormal;
        mImagePressed = imagePressed;
        mPaintNormal = new Paint();
        mPaintNormal.setColor(colorNormal);
        mPaintNormal.setAntiAlias(true);
        mPaintPressed = new Paint();
        mPaintPressed.setColor(colorPressed);
        mPaintPressed.setAntiAlias(true);
    }

    float getX() {
        return mX;
    }

    void setX(float x) {
        mX = x;
    }

    boolean isPressed() {
        return mIsPressed;
    }

    void press() {
        mIsPressed = true;
    }

    void release() {
        mIsPressed = false;
    }

    boolean isInTargetZone(float x, float y) {
        return Math.abs(x - mX) <= mTargetRadius && Math.abs(y - mY) <= mTargetRadius;
    }

    void draw(Canvas canvas) {
        // If only a normal image was given, mImagePressed is null and the pressed state falls back
        // to a circle in the pressed colour.
        Bitmap bitmap = mIsPressed ? mImagePressed : mImageNormal;
        if (bitmap != null) {
            // The bitmap is centred on the thumb position whatever its size; mRadius is not used
            // for images.
            canvas.drawBitmap(bitmap, mX - bitmap.getWidth() / 2f, mY - bitmap.getHeight() / 2f, null);
        } else {
            canvas.drawCircle(mX, mY, mRadius, mIsPressed ? mPaintPressed : mPaintNormal);
        }
    }
}
