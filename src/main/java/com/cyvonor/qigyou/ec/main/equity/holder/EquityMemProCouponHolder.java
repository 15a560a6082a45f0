/*
 * Holds the seven views of a coupon row, looked up once when the row is inflated so binding code
 * can set them directly. The layout must contain every id here with a matching widget type; a
 * missing id leaves its field null and a different type makes the cast throw.
 */
package com.cyvonor.qigyou.ec.main.equity.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class EquityMemProCouponHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvCouponMoneyIcon;
    public AppCompatTextView tvCouponPrice;
    public AppCompatTextView tvCouponName;
    public AppCompatTextView tvCouponUseInfo;
    public AppCompatTextView tvCouponUseTime;
    public AppCompatTextView tvCouponGetNow;
    public LinearLayoutCompat linCouponBg;

    /**
     * Runs once per inflated row; a recycled holder keeps these references.
     */
    public EquityMemProCouponHolder(View view) {
        super(view);
        tvCouponMoneyIcon = (AppCompatTextView) view.findViewById(R.id.tv_coupon_money_icon);
        tvCouponPrice = (AppCompatTextView) view.findViewById(R.id.tv_coupon_price);
        tvCouponUseInfo = (AppCompatTextView) view.findViewById(R.id.tv_coupon_use_info);
        tvCouponName = (AppCompatTextView) view.findViewById(R.id.tv_coupon_name);
        tvCouponUseTime = (AppCompatTextView) view.findViewById(R.id.tv_coupon_use_time);
        tvCouponGetNow = (AppCompatTextView) view.findViewById(R.id.tv_coupon_get_now);
        linCouponBg = (LinearLayoutCompat) view.findViewById(R.id.lin_coupon_bg);
    }
}
