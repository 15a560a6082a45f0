/*
 * Caches the views of one message row so an adapter can fill them on each bind without searching
 * the row's view tree again. The constructor finds every view once, and nothing else in this class
 * writes the public fields.
 */
package com.cyvonor.qigyou.ec.main.message.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MessageItemHolder extends RecyclerView.ViewHolder {

    public LinearLayoutCompat linContent;

    public AppCompatImageView ivMessageImg;

    public AppCompatTextView tvMessageTitle;

    public AppCompatTextView tvMessageDesc;

    public AppCompatTextView tvMessageTime;

    public AppCompatImageView ivReadStatus;

    public AppCompatTextView tvDelete;


    public MessageItemHolder(View itemView) {
        super(itemView);

        // Each result is cast to its field's widget type, so a view with that id but a different
        // widget class fails here when the holder is created. An id that is absent from the row
        // leaves its field null.
        linContent = (LinearLayoutCompat) itemView.findViewById(R.id.lin_content);
        ivMessageImg = (AppCompatImageView) itemView.findViewById(R.id.iv_message_img);
        tvMessageTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_message_title);
        tvMessageDesc = (AppCompatTextView) itemView.findViewById(R.id.tv_message_desc);
        tvMessageTime = (AppCompatTextView) itemView.findViewById(R.id.tv_time);
        ivReadStatus = (AppCompatImageView) itemView.findViewById(R.id.iv_read_status);
        tvDelete = (AppCompatTextView) itemView.findViewById(R.id.tv_delete);
    }

}
