/*
 * Caches the image, name, count and container views of one topic item, found once by id when the
 * holder is created so that each bind reuses them.
 */
package com.cyvonor.qigyou.ec.main.tribe.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class TribeTopicHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivTopicImg;
    public AppCompatTextView tvTopicName;
    public AppCompatTextView tvTopicNum;
    public LinearLayoutCompat linTopic;

    public TribeTopicHolder(View itemView) {
        super(itemView);
        // No casts are written because findViewById is generic and infers each field's type; a
        // mismatched view type still fails with ClassCastException on assignment.
        ivTopicImg = itemView.findViewById(R.id.iv_topic);
        tvTopicName = itemView.findViewById(R.id.tv_topic_name);
        tvTopicNum = itemView.findViewById(R.id.tv_topic_num);
        linTopic = itemView.findViewById(R.id.lin_topic);
    }
}
