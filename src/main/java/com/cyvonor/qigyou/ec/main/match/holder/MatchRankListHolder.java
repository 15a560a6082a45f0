/*
 * View holder for one ranking row, caching the rank, nickname, number and vote count texts and a
 * round avatar from the CircleImageView library.
 */
package com.cyvonor.qigyou.ec.main.match.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchRankListHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvRankNum;//排名
    public AppCompatTextView tvRankName;//昵称
    public AppCompatTextView tvRankNo;//编号
    public AppCompatTextView tvRankVote;//票数
    public CircleImageView ivRankHead;//头像

    public MatchRankListHolder(View itemView) {
        super(itemView);
        tvRankNum = (AppCompatTextView) itemView.findViewById(R.id.tv_rank_num);
        tvRankName = (AppCompatTextView) itemView.findViewById(R.id.tv_rank_name);
        tvRankNo = (AppCompatTextView) itemView.findViewById(R.id.tv_rank_no);
        tvRankVote = (AppCompatTextView) itemView.findViewById(R.id.tv_rank_vote);
        // This cast needs the layout to use CircleImageView itself, and a plain ImageView at
        // iv_rank_head would throw ClassCastException.
        ivRankHead = (CircleImageView) itemView.findViewById(R.id.iv_rank_head);
    }

}
