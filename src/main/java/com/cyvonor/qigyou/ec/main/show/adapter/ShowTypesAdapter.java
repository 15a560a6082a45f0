/*
 * Renders status types as tappable chips. Each chip gets a red background and red text when its
 * entry reports selected, and a gray background with clean_btn text otherwise. Taps go to the
 * listener with the row position. This adapter only reads the selected flags, so the caller
 * changes them and refreshes the list.
 */
package com.cyvonor.qigyou.ec.main.show.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.show.DynamicTypeEntity;
import com.cyvonor.qigyou.ec.main.integral.holder.HotSearchHolder;

import java.util.List;

public class ShowTypesAdapter extends RecyclerView.Adapter<HotSearchHolder> {
    private List<DynamicTypeEntity.DataBean> mData;
    private Context mContext;
    private OnItemClickListener monItemClickListener = null;

    public ShowTypesAdapter(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Swaps the reference only and calls no notify method.
     */
    public void setData(List<DynamicTypeEntity.DataBean> list){
        mData=list;
    }


   public void setonItemClickListener(OnItemClickListener listener) {
        this.monItemClickListener = listener;
    }
    @NonNull
    @Override
    public HotSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotSearchHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_hot_search,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull HotSearchHolder holder, int position) {
        // Both branches set the background and the text color, so a recycled chip always takes the
        // style of its current entry.
        if (mData.get(position).isSelected()) {
            holder.tvHotItem.setBackgroundResource(R.drawable.hot_search_red_bg);
            holder.tvHotItem.setTextColor(mContext.getResources().getColor(R.color.red_color));
        }else {
            holder.tvHotItem.setBackgroundResource(R.drawable.hot_search_gray_bg);
            holder.tvHotItem.setTextColor(mContext.getResources().getColor(R.color.clean_btn));
        }

        // The chip label is the entry's type name.
        holder.tvHotItem.setText(mData.get(position).getStatusTypeName());
        holder.tvHotItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the index from bind time; the listener must already be set when
                // a chip is tapped.
                monItemClickListener.onItemClick(v,position);
            }
        });
    }

    /**
     * @return 返回数据数量
     */
    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero chips.
        if (mData!=null&&mData.size()>0) {
            return mData.size();
        }else {
            return 0;
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view ,int position);
    }
}
