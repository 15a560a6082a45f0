/*
 * Shows a list of stores with a check mark on rows whose entity reports isSelected and a divider
 * under every row except the last. Row taps go to the registered OnClickListener with the row
 * position. The adapter never changes the selection itself, so the listener must update the
 * entities and refresh the list.
 */
package com.cyvonor.qigyou.ec.main.snapped.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.snapped.SnappedStoreEntity;
import com.cyvonor.qigyou.ec.main.snapped.holder.SnappedSelectStoreHolder;

import java.util.List;

public class SnappedSelectStoreAdapter extends RecyclerView.Adapter<SnappedSelectStoreHolder> {

    /**
     * Stays null until setonItemClickListener is called, and a row tap calls it unconditionally,
     * so register it before rows become tappable.
     */
    private OnClickListener monClickListener = null;

    private List<SnappedStoreEntity.FlashStore> mData;

    /**
     * Only replaces the reference; the caller must notify the adapter so rows are rebound.
     */
    public void setData(List<SnappedStoreEntity.FlashStore> mData) {
        this.mData = mData;
    }

    private Context mContext;


    public SnappedSelectStoreAdapter(Context context) {
        this.mContext = context;
    }

    public void setonItemClickListener(OnClickListener onClickListener) {
        this.monClickListener = onClickListener;
    }

    @Override
    public SnappedSelectStoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SnappedSelectStoreHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_select_store, parent, false));
    }

    @Override
    public void onBindViewHolder(final SnappedSelectStoreHolder holder, final int position) {

        // Both visibility states are set explicitly because recycled holders keep whatever the
        // previous row left.
        if (mData.get(position).isSelected()) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }

        // With three stores, only position 2 hides its divider line.
        if (position == (mData.size() - 1)) {
            holder.ivLine.setVisibility(View.GONE);
        } else {
            holder.ivLine.setVisibility(View.VISIBLE);
        }
        //门店名称
        holder.tvStoreName.setText(mData.get(position).getJc());

        // The listener is rebuilt on every bind so the captured position always matches the row
        // now shown in this holder.
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onSelect(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reports zero rows when no list has been set, so binding never reads a missing list.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    /**
     * Callback for a tap on a row's content area, giving the tapped view and its adapter position.
     */
    public interface OnClickListener {
        void onSelect(View view, int position);
    }
}
