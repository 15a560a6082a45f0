/*
 * View holder for a store coupon item. The constructor caches four text views: price, coupon type,
 * validity date and minimum spend. Binding code fills them through the public fields.
 */
package com.cyvonor.qigyou.ec.main.sign.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class SignStoreCouponHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvPrice;
    public AppCompatTextView tvCouponType;
    public AppCompatTextView tvCouponUseDate;
    public AppCompatTextView tvCouponUseMoney;

    public SignStoreCouponHolder(View itemView) {
        super(itemView);
        tvPrice = itemView.findViewById(R.id.tv_price);
        tvCouponType = itemView.findViewById(R.id.tv_coupon_type);
        // The field name says UseDate, but the layout id it reads is tv_coupon_date.
        tvCouponUseDate = itemView.findViewById(R.id.tv_coupon_date);
        tvCouponUseMoney = itemView.findViewById(R.id.tv_coupon_use_money);


    }
}
