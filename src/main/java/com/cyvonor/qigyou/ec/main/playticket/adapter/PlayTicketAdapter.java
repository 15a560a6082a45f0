/*
 * Shows a list of ticket balance records in a RecyclerView, where each row gets a label for its
 * operation code, the amount and the time. The caller builds the adapter with a Context used for
 * inflation and hands over the list with setData. RecyclerView then calls getItemCount,
 * onCreateViewHolder and onBindViewHolder, and PlayTicketHolder keeps the row's three text views.
 */
package com.cyvonor.qigyou.ec.main.playticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.point.PointListEntity;
import com.cyvonor.qigyou.ec.main.playticket.holder.PlayTicketHolder;

import java.util.List;

public class PlayTicketAdapter extends RecyclerView.Adapter<PlayTicketHolder> {

    private Context mContext;
    /**
     * Held by reference and stays null until setData is called.
     */
    private List<PointListEntity.Data> mData;
    public PlayTicketAdapter(Context mContext){
        this.mContext = mContext;
    }

    /**
     * Only swaps the reference and makes no notify call, so the caller must refresh the
     * RecyclerView after setting new data.
     */
    public void setData(List<PointListEntity.Data> mData){
        this.mData = mData;
    }

    @NonNull
    @Override
    public PlayTicketHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row layout's parameters apply while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_play_ticket_record_list,parent,false);
        return new PlayTicketHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayTicketHolder holder, int position) {
        // The operation type is a string code compared with equals; codes "1" through "12" each
        // map to one fixed label, and any other code sets no label.
        if(mData.get(position).getOperateType().equals("1")){
            holder.tvPlayTicketUseName.setText("自助机存票");
        }else if(mData.get(position).getOperateType().equals("2")){
            holder.tvPlayTicketUseName.setText("柜台存票");
        }else if(mData.get(position).getOperateType().equals("3")){
            holder.tvPlayTicketUseName.setText("柜台扣除");
        }else if(mData.get(position).getOperateType().equals("4")){
            holder.tvPlayTicketUseName.setText("换领礼品扣除");
        }else if(mData.get(position).getOperateType().equals("5")){
            holder.tvPlayTicketUseName.setText("换领礼品退还");
        }else if(mData.get(position).getOperateType().equals("6")){
            holder.tvPlayTicketUseName.setText("趣玩票过户");
        }else if(mData.get(position).getOperateType().equals("7")){
            holder.tvPlayTicketUseName.setText("趣玩票转币");
        }else if(mData.get(position).getOperateType().equals("8")){
            holder.tvPlayTicketUseName.setText("卡头存票");
        }else if(mData.get(position).getOperateType().equals("9")){
            holder.tvPlayTicketUseName.setText("虚拟卡合并");
        }else if(mData.get(position).getOperateType().equals("10")){
            holder.tvPlayTicketUseName.setText("柜台换卡");
        }else if(mData.get(position).getOperateType().equals("11")){
            holder.tvPlayTicketUseName.setText("临时卡退还");
        }else if(mData.get(position).getOperateType().equals("12")){
            holder.tvPlayTicketUseName.setText("临时卡扣除");
        }
        // The amount is turned into text first, because an int passed straight to setText would be
        // taken as a string resource id.
        holder.tvPlayTicketUseNum.setText(String.valueOf(mData.get(position).getOperateNum()));
        holder.tvTime.setText(mData.get(position).getOperateDateTime());
    }

    @Override
    public int getItemCount() {
        // A null list (before setData) and an empty list both report 0 rows, so onBindViewHolder
        // is never reached without data.
        if(mData != null && mData.size() > 0){
            return mData.size();
        }else{
            return 0;
        }
    }
}
