/*
 * Caches the three text views of one RecyclerView row (name, amount, time) so an adapter can set
 * them for each item without searching the layout again.
 */
package com.cyvonor.qigyou.ec.main.limitcoin.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class LimitCoinListHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvLimitCoinUseName;//名称
    public AppCompatTextView tvLimitCoinUseNum;//数额
    public AppCompatTextView tvTime;//时间

    /**
     * A missing id in itemView's layout leaves the matching field null.
     */
    public LimitCoinListHolder(View itemView) {
        super(itemView);
        tvLimitCoinUseName = (AppCompatTextView) itemView.findViewById(R.id.tv_limit_coin_use_name);
        tvLimitCoinUseNum = (AppCompatTextView) itemView.findViewById(R.id.tv_limit_coin_use_num);
        tvTime = (AppCompatTextView) itemView.findViewById(R.id.tv_time);
    }
}
