/*
 * Caches the views of a level row: a circular avatar with an image over it, a progress image, and
 * the tvLevel and tvNowLevelExp labels. Each is found once by id in the constructor, so the layout
 * has to provide those ids with matching types.
 */
package com.cyvonor.qigyou.ec.main.equity.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EquityMemProLevelHolder extends RecyclerView.ViewHolder {
    public CircleImageView civHead;
    public AppCompatImageView ivHeadTop;
    public AppCompatImageView ivProLevelProgress;
    public AppCompatTextView tvLevel;
    public AppCompatTextView tvNowLevelExp;

    public EquityMemProLevelHolder(View view) {
        super(view);
        ivProLevelProgress = (AppCompatImageView) view.findViewById(R.id.iv_level_progress);
        civHead = (CircleImageView) view.findViewById(R.id.civ_head);
        ivHeadTop = (AppCompatImageView) view.findViewById(R.id.iv_head_top);
        tvNowLevelExp = (AppCompatTextView) view.findViewById(R.id.tv_now_level_exp);
        tvLevel = (AppCompatTextView) view.findViewById(R.id.tv_level);
    }
}
