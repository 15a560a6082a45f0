/*
 * View holder for a match category tile, caching the name, logo, background layout, clickable
 * layout and a more icon found in the tile layout.
 */
package com.cyvonor.qigyou.ec.main.match.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MatchTypeHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvMatchName;//比赛类型
    public AppCompatImageView ivMatchLogo;//图片
    public LinearLayoutCompat linMatchBg;//背景
    public LinearLayoutCompat linMatch;//点击跳转
    public AppCompatImageView ivMoreMatch;//更多

    public MatchTypeHolder(View itemView) {
        super(itemView);
        tvMatchName = (AppCompatTextView) itemView.findViewById(R.id.tv_match_name);
        ivMatchLogo = (AppCompatImageView) itemView.findViewById(R.id.iv_match_logo);
        // lin_match_bg and lin_match are two separate LinearLayoutCompat views, so the background
        // and the tap target can be changed independently.
        linMatchBg = (LinearLayoutCompat) itemView.findViewById(R.id.lin_match_bg);
        linMatch = (LinearLayoutCompat) itemView.findViewById(R.id.lin_match);
        ivMoreMatch = (AppCompatImageView) itemView.findViewById(R.id.iv_more_match);
    }

}
