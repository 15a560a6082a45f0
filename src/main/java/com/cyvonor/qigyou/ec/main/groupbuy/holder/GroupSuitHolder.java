/*
 * Caches the views of a package row once per holder, including a nested RecyclerView for tips, so
 * binding code only sets data.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class GroupSuitHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout clContent;
    public AppCompatImageView ivSuitImg;
    public AppCompatTextView tvSuitName;
    public RecyclerView rlvSuitTips;
    public AppCompatTextView tvSuitPrice;
    public AppCompatTextView tvSuitSaleNum;
    public AppCompatTextView tvStartGroup;

    public GroupSuitHolder(View view) {
        super(view);
        ivSuitImg = (AppCompatImageView) view.findViewById(R.id.iv_group_suit);
        tvSuitName = (AppCompatTextView) view.findViewById(R.id.tv_suit_name);
        // rlvSuitTips is itself a RecyclerView, so whoever binds this holder must give it a layout
        // manager and an adapter.
        rlvSuitTips = (RecyclerView) view.findViewById(R.id.rlv_package_tips);
        // Field and id names differ here: tvSuitPrice reads tv_suit_money, and ivSuitImg above
        // reads iv_group_suit.
        tvSuitPrice = (AppCompatTextView) view.findViewById(R.id.tv_suit_money);
        tvSuitSaleNum = (AppCompatTextView) view.findViewById(R.id.tv_group_suit_num);
        tvStartGroup = (AppCompatTextView) view.findViewById(R.id.tv_start_group);
        clContent = (ConstraintLayout) view.findViewById(R.id.cl_content);
    }
}
