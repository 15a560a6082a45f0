/*
 * Lists projects as selectable adapter_select_project rows and shows a check mark on each entry
 * whose isSelected flag is true. A tap on a row is passed to OnItemClickListener with the
 * position. The adapter does not change any selection flag itself, so the listener has to update
 * the entries and notify the adapter for the check marks to change.
 */
package com.cyvonor.qigyou.ec.main.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.ticket.TicketsScanProjectListEntity;
import com.cyvonor.qigyou.ec.main.ticket.holder.TicketsScanProjectListHolder;

import java.util.List;

public class TicketsScanProjectListAdapter extends RecyclerView.Adapter<TicketsScanProjectListHolder> {
    private Context mContext;
    private List<TicketsScanProjectListEntity.Data> mData;
    /**
     * Starts null and is called without a check on each tap, so it should be set before rows can
     * be tapped.
     */
    private OnItemClickListener monItemClickListener = null;

    public TicketsScanProjectListAdapter(Context context) {
        this.mContext = context;
    }
    public void setonItemClickListener(OnItemClickListener listener){
        this.monItemClickListener = listener;
    }
    public void setData(List<TicketsScanProjectListEntity.Data> data) {
        this.mData = data;
    }


    @Override
    public TicketsScanProjectListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TicketsScanProjectListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_select_project, parent, false));
    }

    @Override
    public void onBindViewHolder(TicketsScanProjectListHolder holder, final int position) {
        // Both branches set the visibility, so a recycled row does not keep the check mark from
        // the entry it showed before.
        if(mData.get(position).isSelected()){
            holder.ivCheck.setVisibility(View.VISIBLE);

        }else {
            holder.ivCheck.setVisibility(View.GONE);

        }
        holder.tvProjectName.setText(mData.get(position).getProjectName());

        // The whole content area is the tap target and reports the position captured at bind time.
        holder.linContent.setOnClickListener(new View.OnClickListener() {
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
