/*
 * Binds notice entries into rows showing an icon, a title and a count; tapping a row passes its
 * position to OnClickListener.onClick.
 */
package com.cyvonor.qigyou.ec.main.show.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.show.DynamicMessageEntity;
import com.cyvonor.qigyou.ec.main.show.holder.ShowMessageHolder;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;

import java.util.List;

public class ShowMessageAdapter extends RecyclerView.Adapter<ShowMessageHolder> {

    private List<DynamicMessageEntity.DataBean> mData;
    private Context mContext;

    /**
     * Null until setonItemClickListener; the row click calls it without a null check.
     */
    private OnClickListener monClickListener = null;
    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public ShowMessageAdapter(Context context) {
        this.mContext = context;
    }

    public void setonItemClickListener(OnClickListener listener) {
        this.monClickListener=listener;
    }

    public void setData(List<DynamicMessageEntity.DataBean> mData) {
        this.mData = mData;
    }

    @Override
    public ShowMessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShowMessageHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_show_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShowMessageHolder holder, final int position) {
        DynamicMessageEntity.DataBean data=mData.get(position);
        // Notice type 1 loads its image through AlbumDisplayUtils.displayDynamicAlbumFromCDN at
        // 53f; any other type loads the URL directly with Glide.
        if(data.getNoticeType()==1){
            AlbumDisplayUtils.displayDynamicAlbumFromCDN(mContext, holder.ivHead,data.getNoticeImg(), 53f);
        }else{
            Glide.with(mContext).load(data .getNoticeImg()).into(holder.ivHead);
        }
        holder.tvMessageTitle.setText(data.getNoticeTitle());
        // The count is turned into a String and fills the message_num format, so a count of 5 puts
        // "5" into that resource's placeholder.
        holder.tvMessageNum.setText(String.format(mContext.getString(R.string.message_num),String.valueOf(data.getNoticeNum())));
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list both yield zero rows.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

}
