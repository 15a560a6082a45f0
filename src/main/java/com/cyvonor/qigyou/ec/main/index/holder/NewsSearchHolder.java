/*
 * Holds the eight views of one news search result row, found by id once in the constructor so that
 * each rebind reuses them. The fields are public and are set only here; any id missing from the
 * layout leaves its field null.
 */
package com.cyvonor.qigyou.ec.main.index.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewsSearchHolder extends RecyclerView.ViewHolder {

    /**
     * Typed as the CircleImageView from the hdodenhof library, so the layout must declare that
     * class at iv_head or this assignment throws.
     */
    public CircleImageView ivHead;
    public AppCompatTextView tvTime;
    public AppCompatTextView tvType;
    public AppCompatTextView tvTitle;
    public AppCompatTextView tvSee;
    public AppCompatTextView tvSay;
    public AppCompatImageView ivPic;
    public LinearLayoutCompat linContent;

    public NewsSearchHolder(View itemView) {
        super(itemView);

        ivHead = itemView.findViewById(R.id.iv_head);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvType = itemView.findViewById(R.id.tv_type);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvSee = itemView.findViewById(R.id.tv_see);
        tvSay = itemView.findViewById(R.id.tv_say);
        ivPic = itemView.findViewById(R.id.iv_pic);
        linContent = itemView.findViewById(R.id.lin_content);

    }
}
