/*
 * Shows a list of strings as tappable titles, one per row, and passes each tap and its row
 * position to the listener from setonItemClickListener. setData only swaps the list reference, so
 * the caller sets the data before layout and refreshes the view after changing it.
 */
package com.cyvonor.qigyou.ec.main.show.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.show.holder.ShowTopicSearchHolder;

import java.util.List;

public class ShowSearchAdapter extends RecyclerView.Adapter<ShowTopicSearchHolder> {
    private List<String> mData;
    private Context mContext;
    private OnClickListener monClickListener = null;

    public ShowSearchAdapter(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Stores the reference without calling any notify method.
     */
    public void setData(List<String> list){
        mData=list;
    }


    public void setonItemClickListener(OnClickListener listener) {
        this.monClickListener = listener;
    }
    /**
     * 7.创建自定义ViewHolder 需要继承自RecyclerView.ViewHolder
     */
    @NonNull
    @Override
    public ShowTopicSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShowTopicSearchHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_show_search_hot,parent,false));
    }

    /**
     * 8.绑定视图，将数据填充到布局
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull ShowTopicSearchHolder holder, int position) {
        // Each string is shown unchanged as the row title.
        holder.tvTitle.setText(mData.get(position));
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position kept from when this row was bound.
                monClickListener.searchInfo(v,position);
            }
        });
    }

    /**
     * @return 返回数据数量
     */
    @Override
    public int getItemCount() {
        // Reads the list size directly, so setData must have supplied a list before the
        // RecyclerView asks for the count.
        return mData.size();
    }

    public interface OnClickListener{
        void searchInfo(View view ,int position);

    }
}
