/*
 * Keeps references to the nine widgets of a goods row, resolved once in the constructor so that
 * recycled holders are rebound without repeated lookups. Each field is public and assigned only
 * here; an id absent from the inflated layout leaves its field null.
 */
package com.cyvonor.qigyou.ec.main.index.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class IndexGoodsHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivGoodsPic;
    public AppCompatTextView tvGoodsName;
    public AppCompatTextView tvGoodsPoint;
    public AppCompatTextView tvGoodsHistoryPoint;
    public AppCompatTextView tvGoodsGetNum;
    public AppCompatTextView tvGoodsGetNow;
    public LinearLayoutCompat linContent;

    public AppCompatTextView tvGoodsDisplay;

    public LinearLayoutCompat linGoodsDisplay;

    public IndexGoodsHolder(View itemView) {
        super(itemView);
        ivGoodsPic = itemView.findViewById(R.id.iv_goods_pic);
        tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
        tvGoodsPoint = itemView.findViewById(R.id.tv_goods_point);
        tvGoodsHistoryPoint = itemView.findViewById(R.id.tv_goods_history_point);
        // The field name includes Get, but the id is tv_goods_num, so renaming one does not rename
        // the other.
        tvGoodsGetNum = itemView.findViewById(R.id.tv_goods_num);
        tvGoodsGetNow = itemView.findViewById(R.id.tv_get_now);
        linContent = itemView.findViewById(R.id.lin_content);
        tvGoodsDisplay = itemView.findViewById(R.id.tv_goods_display);
        // Unlike tvGoodsDisplay, this layout field maps to the shorter id lin_display.
        linGoodsDisplay = itemView.findViewById(R.id.lin_display);
    }
}
