/*
 * Holds the views of one row with a container, an image and name, point-count and remaining-count
 * texts, each found once by id so an adapter can fill them on bind.
 */
package com.cyvonor.qigyou.ec.main.coupon.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class CouponPointHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout clContent;
    public AppCompatImageView ivImage;
    public AppCompatTextView tvPointSuitName;
    public AppCompatTextView tvPointNum;
    public AppCompatTextView tvPointSuitLast;

    public CouponPointHolder(View itemView) {
        super(itemView);

        clContent = (ConstraintLayout) itemView.findViewById(R.id.cl_content);
        // Field names differ from the ids here: ivImage uses iv_img and tvPointSuitName uses
        // tv_name.
        ivImage = (AppCompatImageView) itemView.findViewById(R.id.iv_img);
        tvPointSuitName = (AppCompatTextView) itemView.findViewById(R.id.tv_name);
        tvPointNum = (AppCompatTextView) itemView.findViewById(R.id.tv_point_num);
        tvPointSuitLast = (AppCompatTextView) itemView.findViewById(R.id.tv_point_suit_last);
    }
}
