/*
 * View holder for a team info row with the team name text, a logo label, the logo image and the
 * layout around that image.
 */
package com.cyvonor.qigyou.ec.main.match.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MatchTeamInfoHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvInfo;//队名
    public AppCompatTextView tvImg;//logo名
    public AppCompatImageView ivImg;//图片
    public LinearLayoutCompat linImg;//图片

    public MatchTeamInfoHolder(View itemView) {
        super(itemView);
        tvInfo = (AppCompatTextView) itemView.findViewById(R.id.tv_info);
        tvImg = (AppCompatTextView) itemView.findViewById(R.id.tv_img);
        ivImg = (AppCompatImageView) itemView.findViewById(R.id.iv_img);
        // linImg is a LinearLayoutCompat and ivImg is the image view itself, though both carry the
        // same field comment.
        linImg = (LinearLayoutCompat) itemView.findViewById(R.id.lin_img);
    }

}
