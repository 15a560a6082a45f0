/*
 * Caches the avatar view and the text view shown for the current user in a participant-head row,
 * looked up once per holder.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupingPersonHeadHolder extends RecyclerView.ViewHolder {
    public CircleImageView ivHead;
    public AppCompatTextView tvMe;
    public GroupingPersonHeadHolder(View view) {
        super(view);
        ivHead = (CircleImageView) view.findViewById(R.id.iv_head);
        tvMe = (AppCompatTextView) view.findViewById(R.id.tv_me);
    }
}
