/*
 * Renders the detail entries from a usage-info reply, one row each, with the source name, a signed
 * coin amount and the creation time. setData replaces the list, and the caller must notify the
 * adapter of changes.
 */
package com.cyvonor.qigyou.ec.main.limitcoin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.limitcoin.LimitCoinUseInfoEntity;
import com.cyvonor.qigyou.ec.main.limitcoin.holder.LimitCoinListHolder;

import java.util.List;

//适用于余额变更记录
public class LimitCoinListAdapter extends RecyclerView.Adapter<LimitCoinListHolder> {

    private Context mContext;
    private List<LimitCoinUseInfoEntity.BodyBean.DetailBean> mData;

    public LimitCoinListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<LimitCoinUseInfoEntity.BodyBean.DetailBean> data) {
        mData = data;
    }
    @Override
    public LimitCoinListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LimitCoinListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_limit_coin_list, parent,false));
    }
    @Override
    public void onBindViewHolder(LimitCoinListHolder holder, int position) {
        holder.tvLimitCoinUseName.setText(mData.get(position).getSourceName());
        // Type "0" marks a deduction and gets a minus sign; any other type gets a plus. A coin of
        // 5 with type "0" shows "-5".
        if(mData.get(position).getType().equals("0")){
            holder.tvLimitCoinUseNum.setText("-"+mData.get(position).getCoin());
        }else{
            holder.tvLimitCoinUseNum.setText("+"+mData.get(position).getCoin());
        }
        holder.tvTime.setText(mData.get(position).getCreateTime());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is not reached before setData.
        return (mData != null && mData.size() > 0) ? mData.size() : 0;
    }
}
