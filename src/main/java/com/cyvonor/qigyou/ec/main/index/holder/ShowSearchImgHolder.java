/*
 * Holds two image views of one image cell, ivImg at iv_img and ivBigImg at iv_one_img; this class
 * sets the visibility of neither.
 */
package com.cyvonor.qigyou.ec.main.index.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

/**
 * 首页买家秀的多张图展示
 */
public class ShowSearchImgHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivImg;

    public AppCompatImageView ivBigImg;


    public ShowSearchImgHolder(View itemView) {
        super(itemView);

        ivImg = itemView.findViewById(R.id.iv_img);
        ivBigImg = itemView.findViewById(R.id.iv_one_img);
    }
}
