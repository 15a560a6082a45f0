/*
 * Draws a straight horizontal segment between the x positions of two Thumb objects at a fixed y.
 * The dp weight is converted to pixels once in the constructor, and one anti-aliased Paint is
 * reused for every draw call.
 */
package com.cyvonor.qigyou.ec.main.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

public class ConnectingLine {
    private final Paint mPaint;
    private final float mConnectingLineWeight;
    private final float mY;

    public ConnectingLine(Context context, float y, float connectingLineWeight,
                          int connectingLineColor) {
        // The weight arrives in dp and is scaled by the screen density, so 2 dp becomes 6 px on a
        // display with density 3.
        mConnectingLineWeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                          connectingLineWeight,
                                                          context.getResources().getDisplayMetrics());
        mPaint = new Paint();
        mPaint.setColor(connectingLineColor);
        mPaint.setStrokeWidth(mConnectingLineWeight);
        mPaint.setAntiAlias(true);
        mY = y;
    }


    /**
     * Both ends use mY, so the segment stays horizontal, and it follows the thumbs wherever they
     * currently are.
     */
    void draw(Canvas canvas, Thumb leftThumb, Thumb rightThumb) {
        canvas.drawLine(leftThumb.getX(), mY, rightThumb.getX(), mY, mPaint);

    }
}
