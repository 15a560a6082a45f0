/*
 * Caches the single text view of a list row, so an adapter can set its text on each bind without
 * searching the row again.
 */
package com.cyvonor.qigyou.ec.main.integral.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class CategaryHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvCategary;
    public CategaryHolder(View view) {
        super(view);
        tvCategary = view.findViewById(R.id.tv_categary);
    }
}
