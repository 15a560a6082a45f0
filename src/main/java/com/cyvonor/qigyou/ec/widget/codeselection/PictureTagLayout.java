/*
 * RelativeLayout holding a full-size image plus one small numbered marker per tap. Taps are
 * recorded in mTagList in order and reported to the listener after each one, until the limit from
 * setMaxTagCount is reached; clearTags resets both the list and the markers. The limit defaults to
 * 0, so no tap registers until it is set.
 */
package com.cyvonor.qigyou.ec.widget.codeselection;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.main.register.entity.XyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图形验证码图片：显示验证图，用户每点一下在点击处放一个带序号的标记并记下坐标(相对本控件的像素)。
 * 标记数到达 setMaxTagCount 的个数后不再接受点击。
 */
public class PictureTagLayout extends RelativeLayout {

    public interface OnTagChangeListener {
        void onTagChange(List<XyEntity> tagList);
    }

    private final ImageView mImageView;
    private final List<XyEntity> mTagList = new ArrayList<>();
    private int mMaxTagCount = 0;
    private OnTagChangeListener mListener;

    public PictureTagLayout(Context context) {
        this(context, null);
    }

    public PictureTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new AppCompatImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setImage(String url) {
        Glide.with(getContext()).load(url).into(mImageView);
    }

    public void setMaxTagCount(int maxTagCount) {
        mMaxTagCount = maxTagCount;
    }

    public void setOnTagChangeListener(OnTagChangeListener listener) {
        mListener = listener;
    }

    /**
     * 清除所有标记(换图或重新验证时)
     */
    public void clearTags() {
        mTagList.clear();
        removeAllViews();
        // removeAllViews also drops the image. It is added back, keeping the match-parent params
        // from the constructor, and sits under the markers added later.
        addView(mImageView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming ACTION_DOWN is what makes the matching ACTION_UP arrive here.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mTagList.size() < mMaxTagCount) {
            // Coordinates are truncated to whole pixels, relative to this view's top-left corner.
            addTag((int) event.getX(), (int) event.getY());
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void addTag(int x, int y) {
        XyEntity xy = new XyEntity();
        xy.setX(x);
        xy.setY(y);
        mTagList.add(xy);

        // The label is the count after adding, so the first tap shows 1.
        PicturePosition position = new PicturePosition(String.valueOf(mTagList.size()));
        TextView tag = new TextView(getContext());
        tag.setText(position.getPosition());
        tag.setTag(position);
        tag.setTextColor(Color.WHITE);
        tag.setBackgroundColor(0xCCFF5722);
        tag.setGravity(Gravity.CENTER);
        // A 20 dp square; at density 3 that is 60 px.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        // Centres the marker on the tap, clamped at the edges: a tap at x 5 with size 60 gives 5 -
        // 30 = -25, so the margin is 0.
        lp.leftMargin = Math.max(0, x - size / 2);
        lp.topMargin = Math.max(0, y - size / 2);
        addView(tag, lp);

        if (mListener != null) {
            // Receives the live list, not a copy.
            mListener.onTagChange(mTagList);
        }
    }
}
