/*
 * Binds seven views of one goods row to public fields in the constructor, so an adapter only sets
 * text and images when a recycled row is shown again.
 */
package com.cyvonor.qigyou.ec.main.integral.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class IntegralGoodsHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivGoodsPic;
    public AppCompatTextView tvGoodsName;
    public AppCompatTextView tvGoodsStand;
    public AppCompatTextView tvGoodsIntegral;
    public AppCompatTextView tvGoodsNum;

    public AppCompatTextView tvGoodsDiscountDisplay;
    public AppCompatTextView tvGoodsHistoryIntegral;

    public IntegralGoodsHolder(View view) {
        super(view);
        ivGoodsPic = view.findViewById(R.id.iv_goods_pic);
        tvGoodsName = view.findViewById(R.id.tv_goods_name);
        tvGoodsStand = view.findViewById(R.id.tv_goods_stand);
        tvGoodsIntegral = view.findViewById(R.id.tv_goods_integral);
        tvGoodsNum = view.findViewById(R.id.tv_goods_num);
        // The id here is tv_discount_display, not the tv_goods_ prefix the field suggests; when
        // renaming ids in the layout, update this lookup, since a failed lookup leaves the field
        // null.
        tvGoodsDiscountDisplay = view.findViewById(R.id.tv_discount_display);
        tvGoodsHistoryIntegral = view.findViewById(R.id.tv_history_integral);
    }
}
