/*
 * View holder for one history row. Its constructor looks up the reward name, type and count text
 * views once, so DayCoinHistoryAdapter sets them on each bind without searching again.
 */
package com.cyvonor.qigyou.ec.main.daycoin.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class DayCoinHistoryHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvRewardName;
    public AppCompatTextView tvRewardType;
    public AppCompatTextView tvRewardNum;

    public DayCoinHistoryHolder(View view){
        super(view);
        tvRewardName = view.findViewById(R.id.tv_reward_name);
        tvRewardType = view.findViewById(R.id.tv_reward_type);
        tvRewardNum = view.findViewById(R.id.tv_reward_num);
    }
}
