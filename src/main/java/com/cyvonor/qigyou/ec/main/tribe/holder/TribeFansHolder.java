/*
 * Caches the child views of one list row so an adapter can fill them on each bind without
 * searching the view tree again. The constructor looks each view up by id once, and the public
 * fields are then read and written directly by whoever binds the row.
 */
package com.cyvonor.qigyou.ec.main.tribe.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TribeFansHolder extends RecyclerView.ViewHolder {
    public CircleImageView ivHead;
    public AppCompatImageView ivHeadTop;
    public AppCompatTextView tvName;
    public AppCompatTextView tvFansNum;
    public AppCompatImageView ivAddFans;

    public TribeFansHolder(View itemView) {
        super(itemView);
        ivHead = (CircleImageView) itemView.findViewById(R.id.iv_head);
        ivHeadTop = (AppCompatImageView) itemView.findViewById(R.id.iv_head_top);
        tvName = (AppCompatTextView) itemView.findViewById(R.id.tv_name);
        tvFansNum = (AppCompatTextView) itemView.findViewById(R.id.tv_fans_num);
        // The field is named ivAddFans, but the id it reads is iv_add.
        ivAddFans = (AppCompatImageView) itemView.findViewById(R.id.iv_add);
    }
}
