/*
 * Lists stores to choose from and marks, with a tip label, the row whose store id equals the
 * currently chosen id. setData takes the list and the chosen id together, so the mark reflects the
 * id from the latest call. Taps go to the listener by position. Changing the chosen id after a tap
 * is left to the caller, through another setData call followed by a redraw.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupStoreListEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.holder.GroupStoreCheckHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class GroupStoreCheckAdapter extends RecyclerView.Adapter <GroupStoreCheckHolder>{

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private List<GroupStoreListEntity.BodyBean.StoreListBean> mData;
    /**
     * This id is compared against each row's store uuid. It must be non-null once rows are bound,
     * because equals is called on it.
     */
    private String checkStoreId;

    public GroupStoreCheckAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<GroupStoreListEntity.BodyBean.StoreListBean> mData,String checkStoreId) {
        this.mData = mData;
        this.checkStoreId = checkStoreId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public GroupStoreCheckHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupStoreCheckHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_group_check_store_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupStoreCheckHolder holder, final int position) {
        Glide.with(mContext).load(mData.get(position).getStorePic())
                .fallback(R.mipmap.default_load_pic)
                .into(holder.ivStoreLogo);
        holder.tvStoreName.setText(mData.get(position).getStoreName());
        holder.tvStoreAddress.setText(mData.get(position).getAddress());
        // A blank distance hides the label, and a filled one gets a km suffix. Both branches reset
        // visibility for reused holders.
        if (StringUtil.isNotEmpty(mData.get(position).getDistance())){
            holder.tvStoreKm.setVisibility(View.VISIBLE);
            holder.tvStoreKm.setText(mData.get(position).getDistance()+"km");
        }else {
            holder.tvStoreKm.setVisibility(View.GONE);
        }
        // Only an exact match shows the tip: with a chosen id "s2", just the row whose uuid is
        // "s2" is marked. The else branch hides the tip again on reused holders.
        if (checkStoreId.equals(mData.get(position).getStoreUuid())){
            holder.tvStoreCheckTips.setVisibility(View.VISIBLE);
        }else {
            holder.tvStoreCheckTips.setVisibility(View.GONE);
        }

        // The position captured at bind time is sent to the listener, which must be set before any
        // tap.
        holder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v,position);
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

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
}
