/*
 * Stores an image, a text and a RelativeLayout container found in one row. findViewById infers
 * each field's type, so a layout view of another type under one of these ids throws
 * ClassCastException here.
 */
package com.cyvonor.qigyou.ec.main.integral.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class IntegralItemsHolder extends RecyclerView.ViewHolder {
    public ImageView ivItem;
    public TextView tvItem;
    public RelativeLayout rlContent;
    public IntegralItemsHolder(View view) {
        super(view);
        ivItem = view.findViewById(R.id.item_iv);
        tvItem = view.findViewById(R.id.item_tv);
        rlContent = view.findViewById(R.id.rl_content);
    }
}
