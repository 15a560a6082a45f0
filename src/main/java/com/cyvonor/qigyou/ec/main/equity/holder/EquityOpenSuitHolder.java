/*
 * Caches the card background, name, price, second price line and tvSend label that
 * EquityOpenSuitAdapter fills for each suit. Views are looked up once per row inflated from
 * adapter_equity_coin_list, which must hold all five ids because the adapter calls them without
 * null checks.
 */
package com.cyvonor.qigyou.ec.main.equity.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class EquityOpenSuitHolder extends RecyclerView.ViewHolder {
    public LinearLayoutCompat linSuitBg;
    public AppCompatTextView tvSuitName;
    public AppCompatTextView tvSuitMoney;
    public AppCompatTextView tvSuitNormalMoney;
    public AppCompatTextView tvSend;

    public EquityOpenSuitHolder(View view) {
        super(view);
        linSuitBg = (LinearLayoutCompat) view.findViewById(R.id.lin_suit_bg);
        tvSuitName = (AppCompatTextView) view.findViewById(R.id.tv_suit_name);
        tvSuitMoney = (AppCompatTextView) view.findViewById(R.id.tv_suit_money);
        tvSuitNormalMoney = (AppCompatTextView) view.findViewById(R.id.tv_suit_normal_money);
        tvSend = (AppCompatTextView) view.findViewById(R.id.tv_send);
    }
}
