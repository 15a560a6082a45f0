/*
 * Holds references to every view of one coupon row so a list adapter can fill and toggle them per
 * coupon. These cover the amount and currency sign, usage rule and store texts, type icon,
 * validity time, a use-now text, a check box and a way label. A separate block shows why a coupon
 * cannot be used. All lookups happen once in the constructor, and the public fields are written by
 * whatever binds the row.
 */
package com.cyvonor.qigyou.ec.main.order.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class OrderCouponListHolder extends RecyclerView.ViewHolder {
    public LinearLayoutCompat linContent;
    public AppCompatTextView tvCouponPrice;
    public AppCompatTextView tvCouponUseInfo;
    public AppCompatTextView tvCouponUseStore;
    public AppCompatImageView ivCouponType;
    public AppCompatTextView tvCouponUseTime;
    public AppCompatTextView tvUseNow;
    public AppCompatTextView tvCoinUseInfo;

    public AppCompatTextView tvMoneyIcon;
    public LinearLayoutCompat linUseRule;
    public LinearLayoutCompat linLeftInfo;
    public AppCompatCheckBox cbCheck;
    public AppCompatTextView tvCouponWay;

    /**
     * Container and text for the reason a coupon cannot be used. The text field maps to the id
     * tv_reason, not to an id matching its own name.
     */
    public ConstraintLayout clUnUseReason;
    public AppCompatTextView tvUnUseReason;


    public OrderCouponListHolder(@NonNull View itemView) {
        super(itemView);

        linContent = itemView.findViewById(R.id.lin_coupon_content);
        tvCouponPrice = itemView.findViewById(R.id.tv_coupon_price);
        tvCouponUseInfo = itemView.findViewById(R.id.tv_coupon_use_info);
        tvCouponUseStore = itemView.findViewById(R.id.tv_coupon_use_store);
        ivCouponType = itemView.findViewById(R.id.iv_coupon_type);
        tvCouponUseTime = itemView.findViewById(R.id.tv_coupon_use_time);
        tvUseNow = itemView.findViewById(R.id.tv_use_now);
        tvCoinUseInfo = itemView.findViewById(R.id.tv_coin_use_info);
        tvMoneyIcon = itemView.findViewById(R.id.tv_money_icon);
        linUseRule = itemView.findViewById(R.id.lin_use_rule);
        linLeftInfo = itemView.findViewById(R.id.lin_left_info);
        cbCheck = itemView.findViewById(R.id.cb_check);
        tvCouponWay = itemView.findViewById(R.id.tv_coupon_way);
        clUnUseReason = itemView.findViewById(R.id.cl_un_use_reason);
        tvUnUseReason = itemView.findViewById(R.id.tv_reason);
    }
}
