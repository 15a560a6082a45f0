/*
 * Caches the child views of a store row once per holder, so binding code reuses these fields
 * instead of searching the layout on every bind.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class GroupBuyStoreListHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout clContent;
    public AppCompatImageView ivStoreLogo;
    public AppCompatTextView tvStoreAddress;
    public AppCompatTextView tvStoreName;
    public AppCompatTextView tvStoreKm;
    public GroupBuyStoreListHolder(View view) {
        super(view);
        // findViewById returns null when the inflated layout lacks an id, and the cast throws
        // ClassCastException if the view has a different type.
        clContent = (ConstraintLayout) view.findViewById(R.id.cl_content);
        ivStoreLogo = (AppCompatImageView) view.findViewById(R.id.iv_store_logo);
        tvStoreAddress = (AppCompatTextView) view.findViewById(R.id.tv_store_address);
        tvStoreName = (AppCompatTextView) view.findViewById(R.id.tv_store_name);
        tvStoreKm = (AppCompatTextView) view.findViewById(R.id.tv_store_km);
    }
}
