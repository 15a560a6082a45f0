/*
 * Keeps references to the picture, title, info text and content row of one news list item. They
 * are found once by id when the holder is created, so each bind reuses them instead of searching
 * the view tree.
 */
package com.cyvonor.qigyou.ec.main.tribe.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class TribeNewsListHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView ivNewsPic;
    public AppCompatTextView tvNewsTitle;
    public AppCompatTextView tvNewsInfo;
    public LinearLayoutCompat linContent;

    public TribeNewsListHolder(View itemView) {
        super(itemView);
        ivNewsPic = (AppCompatImageView) itemView.findViewById(R.id.iv_news_pic);
        tvNewsTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_news_title);
        tvNewsInfo = (AppCompatTextView) itemView.findViewById(R.id.tv_news_info);
        // lin_content must be a LinearLayoutCompat in the layout, or this cast throws.
        linContent = (LinearLayoutCompat) itemView.findViewById(R.id.lin_content);
    }
}
