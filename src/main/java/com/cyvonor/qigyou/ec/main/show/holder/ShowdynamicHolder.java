/*
 * Caches the views of one dynamic-feed tile: container, a single image with a play icon, text,
 * avatar with a second head image, nickname, praise count and a top marker, all found once at
 * creation.
 */
package com.cyvonor.qigyou.ec.main.show.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** 动态
 */

public class ShowdynamicHolder extends RecyclerView.ViewHolder{


    public LinearLayoutCompat Dynamiclin;
    public AppCompatImageView ShowImg;
    public AppCompatImageView OpenImg;
    public AppCompatTextView tvComment;
    public AppCompatImageView ivHeadTop;
    public AppCompatTextView tvNickName;
    public AppCompatTextView tvPraiseNum;
    public CircleImageView ivHead;
    public AppCompatImageView ivHeart;
    public AppCompatImageView ivShowTop;
    public ShowdynamicHolder(View itemView) {
        super(itemView);

        Dynamiclin = (LinearLayoutCompat) itemView.findViewById(R.id.lin_content);
        // Field names differ from their ids: ShowImg uses iv_one_img, OpenImg uses iv_play,
        // tvComment uses tv_show_content and tvPraiseNum uses tv_praise. ShowHolder and
        // ShowImgHolder use the same ids, so each must exist in this tile's layout.
        ShowImg = (AppCompatImageView) itemView.findViewById(R.id.iv_one_img);
        OpenImg = (AppCompatImageView) itemView.findViewById(R.id.iv_play);
        tvComment = (AppCompatTextView) itemView.findViewById(R.id.tv_show_content);
        ivHeadTop = (AppCompatImageView) itemView.findViewById(R.id.iv_head_top);
        tvNickName = (AppCompatTextView) itemView.findViewById(R.id.tv_nick_name);
        tvPraiseNum = (AppCompatTextView) itemView.findViewById(R.id.tv_praise);
        ivHead = (CircleImageView) itemView.findViewById(R.id.iv_head);
        ivShowTop = (AppCompatImageView) itemView.findViewById(R.id.iv_show_top);

    }
}
