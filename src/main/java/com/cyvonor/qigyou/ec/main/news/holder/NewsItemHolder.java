/*
 * Caches the title, view count, comment count, picture and container views of one news row, looked
 * up once by id in the constructor so an adapter can bind data through the public fields on each
 * scroll.
 */
package com.cyvonor.qigyou.ec.main.news.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class NewsItemHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView  tvSee,//浏览
            tvSay,//评论
            tvTitle;//标题
    public AppCompatImageView ivPic;//图标
    public LinearLayoutCompat linContent;

    /**
     * The casts require the row layout to define each id with a matching widget class, or building
     * the holder fails.
     */
    public NewsItemHolder(@NonNull View itemView) {
        super(itemView);

        tvTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_title);//标题
        tvSee = (AppCompatTextView)itemView.findViewById(R.id.tv_see);//浏览
        tvSay = (AppCompatTextView)itemView.findViewById(R.id.tv_say);//评论
        ivPic = (AppCompatImageView)itemView.findViewById(R.id.iv_pic);//图标
        linContent = (LinearLayoutCompat)itemView.findViewById(R.id.lin_content);

    }
}
