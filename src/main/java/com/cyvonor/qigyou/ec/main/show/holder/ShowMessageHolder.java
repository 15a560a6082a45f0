/*
 * Caches the views of one message-list row: avatar, title, count and the content container, found
 * once when the holder is built.
 */
package com.cyvonor.qigyou.ec.main.show.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShowMessageHolder extends RecyclerView.ViewHolder {

    public CircleImageView ivHead ;
    public AppCompatTextView tvMessageTitle ;
    public AppCompatTextView tvMessageNum ;
    public LinearLayoutCompat linContent ;


    public ShowMessageHolder(View itemView) {
        super(itemView);
        ivHead = (CircleImageView) itemView.findViewById(R.id.iv_head);
        tvMessageTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_message_title);
        // tvMessageNum is a text view, so counts must be set as strings; an int passed to setText
        // is read as a string resource id.
        tvMessageNum = (AppCompatTextView) itemView.findViewById(R.id.tv_message_num);
        linContent = (LinearLayoutCompat) itemView.findViewById(R.id.lin_content);
    }
}
