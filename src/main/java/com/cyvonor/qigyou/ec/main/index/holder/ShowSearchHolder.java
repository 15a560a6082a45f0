/*
 * Collects the header, text and nested image list of one search result row, each found once by id
 * in the constructor, so that an adapter can fill a recycled row without new lookups.
 */
package com.cyvonor.qigyou.ec.main.index.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 买家秀
 */
public class ShowSearchHolder extends RecyclerView.ViewHolder {

    public LinearLayoutCompat linContent;

    public CircleImageView ivHead;

    public AppCompatTextView tvNickName;

    public AppCompatTextView tvTips;

    public AppCompatTextView tvShowContent;

    /**
     * This nested list gets no adapter or layout manager in this class, so it shows nothing until
     * the binding code supplies both.
     */
    public RecyclerView rlvShowImgs;

    public ShowSearchHolder(View itemView) {
        super(itemView);

        linContent = itemView.findViewById(R.id.lin_content);
        ivHead = itemView.findViewById(R.id.iv_head);
        tvNickName = itemView.findViewById(R.id.tv_nick_name);
        tvTips = itemView.findViewById(R.id.tv_tips);
        tvShowContent = itemView.findViewById(R.id.tv_show_content);
        rlvShowImgs = itemView.findViewById(R.id.rlv_show_imgs);
    }
}
