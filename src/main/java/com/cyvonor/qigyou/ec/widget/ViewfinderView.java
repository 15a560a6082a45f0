/*
 * Draws a square scanning frame centred in the view: a translucent mask over everything outside
 * it, green corner brackets, and a green line that steps down inside the frame. Each onDraw call
 * moves the line and schedules the next redraw of the frame area, so the animation keeps itself
 * running while the view is drawn.
 */
package com.cyvonor.qigyou.ec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码取景框：框外半透明遮罩，框四角描边，框内一条上下移动的扫描线
 */
public final class ViewfinderView extends View {
    private static final long ANIMATION_DELAY = 20L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFF00C853;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * Top edge of the scan line in view pixels; -1 lies outside any frame, so the first draw
     * resets it to the frame top.
     */
    private int slideTop = -1;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Frame side is three fifths of the shorter side: a 1080×1920 view gives size 648, left
        // 216, top 636.
        int size = Math.min(width, height) * 3 / 5;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        frame.set(left, top, left + size, top + size);
        // The mask is four strips (above, left, right, below), so the frame interior stays
        // unmasked.
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        paint.setColor(FRAME_COLOR);
        // For size 648 the corner arms are 64 px long and 8 px thick; thickness never drops below
        // 4.
        int corner = size / 10;
        int thick = Math.max(4, size / 80);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);
        // Restarts from the top before the first step or once the line would reach the bottom
        // bracket.
        if (slideTop < frame.top || slideTop >= frame.bottom - thick) {
            slideTop = frame.top;
        }
        slideTop += Math.max(2, size / 100);
        canvas.drawRect(frame.left + thick, slideTop, frame.right - thick, slideTop + thick / 2 + 1, paint);
        // Redraws only the frame rectangle after 20 ms, which drives the next step of the line.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    /**
     * 重画取景框
     */
    public void drawViewfinder() {
        // Invalidates the whole view, unlike the per-frame redraw, which covers only the frame.
        invalidate();
    }
}
