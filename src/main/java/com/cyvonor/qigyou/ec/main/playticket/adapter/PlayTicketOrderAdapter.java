/*
 * Lists exchange orders, where each row shows the creation time, package name, tickets spent and
 * coins gained. These values come straight from the PlayTicketOrderEntity.BodyBean items handed
 * over by setData. The adapter inflates one row layout and binds it through PlayTicketOrderHolder.
 */
package com.cyvonor.qigyou.ec.main.playticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.playticket.entity.PlayTicketOrderEntity;
import com.cyvonor.qigyou.ec.main.playticket.holder.PlayTicketOrderHolder;

import java.util.List;

public class PlayTicketOrderAdapter extends RecyclerView.Adapter<PlayTicketOrderHolder> {

    private Context mContext;
    private List<PlayTicketOrderEntity.BodyBean> mData;
    public PlayTicketOrderAdapter(Context mContext){
        this.mContext = mContext;
    }

    /**
     * Keeps the reference only, and the caller must refresh the list afterwards.
     */
    public void setData(List<PlayTicketOrderEntity.BodyBean> mData){
        this.mData = mData;
    }

    @NonNull
    @Override
    public PlayTicketOrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_play_ticket_record_order,parent,false);
        return new PlayTicketOrderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayTicketOrderHolder holder, int position) {
        holder.tvDate.setText(mData.get(position).getCreatedTime());
        holder.tvPackageName.setText(mData.get(position).getPackageName());
        // Signs are added by string concatenation, so a consumed ticket value of 30 and an
        // exchanged coin value of 5 show as "-30" and "+5".
        holder.tvTicketMin.setText("-" + mData.get(position).getConsumeTicket());
        holder.tvCoinAdd.setText("+" + mData.get(position).getExchangeCoin());
    }

    @Override
    public int getItemCount() {
        // Zero rows are reported when the list is unset or empty.
        if(mData != null && mData.size() > 0){
            return mData.size();
        }else{
            return 0;
        }
    }
}
