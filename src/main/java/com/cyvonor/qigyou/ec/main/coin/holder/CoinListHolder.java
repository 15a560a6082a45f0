/*
 * Holds the three text views of one coin list row: name, time and amount. The constructor looks
 * each one up by id once, so the adapter can fill them without searching the row again.
 */
package com.cyvonor.qigyou.ec.main.coin.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class CoinListHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvCoinName =  null;
    public AppCompatTextView tvCoinTime =  null;
    public AppCompatTextView tvCoinNum =  null;
    public CoinListHolder (View itemView){
        super(itemView);

        tvCoinName = itemView.findViewById(R.id.tv_coin_name);
        tvCoinTime = itemView.findViewById(R.id.tv_time);
        tvCoinNum = itemView.findViewById(R.id.tv_coin_num);

    }
}
