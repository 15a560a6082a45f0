/*
 * Collects the eight widgets of one package row from the item view: texts for tips, amount, name,
 * use action and use time, a background image and a left-hand constraint layout. All are looked up
 * once in the constructor.
 */
package com.cyvonor.qigyou.ec.main.index.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

/**
 * 新人大礼包
 */
public class NewPersonPackageHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvCoinCouponTips;

    public ConstraintLayout clLeft;

    public AppCompatImageView ivBg;

    public AppCompatTextView tvMoney;

    public AppCompatTextView tvCouponName;

    public AppCompatTextView tvToUse;

    public AppCompatTextView tvUseTime;

    public AppCompatTextView tvMoneyTips;

    public NewPersonPackageHolder(View itemView) {
        super(itemView);

        tvCoinCouponTips = itemView.findViewById(R.id.tv_coin_coupon_tips);
        // The field type must match the layout; a different layout class under cl_left throws
        // ClassCastException here.
        clLeft = itemView.findViewById(R.id.cl_left);
        ivBg = itemView.findViewById(R.id.iv_bg);
        tvMoney = itemView.findViewById(R.id.tv_money);
        tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
        tvToUse = itemView.findViewById(R.id.tv_to_use);
        tvUseTime = itemView.findViewById(R.id.tv_use_time);
        // The field name is plural, but the id is tv_money_tip.
        tvMoneyTips = itemView.findViewById(R.id.tv_money_tip);
    }
}
