/*
 * Caches the views of one coupon-claim row for a RecyclerView. Each field that the constructor
 * fills is a public reference found by id, so an adapter can set text, images and visibility on
 * bind without repeated lookups. The holder has no behavior of its own, and all filling is done by
 * the adapter that creates it.
 */
package com.cyvonor.qigyou.ec.main.coupon.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class CouponGetHolder extends RecyclerView.ViewHolder{

    public LinearLayoutCompat linContent;
    public AppCompatImageView ivCouponPic;
    public AppCompatTextView tvCouponName;
    public AppCompatImageView ivCouponType;
    public AppCompatTextView tvCouponNum;
    public AppCompatTextView tvCouponGetNow;
    public AppCompatTextView tvCouponPrice;
    public AppCompatTextView tvCouponUseInfo;
    public LinearLayoutCompat linPrice;
    public AppCompatTextView tvStartText;
    /**
     * Hour, minute and second each get their own text view inside linStartTime, so each part can
     * be set on its own.
     */
    public AppCompatTextView tvHour;
    public AppCompatTextView tvMinute;
    public AppCompatTextView tvSecond;
    public LinearLayoutCompat linStartTime;

    public CouponGetHolder(View itemView) {
        super(itemView);

        // Each cast must match the widget type in the layout, and an id absent from the layout
        // makes findViewById return null, which leaves the field null.
        ivCouponPic = (AppCompatImageView) itemView.findViewById(R.id.iv_coupon_pic);
        tvCouponName = (AppCompatTextView) itemView.findViewById(R.id.tv_coupon_name);
        ivCouponType = (AppCompatImageView) itemView.findViewById(R.id.iv_coupon_type);
        tvCouponNum = (AppCompatTextView) itemView.findViewById(R.id.tv_coupon_num);
        tvCouponGetNow = (AppCompatTextView) itemView.findViewById(R.id.tv_coupon_get_now);
        tvCouponPrice = (AppCompatTextView) itemView.findViewById(R.id.tv_coupon_price);
        tvCouponUseInfo = (AppCompatTextView) itemView.findViewById(R.id.tv_coupon_use_info);
        linContent = (LinearLayoutCompat) itemView.findViewById(R.id.lin_content);
        tvStartText = (AppCompatTextView) itemView.findViewById(R.id.tv_start_text);
        tvHour = (AppCompatTextView) itemView.findViewById(R.id.tv_hour);
        tvMinute = (AppCompatTextView) itemView.findViewById(R.id.tv_minute);
        tvSecond = (AppCompatTextView) itemView.findViewById(R.id.tv_second);
        linStartTime = (LinearLayoutCompat) itemView.findViewById(R.id.lin_start_time);
    }
}
