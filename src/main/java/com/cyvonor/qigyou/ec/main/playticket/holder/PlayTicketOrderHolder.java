/*
 * Keeps the date, package name, ticket and coin text views of one order row, looked up by id once
 * per holder.
 */
package com.cyvonor.qigyou.ec.main.playticket.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class PlayTicketOrderHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvDate;
    public AppCompatTextView tvPackageName;
    public AppCompatTextView tvTicketMin;
    public AppCompatTextView tvCoinAdd;

    /**
     * The ids must match the row layout inflated by PlayTicketOrderAdapter, otherwise a field
     * stays null.
     */
    public PlayTicketOrderHolder(View view){
        super(view);
        tvDate = view.findViewById(R.id.tv_date);
        tvPackageName = view.findViewById(R.id.tv_package_name);
        tvTicketMin = view.findViewById(R.id.tv_ticket_min);
        tvCoinAdd = view.findViewById(R.id.tv_coin_add);
    }
}
