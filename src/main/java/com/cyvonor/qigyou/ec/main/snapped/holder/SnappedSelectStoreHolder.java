/*
 * Holds the views of one store row in a RecyclerView list, found once by id when the holder is
 * built so an adapter can fill them on each bind without searching the item again.
 */
package com.cyvonor.qigyou.ec.main.snapped.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class SnappedSelectStoreHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvStoreName;
    public AppCompatImageView ivCheck;
    public AppCompatImageView ivLine;
    public LinearLayoutCompat linContent;

    public SnappedSelectStoreHolder(final View itemView) {
        super(itemView);
        // Each cast fixes the widget type the item layout must use under that id: another view
        // type throws ClassCastException here, and an absent id leaves the field null.
        tvStoreName = (AppCompatTextView) itemView.findViewById(R.id.tv_store_name);
        ivCheck = (AppCompatImageView) itemView.findViewById(R.id.iv_check);
        ivLine = (AppCompatImageView) itemView.findViewById(R.id.iv_line);
        linContent = (LinearLayoutCompat) itemView.findViewById(R.id.lin_content);
    }
}
