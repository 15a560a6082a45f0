/*
 * Caches the views of one topic row (cover image, name, count and its container), looked up once
 * when the holder is created.
 */
package com.cyvonor.qigyou.ec.main.show.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class TopicHolder extends RecyclerView.ViewHolder {


    public AppCompatImageView ivTopicImg ;
    public AppCompatTextView tvTopicName ;
    /**
     * tvTopicNum is a text view; numbers must be turned into strings before setText, since an int
     * argument is treated as a string resource id.
     */
    public AppCompatTextView tvTopicNum ;
    public LinearLayoutCompat linTopic ;

    public TopicHolder(View itemView) {
        super(itemView);
        ivTopicImg = (AppCompatImageView) itemView.findViewById(R.id.iv_topic);
        tvTopicName = (AppCompatTextView) itemView.findViewById(R.id.tv_topic_name);
        tvTopicNum = (AppCompatTextView) itemView.findViewById(R.id.tv_topic_num);
        linTopic = (LinearLayoutCompat) itemView.findViewById(R.id.lin_topic);
    }
}
