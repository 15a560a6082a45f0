/*
 * Shows hot search terms, one string per row from the list given to setData. Tapping a term passes
 * its position to the listener so the caller can read the term back from that same list.
 */
package com.cyvonor.qigyou.ec.main.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.integral.holder.HotSearchHolder;

import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchHolder> {
    private Context mContext;

    private List<String>  mData;

    private OnItemClickListener monItemClickListener = null;

    public HotSearchAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the caller's list as is; without a notify call afterwards the rows keep showing the
     * old data.
     */
    public void setData(List<String> data) {
        this.mData = data;
    }

    public void setonItemClickListener(OnItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @NonNull
    @Override
    public HotSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, since RecyclerView attaches the row
        // itself.
        return new HotSearchHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_hot_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HotSearchHolder holder, final int position) {
        holder.tvHotItem.setText(mData.get(position));
        holder.tvHotItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the bind-time position and must be registered before any term
                // is tapped.
                monItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list was set or the list is empty.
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
