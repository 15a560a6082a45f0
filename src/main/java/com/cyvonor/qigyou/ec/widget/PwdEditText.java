/*
 * Turns an EditText into a row of textLength boxes for a code or PIN. The normal background and
 * cursor are removed, input is capped at textLength characters, and onDraw paints each box itself,
 * showing a dot or the character in each filled box. Sizes and colors come from XML attributes
 * read once in the constructor. Every text change redraws the boxes and passes the full current
 * text to the optional listener.
 */
package com.cyvonor.qigyou.ec.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.cyvonor.qigyou.ec.R;

/**
 * 分格密码输入框：textLength 个格子，isPwd 时以圆点显示，每次输入变化回调 onTextChange
 */
public class PwdEditText extends AppCompatEditText {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mTextLength;
    private int mBackColor;
    private int mCheckedColor;
    private int mDefaultColor;
    private int mWaitInputColor;
    private int mTextColor;
    private float mTextSize;
    private float mStrokeWidth;
    private float mSpace;
    private float mRound;
    private float mCircle;
    private boolean mIsPwd;
    private boolean mIsWaitInput;
    private OnTextChangeListener mListener;

    public interface OnTextChangeListener {
        void onTextChange(String pwd);
    }

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PwdEditText);
        // Defaults to six boxes. The same value sets both the LengthFilter and the box count, so
        // the two always match.
        mTextLength = ta.getInt(R.styleable.PwdEditText_textLength, 6);
        mBackColor = ta.getColor(R.styleable.PwdEditText_backColor, Color.WHITE);
        mCheckedColor = ta.getColor(R.styleable.PwdEditText_checkedColor, Color.DKGRAY);
        mDefaultColor = ta.getColor(R.styleable.PwdEditText_defaultColor, Color.LTGRAY);
        mWaitInputColor = ta.getColor(R.styleable.PwdEditText_waitInputColor, Color.DKGRAY);
        mTextColor = ta.getColor(R.styleable.PwdEditText_textColor, Color.BLACK);
        // Fallback sizes are in dp times density; density 2 gives 36 px text, 16 px gaps and a 10
        // px dot radius.
        mTextSize = ta.getDimension(R.styleable.PwdEditText_textSize, 18 * density);
        mStrokeWidth = ta.getDimension(R.styleable.PwdEditText_strokeWidth, density);
        mSpace = ta.getDimension(R.styleable.PwdEditText_space, 8 * density);
        mRound = ta.getDimension(R.styleable.PwdEditText_round, 4 * density);
        mCircle = ta.getDimension(R.styleable.PwdEditText_circle, 5 * density);
        mIsPwd = ta.getBoolean(R.styleable.PwdEditText_isPwd, true);
        mIsWaitInput = ta.getBoolean(R.styleable.PwdEditText_isWaitInput, false);
        ta.recycle();
        // Clearing the background and hiding the cursor, together with onDraw not calling super,
        // leaves the boxes as the only thing drawn.
        setBackground(null);
        setCursorVisible(false);
        // Replaces any filters set in XML and caps typed or pasted text at mTextLength characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mTextLength)});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the EditText's own text never shows; the boxes render
        // the content instead.
        int length = getText() == null ? 0 : getText().length();
        // Total width minus the gaps, shared evenly among the boxes. For example, 330 px with 6
        // boxes and 8 px gaps gives (330 - 40) / 6 ≈ 48.3 px per box.
        float boxWidth = (getWidth() - mSpace * (mTextLength - 1)) / mTextLength;
        float height = getHeight();
        for (int i = 0; i < mTextLength; i++) {
            float left = i * (boxWidth + mSpace);
            // Inset by half the stroke on each side so the border is not cut off at the box or
            // view edges.
            mRect.set(left + mStrokeWidth / 2, mStrokeWidth / 2, left + boxWidth - mStrokeWidth / 2, height - mStrokeWidth / 2);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mBackColor);
            canvas.drawRoundRect(mRect, mRound, mRound, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mStrokeWidth);
            // With isWaitInput, the box at index length, right after the last character, gets the
            // waiting color. When every box is filled, length equals mTextLength and no box
            // matches.
            if (mIsWaitInput && i == length) {
                mPaint.setColor(mWaitInputColor);
            } else {
                mPaint.setColor(i < length ? mCheckedColor : mDefaultColor);
            }
            canvas.drawRoundRect(mRect, mRound, mRound, mPaint);
            if (i < length) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mTextColor);
                float cx = left + boxWidth / 2;
                float cy = height / 2;
                if (mIsPwd) {
                    canvas.drawCircle(cx, cy, mCircle, mPaint);
                } else {
                    mPaint.setTextSize(mTextSize);
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    Paint.FontMetrics fm = mPaint.getFontMetrics();
                    // Subtracting half of ascent plus descent places the glyph's vertical middle
                    // at cy.
                    canvas.drawText(String.valueOf(getText().charAt(i)), cx, cy - (fm.ascent + fm.descent) / 2, mPaint);
                }
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        if (mListener != null) {
            // Runs on every change, deletions included, with the whole text. Callers can compare
            // its length with getTextLength to detect a complete entry.
            mListener.onTextChange(text.toString());
        }
    }

    /**
     * 格子数（密码长度）
     */
    public int getTextLength() {
        return mTextLength;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.mListener = listener;
    }
}
