/*
 * Builds one TextView per spec item and places them left to right, starting a new row when the
 * next one would pass the right padding edge. setData replaces all children. onMeasure and
 * onLayout apply the same wrap rule, so the rows that are measured match the rows that are placed.
 * Clicks are forwarded with the item's index, the item from the list given to setData, and the
 * tapped view.
 */
package com.cyvonor.qigyou.ec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.integral.IntegralStoreDetaiEntiry;

import java.util.List;

/**
 * 自动换行的规格标签：每个规格一个 TextView，一行放不下就换到下一行；
 * 点击标签回调 MarkClickListener(标签序号、规格、标签View)，选中状态由调用方设置。
 */
public class WrapLayout extends ViewGroup {

    public interface MarkClickListener {
        void clickMark(int position, IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean.StandardBean.ItemBean itemBean, View view);
    }

    private MarkClickListener mMarkClickListener;

    public WrapLayout(Context context) {
        super(context);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarkClickListener(MarkClickListener markClickListener) {
        mMarkClickListener = markClickListener;
    }

    /**
     * @param textSize 文字大小(sp)，其余尺寸为 dp：标签内边距(左上右下)、标签外边距(左上右下)
     */
    public void setData(final List<IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean.StandardBean.ItemBean> data, Context context, int textSize,
                        int paddingLeft, int paddingTop, int paddingRight, int paddingBottom,
                        int marginLeft, int marginTop, int marginRight, int marginBottom) {
        // Old tags are removed first, so passing null leaves the layout empty.
        removeAllViews();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // Captured per tag; the click reads data.get(position) at click time, from the same
            // list object that was passed in here.
            final int position = i;
            TextView tvMark = new TextView(context);
            tvMark.setText(data.get(i).getName());
            tvMark.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tvMark.setTextColor(ContextCompat.getColor(context, R.color.clean_btn));
            tvMark.setBackgroundResource(R.drawable.tv_standard_pop_selected);
            tvMark.setPadding(dp(paddingLeft), dp(paddingTop), dp(paddingRight), dp(paddingBottom));
            // MarginLayoutParams are required because onMeasure and onLayout cast every child's
            // params to that type.
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(dp(marginLeft), dp(marginTop), dp(marginRight), dp(marginBottom));
            tvMark.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMarkClickListener != null) {
                        mMarkClickListener.clickMark(position, data.get(position), v);
                    }
                }
            });
            addView(tvMark, lp);
        }
    }

    /**
     * Converts dp to pixels and truncates: 3 dp at density 2.75 is 8.25, giving 8.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content width available to rows; it decides wrapping only when the width mode is
        // bounded.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width nothing wraps, and all tags share a single row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured against the full parent width with no width used, so a tag's
            // own size does not depend on its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row breaks only if it already holds a tag, so a tag wider than maxWidth still gets
            // a row of its own. Example: with maxWidth 300, two 120-px tags fill a row of 240, and
            // a third (360 > 300) starts row two; usedWidth ends at 240.
            if (!unbounded && lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Closes the last row, which the loop never flushes.
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        // resolveSize caps the result at an AT_MOST size and replaces it with an EXACTLY size.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in local coordinates; the test below must match the one in onMeasure so each
        // tag lands in the row it was measured into.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // The child's box starts after its left and top margins, while left advances by the
            // full width including both margins.
            child.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * These overrides make every child, including ones added from XML or with other params, carry
     * MarginLayoutParams, which the casts in measuring and layout need.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
