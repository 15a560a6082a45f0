/*
 * Wraps a row that shows a single text view, found once by id when the row is inflated.
 */
package com.cyvonor.qigyou.ec.main.equity.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class EquityMemProLevelLeftHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvText;

    public EquityMemProLevelLeftHolder(View view) {
        super(view);
        tvText = (AppCompatTextView) view.findViewById(R.id.tv_text);
    }
}
