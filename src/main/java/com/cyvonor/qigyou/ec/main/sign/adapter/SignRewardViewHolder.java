/*
 * Holds the four views of one reward row, looked up once by id when the holder is created, so
 * SignRewardAdapter can set them on each bind without searching again.
 */
package com.cyvonor.qigyou.ec.main.sign.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

/**
 * The fields are package-private and read directly by the adapter; each cast must match the view
 * type in the row layout.
 */
class SignRewardViewHolder extends RecyclerView.ViewHolder {
    TextView tvSignRewardEvery;
    TextView tvSignRewardQd;
    AppCompatTextView tvRedPackage;
    AppCompatImageView ivLine;


    public SignRewardViewHolder(View itemView) {
        super(itemView);
        tvSignRewardEvery = (TextView) itemView.findViewById(R.id.tv_sign_reward_everyday);
        tvSignRewardQd = (TextView) itemView.findViewById(R.id.tv_sign_reward_qd);
        tvRedPackage = (AppCompatTextView) itemView.findViewById(R.id.tv_red_package);
        ivLine = (AppCompatImageView) itemView.findViewById(R.id.iv_line);


    }
}
