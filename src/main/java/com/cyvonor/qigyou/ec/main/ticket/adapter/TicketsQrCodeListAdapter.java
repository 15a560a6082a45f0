/*
 * Lists each project of a ticket with its total and remaining use counts, filling
 * adapter_ticket_qr_code rows from the ProjectInfo list given to setData. The rows only display
 * data and have no click handling.
 */
package com.cyvonor.qigyou.ec.main.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.ticket.ProjectInfo;
import com.cyvonor.qigyou.ec.main.ticket.holder.TicketsQrCodeListHolder;

import java.util.List;

public class TicketsQrCodeListAdapter extends RecyclerView.Adapter<TicketsQrCodeListHolder> {
    private Context mContext;
    private List<ProjectInfo> mData;

    public TicketsQrCodeListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ProjectInfo> data) {
        this.mData = data;
    }

    @Override
    public TicketsQrCodeListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TicketsQrCodeListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_ticket_qr_code, parent, false));
    }

    @Override
    public void onBindViewHolder(TicketsQrCodeListHolder holder, final int position) {
        holder.tvProjectName.setText(mData.get(position).getProjectName());
        // The total is not stored; it is derived as remaining plus used. For example, 3 remaining
        // and 2 used gives 5, which is turned into text and put into the ticket_item_all_num
        // format.
        holder.tvProjectAllTimes.setText(String.format(mContext.getString(R.string.ticket_item_all_num), String.valueOf(mData.get(position).getRemainingTimes() + mData.get(position).getUsedTimes())));
        // Only the remaining count goes into the ticket_item_un_use format.
        holder.tvProjectUnUse.setText(String.format(mContext.getString(R.string.ticket_item_un_use), String.valueOf(mData.get(position).getRemainingTimes())));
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
}
