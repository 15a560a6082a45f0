/*
 * View holder for an image field in a sign-up form, holding a required marker, a label, a
 * pick-image text and the image preview.
 */
package com.cyvonor.qigyou.ec.main.match.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MatchJoinImageHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvMust;//是否必选
    public AppCompatTextView tvImg;//选择名
    public AppCompatTextView tvSelectImg;//选择图片
    public AppCompatImageView ivImg;//图片

    public MatchJoinImageHolder(View itemView) {
        super(itemView);
        tvMust = (AppCompatTextView) itemView.findViewById(R.id.tv_must);
        // The label field is read from tv_image, not tv_img, in this row's layout.
        tvImg = (AppCompatTextView) itemView.findViewById(R.id.tv_image);
        tvSelectImg = (AppCompatTextView) itemView.findViewById(R.id.tv_select_img);
        ivImg = (AppCompatImageView) itemView.findViewById(R.id.iv_img);
    }

}
