/*
 * Shows each string in the list as a row with gold text on a gold background, using the same text
 * layout and holder as the right-hand item list. Every row gets the same style, and setData only
 * stores the list without refreshing the view.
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

/*
 * 大级别左侧adapter
 */
public class EquityMemProLevelLeftAdapter extends RecyclerView.Adapter<EquityMemProLevelLeftHolder> {

    private Context mContext;
    private List<String> mData;

    public EquityMemProLevelLeftAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<String> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public EquityMemProLevelLeftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_equity_mem_pro_level_text, parent, false);
        return new EquityMemProLevelLeftHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EquityMemProLevelLeftHolder holder, int position) {
        holder.tvText.setText(mData.get(position));
        // Colours are set on every bind, so a recycled holder never keeps another adapter's style.
        holder.tvText.setTextColor(mContext.getResources().getColor(R.color.equity_level_gold_text_color));
        holder.tvText.setBackgroundColor(mContext.getResources().getColor(R.color.equity_level_gold_bg_color));
    }

    @Override
    public int getItemCount() {
        // Returns zero until a non-empty list has been set.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }else {
            return 0;
        }
    }
}
