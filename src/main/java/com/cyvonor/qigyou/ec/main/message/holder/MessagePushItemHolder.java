/*
 * Caches the views of one push row: a time label, an outer container, and three sections (push,
 * activity, show), each with its own text and image views. The constructor looks up each view once
 * so that binding can reach them directly.
 */
package com.cyvonor.qigyou.ec.main.message.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MessagePushItemHolder extends RecyclerView.ViewHolder {


    public AppCompatTextView tvTime;

    public LinearLayoutCompat linPushContent;

    public LinearLayoutCompat linActivityContent;

    public LinearLayoutCompat linShowContent;

    public LinearLayoutCompat linContent;

    public AppCompatTextView tvPushTitle;

    public AppCompatTextView tvPushDesc;

    public AppCompatImageView ivActivityImg;

    public AppCompatTextView tvActivityTitle;

    public AppCompatTextView tvActivityDesc;

    public AppCompatImageView ivShowImg;

    public AppCompatTextView tvShowDesc;

    public MessagePushItemHolder(View itemView) {
        super(itemView);

        // No casts are written here because findViewById is generic and infers its return type
        // from the field being assigned. A view of another widget class under the id still throws
        // ClassCastException at this assignment.
        tvTime = itemView.findViewById(R.id.tv_time);
        linPushContent = itemView.findViewById(R.id.lin_push_content);
        linActivityContent = itemView.findViewById(R.id.lin_activity_content);
        linShowContent = itemView.findViewById(R.id.lin_show_content);
        linContent = itemView.findViewById(R.id.lin_content);

        // The views inside the three sections follow. Any id not present in the row layout leaves
        // its field null, so callers must not assume all twelve fields are set.
        tvPushTitle = itemView.findViewById(R.id.tv_push_title);
        tvPushDesc = itemView.findViewById(R.id.tv_push_desc);
        ivActivityImg = itemView.findViewById(R.id.iv_activity_img);
        tvActivityTitle = itemView.findViewById(R.id.tv_activity_title);
        tvActivityDesc = itemView.findViewById(R.id.tv_activity_desc);
        ivShowImg = itemView.findViewById(R.id.iv_show_img);
        tvShowDesc = itemView.findViewById(R.id.tv_show_desc);
    }

}
