/*
 * Shows match category chips from the list given to the constructor. Each bind styles a chip red
 * with theme-colored text when its entity's isSelect() is true, and gray with black text
 * otherwise. A tap only reports the view and the bound position to the OnClickListener. Nothing in
 * this adapter changes isSelect, so a different highlight appears only after the entities change
 * and the rows are bound again.
 */
package com.cyvonor.qigyou.ec.main.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.match.FyMatchSelectEntity;
import com.cyvonor.qigyou.ec.main.match.holder.MatchSelectHolder;

import java.util.List;

/**
 * describe:比赛分类Adapter
 */
public class MatchSelectAdapter extends RecyclerView.Adapter<MatchSelectHolder> {
    private Context mContext;
    private List<FyMatchSelectEntity> mData;
    private OnClickListener monClickListener = null;

    public MatchSelectAdapter(Context context, List<FyMatchSelectEntity> data){
        this.mContext = context;
        this.mData = data;
    }

    public void setonClickListener(OnClickListener monClickListener){
        this.monClickListener = monClickListener;
    }

    @NonNull
    @Override
    public MatchSelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchSelectHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_match_select,
                parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchSelectHolder holder, final int position) {
        holder.tvSelect.setText(mData.get(position).getText());
        // Both branches set the text color and the background, so a recycled chip never keeps the
        // look of its previous row.
        if (mData.get(position).isSelect()) {
            holder.tvSelect.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvSelect.setBackgroundResource(R.drawable.match_select_red_bg);
        } else {
            holder.tvSelect.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tvSelect.setBackgroundResource(R.drawable.match_select_gray_bg);
        }

        // The listener is called without a null check, so setonClickListener must run before any
        // chip can be tapped. position is the value captured when this row was bound.
        holder.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monClickListener.onSelectClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    public interface OnClickListener{
        /**
         * postion is the adapter position, at bind time, of the tapped chip.
         */
        void onSelectClick(View view, int postion);
    }
}
