/*
 * Lists topics so that at most one can be picked, with a checkbox per row mirroring each
 * BodyBean's select flag. A row tap changes the flags in the caller's list and redraws every row.
 * Only then does it tell the listener the tapped position, so the listener sees the updated
 * selection. The type passed with setData picks the count label.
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
import com.cyvonor.qigyou.ec.main.tribe.holder.TribeTopicCheckHolder;

import java.util.List;

/**
 * 社区选择话题
 *
 */
public class TribeTopicCheckAdapter extends RecyclerView.Adapter<TribeTopicCheckHolder> {

    private Context mContext;
    private OnClickListener monClickListener = null;
    private List<TribeTopInfoEntity.BodyBean> TopicListData;
    /**
     * "1" labels counts as participants, and any other value labels them as posts. It must be
     * non-null because equals is called on it.
     */
    private String type;


    public TribeTopicCheckAdapter(Context context) {
        this.mContext = context;
    }

    public void setonItemClickListener(OnClickListener onItemClickListener) {
        this.monClickListener = onItemClickListener;
    }

    /**
     * Stores the list by reference, so selection changes made by taps are visible to the caller
     * through the same objects.
     */
    public void setData(List<TribeTopInfoEntity.BodyBean> Data, String type) {
        this.TopicListData = Data;
        this.type = type;
    }

    @NonNull
    @Override
    public TribeTopicCheckHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TribeTopicCheckHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_topic_check, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TribeTopicCheckHolder shopHolder, final int i) {

        if (TopicListData.get(i).isSelect()) {
            shopHolder.cbCheck.setChecked(true);
        } else {
            shopHolder.cbCheck.setChecked(false);
        }

        if (TopicListData.get(i).getTopicImg() != null) {
            if (TopicListData.get(i).getTopicImg().length() > 0) {
                Glide.with(mContext).load(TopicListData.get(i).getTopicImg())
                        .error(R.mipmap.default_load_pic)
                        .fallback(R.mipmap.default_load_pic)
                        .into(shopHolder.ivTopic);
            }
        }

        // A count of 12 gives "已有12人参与讨论" for type "1" and "已有12个帖子" otherwise.
        if (type.equals("1")) {
            shopHolder.tvTopicNum.setText(String.format("已有%s人参与讨论", String.valueOf(TopicListData.get(i).getCount())));
        } else {
            shopHolder.tvTopicNum.setText(String.format("已有%s个帖子", String.valueOf(TopicListData.get(i).getCount())));
        }
        shopHolder.tvTopicName.setText("#" + TopicListData.get(i).getTopicName() + "#");

        shopHolder.clTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断当前点击的是否已选中
                if (TopicListData.get(i).isSelect()) {
                    // Tapping the topic that is already selected deselects it, leaving none
                    // selected.
                    TopicListData.get(i).setSelect(false);
                } else {
                    //其他都设为没选中,当前设为选中
                    for (TribeTopInfoEntity.BodyBean bodyBean : TopicListData) {
                        // Clearing every flag before setting this one keeps at most one topic
                        // selected.
                        bodyBean.setSelect(false);
                    }
                    TopicListData.get(i).setSelect(true);
                }
                // Redraws every row because another row's checkbox may have just been cleared. It
                // runs before the callback, so the listener reads the new flags.
                notifyDataSetChanged();
                monClickListener.onPostEvent(v, i);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        return TopicListData != null && TopicListData.size() > 0 ? TopicListData.size() : 0;
    }


    public interface OnClickListener {
        void onPostEvent(View view, int position);
    }
}
