/*
 * Keeps the text view found under tv_hot_item for one row, so an adapter filling recycled rows
 * skips repeated findViewById calls.
 */
package com.cyvonor.qigyou.ec.main.integral.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class HotSearchHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvHotItem;
    public HotSearchHolder(View view) {
        super(view);
        tvHotItem = view.findViewById(R.id.tv_hot_item);
    }
}
