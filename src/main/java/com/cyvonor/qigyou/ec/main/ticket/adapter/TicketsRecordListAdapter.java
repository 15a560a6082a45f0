/*
 * Shows a summary of ticket records as display-only adapter_ticket_record_list rows, each with a
 * project name and a count taken from the Data list given to setData.
 */
package com.cyvonor.qigyou.ec.main.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.ticket.TicketsRecordListEntity;
import com.cyvonor.qigyou.ec.main.ticket.holder.TicketsRecordListHolder;

import java.util.List;

public class TicketsRecordListAdapter extends RecyclerView.Adapter<TicketsRecordListHolder> {
    private Context mContext;
    private List<TicketsRecordListEntity.Data> mData;

    public TicketsRecordListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<TicketsRecordListEntity.Data> data) {
        this.mData = data;
    }


    @Override
    public TicketsRecordListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TicketsRecordListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_ticket_record_list, parent, false));
    }

    @Override
    public void onBindViewHolder(TicketsRecordListHolder holder, final int position) {
        holder.tvProjectName.setText(mData.get(position).getProjectName());
        // Concatenating with the empty string turns the count into a String, so setText receives
        // text rather than a number.
        holder.tvTicketRecordNum.setText(""+mData.get(position).getCount());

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
