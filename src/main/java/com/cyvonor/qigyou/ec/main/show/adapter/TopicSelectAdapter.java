/*
 * Binds topics with the same row layout and filling as a plain topic list: a cover image, a
 * participant count line and a #name# title. Row taps go to onPostEvent with the row position. The
 * list comes in by reference through setData with no refresh, and the listener must be in place
 * before rows are tapped.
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
import com.cyvonor.qigyou.ec.entity.show.TopicList;
import com.cyvonor.qigyou.ec.main.show.holder.TopicHolder;

import java.util.List;

public class TopicSelectAdapter extends RecyclerView.Adapter<TopicHolder> {
    private List<TopicList.DataBean.StatuType> TopicListData;
    private Context mContext;
    private OnClickListener monClickListener = null;

    public TopicSelectAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setonItemClickListener(OnClickListener listener) {
        this.monClickListener = listener;
    }
    public void setData(List<TopicList.DataBean.StatuType> list){
        TopicListData =list;
    }
    /**
     * 7.创建自定义ViewHolder 需要继承自RecyclerView.ViewHolder
     */
    @NonNull
    @Override
    public TopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_topic,parent,false));
    }

    /**
     * 8.绑定视图，将数据填充到布局
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull TopicHolder holder, int position) {
        // When the image URL is null or empty, Glide clears the view so a recycled row loses its
        // old picture. A load that fails falls back to default_load_pic.
        if (TopicListData.get(position).getStatusTypeImage()!=null&&TopicListData.get(position).getStatusTypeImage().length()>0){
            Glide.with(mContext).load(TopicListData.get(position).getStatusTypeImage()).error(R.mipmap.default_load_pic).fallback(R.mipmap.default_load_pic).into(holder.ivTopicImg);
        }else {
            Glide.with(mContext).clear(holder.ivTopicImg);
        }

        // The count is converted to a string and inserted at the %s of the format text.
        holder.tvTopicNum.setText(String.format("已有%s人参与讨论",String.valueOf(TopicListData.get(position).getCount())));
        // The name gets a # before and after; for example, Food shows as #Food#.
        holder.tvTopicName.setText("#"+TopicListData.get(position).getStatusTypeName()+"#");
        holder.linTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped view and the position recorded when this row was bound.
                monClickListener.onPostEvent(v,position);
            }
        });
    }


    /**
     * @return 返回数据数量
     */
    @Override
    public int getItemCount() {
        // Both a null list and an empty one report zero rows.
        if (TopicListData!=null&&TopicListData.size()>0){
            return TopicListData.size();
        }else {
            return 0;
        }

    }



    public interface OnClickListener{
        void onPostEvent(View view ,int position);
    }
}
