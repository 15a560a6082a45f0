/*
 * View holder for a live video item. The constructor looks up the cover image, title, user avatar
 * and user name once, so binding code can set them through these public fields without searching
 * the layout again.
 */
package com.cyvonor.qigyou.ec.main.match.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchHomeLiveHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivLivePic;//视频图片
    public AppCompatTextView tvLiveTitle;//视频标题
    public CircleImageView ivLiveUserHead;//用户头像
    public AppCompatTextView tvLiveUserName;//用户名

    public MatchHomeLiveHolder(View itemView) {
        super(itemView);
        // Each cast assumes the layout's view type, so a mismatch throws ClassCastException here,
        // when the holder is created.
        ivLivePic = (AppCompatImageView) itemView.findViewById(R.id.iv_live_pic);
        tvLiveTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_live_title);
        ivLiveUserHead = (CircleImageView) itemView.findViewById(R.id.iv_live_user_head);
        tvLiveUserName = (AppCompatTextView) itemView.findViewById(R.id.tv_live_user_name);
    }

}
