/*
 * Holds the one text view of a row, found under tv_history_item once, so later binds reuse it
 * instead of searching the row again.
 */
package com.cyvonor.qigyou.ec.main.integral.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class HistorySearchHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvHistoryItem;

    public HistorySearchHolder(View view) {
        super(view);
        tvHistoryItem = view.findViewById(R.id.tv_history_item);
    }
}
