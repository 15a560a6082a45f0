// Stand-in for mcxtzhang captchalib SwipeCaptchaView: a slide-the-piece captcha on the view's image.
// createCaptcha() cuts a square piece from a random place of the image (a dark gap is left there);
// the piece is drawn at the left edge, moved right by setCurrentSwipeValue (0..getMaxSwipeValue());
// matchCaptcha() tells the callback matchSuccess when the piece sits within a few pixels of the
// gap, else matchFailed. resetCaptcha() moves the piece back to the start.
package com.mcxtzhang.captchalib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

/**
 * The gap, the piece cut from it and the swipe offset are the shared state. createCaptcha sets all
 * three, deferring to onSizeChanged until the view is wider than two pieces, and onDraw and
 * matchCaptcha read them. The piece is a plain square, not the library's jigsaw shape.
 */
public class SwipeCaptchaView extends AppCompatImageView {
    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView swipeCaptchaView);

        void matchFailed(SwipeCaptchaView swipeCaptchaView);
    }

    private final Random random = new Random();
    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int pieceSize;
    private final int tolerance;
    private OnCaptchaMatchCallback callback;
    private Bitmap piece;
    private int gapLeft = -1;
    private int gapTop;
    private int swipeValue;
    private boolean createWhenSized;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        pieceSize = (int) (50 * density);
        tolerance = (int) (3 * density);
        gapPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        this.callback = callback;
    }

    public void createCaptcha() {
        int w = getWidth(), h = getHeight();
        if (w <= pieceSize * 2 || h <= pieceSize) {
            // not laid out yet (or too small): made once the view has its size
            createWhenSized = true;
            gapLeft = -1;
            piece = null;
            invalidate();
            return;
        }
        createWhenSized = false;
        // With width 300 and a 50 px piece, gapLeft is 100 plus 0..149, so the gap stays right of
        // the start and inside the view.
        gapLeft = w / 3 + random.nextInt(Math.max(1, w - pieceSize - w / 3));
        gapTop = random.nextInt(Math.max(1, h - pieceSize));
        piece = cutPiece(w, h);
        swipeValue = 0;
        invalidate();
    }

    private Bitmap cutPiece(int w, int h) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        Bitmap full = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(full);
        canvas.concat(getImageMatrix());
        drawable.draw(canvas);
        return Bitmap.createBitmap(full, gapLeft, gapTop, pieceSize, pieceSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (createWhenSized && w > pieceSize * 2 && h > pieceSize) {
            createCaptcha();
        }
    }

    public void resetCaptcha() {
        swipeValue = 0;
        invalidate();
    }

    public int getMaxSwipeValue() {
        return Math.max(0, getWidth() - pieceSize);
    }

    public void setCurrentSwipeValue(int value) {
        swipeValue = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    public void matchCaptcha() {
        if (callback == null || gapLeft < 0) {
            return;
        }
        if (Math.abs(swipeValue - gapLeft) <= tolerance) {
            callback.matchSuccess(this);
        } else {
            callback.matchFailed(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gapLeft < 0) {
            return;
        }
        canvas.drawRect(gapLeft, gapTop, gapLeft + pieceSize, gapTop + pieceSize, gapPaint);
        if (piece != null) {
            canvas.drawBitmap(piece, swipeValue, gapTop, null);
        }
        canvas.drawRect(swipeValue, gapTop, swipeValue + pieceSize, gapTop + pieceSize, borderPaint);
    }
}
