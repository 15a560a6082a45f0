/*
 * Caches the six views of one coupon row (an image, four texts and a constraint layout), resolved
 * once when the holder is built so that a recycled row can be rebound directly.
 */
package com.cyvonor.qigyou.ec.main.index.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class QdHomeGetCouponHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivQdCouponPic;
    public AppCompatTextView tvTips;
    public AppCompatTextView tvCouponName;
    public AppCompatTextView tvQdNum;
    public AppCompatTextView tvGetNow;
    /**
     * A ConstraintLayout, unlike the LinearLayoutCompat content fields of the other holders, so
     * cl_content must be declared with that class.
     */
    public ConstraintLayout clContent;

    public QdHomeGetCouponHolder(View itemView) {
        super(itemView);

        ivQdCouponPic = itemView.findViewById(R.id.iv_qd_coupon_pic);
        tvTips = itemView.findViewById(R.id.tv_tips);
        tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
        tvQdNum = itemView.findViewById(R.id.tv_qd_num);
        tvGetNow = itemView.findViewById(R.id.tv_get_now);
        clContent = itemView.findViewById(R.id.cl_content);
    }
}
