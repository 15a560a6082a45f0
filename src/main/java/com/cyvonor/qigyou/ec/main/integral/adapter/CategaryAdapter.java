/*
 * Shows sub-category items as chips that the user toggles on and off. Each bind paints a chip red
 * with the theme text color when its item is selected, and gray otherwise. A click flips the
 * item's select flag in the shared list and repaints the chip at once without notifying the
 * adapter. It then reports the position to the listener, and the caller, which owns the list,
 * reads the flags back from it.
 */
package com.cyvonor.qigyou.ec.main.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.integral.IntegralClassifyDataEntity;
import com.cyvonor.qigyou.ec.main.integral.holder.CategaryHolder;

import java.util.List;

public class CategaryAdapter extends RecyclerView.Adapter<CategaryHolder> {
    private Context mContext;

    /**
     * Caller-supplied list whose items' select flags this adapter changes in place on each click.
     */
    private List<IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean> mData;

    private OnItemClickListener monItemClickListener = null;

    public CategaryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only swaps the reference; the caller must call a notify method afterwards for the chips to
     * redraw.
     */
    public void setData(List<IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean> data) {
        this.mData = data;
    }

    public void setonItemClickListener(OnItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @NonNull
    @Override
    public CategaryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategaryHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_search_categary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategaryHolder holder, final int position) {
        // Both branches set background and text color because a recycled holder may still carry
        // the other state.
        holder.tvCategary.setText(mData.get(position).getItemName());
        if (mData.get(position).isSelect()) {
            holder.tvCategary.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.categary_red_bg));
            holder.tvCategary.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            holder.tvCategary.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.categary_gray_bg));
            holder.tvCategary.setTextColor(mContext.getResources().getColor(R.color.clean_btn));
        }
        // The listener captures the bind-time position. Any change to the list's order or size
        // must therefore be followed by a notify call, or clicks will act on the wrong item.
        holder.tvCategary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mData.get(position).isSelect()) {
                    holder.tvCategary.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.categary_gray_bg));
                    holder.tvCategary.setTextColor(mContext.getResources().getColor(R.color.clean_btn));
                    mData.get(position).setSelect(false);
                } else {
                    holder.tvCategary.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.categary_red_bg));
                    holder.tvCategary.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                    mData.get(position).setSelect(true);
                }
                // Called after the flag is flipped, so the listener sees the new state. The
                // listener must be set before any chip is clicked.
                monItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield zero rows, so binding is never reached before
        // setData supplies items.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
