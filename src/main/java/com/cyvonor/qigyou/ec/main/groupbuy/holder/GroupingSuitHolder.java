/*
 * Caches the views of an open-group row, which the group list adapter fills with a picture, price,
 * missing-participant text, coin count and countdown.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class GroupingSuitHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout clContent;
    /**
     * The list adapter uses this view's hashCode as the key for the holder's countdown timer, so
     * the field must stay assigned for the holder's lifetime.
     */
    public ConstraintLayout clTime;
    public AppCompatTextView tvTime;
    public AppCompatTextView tvSuitMoney;
    public AppCompatTextView tvCoinNum;
    public AppCompatTextView tvGoGroup;
    public AppCompatImageView ivSuitImg;
    public AppCompatTextView tvNeedMore;

    public GroupingSuitHolder(View view) {
        super(view);
        clContent = (ConstraintLayout) view.findViewById(R.id.cl_content);
        clTime = (ConstraintLayout) view.findViewById(R.id.cl_time);
        tvTime = (AppCompatTextView) view.findViewById(R.id.tv_time);
        tvSuitMoney = (AppCompatTextView) view.findViewById(R.id.tv_suit_money);
        tvCoinNum = (AppCompatTextView) view.findViewById(R.id.tv_coin_num);
        tvGoGroup = (AppCompatTextView) view.findViewById(R.id.tv_go_group);
        // Field and id names differ here: ivSuitImg reads iv_group_suit_pic and tvNeedMore reads
        // tv_must_more_person.
        ivSuitImg = (AppCompatImageView) view.findViewById(R.id.iv_group_suit_pic);
        tvNeedMore = (AppCompatTextView) view.findViewById(R.id.tv_must_more_person);
    }
}
