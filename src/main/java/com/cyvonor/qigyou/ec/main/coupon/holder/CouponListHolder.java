/*
 * Caches the views of one row in a coupon list, among them price, rule, store, time and source
 * texts and a background image, so an adapter can fill them on each bind. Lookups happen once in
 * the constructor, the fields are public and writable, and the holder has no logic of its own.
 */
package com.cyvonor.qigyou.ec.main.coupon.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class CouponListHolder extends RecyclerView.ViewHolder{

    public LinearLayoutCompat linContent;
    public AppCompatTextView tvCouponPrice;
    public AppCompatTextView tvCouponUseInfo;
    public AppCompatTextView tvCouponUseStore;
    public AppCompatImageView ivCouponType;
    public AppCompatTextView tvCouponUseTime;
    public AppCompatTextView tvUseNow;
    public AppCompatTextView tvCouponFrom;
    public AppCompatTextView tvMoneyIcon;
    /**
     * linUseRule and linLeftInfo are containers, so an adapter can change a whole section through
     * one reference.
     */
    public LinearLayoutCompat linUseRule;
    public LinearLayoutCompat linLeftInfo;
    public AppCompatTextView tvCouponWay;
    public AppCompatImageView ivBg;
    public AppCompatTextView tvCouponTicket;

    public CouponListHolder(View itemView) {
        super(itemView);

        // linContent is bound to lin_coupon_content, not lin_content as in CouponGetHolder, so the
        // two holders expect different layouts.
        linContent = (LinearLayoutCompat) itemView.findViewById(R.id.lin_coupon_content);
        tvCouponPrice = (AppCompatTextView) itemView.findViewById(R.id.tv_coupon_price);
        tvCouponUseInfo = (AppCompatTextView) itemView.findViewById(R.id.tv_coupon_use_info);
        tvCouponUseStore = (AppCompatTextView) itemView.findViewById(R.id.tv_coupon_use_store);
        ivCouponType = (AppCompatImageView) itemView.findViewById(R.id.iv_coupon_type);
        tvCouponUseTime = (AppCompatTextView) itemView.findViewById(R.id.tv_coupon_use_time);
        tvUseNow = (AppCompatTextView) itemView.findViewById(R.id.tv_use_now);
        tvCouponFrom = (AppCompatTextView) itemView.findViewById(R.id.tv_coupon_from);
        tvMoneyIcon = (AppCompatTextView) itemView.findViewById(R.id.tv_money_icon);
        linUseRule = (LinearLayoutCompat) itemView.findViewById(R.id.lin_use_rule);
        linLeftInfo = (LinearLayoutCompat) itemView.findViewById(R.id.lin_left_info);
        tvCouponWay = (AppCompatTextView) itemView.findViewById(R.id.tv_coupon_way);
        // The iv_bg id name also appears in other coupon holders, but each holder searches only
        // its own item view.
        ivBg = (AppCompatImageView) itemView.findViewById(R.id.iv_bg);
        tvCouponTicket = (AppCompatTextView) itemView.findViewById(R.id.tv_coupon_ticket);
    }
}
