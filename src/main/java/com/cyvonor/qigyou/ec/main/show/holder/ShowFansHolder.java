/*
 * Caches the views of one user row in a fans list: avatar, the iv_head_top image, name, two
 * counters and an add button. Binding can then set them without searching the layout.
 */
package com.cyvonor.qigyou.ec.main.show.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShowFansHolder extends RecyclerView.ViewHolder {

    public CircleImageView ivHead ;
    public AppCompatImageView ivHeadTop;
    public AppCompatTextView tvName;
    public AppCompatTextView tvDynamicNum;
    public AppCompatTextView tvFansNum;
    public AppCompatImageView ivAddFans ;


    public ShowFansHolder(View itemView) {
        super(itemView);
        ivHead = (CircleImageView) itemView.findViewById(R.id.iv_head);
        ivHeadTop = (AppCompatImageView) itemView.findViewById(R.id.iv_head_top);
        tvName = (AppCompatTextView) itemView.findViewById(R.id.tv_name);
        tvDynamicNum = (AppCompatTextView) itemView.findViewById(R.id.tv_dynamic_num);
        tvFansNum = (AppCompatTextView) itemView.findViewById(R.id.tv_fans_num);
        // The add button is found by the generic id iv_add, not a fans-specific one.
        ivAddFans =(AppCompatImageView) itemView.findViewById(R.id.iv_add);
    }
}
