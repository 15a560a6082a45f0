package com.cyvonor.qigyou.ec.main.match.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchShowHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivShowPic;
    public AppCompatTextView tvDesc;
    public CircleImageView civHead;
    public AppCompatTextView tvUserName;
    public AppCompatTextView tvPraise;
    public LinearLayoutCompat linContent;

    public MatchShowHolder(@NonNull View itemView) {
        super(itemView);
        ivShowPic = (AppCompatImageView)itemView.findViewById(R.id.iv_show_pic);
        tvDesc = (AppCompatTextView)itemView.findViewById(R.id.tv_show_desc);
        civHead = (CircleImageView)itemView.findViewById(R.id.civ_head);
        tvUserName = (AppCompatTextView)itemView.findViewById(R.id.tv_show_user_name);
        tvPraise = (AppCompatTextView)itemView.findViewById(R.id.tv_praise);
        linContent = (LinearLayoutCompat)itemView.findViewById(R.id.lin_content);
    }
}
