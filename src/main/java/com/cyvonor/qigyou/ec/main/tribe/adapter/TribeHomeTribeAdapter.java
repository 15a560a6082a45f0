/*
 * Shows topic tiles, each with a name and an image, and passes taps to a listener along with the
 * row position. getItemCount can cap the visible rows: while the cap flag is on, at most mCount
 * items show. setShowOnlyCount refreshes the list after it changes either setting.
 */
package com.cyvonor.qigyou.ec.main.tribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.tribe.TribeTopInfoEntity;
import com.cyvonor.qigyou.ec.main.tribe.holder.TribeHomeTribeHolder;

import java.util.List;

public class TribeHomeTribeAdapter extends RecyclerView.Adapter<TribeHomeTribeHolder> {

    private Context mContext = null;

    /**
     * Row cap, applied only while mIsShowOnlyCount is true.
     */
    private int mCount = 4;
    private boolean mIsShowOnlyCount;

    public TribeHomeTribeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<TribeTopInfoEntity.BodyBean> mData) {
        this.mData = mData;
    }

    private List<TribeTopInfoEntity.BodyBean> mData;
    private OnClickListener monClickListener = null;

    public void setonItemClickListener(OnClickListener on){
        this.monClickListener=on;
    }

    @Override
    public TribeHomeTribeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TribeHomeTribeHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_tribe_type,parent,false));
    }

    @Override
    public void onBindViewHolder(TribeHomeTribeHolder holder, int position) {
        holder.tvTribeType.setText(mData.get(position).getTopicName());
        Glide.with(mContext).load(mData.get(position).getTopicImg()).into(holder.ivTribeType);

        holder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // A listener must be set with setonItemClickListener before any tap; the position
               // is the one captured at bind time.
               monClickListener.onClick(view,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            // With the cap on and mCount at 4, seven items show four rows, and three items show
            // all three.
            return mIsShowOnlyCount&&mData.size()>mCount?mCount:mData.size();
        } else {
            return 0;
        }
    }

    /**
     * Turns the cap on or off with a fixed limit of four rows.
     */
    public void setShowOnlyThree(boolean isShowOnlyThree) {
        setShowOnlyCount(isShowOnlyThree, 4);
    }

    public void setShowOnlyCount(boolean isShowOnlyThree, int count) {
        this.mIsShowOnlyCount = isShowOnlyThree;
        this.mCount = count;
        notifyDataSetChanged();
    }
    public interface OnClickListener{
        void onClick(View view,int position);
    }
}
