/*
 * Draws a horizontal track with evenly spaced ticks and two draggable thumbs joined by a
 * connecting line, and reports the tick indices under the thumbs. Attributes are read once in the
 * constructor. The thumbs and line are built in onSizeChanged from the stored indices, so drawing
 * and touch do nothing until the view has a size. While dragging, a thumb moves freely between its
 * track end and the other thumb. On release it snaps to the nearest tick, its index is stored and
 * the listener receives both indices.
 */
package com.cyvonor.qigyou.ec.main.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyvonor.qigyou.ec.R;

/**
 * 区间选择条：一条带刻度的横条和左右两个滑块，滑块松手后吸附到最近的刻度，
 * 刻度下标变化时回调 OnRangeBarChangeListener(左下标, 右下标)。
 * 视频裁剪里一个刻度代表一秒。
 */
public class RangeBar extends View {
    private int mTickCount = 3;
    private float mTickHeightPx;
    private float mBarWeightPx;
    private int mBarColor;
    private float mConnectingLineWeightPx;
    private int mConnectingLineColor;
    private float mThumbRadiusPx;
    private int mThumbColorNormal;
    private int mThumbColorPressed;
    private Bitmap mThumbImageNormal;
    private Bitmap mThumbImagePressed;

    private final Paint mBarPaint = new Paint();
    private Thumb mLeftThumb;
    private Thumb mRightThumb;
    private ConnectingLine mConnectingLine;
    private int mLeftIndex = 0;
    /**
     * This initialiser runs while mTickCount is still 3, so the value is 2 until the constructor
     * applies a styled tickCount.
     */
    private int mRightIndex = mTickCount - 1;
    private OnRangeBarChangeListener mListener;

    public interface OnRangeBarChangeListener {
        void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex);
    }

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RangeBar);
        try {
            int tickCount = ta.getInteger(R.styleable.RangeBar_tickCount, 3);
            // A styled count of 0 or 1 is ignored and the default of 3 ticks stays.
            if (tickCount > 1) {
                mTickCount = tickCount;
                mRightIndex = tickCount - 1;
            }
            mTickHeightPx = ta.getDimension(R.styleable.RangeBar_tickHeight, 12 * density);
            mBarWeightPx = ta.getDimension(R.styleable.RangeBar_barWeight, 2 * density);
            mBarColor = ta.getColor(R.styleable.RangeBar_barColor, 0xFFCCCCCC);
            mConnectingLineWeightPx = ta.getDimension(R.styleable.RangeBar_connectingLineWeight, 4 * density);
            mConnectingLineColor = ta.getColor(R.styleable.RangeBar_connectingLineColor, 0xFFF84C4C);
            mThumbRadiusPx = ta.getDimension(R.styleable.RangeBar_thumbRadius, 10 * density);
            mThumbColorNormal = ta.getColor(R.styleable.RangeBar_thumbColorNormal, 0xFFF84C4C);
            mThumbColorPressed = ta.getColor(R.styleable.RangeBar_thumbColorPressed, 0xFFD03A3A);
            int normal = ta.getResourceId(R.styleable.RangeBar_thumbImageNormal, 0);
            int pressed = ta.getResourceId(R.styleable.RangeBar_thumbImagePressed, 0);
            // A resource id of 0 means no image was given, and that thumb state then draws a
            // filled circle in its colour.
            if (normal != 0) {
                mThumbImageNormal = BitmapFactory.decodeResource(getResources(), normal);
            }
            if (pressed != 0) {
                mThumbImagePressed = BitmapFactory.decodeResource(getResources(), pressed);
            }
        } finally {
            ta.recycle();
        }
        mBarPaint.setAntiAlias(true);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        mListener = listener;
    }

    /** 只记下刻度数，不移动滑块 */
    public void setmTickCount(int tickCount) {
        mTickCount = tickCount;
    }

    /** 设置刻度数，滑块回到两端 */
    public void setTickCount(int tickCount) {
        mTickCount = tickCount;
        mLeftIndex = 0;
        // The clamp keeps the index at 0 for a count of 0 or 1, so both thumbs sit on the first
        // tick.
        mRightIndex = Math.max(tickCount - 1, 0);
        // Before the first onSizeChanged there are no thumbs; the indices reset here are used when
        // the thumbs are created.
        if (mLeftThumb != null) {
            mLeftThumb.setX(getTickX(mLeftIndex));
            mRightThumb.setX(getTickX(mRightIndex));
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits whichever is larger, the thumb diameter or the tick height, plus
        // vertical padding. A taller normal thumb image raises it to the image height, without
        // padding.
        int height = (int) (Math.max(mThumbRadiusPx * 2, mTickHeightPx) + getPaddingTop() + getPaddingBottom());
        if (mThumbImageNormal != null) {
            height = Math.max(height, mThumbImageNormal.getHeight());
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float y = h / 2f;
        float density = getResources().getDisplayMetrics().density;
        // Thumbs are rebuilt on every size change from the stored indices. This places them on the
        // new tick positions and drops any press in progress.
        mLeftThumb = new Thumb(getTickX(mLeftIndex), y, mThumbRadiusPx, mThumbColorNormal, mThumbColorPressed, mThumbImageNormal, mThumbImagePressed);
        mRightThumb = new Thumb(getTickX(mRightIndex), y, mThumbRadiusPx, mThumbColorNormal, mThumbColorPressed, mThumbImageNormal, mThumbImagePressed);
        mConnectingLine = new ConnectingLine(getContext(), y, mConnectingLineWeightPx / density, mConnectingLineColor);
    }

    private float getBarLeft() {
        // The track ends are inset by one thumb radius, so a thumb on the first or last tick stays
        // inside the view.
        return getPaddingLeft() + mThumbRadiusPx;
    }

    private float getBarRight() {
        return getWidth() - getPaddingRight() - mThumbRadiusPx;
    }

    private float getTickDistance() {
        // Example: width 300, no padding and radius 10 give a 280 px track. With 15 ticks the
        // spacing is 280/14 = 20 px, so tick 3 sits at x = 10 + 60 = 70.
        return mTickCount > 1 ? (getBarRight() - getBarLeft()) / (mTickCount - 1) : 0;
    }

    private float getTickX(int index) {
        return getBarLeft() + index * getTickDistance();
    }

    private int getNearestTickIndex(float x) {
        float distance = getTickDistance();
        if (distance <= 0) {
            return 0;
        }
        // This rounds to the closest tick and clamps it into range. With the spacing above, x = 79
        // gives (79-10)/20 = 3.45, so index 3, and x = 81 gives 3.55, so index 4. A position past
        // the end clamps to 14.
        int index = Math.round((x - getBarLeft()) / distance);
        return Math.max(0, Math.min(index, mTickCount - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLeftThumb == null) {
            return;
        }
        float y = getHeight() / 2f;
        mBarPaint.setColor(mBarColor);
        mBarPaint.setStrokeWidth(mBarWeightPx);
        canvas.drawLine(getBarLeft(), y, getBarRight(), y, mBarPaint);
        for (int i = 0; i < mTickCount; i++) {
            float x = getTickX(i);
            // Ticks use the same paint and stroke width as the track and are centred vertically on
            // it.
            canvas.drawLine(x, y - mTickHeightPx / 2, x, y + mTickHeightPx / 2, mBarPaint);
        }
        mConnectingLine.draw(canvas, mLeftThumb, mRightThumb);
        mLeftThumb.draw(canvas);
        mRightThumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mLeftThumb == null) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 两个滑块重叠时，靠右半边按下取右滑块
                if (mRightThumb.isInTargetZone(x, event.getY()) && (!mLeftThumb.isInTargetZone(x, event.getY()) || x >= mRightThumb.getX())) {
                    mRightThumb.press();
                } else if (mLeftThumb.isInTargetZone(x, event.getY())) {
                    mLeftThumb.press();
                } else {
                    return false;
                }
                // This stops a scrolling parent from taking over the drag. It is allowed again on
                // up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mLeftThumb.isPressed()) {
                    // The left thumb is held between the track start and the right thumb, so the
                    // two thumbs can meet but never cross.
                    mLeftThumb.setX(Math.max(getBarLeft(), Math.min(x, mRightThumb.getX())));
                } else if (mRightThumb.isPressed()) {
                    mRightThumb.setX(Math.min(getBarRight(), Math.max(x, mLeftThumb.getX())));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mLeftThumb.isPressed()) {
                    mLeftThumb.release();
                    // The snapped index may not pass the right index, so two thumbs dragged to the
                    // same x end on the same tick at most.
                    mLeftIndex = Math.min(getNearestTickIndex(mLeftThumb.getX()), mRightIndex);
                    mLeftThumb.setX(getTickX(mLeftIndex));
                } else if (mRightThumb.isPressed()) {
                    mRightThumb.release();
                    mRightIndex = Math.max(getNearestTickIndex(mRightThumb.getX()), mLeftIndex);
                    mRightThumb.setX(getTickX(mRightIndex));
                } else {
                    return false;
                }
                invalidate();
                // The listener is called on every release of a thumb, even when the index did not
                // change.
                if (mListener != null) {
                    mListener.onIndexChangeListener(this, mLeftIndex, mRightIndex);
                }
                return true;
        }
        // Other actions, such as extra pointers, are not consumed.
        return false;
    }
}
