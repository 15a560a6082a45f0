/*
 * Caches the time, type, store, coin amount and status text views of one coin-sending record row,
 * found by id once per holder.
 */
package com.cyvonor.qigyou.ec.main.mime.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class SendCoinHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvTime;
    public AppCompatTextView tvType;
    public AppCompatTextView tvStore;
    public AppCompatTextView tvSendCoinNum;
    public AppCompatTextView tvStatus;

    public SendCoinHolder(View view) {
        super(view);

        tvTime = view.findViewById(R.id.tv_time);
        // The field is named tvType but is bound to tv_send_type.
        tvType = view.findViewById(R.id.tv_send_type);
        tvStore = view.findViewById(R.id.tv_store_name);
        tvSendCoinNum = view.findViewById(R.id.tv_send_coin_num);
        tvStatus = view.findViewById(R.id.tv_status);

    }
}
