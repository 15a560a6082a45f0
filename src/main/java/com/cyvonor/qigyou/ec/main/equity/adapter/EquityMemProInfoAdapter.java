/*
 * Shows a list of membership modules, each as an icon loaded with Glide and a name. Taps on a
 * row's content view are passed with the row position to an OnItemClickLitener set by the caller.
 * setData only stores the list, so the caller must refresh the RecyclerView afterwards.
 */
package com.cyvonor.qigyou.ec.main.equity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProCenterEntity;
import com.cyvonor.qigyou.ec.main.equity.holder.EquityMemProInfoHolder;

import java.util.List;

public class EquityMemProInfoAdapter extends RecyclerView.Adapter<EquityMemProInfoHolder> {

    /**
     * Must be set before any row is tapped; onClick calls it without a null check.
     */
    private OnItemClickLitener mOnItemClickLitener;
    private List<EquityMemProCenterEntity.ProModuels> mData;

    private Context mContext;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public EquityMemProInfoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<EquityMemProCenterEntity.ProModuels> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public EquityMemProInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_equity_mem_pro_info, parent, false);
        return new EquityMemProInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EquityMemProInfoHolder holder, int position) {
        Glide.with(mContext).load(mData.get(position).getModuelImg()).into(holder.ivProInfoImg);
        holder.tvProInfoText.setText(mData.get(position).getModuelName());

        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so binding never reads a missing list.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }else {
            return 0;
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
