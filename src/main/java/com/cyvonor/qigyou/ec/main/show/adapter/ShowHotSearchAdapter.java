/*
 * Shows a list of search strings as tappable rows in the search-history layout. A tap reports only
 * the row position to onStartSearch, so the caller looks the string up in its own list.
 */
package com.cyvonor.qigyou.ec.main.show.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.show.holder.ShowHistoryHolder;

import java.util.List;

public class ShowHotSearchAdapter extends RecyclerView.Adapter<ShowHistoryHolder> {

    /**
     * Held by reference to the caller's list, so the caller must notify the adapter after changing
     * it.
     */
    private List<String> mData;
    private Context mContext;

    /**
     * Null until setonItemClickListener; the row click calls it without a null check.
     */
    private OnClickListener monClickListener = null;
    public interface OnClickListener {
        void onStartSearch(View view, int position);
    }

    public ShowHotSearchAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<String> mData) {
        this.mData = mData;
    }

    public void setonItemClickListener(OnClickListener listener) {
        this.monClickListener=listener;
    }

    @Override
    public ShowHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShowHistoryHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_show_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShowHistoryHolder holder, final int position) {
        holder.tvShowSearchHistory.setText(mData.get(position));
        holder.tvShowSearchHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time and stays fixed until the row is rebound.
                monClickListener.onStartSearch(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list both yield zero rows.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }
}
