/*
 * Binds a list of notice records to RecyclerView rows inflated from adapter_notice, filling in the
 * text, time, category label and icon for each row. The caller supplies the list through setData
 * and a tap callback through setonItemClickListener; taps on a row's content area are passed on
 * with the row position.
 */
package com.cyvonor.qigyou.ec.main.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.index.HomeDataEntity;
import com.cyvonor.qigyou.ec.main.index.holder.IndexNoticeHolder;

import java.util.List;

public class IndexNoticeAdapter extends RecyclerView.Adapter<IndexNoticeHolder> {
    /**
     * Must be set before any row is tapped, because each row click calls it directly.
     */
    private OnItemClickListener monItemClickListener = null;
    private Context mContext;
    private List<HomeDataEntity.ServiceInfo> mData;

    public IndexNoticeAdapter(Context context) {
        mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setonItemClickListener(OnItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    /**
     * Keeps the given list reference; rows only rebind after the caller notifies the adapter of a
     * change.
     */
    public void setData(List<HomeDataEntity.ServiceInfo> data) {
        mData = data;
    }

    @NonNull
    @Override
    public IndexNoticeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IndexNoticeHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IndexNoticeHolder holder, final int position) {
        holder.tvDesc.setText(mData.get(position).getTitle());
        holder.tvTime.setText(mData.get(position).getStartTime());
        // The type must be non-null. SYSTEM and PROMOTION each pick a label and an icon; any other
        // type sets neither, so a recycled row keeps the label and icon it last showed.
        if (mData.get(position).getType().equals("SYSTEM")) {
            holder.tvTitle.setText(mContext.getString(R.string.notice_system));
            Glide.with(mContext).load(R.mipmap.icon_system).into(holder.ivPic);
        } else if (mData.get(position).getType().equals("PROMOTION")) {
            Glide.with(mContext).load(R.mipmap.icon_coupon).into(holder.ivPic);
            holder.tvTitle.setText(mContext.getString(R.string.notice_coupon));
        }

        // The unread marker is hidden for every row, whatever the data says.
        holder.ivUnRead.setVisibility(View.GONE);
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }
}
