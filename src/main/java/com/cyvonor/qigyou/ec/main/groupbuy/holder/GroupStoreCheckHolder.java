/*
 * Caches the views of a selectable store row once per holder, which is the store-list row plus an
 * extra tips text.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class GroupStoreCheckHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout clContent;
    public AppCompatImageView ivStoreLogo;
    public AppCompatTextView tvStoreAddress;
    public AppCompatTextView tvStoreName;
    public AppCompatTextView tvStoreKm;
    public AppCompatTextView tvStoreCheckTips;
    public GroupStoreCheckHolder(View view) {
        super(view);
        clContent = (ConstraintLayout) view.findViewById(R.id.cl_content);
        ivStoreLogo = (AppCompatImageView) view.findViewById(R.id.iv_store_logo);
        tvStoreAddress = (AppCompatTextView) view.findViewById(R.id.tv_store_address);
        tvStoreName = (AppCompatTextView) view.findViewById(R.id.tv_store_name);
        tvStoreKm = (AppCompatTextView) view.findViewById(R.id.tv_store_km);
        // The field name differs from its id: tvStoreCheckTips is bound to tv_this_store_tips, so
        // layouts must use that id.
        tvStoreCheckTips = (AppCompatTextView) view.findViewById(R.id.tv_this_store_tips);
    }
}
