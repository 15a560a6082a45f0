/*
 * Gathers nine views of a goods row, including a BarPercentView, into public fields filled once in
 * the constructor; an adapter then writes to these fields on each bind instead of searching the
 * item view.
 */
package com.cyvonor.qigyou.ec.main.integral.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.widget.BarPercentView;

public class IntegralSalesKillGoodsHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvGoodsName;
    public AppCompatTextView tvGoodsDesc;
    public BarPercentView bpGoodsLast;
    public AppCompatTextView tvGoodsLast;
    public AppCompatTextView tvGoodsPoint;
    public AppCompatTextView tvBuyNow;
    public AppCompatImageView ivImg;
    public AppCompatImageView ivHasNoSuit;
    public LinearLayoutCompat linContent;

    public IntegralSalesKillGoodsHolder(View itemView) {
        super(itemView);
        tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
        tvGoodsDesc = itemView.findViewById(R.id.tv_goods_desc);
        // bp_goods_last must be a BarPercentView in the layout, since the assignment casts the
        // found view to that type.
        bpGoodsLast = itemView.findViewById(R.id.bp_goods_last);
        tvGoodsLast = itemView.findViewById(R.id.tv_goods_last);
        tvGoodsPoint = itemView.findViewById(R.id.tv_goods_point);
        tvBuyNow = itemView.findViewById(R.id.tv_buy_now);
        // The field ivImg is read from iv_goods_pic, so searching by the field name will not find
        // the layout id.
        ivImg = itemView.findViewById(R.id.iv_goods_pic);
        ivHasNoSuit = itemView.findViewById(R.id.iv_has_no_suit);
        linContent = itemView.findViewById(R.id.lin_content);
    }
}
