/*
 * RecyclerView adapter that shows the first DayCoinEntity.History records as rows built from
 * adapter_day_coin_home and held in a DayCoinHomeHolder. It binds each row the same way as the
 * history adapter, but never reports more than six items. The caller supplies a Context at
 * construction and then the list through setData, which keeps the list reference itself.
 */
package com.cyvonor.qigyou.ec.main.daycoin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.daycoin.DayCoinEntity;
import com.cyvonor.qigyou.ec.main.daycoin.holder.DayCoinHomeHolder;

import java.util.List;

public class DayCoinHomeAdapter extends RecyclerView.Adapter<DayCoinHomeHolder> {

    private Context mContext = null;
    private List<DayCoinEntity.History> mData;

    public DayCoinHomeAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<DayCoinEntity.History> mData) {
        this.mData = mData;
    }

    @Override
    public DayCoinHomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayCoinHomeHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_day_coin_home,parent,false));
    }

    @Override
    public void onBindViewHolder(DayCoinHomeHolder holder, int position) {
        // Types "1" and "2" take fixed string resources, "3" and "4" take the record's name, and
        // only "3" shows the type view. Other codes leave both views as last bound.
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
        // A count of 12 shows as "+12".
        holder.tvRewardNum.setText("+"+mData.get(position).getCount());
    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            // Caps the row count at six. A list of 10 gives 6, a list of 4 gives 4, and a null or
            // empty list gives 0, so records past the sixth are never bound.
            if (mData.size() >=6 ){
                return 6;
            } else {
                return mData.size();
            }
        } else {
            return 0;
        }
    }
}
