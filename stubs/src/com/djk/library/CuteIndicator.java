// Stand-in for djk CuteIndicator: a row of dots under a ViewPager, one per page; the current page's
// dot is drawn wider and in the selected colour, following the pager as it scrolls.
package com.djk.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Measures as one selected-width dot plus the other dots at dot width with gaps between them, so
 * three pages give 14 + 2 × (6 + 5) = 36 dp. It redraws on pager callbacks: while scrolling, the
 * reported page's dot narrows and the next dot widens by the scroll offset. Only the reported
 * page's dot takes the selected colour.
 */
public class CuteIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float dotSize;
    private final float selectedWidth;
    private final float space;
    private int normalColor = 0x66FFFFFF;
    private int selectedColor = Color.WHITE;
    private ViewPager viewPager;
    private int position;
    private float offset;

    public CuteIndicator(Context context) {
        this(context, null);
    }

    public CuteIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CuteIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        selectedWidth = 14 * density;
        space = 5 * density;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        position = viewPager.getCurrentItem();
        offset = 0;
        requestLayout();
        invalidate();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        int w = n == 0 ? 0 : (int) (selectedWidth + (n - 1) * (dotSize + space));
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) dotSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) {
            return;
        }
        float contentWidth = selectedWidth + (n - 1) * (dotSize + space);
        float x = (getWidth() - contentWidth) / 2f;
        float top = (getHeight() - dotSize) / 2f;
        for (int i = 0; i < n; i++) {
            float grow = 0;
            if (i == position) {
                grow = (selectedWidth - dotSize) * (1 - offset);
            } else if (i == position + 1) {
                grow = (selectedWidth - dotSize) * offset;
            }
            float width = dotSize + grow;
            paint.setColor(i == position ? selectedColor : normalColor);
            rect.set(x, top, x + width, top + dotSize);
            canvas.drawRoundRect(rect, dotSize / 2, dotSize / 2, paint);
            x += width + space;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
