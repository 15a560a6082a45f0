/*
 * Caches the views of one coupon row in a constraint-based layout, including a
 * CircularProgressView, so an adapter can fill each field on bind without searching the layout
 * again. All fields are public and are set only in the constructor, by id lookup with casts that
 * match the layout's widget types.
 */
package com.cyvonor.qigyou.ec.main.coupon.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.widget.CircularProgressView;

public class CouponGetNewHolder extends RecyclerView.ViewHolder{

    public AppCompatImageView ivBg;
    public AppCompatTextView tvUseWhere;
    public AppCompatTextView tvCouponTimeTitle;
    public AppCompatTextView tvCouponTime;
    public AppCompatTextView tvNum;
    public AppCompatTextView tvNumEnd;
    public AppCompatTextView tvStoreName;
    public AppCompatTextView tvCouponLim;
    public AppCompatImageView ivCouponType;
    /**
     * A widget from the app's own widget package, not a platform view; its type must match the
     * view with id progress.
     */
    public CircularProgressView progressView;
    public AppCompatTextView tvCouponLast;
    public ConstraintLayout clTime;
    public AppCompatTextView tvGetNow;
    public ConstraintLayout clContent;
    public AppCompatImageView ivRightTop;
    public ConstraintLayout clLeftView;

    public CouponGetNewHolder(View itemView) {
        super(itemView);

        // Each cast must match the layout's widget, and an id absent from the layout leaves its
        // field null.
        ivBg = (AppCompatImageView) itemView.findViewById(R.id.iv_bg);
        tvUseWhere = (AppCompatTextView) itemView.findViewById(R.id.tv_use_where);
        tvCouponTimeTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_coupon_time_title);
        tvCouponTime = (AppCompatTextView) itemView.findViewById(R.id.tv_coupon_time);
        tvNum = (AppCompatTextView) itemView.findViewById(R.id.tv_num);
        tvNumEnd = (AppCompatTextView) itemView.findViewById(R.id.tv_num_end);
        tvStoreName = (AppCompatTextView) itemView.findViewById(R.id.tv_store_name);
        tvCouponLim = (AppCompatTextView) itemView.findViewById(R.id.tv_coupon_lim);
        ivCouponType = (AppCompatImageView) itemView.findViewById(R.id.iv_coupon_type);
        progressView = (CircularProgressView) itemView.findViewById(R.id.progress);
        tvCouponLast = (AppCompatTextView) itemView.findViewById(R.id.tv_coupon_last);
        clTime = (ConstraintLayout) itemView.findViewById(R.id.cl_time);
        tvGetNow = (AppCompatTextView) itemView.findViewById(R.id.tv_get_now);
        clContent = (ConstraintLayout) itemView.findViewById(R.id.cl_content);
        // Field and id names differ here: ivRightTop is bound to iv_right_top_bg.
        ivRightTop = (AppCompatImageView) itemView.findViewById(R.id.iv_right_top_bg);
        clLeftView = (ConstraintLayout) itemView.findViewById(R.id.cl_left_view);
    }
}
