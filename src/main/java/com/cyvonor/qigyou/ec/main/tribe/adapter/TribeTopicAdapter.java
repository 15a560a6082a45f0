/*
 * Shows a list of topics, each with a cover image, a participant count and the topic name wrapped
 * in # marks. A tap on a row is passed to the listener by position.
 */
package com.cyvonor.qigyou.ec.main.tribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.tribe.TribeTopInfoEntity;
import com.cyvonor.qigyou.ec.main.show.holder.TopicHolder;

import java.util.List;

/**
 * 话题列表
 *
 */
public class TribeTopicAdapter extends RecyclerView.Adapter<TopicHolder> {

    private Context mContext;
    private OnClickListener monClickListener = null;
    private List<TribeTopInfoEntity.BodyBean> TopicListData;

    public TribeTopicAdapter(Context context) {
        this.mContext = context;
    }

    public void setonItemClickListener(OnClickListener onItemClickListener) {
        this.monClickListener = onItemClickListener;
    }

    public void setData(List<TribeTopInfoEntity.BodyBean> Data) {
        this.TopicListData = Data;
    }

    @NonNull
    @Override
    public TopicHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TopicHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_topic, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TopicHolder shopHolder, final int i) {

        // An image load starts only for a non-null item with a non-empty URL. Glide's error and
        // fallback images cover loads that fail.
        if (TopicListData.get(i) != null) {
            if (TopicListData.get(i).getTopicImg() != null && TopicListData.get(i).getTopicImg().length() > 0) {
                Glide.with(mContext).load(TopicListData.get(i).getTopicImg())
                        .error(R.mipmap.default_load_pic)
                        .fallback(R.mipmap.default_load_pic)
                        .into(shopHolder.ivTopicImg);
            }
        }
        // A count of 12 reads "已有12人参与讨论", and a topic named abc is shown as "#abc#".
        shopHolder.tvTopicNum.setText(String.format("已有%s人参与讨论", String.valueOf(TopicListData.get(i).getCount())));
        shopHolder.tvTopicName.setText("#" + TopicListData.get(i).getTopicName() + "#");

        shopHolder.linTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed to onTopicDetail.
                monClickListener.onTopicDetail(v, i);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        return TopicListData != null && TopicListData.size() > 0 ? TopicListData.size() : 0;
    }


    public interface OnClickListener {
        void onTopicDetail(View view, int position);
    }
}
