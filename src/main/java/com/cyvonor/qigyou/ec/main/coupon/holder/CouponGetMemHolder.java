/*
 * Holds the three views of a compact coupon row, an amount text, a limit text and a background
 * image, each looked up once so an adapter can fill them on every bind.
 */
package com.cyvonor.qigyou.ec.main.coupon.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class CouponGetMemHolder extends RecyclerView.ViewHolder{

    public AppCompatTextView tvMoney;
    public AppCompatTextView tvCouponLim;
    public AppCompatImageView ivBg;

    public CouponGetMemHolder(View itemView) {
        super(itemView);

        tvMoney = (AppCompatTextView) itemView.findViewById(R.id.tv_money);
        tvCouponLim = (AppCompatTextView) itemView.findViewById(R.id.tv_coupon_lim);
        ivBg = (AppCompatImageView) itemView.findViewById(R.id.iv_bg);
    }
}
