/*
 * Holds the views of one coupon list row. It covers two groups: the main content with price,
 * amount, store name and a use-now button, and a separate store-coupon block with name and date.
 * All are looked up once by id in the constructor.
 */
package com.cyvonor.qigyou.ec.main.mime.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MimeCouponListHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout clContent;
    public LinearLayout linCoupon;
    public AppCompatTextView tvCouponPrice = null;
    public AppCompatTextView tvMoneyNumber = null;
    public AppCompatTextView tvStoreName = null;
    public LinearLayoutCompat linUseNow = null;

    /**
     * The store-coupon block's views are bound here. The adapter decides which block to show.
     */
    public ConstraintLayout clStoreCoupon;
    public AppCompatTextView tvCouponName;
    public AppCompatTextView tvCouponUseDate;

    public MimeCouponListHolder(View view) {
        super(view);

        clContent = view.findViewById(R.id.cl_content);

        linCoupon = view.findViewById(R.id.lin_coupon);

        tvCouponPrice = view.findViewById(R.id.tv_coupon_price);
        tvMoneyNumber = view.findViewById(R.id.tv_money_number);
        tvStoreName = view.findViewById(R.id.tv_store_name);
        // The field is named linUseNow but is bound to lin_now_use.
        linUseNow = view.findViewById(R.id.lin_now_use);

        clStoreCoupon = view.findViewById(R.id.cl_store_coupon);
        tvCouponName = view.findViewById(R.id.tv_coupon_name);
        tvCouponUseDate = view.findViewById(R.id.tv_use_date);
    }
}
