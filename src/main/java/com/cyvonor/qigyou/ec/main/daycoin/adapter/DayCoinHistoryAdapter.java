/*
 * RecyclerView adapter that shows each DayCoinEntity.History record as one row built from
 * adapter_day_coin_history and held in a DayCoinHistoryHolder. The caller passes a Context at
 * construction and then the list through setData, which keeps the list reference itself rather
 * than a copy. On each bind, the record's type code picks the reward label, and the row shows the
 * count.
 */
package com.cyvonor.qigyou.ec.main.daycoin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.daycoin.DayCoinEntity;
import com.cyvonor.qigyou.ec.main.daycoin.holder.DayCoinHistoryHolder;

import java.util.List;

public class DayCoinHistoryAdapter extends RecyclerView.Adapter<DayCoinHistoryHolder> {

    private Context mContext = null;
    private List<DayCoinEntity.History> mData;

    public DayCoinHistoryAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<DayCoinEntity.History> mData) {
        this.mData = mData;
    }

    @Override
    public DayCoinHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayCoinHistoryHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_day_coin_history,parent,false));
    }

    @Override
    public void onBindViewHolder(DayCoinHistoryHolder holder, int position) {
        // Types "1" and "2" use fixed string resources, "3" and "4" use the record's own name, and
        // only "3" shows the type view. For any other code the name and type views keep whatever a
        // recycled holder last showed.
        if(mData.get(position).getType().equals("1")){
            holder.tvRewardName.setText(mContext.getString(R.string.day_coin_new_first));
            holder.tvRewardType.setVisibility(View.GONE);
        }else if(mData.get(position).getType().equals("2")){
            holder.tvRewardName.setText(mContext.getString(R.string.day_coin_today_first));
            holder.tvRewardType.setVisibility(View.GONE);
        }else if(mData.get(position).getType().equals("3")){
            holder.tvRewardName.setText(mData.get(position).getName());
            holder.tvRewardType.setVisibility(View.VISIBLE);
        }else if(mData.get(position).getType().equals("4")){
            holder.tvRewardName.setText(mData.get(position).getName());
            holder.tvRewardType.setVisibility(View.GONE);
        }
        // The count becomes text by concatenation, so a count of 5 shows as "+5".
        holder.tvRewardNum.setText("+"+mData.get(position).getCount());
    }

    @Override
    public int getItemCount() {
        // Returns 0 until a non-empty list is set, so the list can be laid out before setData
        // runs.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }
}
