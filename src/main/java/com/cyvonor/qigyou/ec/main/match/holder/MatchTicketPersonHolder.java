/*
 * View holder for a candidate in a voting list, caching the photo, name, number, description, vote
 * text and vote count views.
 */
package com.cyvonor.qigyou.ec.main.match.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MatchTicketPersonHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivPersonPic;//照片
    public AppCompatTextView tvPersonName;//名字
    public AppCompatTextView tvPersonNo;//编号
    public AppCompatTextView tvPersonDesc;//介绍
    public AppCompatTextView tvVote;//投票
    public AppCompatTextView tvPersonTicketNum;//投票数

    public MatchTicketPersonHolder(View itemView) {
        super(itemView);
        // A missing id leaves the field null here rather than failing, so the problem only shows
        // when binding code uses that field.
        ivPersonPic = (AppCompatImageView) itemView.findViewById(R.id.iv_person_pic);
        tvPersonName = (AppCompatTextView) itemView.findViewById(R.id.tv_person_name);
        // Field names and id names differ here: tvPersonNo reads tv_person_num and
        // tvPersonTicketNum reads tv_ticket_num.
        tvPersonNo = (AppCompatTextView) itemView.findViewById(R.id.tv_person_num);
        tvPersonDesc = (AppCompatTextView) itemView.findViewById(R.id.tv_person_desc);
        tvVote = (AppCompatTextView) itemView.findViewById(R.id.tv_vote);
        tvPersonTicketNum = (AppCompatTextView) itemView.findViewById(R.id.tv_ticket_num);
    }

}
