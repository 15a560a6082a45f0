/*
 * Each viewer page holds one content view at child index 0, with any overlays stacked above it.
 * notifySize stores the content's real size. Once this view has a size, the content is resized to
 * the largest centred box with that aspect ratio. backToMin runs the close action the viewer set.
 */
package com.cyvonor.qigyou.ec.diooto;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.cyvonor.qigyou.ec.R;

/**
 * 大图浏览的一页：装着内容(图片或视频View)，notifySize 按内容的宽高比把内容缩放到居中铺满，
 * backToMin 关闭整个浏览
 */
public class DragDiootoView extends FrameLayout {

    private View mContentView;
    private int mContentWidth;
    private int mContentHeight;
    private Runnable mBackToMin;

    public DragDiootoView(Context context) {
        super(context);
        setId(R.id.dragDiootoView);
    }

    void setContentView(View contentView) {
        mContentView = contentView;
        addView(contentView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public View getContentView() {
        return mContentView;
    }

    void setOnBackToMin(Runnable backToMin) {
        mBackToMin = backToMin;
    }

    /**
     * 退出浏览
     */
    public void backToMin() {
        if (mBackToMin != null) {
            mBackToMin.run();
        }
    }

    /**
     * 告知内容的真实宽高，内容按此比例缩放到本View中居中
     */
    public void notifySize(int width, int height) {
        mContentWidth = width;
        mContentHeight = height;
        // Before the first layout the view has no size yet, so the resize is posted to run later;
        // applySize makes no change if the size is still zero.
        if (getWidth() == 0 || getHeight() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    applySize();
                }
            });
        } else {
            applySize();
        }
    }

    private void applySize() {
        if (mContentView == null || mContentWidth <= 0 || mContentHeight <= 0 || getWidth() == 0) {
            return;
        }
        // Scales to fit the tighter side: for example, a 1000x500 image in a 1080x1920 page gives
        // min(1.08, 3.84) = 1.08 and a 1080x540 box.
        float scale = Math.min(getWidth() / (float) mContentWidth, getHeight() / (float) mContentHeight);
        LayoutParams lp = new LayoutParams((int) (mContentWidth * scale), (int) (mContentHeight * scale), Gravity.CENTER);
        mContentView.setLayoutParams(lp);
    }
}
