/*
 * Holds the views of one image cell: a small image, a large single image and a play icon. All are
 * found once at creation, and a layout missing any of these ids leaves that field null.
 */
package com.cyvonor.qigyou.ec.main.show.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class ShowImgHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivImg;
    public AppCompatImageView ivBigImg ;
    public AppCompatImageView ivPlay ;

    public ShowImgHolder(View itemView) {
        super(itemView);
        ivImg = (AppCompatImageView) itemView.findViewById(R.id.iv_img);
        ivBigImg = (AppCompatImageView) itemView.findViewById(R.id.iv_one_img);
        ivPlay = (AppCompatImageView) itemView.findViewById(R.id.iv_play) ;
    }
}
