/*
 * Lists past search terms as tappable rows, each showing one string from the caller's list. A tap
 * reports the row's position to the listener, leaving the caller to look the term up in its own
 * list.
 */
package com.cyvonor.qigyou.ec.main.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.integral.holder.HistorySearchHolder;

import java.util.List;

public class HistorySearchAdapter extends RecyclerView.Adapter<HistorySearchHolder> {
    private Context mContext;

    private List<String> mData;

    private OnItemClickListener monItemClickListener = null;

    public HistorySearchAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only replaces the reference; the caller must notify the adapter for the rows to change.
     */
    public void setData(List<String> data) {
        this.mData = data;
    }

    public void setonItemClickListener(OnItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @NonNull
    @Override
    public HistorySearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistorySearchHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistorySearchHolder holder, final int position) {
        holder.tvHistoryItem.setText(mData.get(position));
        holder.tvHistoryItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, so the list must not change
                // without a notify call. The listener must be set before a tap.
                monItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null or empty list.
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
