/*
 * Caches the views of one suit item in a RecyclerView list: picture, name, new and old prices, an
 * hour/minute/second countdown group, a buy button, two separate time containers, a count text and
 * a status image. The constructor looks each one up by id once, so whoever binds the holder can
 * set text, images and visibility without searching the item view again.
 */
package com.cyvonor.qigyou.ec.main.snapped.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ui.widget.CustomRoundAngleImageView;

public class SnappedSuitHolder extends RecyclerView.ViewHolder {

    public CustomRoundAngleImageView ivSuitPic;
    public AppCompatTextView tvSuitName;
    public AppCompatTextView tvNewPrice;
    public AppCompatTextView tvOldPrice;
    public LinearLayoutCompat linTime;
    public AppCompatTextView tvText;
    public AppCompatTextView tvHour;
    public AppCompatTextView tvMinute;
    public AppCompatTextView tvSecond;
    public AppCompatTextView tvBuyNow;
    public LinearLayoutCompat lin24Hour;
    public LinearLayoutCompat linDay;
    public AppCompatTextView tvTimes;
    public LinearLayoutCompat linContent;
    public AppCompatImageView ivPackageStatus;

    public SnappedSuitHolder(final View itemView) {
        super(itemView);
        // The casts fix the widget types the item layout must use: a different view under one of
        // these ids makes construction fail with ClassCastException, while an absent id leaves its
        // field null until some code uses it.
        ivSuitPic = (CustomRoundAngleImageView) itemView.findViewById(R.id.iv_suit_pic);
        tvSuitName = (AppCompatTextView) itemView.findViewById(R.id.tv_suit_name);
        tvNewPrice = (AppCompatTextView) itemView.findViewById(R.id.tv_new_price);
        tvOldPrice = (AppCompatTextView) itemView.findViewById(R.id.tv_old_price);
        linTime = (LinearLayoutCompat) itemView.findViewById(R.id.lin_time);
        tvText =  (AppCompatTextView) itemView.findViewById(R.id.tv_text);
        // The countdown is split into three separate text views, so the binder must write hours,
        // minutes and seconds individually.
        tvHour = (AppCompatTextView) itemView.findViewById(R.id.tv_hour);
        tvMinute = (AppCompatTextView)  itemView.findViewById(R.id.tv_minute);
        tvSecond = (AppCompatTextView) itemView.findViewById(R.id.tv_second);
        tvBuyNow = (AppCompatTextView) itemView.findViewById(R.id.tv_buy_now); //立即购买
        // lin24Hour and linDay are separate containers, so a binder can show one and hide the
        // other; the holder itself sets no visibility.
        lin24Hour = (LinearLayoutCompat) itemView.findViewById(R.id.lin_24_hour);
        linDay = (LinearLayoutCompat) itemView.findViewById(R.id.lin_day);
        tvTimes = (AppCompatTextView) itemView.findViewById(R.id.tv_times);
        linContent = (LinearLayoutCompat) itemView.findViewById(R.id.lin_content);
        ivPackageStatus =  (AppCompatImageView) itemView.findViewById(R.id.iv_package_status);
    }
}
