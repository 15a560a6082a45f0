/*
 * Keeps references to one news card's type label, title, summary text, background image and
 * container, fetched by id once when the holder is created so the adapter fills the card through
 * these public fields.
 */
package com.cyvonor.qigyou.ec.main.news.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class NewsListHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvNewType,//新闻类型
            tvNewsTitle,//新闻标题
            tvNewsInfo;//新闻内容
    public AppCompatImageView ivNewsPic;//新闻背景

    public LinearLayoutCompat linContent;//容器


    /**
     * Each field is resolved independently from the inflated row, so the order of lookups has no
     * effect; a missing id leaves that field null.
     */
    public NewsListHolder(@NonNull View itemView) {
        super(itemView);
        ivNewsPic = (AppCompatImageView)itemView.findViewById(R.id.iv_news_pic);
        tvNewsTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_news_title);
        tvNewsInfo = (AppCompatTextView)itemView.findViewById(R.id.tv_news_info);
        linContent = (LinearLayoutCompat)itemView.findViewById(R.id.lin_content);
        tvNewType = (AppCompatTextView)itemView.findViewById(R.id.tv_news_type);
    }
}
