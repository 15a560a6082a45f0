/*
 * Holds direct references to the views of one square-feed item. Each view is found once by id in
 * the constructor, so binding a recycled row only sets values on these fields. The layout carries
 * an ad container, an author header, text lines, counters and several picture groups. Every field
 * is public, so the binding code decides which parts to show or fill. Each cast assumes the layout
 * declares that exact view class: a mismatch throws ClassCastException at construction, and an id
 * absent from the inflated layout leaves its field null.
 */
package com.cyvonor.qigyou.ec.main.tribe.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.widget.RoundImageView;
import com.cyvonor.qigyou.ui.widget.CustomRoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TribeHomeSquareHolder extends RecyclerView.ViewHolder {
    public FrameLayout flAd;
    public ConstraintLayout clContent;
    public ConstraintLayout clRightContent;
    public ConstraintLayout clVideoPlay;
    public CircleImageView ivHead;
    public AppCompatImageView ivHeadTop;
    public AppCompatTextView tvName;
    public AppCompatTextView tvTime;
    public AppCompatTextView tvTopic;
    public AppCompatTextView tvDesc;
    public RoundImageView ivLeftImg;
    public ConstraintLayout clTwoPic;
    public RoundImageView ivTwoPic;
    public ConstraintLayout clThirdPic;
    public RoundImageView ivThirdTopPic;
    public RoundImageView ivThirdBottomPic;
    public ConstraintLayout clFourPic;
    public RoundImageView ivFour1Pic;
    public RoundImageView ivFour2Pic;
    public CustomRoundAngleImageView ivFour3Pic;
    public AppCompatTextView tvMorePic;
    public AppCompatTextView tvComment;
    public AppCompatTextView tvAddress;
    public AppCompatTextView tvZan;
    public AppCompatImageView ivZan;
    public RelativeLayout rlHead;


    /**
     * Must be given the item view inflated from the layout that holds all these ids, since
     * RecyclerView keeps this holder paired with that one view for its whole life.
     */
    public TribeHomeSquareHolder(View itemView) {
        super(itemView);
        flAd = (FrameLayout) itemView.findViewById(R.id.fl_ad);
        clContent = (ConstraintLayout) itemView.findViewById(R.id.cl_content);
        clRightContent = (ConstraintLayout) itemView.findViewById(R.id.cl_right_content);
        clVideoPlay = (ConstraintLayout) itemView.findViewById(R.id.cl_video_play);
        ivHead = (CircleImageView) itemView.findViewById(R.id.iv_head);
        ivHeadTop = (AppCompatImageView) itemView.findViewById(R.id.iv_head_top);
        tvName = (AppCompatTextView) itemView.findViewById(R.id.tv_name);
        tvTime = (AppCompatTextView) itemView.findViewById(R.id.tv_time);
        tvTopic = (AppCompatTextView) itemView.findViewById(R.id.tv_topic);
        tvDesc = (AppCompatTextView) itemView.findViewById(R.id.tv_desc);
        // The picture views are typed RoundImageView, so the layout has to use that widget or a
        // subclass of it for each of them.
        ivLeftImg = (RoundImageView) itemView.findViewById(R.id.iv_left_img);
        clTwoPic = (ConstraintLayout) itemView.findViewById(R.id.cl_two_pic);
        ivTwoPic = (RoundImageView) itemView.findViewById(R.id.iv_two_pic);
        clThirdPic = (ConstraintLayout) itemView.findViewById(R.id.cl_third_pic);
        ivThirdTopPic = (RoundImageView) itemView.findViewById(R.id.iv_third_top_pic);
        ivThirdBottomPic = (RoundImageView) itemView.findViewById(R.id.iv_third_bottom_pic);
        clFourPic = (ConstraintLayout) itemView.findViewById(R.id.cl_four_pic);
        ivFour1Pic = (RoundImageView) itemView.findViewById(R.id.iv_four_1_pic);
        ivFour2Pic = (RoundImageView) itemView.findViewById(R.id.iv_four_2_pic);
        // Unlike its neighbours, this view is cast to CustomRoundAngleImageView, so swapping its
        // widget in the layout for RoundImageView would make this cast throw.
        ivFour3Pic = (CustomRoundAngleImageView) itemView.findViewById(R.id.iv_four_3_pic);
        tvMorePic = (AppCompatTextView) itemView.findViewById(R.id.tv_more_pic);
        tvComment = (AppCompatTextView) itemView.findViewById(R.id.tv_comment);
        tvAddress = (AppCompatTextView) itemView.findViewById(R.id.tv_address);
        tvZan = (AppCompatTextView) itemView.findViewById(R.id.tv_zan);
        ivZan = (AppCompatImageView) itemView.findViewById(R.id.iv_zan);
        rlHead = (RelativeLayout) itemView.findViewById(R.id.rl_head);
    }
}
