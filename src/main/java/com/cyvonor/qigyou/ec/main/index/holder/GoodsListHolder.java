/*
 * Caches the twelve widgets of one goods list row, found by id once when the holder is built, so
 * that each later bind of a recycled holder reuses these references instead of searching the view
 * tree again. The fields are public and are assigned only in the constructor. An id that is
 * missing from the inflated layout leaves its field null.
 */
package com.cyvonor.qigyou.ec.main.index.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

/**
 * 商品列表holder
 */
public class GoodsListHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView ivGoodsPic;
    public AppCompatTextView tvGoodsName;
    public AppCompatTextView tvPrice;

    public AppCompatTextView tvGoodsDesc;

    public LinearLayoutCompat linContent;

    public AppCompatTextView tvDisplay;

    public AppCompatTextView tvDisplayIntegral;
    public AppCompatImageView ivDisplay;
    /**
     * Bound to the id lin_has_display rather than a name matching the field, so search for that id
     * when changing the layout.
     */
    public LinearLayoutCompat hasDisplay;

    public AppCompatTextView tvExchangeNum;

    public ConstraintLayout clTags;

    public AppCompatTextView tvTags;


    /**
     * Each lookup's type is inferred from the field it is assigned to, so a view of another class
     * under the same id throws ClassCastException here.
     */
    public GoodsListHolder(View itemView) {
        super(itemView);

        ivGoodsPic = itemView.findViewById(R.id.iv_goods_pic);
        tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
        tvPrice = itemView.findViewById(R.id.tv_price);
        tvGoodsDesc = itemView.findViewById(R.id.tv_goods_desc);
        linContent = itemView.findViewById(R.id.lin_content);
        tvDisplay = itemView.findViewById(R.id.tv_display);
        tvDisplayIntegral = itemView.findViewById(R.id.tv_display_integral);
        ivDisplay = itemView.findViewById(R.id.iv_display);
        hasDisplay = itemView.findViewById(R.id.lin_has_display);
        tvExchangeNum = itemView.findViewById(R.id.tv_exchange_num);

        // The tag container and its text are looked up separately; neither lookup depends on the
        // other.
        clTags = itemView.findViewById(R.id.cl_tags);
        tvTags = itemView.findViewById(R.id.tv_tags);
    }
}
