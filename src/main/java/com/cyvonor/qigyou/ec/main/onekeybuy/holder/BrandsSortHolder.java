/*
 * Caches three child views of one list row so the adapter can bind an item without searching the
 * view tree again. The lookups run once, when RecyclerView creates the holder, and the same holder
 * is then reused for other positions.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.holder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class BrandsSortHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView ivBg;
    public RelativeLayout rlBrand;
    public AppCompatTextView tvStores;
    public BrandsSortHolder(View itemView) {
        super(itemView);
        ivBg = itemView.findViewById(R.id.iv_bg);
        rlBrand = itemView.findViewById(R.id.rl_brand);
        tvStores = itemView.findViewById(R.id.tv_stores);
    }
}
