/*
 * Lists product modules in a RecyclerView. Each row loads the module image with Glide into the
 * holder's image view and shows the module name. A tap on the row's content layout is reported to
 * the registered listener with the row position. The list comes from setData.
 */
package com.cyvonor.qigyou.ec.main.equity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProSuitEntity;
import com.cyvonor.qigyou.ec.main.equity.holder.EquityMemProInfoHolder;

import java.util.List;

public class EquityMemOpenProInfoAdapter extends RecyclerView.Adapter<EquityMemProInfoHolder> {

    private Context mContext;
    private List<EquityMemProSuitEntity.ProModuels> mData;
    private OnItemClickLitener mOnItemClickLitener;

    public EquityMemOpenProInfoAdapter(Context context) {
        this.mContext = context;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    /**
     * Only replaces the list reference; the caller must notify the adapter for the rows to change.
     */
    public void setData(List<EquityMemProSuitEntity.ProModuels> data) {
        this.mData = data;
    }

    @Override
    public EquityMemProInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EquityMemProInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_equity_mem_pro_info, parent, false));
    }

    @Override
    public void onBindViewHolder(EquityMemProInfoHolder holder, int position) {
        Glide.with(mContext).load(mData.get(position).getModuelImg()).into(holder.ivProInfoImg);
        holder.tvProInfoText.setText(mData.get(position).getModuelName());
        // The listener must be set before any row is tapped. The position passed is the one
        // captured when the row was bound.
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mData == null)
            return 0;
        if (mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }
}
