/*
 * Looks up the views of one item layout once, when RecyclerView creates the holder, and keeps them
 * in public fields that an adapter writes during binding. Every lookup uses the passed item view
 * as its root, so each id must exist in that layout or the field stays null.
 */
package com.cyvonor.qigyou.ec.main.integral.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class GuessLikeHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivGoodsPic;
    public AppCompatTextView tvGoodsName;
    public AppCompatTextView tvPrice;
    public AppCompatTextView tvGoodsDesc;

    public LinearLayoutCompat linContent;

    public AppCompatTextView tvDisplay;
    public AppCompatTextView tvDisplayIntegral;
    public AppCompatImageView ivDisplay;

    public LinearLayoutCompat hasDisplay;

    public GuessLikeHolder(View itemView) {
        super(itemView);
        ivGoodsPic = itemView.findViewById(R.id.iv_goods_pic);
        tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
        tvPrice = itemView.findViewById(R.id.tv_price);
        tvGoodsDesc = itemView.findViewById(R.id.tv_goods_desc);

        linContent = itemView.findViewById(R.id.lin_content);

        tvDisplay = itemView.findViewById(R.id.tv_display);
        tvDisplayIntegral = itemView.findViewById(R.id.tv_display_integral);
        ivDisplay = itemView.findViewById(R.id.iv_display);

        // The field name differs from its id, lin_has_display, so search the layout by the id and
        // not by the field name.
        hasDisplay = itemView.findViewById(R.id.lin_has_display);
    }
}
