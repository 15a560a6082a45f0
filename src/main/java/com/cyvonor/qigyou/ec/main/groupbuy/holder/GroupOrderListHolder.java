/*
 * Caches the views of a group order row once per holder: the container, the picture, the name, the
 * participant text, the amount and two status texts.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class GroupOrderListHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout clContent;
    public AppCompatImageView ivPic;
    public AppCompatTextView tvGroupName;
    public AppCompatTextView tvHowPersonGroup;
    public AppCompatTextView tvGroupMoney;
    public AppCompatTextView tvGroupStatus;
    public AppCompatTextView tvGroupOrderStatus;
    public GroupOrderListHolder(View view) {
        super(view);
        clContent = (ConstraintLayout) view.findViewById(R.id.cl_content);
        ivPic = (AppCompatImageView) view.findViewById(R.id.iv_pic);
        tvGroupName = (AppCompatTextView) view.findViewById(R.id.tv_group_name);
        tvHowPersonGroup = (AppCompatTextView) view.findViewById(R.id.tv_how_person_group);
        tvGroupMoney = (AppCompatTextView) view.findViewById(R.id.tv_group_money);
        tvGroupStatus = (AppCompatTextView) view.findViewById(R.id.tv_group_status);
        // The two status fields map to distinct ids, tv_group_status and tv_group_order_status, so
        // a layout must define both ids or these fields stay null.
        tvGroupOrderStatus = (AppCompatTextView) view.findViewById(R.id.tv_group_order_status);
    }
}
