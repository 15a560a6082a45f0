/*
 * Binds a list of store entries into rows showing a logo, name, address and an optional distance,
 * and reports row taps to a listener by position. The owner supplies the list with setData and the
 * listener with setOnItemClickListener. setData only stores the reference and does not ask the
 * list to redraw, so refreshing after a change is left to the caller.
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
import com.cyvonor.qigyou.ec.main.groupbuy.holder.GroupBuyStoreListHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class GroupBuyStoreListAdapter extends RecyclerView.Adapter <GroupBuyStoreListHolder>{

    private Context mContext;
    private List<GroupStoreListEntity.BodyBean.StoreListBean> mData;
    private OnItemClickListener mOnItemClickListener;

    public GroupBuyStoreListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<GroupStoreListEntity.BodyBean.StoreListBean> mData) {
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public GroupBuyStoreListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupBuyStoreListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_group_buy_store_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupBuyStoreListHolder holder, int position) {
        // Glide shows the fallback image when the store picture source is null.
        Glide.with(mContext).load(mData.get(position).getStorePic())
                .fallback(R.mipmap.default_load_pic)
                .into(holder.ivStoreLogo);
        holder.tvStoreName.setText(mData.get(position).getStoreName());
        holder.tvStoreAddress.setText(mData.get(position).getAddress());
        // A blank distance hides the label, and a filled one gets a km suffix, so "1.2" shows as
        // "1.2km". Both branches set visibility because holders are reused and would otherwise
        // keep the previous row's state.
        if (StringUtil.isNotEmpty(mData.get(position).getDistance())){
            holder.tvStoreKm.setVisibility(View.VISIBLE);
            holder.tvStoreKm.setText(mData.get(position).getDistance()+"km");
        }else {
            holder.tvStoreKm.setVisibility(View.GONE);
        }
        // The click sends the position captured at bind time, so the listener must be set before
        // any row can be tapped.
        holder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so no row is bound until setData
        // supplies entries.
        if (mData!=null && mData.size()>0){
            return mData.size();
        }
        return 0;
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
}
