/*
 * Caches the picture, title and content layout of a news list row, each found once by id when the
 * holder is built, so a recycled holder is rebound without searching its view again; a missing id
 * leaves that field null.
 */
package com.cyvonor.qigyou.ec.main.index.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class NewListHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivNewsPic;
    public AppCompatTextView tvNewsTitle;
    public LinearLayoutCompat linContent;

    public NewListHolder(View itemView) {
        super(itemView);

        ivNewsPic = itemView.findViewById(R.id.iv_news_pic);
        tvNewsTitle = itemView.findViewById(R.id.tv_news_title);
        linContent = itemView.findViewById(R.id.lin_content);
    }
}
