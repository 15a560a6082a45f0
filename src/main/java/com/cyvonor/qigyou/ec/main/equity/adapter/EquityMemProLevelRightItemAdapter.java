/*
 * Fills one nested list for a level entry in EquityMemProLevelRightAdapter, reusing the left
 * column's text layout and holder. When isNowLevel is true every line is gold; otherwise only the
 * first line, which holds the entry's key, is gold and the rest are black on white.
 */
package com.cyvonor.qigyou.ec.main.equity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.equity.holder.EquityMemProLevelLeftHolder;

import java.util.List;

public class EquityMemProLevelRightItemAdapter extends RecyclerView.Adapter<EquityMemProLevelLeftHolder> {

    private Context mContext;
    private List<String> mData;
    private boolean isNowLevel;

    public EquityMemProLevelRightItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the list and the highlight flag together; the caller sets this before the nested
     * list is laid out.
     */
    public void setData(List<String> data, boolean isNowLevel) {
        this.mData = data;
        this.isNowLevel = isNowLevel;
    }

    @NonNull
    @Override
    public EquityMemProLevelLeftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_equity_mem_pro_level_text, parent, false);
        return new EquityMemProLevelLeftHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EquityMemProLevelLeftHolder holder, int position) {
        // Both branches set text and background colours on every bind, so a recycled holder never
        // keeps a previous row's style.
        if (isNowLevel){
            holder.tvText.setTextColor(mContext.getResources().getColor(R.color.equity_level_gold_text_color));
            holder.tvText.setBackgroundColor(mContext.getResources().getColor(R.color.equity_level_gold_bg_color));
        }else {
            // Position 0 is the key that EquityMemProLevelRightAdapter puts first, so it stays
            // gold even when the entry is not highlighted.
            if (position == 0){
                holder.tvText.setTextColor(mContext.getResources().getColor(R.color.equity_level_gold_text_color));
                holder.tvText.setBackgroundColor(mContext.getResources().getColor(R.color.equity_level_gold_bg_color));
            }else {
                holder.tvText.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
                holder.tvText.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        }
        holder.tvText.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // Returns zero while no list has been set.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }else {
            return 0;
        }
    }
}
