/*
 * View holder for a sign-up info row that has a title and an image instead of a content text.
 */
package com.cyvonor.qigyou.ec.main.match.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MatchJoinInfoBottomImgHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvJoinInfoTitle;//报名信息标题
    public AppCompatImageView ivImg;//图片

    public MatchJoinInfoBottomImgHolder(View itemView) {
        super(itemView);
        tvJoinInfoTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_join_info_title);
        // iv_img is resolved inside this row only, so it does not collide with the same id in
        // other holders.
        ivImg = (AppCompatImageView) itemView.findViewById(R.id.iv_img);
    }

}
