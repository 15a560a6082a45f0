/*
 * Holds the one image view of a banner row, found once when the holder is created; the field
 * ivNewPic maps to the id iv_news_pic.
 */
package com.cyvonor.qigyou.ec.main.index.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class HomeAdBannerHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivNewPic;
    public HomeAdBannerHolder(View itemView) {
        super(itemView);
        ivNewPic = itemView.findViewById(R.id.iv_news_pic);
    }

}
