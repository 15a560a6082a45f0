/*
 * Resolves a row's views once per holder and exposes them as public, mutable fields for an adapter
 * to fill, split into goods details and row-level texts. Because the holder is recycled, values
 * set for one position remain on these views until the next bind writes them again.
 */
package com.cyvonor.qigyou.ec.main.integral.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class IntegralGoodsListHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivGoodsPic;
    public AppCompatTextView tvGoodsName;
    public AppCompatTextView tvGoodsStand;
    public AppCompatTextView tvGoodsNum;
    public AppCompatTextView tvGoodsIntegral;


    public LinearLayoutCompat linGoodsContent;

    /**
     * The last three lookups read row-level texts by their own ids, and each yields null if the
     * inflated layout lacks that id.
     */
    public AppCompatTextView tvOrderDate;
    public AppCompatTextView tvOrderStatus;
    public AppCompatTextView tvStoreName;

    public IntegralGoodsListHolder(View itemView) {
        super(itemView);
        ivGoodsPic = itemView.findViewById(R.id.iv_goods_pic);
        tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
        tvGoodsStand = itemView.findViewById(R.id.tv_goods_stand);
        tvGoodsNum = itemView.findViewById(R.id.tv_goods_num);
        tvGoodsIntegral = itemView.findViewById(R.id.tv_goods_integral);

        linGoodsContent = itemView.findViewById(R.id.lin_goods_content);

        tvOrderDate = itemView.findViewById(R.id.tv_order_date);
        tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
        tvStoreName = itemView.findViewById(R.id.tv_store_name);
    }
}
