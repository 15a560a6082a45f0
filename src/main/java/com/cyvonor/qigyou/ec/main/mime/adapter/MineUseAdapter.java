/*
 * Shows the buttons of a centre menu as RecyclerView rows, each with an icon loaded through Glide
 * and a name. A tap on the row goes to a listener typed as OrderCouponAdapter.OnItemClickListener,
 * together with the row position. setData and setonItemClickListener only store references, so the
 * RecyclerView needs a notify call to redraw.
 */
package com.cyvonor.qigyou.ec.main.mime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.mime.MimeCenterButtonEntity;
import com.cyvonor.qigyou.ec.main.mime.holder.MineUseHolder;
import com.cyvonor.qigyou.ec.main.order.adapter.OrderCouponAdapter;

import java.util.List;

public class MineUseAdapter extends RecyclerView.Adapter<MineUseHolder>{

    private Context mContext;
    private List<MimeCenterButtonEntity.BodyBean.ButtonListBean> mData;

    /**
     * Typed from OrderCouponAdapter, so callers pass an implementation of that interface. It must
     * be set before any tap, because it is called without a null check.
     */
    private OrderCouponAdapter.OnItemClickListener monItemClickListener = null;

    public MineUseAdapter(Context context) {
        this.mContext = context;
    }

    public void setonItemClickListener(OrderCouponAdapter.OnItemClickListener onItemClickListener) {
        monItemClickListener = onItemClickListener;
    }

    public void setData(List<MimeCenterButtonEntity.BodyBean.ButtonListBean> data) {
        this.mData = data;
    }

    @Override
    public MineUseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_mine_use,parent,false);
        return new MineUseHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MineUseHolder holder, int position) {
        MimeCenterButtonEntity.BodyBean.ButtonListBean buttonList = mData.get(position);
        // The default head photo stands in both when the load fails and when the picture URL is
        // null.
        Glide.with(mContext)
                .load(buttonList.getButtonPic())
                .error(R.mipmap.default_head_photo)
                .fallback(R.mipmap.default_head_photo)
                .into(holder.ivUseImage);
        holder.tvUseName.setText(buttonList.getButtonName());

        holder.linMimeBtns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {

        // Null or empty data gives 0 rows, so binding never runs on a null list.
        if(mData != null && mData.size() > 0){
            return mData.size();
        }

        return 0;
    }

    public interface OnItemClickListener{
        void onItemClick(View v, int position);
    }
}
