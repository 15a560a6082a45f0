/*
 * Holds the views of one coupon row for a RecyclerView. The constructor looks up an image and four
 * text views in the inflated row once, so an adapter can fill these public fields each time the
 * row is reused, with no new lookups.
 */
package com.cyvonor.qigyou.ec.main.qidou.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class QdGetCouponHolder extends RecyclerView.ViewHolder {


    public AppCompatImageView ivQdCouponPic=null;
    public AppCompatTextView tvTips=null;
    public AppCompatTextView tvCouponName=null;
    public AppCompatTextView tvQdNum = null;
    public AppCompatTextView tvGetNow=null;
    public QdGetCouponHolder(View itemView) {
        super(itemView);

        // Each cast assumes the row layout declares this id with this widget type. A missing id
        // leaves the field null, and a different widget type throws ClassCastException here.
        ivQdCouponPic=(AppCompatImageView)itemView.findViewById(R.id.iv_qd_coupon_pic);
        tvTips=(AppCompatTextView)itemView.findViewById(R.id.tv_tips);
        tvCouponName=(AppCompatTextView)itemView.findViewById(R.id.tv_coupon_name);
        tvQdNum=(AppCompatTextView) itemView.findViewById(R.id.tv_qd_num);
        tvGetNow=(AppCompatTextView)itemView.findViewById(R.id.tv_get_now);



    }
}
