/*
 * Shows a row of selectable amounts; after any tap, exactly one of them is highlighted. The
 * selection is kept in the entities themselves. A tap clears every item's flag, sets the tapped
 * one, posts a refresh event on the default EventBus and redraws the whole list. The list passed
 * to setData is the one that gets changed, so the owner sees the choice in its own objects.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupSuitMoneyCheckEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.event.GroupSuitRefreshEvent;
import com.cyvonor.qigyou.ec.main.groupbuy.holder.GroupCheckMoneyHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupCheckMoneyAdapter extends RecyclerView.Adapter<GroupCheckMoneyHolder> {
    private Context mContext;

    private List<GroupSuitMoneyCheckEntity> mData;

    public void setData(List<GroupSuitMoneyCheckEntity> mData) {
        this.mData = mData;
    }

    public GroupCheckMoneyAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public GroupCheckMoneyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupCheckMoneyHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_group_home_money,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupCheckMoneyHolder holder, final int position) {

        // Both branches set the background and the text colour, because a reused holder would
        // otherwise keep the previous row's look.
        if(mData.get(position).isSelect()){
            holder.tvCheckMoney.setBackgroundResource(R.drawable.round_corner_orange_bg);
            holder.tvCheckMoney.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }else {
            holder.tvCheckMoney.setBackgroundResource(R.drawable.round_corner_white_bg);
            holder.tvCheckMoney.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        holder.tvCheckMoney.setText(mData.get(position).getMoney());
        holder.tvCheckMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first keeps the choice single: with amounts A, B and C and B
                // selected, tapping C leaves only C set.
                for (GroupSuitMoneyCheckEntity e:mData){
                    e.setSelect(false);
                }
                mData.get(position).setSelect(true);
                Bundle bundle = new Bundle();
                // The event carries an empty Bundle, so the chosen amount is recorded only in the
                // entity flags.
                EventBus.getDefault().post(new GroupSuitRefreshEvent(bundle));
                // The whole list is redrawn because the previously selected row, wherever it sits,
                // has to lose its highlight.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mData!=null && mData.size()>0){
            return mData.size();
        }
        return 0;
    }
}
