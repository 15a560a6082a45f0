/*
 * Keeps the icon, name, count text, check box and container of one selectable topic row. They are
 * resolved once by id in the constructor, so each bind reuses these references.
 */
package com.cyvonor.qigyou.ec.main.tribe.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class TribeTopicCheckHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView ivTopic;
    public AppCompatTextView tvTopicName;
    public AppCompatTextView tvTopicNum;
    public AppCompatCheckBox cbCheck;
    public ConstraintLayout clTopic;

    public TribeTopicCheckHolder(View itemView) {
        super(itemView);
        ivTopic = (AppCompatImageView) itemView.findViewById(R.id.iv_topic);
        tvTopicName = (AppCompatTextView) itemView.findViewById(R.id.tv_topic_name);
        tvTopicNum = (AppCompatTextView) itemView.findViewById(R.id.tv_topic_num);
        // The id here is cb_topic_check, unlike the cb_check id that TribeShowReportHolder looks
        // up for its check box.
        cbCheck = (AppCompatCheckBox) itemView.findViewById(R.id.cb_topic_check);
        clTopic = (ConstraintLayout) itemView.findViewById(R.id.cl_topic);
    }
}
