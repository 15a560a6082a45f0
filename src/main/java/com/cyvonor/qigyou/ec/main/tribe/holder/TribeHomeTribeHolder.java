/*
 * Keeps the three views of a tribe-type tile, looked up once by id when the holder is built so
 * that each later bind reuses them. The casts require the layout to declare a ConstraintLayout, an
 * AppCompatImageView and an AppCompatTextView under those ids.
 */
package com.cyvonor.qigyou.ec.main.tribe.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class TribeHomeTribeHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout clContent;
    public AppCompatImageView ivTribeType;
    public AppCompatTextView tvTribeType;

    public TribeHomeTribeHolder(View itemView) {
        super(itemView);
        clContent = (ConstraintLayout) itemView.findViewById(R.id.cl_content);
        ivTribeType = (AppCompatImageView) itemView.findViewById(R.id.iv_tribe_type);
        tvTribeType = (AppCompatTextView) itemView.findViewById(R.id.tv_tribe_type);
    }
}
