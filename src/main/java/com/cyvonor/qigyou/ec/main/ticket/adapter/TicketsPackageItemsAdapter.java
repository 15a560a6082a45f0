/*
 * Shows the projects included in a ticket package as adapter_ticket_include_item rows, each with a
 * name and a price. The list comes from setData, and a tap on a row's project area is reported
 * through OnItemClickListener with the row position.
 */
package com.cyvonor.qigyou.ec.main.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.ticket.TicketsProjectEntity;
import com.cyvonor.qigyou.ec.main.ticket.holder.TicketsPackageItemsHolder;

import java.util.List;

public class TicketsPackageItemsAdapter extends RecyclerView.Adapter<TicketsPackageItemsHolder> {
    private Context mContext;
    private List<TicketsProjectEntity> mData;
    /**
     * Starts null and is called without a check when a row is tapped, so it should be set before
     * the list can be used.
     */
    private OnItemClickListener monItemClickListener = null;

    public TicketsPackageItemsAdapter(Context context) {
        this.mContext = context;
    }

    public void setonItemClickListener(OnItemClickListener listener){
        this.monItemClickListener = listener;
    }
    /**
     * Stores the caller's list by reference. Rows change only after the caller notifies the
     * adapter.
     */
    public void setData(List<TicketsProjectEntity> data) {
        this.mData = data;
    }

    @Override
    public TicketsPackageItemsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TicketsPackageItemsHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_ticket_include_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TicketsPackageItemsHolder holder,final int position) {
        TicketsProjectEntity item = mData.get(position);

        // The price follows a yuan sign, so a project price of 30 shows as ￥30.
        holder.tvTicketMoney.setText("￥" + item.getProjectPrice());
        holder.tvTicketItemName.setText(item.getProjectName());
        holder.linProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list or an empty list gives 0 rows.
        if (mData == null || mData.size() <= 0) {
            return 0;
        } else {
            return mData.size();
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

    }
}
