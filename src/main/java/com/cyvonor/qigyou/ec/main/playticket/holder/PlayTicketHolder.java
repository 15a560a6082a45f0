/*
 * Keeps the three text views of one ticket record row, found by id once when the holder is built.
 */
package com.cyvonor.qigyou.ec.main.playticket.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class PlayTicketHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvPlayTicketUseName;
    public AppCompatTextView tvPlayTicketUseNum;
    public AppCompatTextView tvTime;
    /**
     * Lookups happen only here because holders are reused across positions.
     */
    public PlayTicketHolder(View view){
        super(view);
        tvPlayTicketUseName = view.findViewById(R.id.tv_play_ticket_use_name);
        tvPlayTicketUseNum = view.findViewById(R.id.tv_play_ticket_use_num);
        tvTime = view.findViewById(R.id.tv_time);
    }
}
