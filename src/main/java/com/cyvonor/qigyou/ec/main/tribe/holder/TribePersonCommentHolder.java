/*
 * Caches the head image and six text views of one comment item, looked up once by id in the
 * constructor so that an adapter can fill them directly on each bind. All seven casts assume the
 * layout declares those exact widget types, and any id absent from the inflated layout leaves its
 * field null.
 */
package com.cyvonor.qigyou.ec.main.tribe.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TribePersonCommentHolder extends RecyclerView.ViewHolder {
    public CircleImageView ivHead;
    public AppCompatTextView tvName;
    public AppCompatTextView tvType;
    public AppCompatTextView tvTime;
    public AppCompatTextView tvDesc;
    public AppCompatTextView tvRelateInfo;
    public AppCompatTextView tvTopic;

    public TribePersonCommentHolder(View itemView) {
        super(itemView);
        ivHead = (CircleImageView) itemView.findViewById(R.id.iv_head);
        tvName = (AppCompatTextView) itemView.findViewById(R.id.tv_name);
        tvType = (AppCompatTextView) itemView.findViewById(R.id.tv_type);
        tvTime = (AppCompatTextView) itemView.findViewById(R.id.tv_time);
        tvDesc = (AppCompatTextView) itemView.findViewById(R.id.tv_desc);
        tvRelateInfo = (AppCompatTextView) itemView.findViewById(R.id.tv_relate_info);
        tvTopic = (AppCompatTextView) itemView.findViewById(R.id.tv_topic);
    }
}
