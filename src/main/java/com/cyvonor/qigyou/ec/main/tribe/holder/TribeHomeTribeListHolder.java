/*
 * Caches the views of one tribe list item, resolved by id in the constructor so that binding a
 * recycled row touches only these public fields. The fields are declared in a different order from
 * their lookups, which does no harm because each assignment stands alone. A missing id leaves its
 * field null, and a layout view of another type makes its cast throw; both happen at construction.
 */
package com.cyvonor.qigyou.ec.main.tribe.holder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TribeHomeTribeListHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout clVideoPlay;
    public RelativeLayout rlHead;
    public AppCompatImageView ivZan;
    public AppCompatTextView tvName;
    public AppCompatImageView ivPic;
    public AppCompatTextView tvDesc;
    public AppCompatTextView tvLocation;
    public AppCompatTextView tvComment;
    public AppCompatTextView tvZan;
    public CircleImageView ivHead;
    public AppCompatImageView ivHeadTop;
    public AppCompatTextView tvTime;
    public ConstraintLayout clContent;
    public AppCompatTextView tvTribe;
    /**
     * Expects the item view inflated from the layout that defines every id looked up below.
     */
    public TribeHomeTribeListHolder(View itemView) {
        super(itemView);
        rlHead = (RelativeLayout) itemView.findViewById(R.id.rl_head);
        ivZan = (AppCompatImageView) itemView.findViewById(R.id.iv_zan);
        tvName = (AppCompatTextView) itemView.findViewById(R.id.tv_name);
        ivPic = (AppCompatImageView) itemView.findViewById(R.id.iv_pic);
        tvDesc = (AppCompatTextView) itemView.findViewById(R.id.tv_desc);
        tvLocation = (AppCompatTextView) itemView.findViewById(R.id.tv_location);
        tvComment = (AppCompatTextView) itemView.findViewById(R.id.tv_comment);
        tvZan = (AppCompatTextView) itemView.findViewById(R.id.tv_zan);
        ivHead = (CircleImageView) itemView.findViewById(R.id.iv_head);
        ivHeadTop = (AppCompatImageView) itemView.findViewById(R.id.iv_head_top);
        tvTime = (AppCompatTextView) itemView.findViewById(R.id.tv_time);
        clContent = (ConstraintLayout) itemView.findViewById(R.id.cl_content);
        tvTribe = (AppCompatTextView) itemView.findViewById(R.id.tv_tribe);
        // clVideoPlay is declared first but assigned last, yet it is still set before the
        // constructor returns, so callers see it filled like the rest.
        clVideoPlay = (ConstraintLayout) itemView.findViewById(R.id.cl_video_play);
    }
}
