/*
 * Holds the coin-number text and the focusable row container of one adapter_item_coin row, looked
 * up once per inflated view.
 */
package com.cyvonor.qigyou.ec.main.qrcode.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

class MyViewHolder extends RecyclerView.ViewHolder {
    TextView tvCoin;
    LinearLayout linLayout;

    public MyViewHolder(View view) {
        super(view);
        tvCoin = view.findViewById(R.id.tv_coin_number);
        linLayout = view.findViewById(R.id.lin_layout);
    }

}
