/*
 * Caches the views of a coupon row the way the older coupon holder does, but with no
 * tvCouponGetNow and with an extra linLeftInfo container. Each lookup runs once when the row is
 * inflated; an id missing from the layout leaves its field null.
 */
package com.cyvonor.qigyou.ec.main.equity.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class EquityMemProCouponNewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvCouponMoneyIcon;
    public AppCompatTextView tvCouponPrice;
    public AppCompatTextView tvCouponName;
    public AppCompatTextView tvCouponUseTime;
    public AppCompatTextView tvCouponUseInfo;
    public LinearLayoutCompat linCouponBg;
    public LinearLayoutCompat linLeftInfo;

    public EquityMemProCouponNewHolder(View view) {
        super(view);
        tvCouponMoneyIcon = (AppCompatTextView) view.findViewById(R.id.tv_coupon_money_icon);
        tvCouponPrice = (AppCompatTextView) view.findViewById(R.id.tv_coupon_price);
        tvCouponUseInfo = (AppCompatTextView) view.findViewById(R.id.tv_coupon_use_info);
        tvCouponName = (AppCompatTextView) view.findViewById(R.id.tv_coupon_name);
        tvCouponUseTime = (AppCompatTextView) view.findViewById(R.id.tv_coupon_use_time);
        linCouponBg = (LinearLayoutCompat) view.findViewById(R.id.lin_coupon_bg);
        // No cast is written here because findViewById takes its return type from the field.
        linLeftInfo = view.findViewById(R.id.lin_left_info);
    }
}
