/*
 * Caches the views of one notice row so they can be reused across binds: the constructor looks
 * each one up by id once, and code that holds the holder then reads the public fields directly.
 */
package com.cyvonor.qigyou.ec.main.message.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MessageNoticeHolder extends RecyclerView.ViewHolder {

    public LinearLayoutCompat linContent;

    public AppCompatImageView ivMessageImg;

    public AppCompatTextView tvMessageTitle;

    public AppCompatTextView tvMessageDesc;

    public AppCompatTextView tvMessageTime;

    public AppCompatImageView ivReadStatus;

    public AppCompatTextView tvDelete;


    public MessageNoticeHolder(View itemView) {
        super(itemView);

        linContent = (LinearLayoutCompat) itemView.findViewById(R.id.lin_content);
        ivMessageImg = (AppCompatImageView) itemView.findViewById(R.id.iv_message_img);
        tvMessageTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_message_title);
        tvMessageDesc = (AppCompatTextView) itemView.findViewById(R.id.tv_message_desc);
        // The time field reads the id tv_time, so the notice layout must use that id. As with
        // every lookup here, a missing id gives null, and a view of a different widget class fails
        // the cast at construction.
        tvMessageTime = (AppCompatTextView) itemView.findViewById(R.id.tv_time);
        ivReadStatus = (AppCompatImageView) itemView.findViewById(R.id.iv_read_status);
        tvDelete = (AppCompatTextView) itemView.findViewById(R.id.tv_delete);
    }

}
