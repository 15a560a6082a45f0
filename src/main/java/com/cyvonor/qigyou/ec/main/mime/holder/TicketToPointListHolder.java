/*
 * Caches the name, count and time text views of one ticket record row. They are looked up once by
 * id when the holder is built.
 */
package com.cyvonor.qigyou.ec.main.mime.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class TicketToPointListHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvTicketName;
    public AppCompatTextView tvTicketNum;
    public AppCompatTextView tvTime;

    public TicketToPointListHolder(View view) {
        super(view);

        tvTicketName = view.findViewById(R.id.tv_ticket_name);
        tvTicketNum = view.findViewById(R.id.tv_ticket_num);
        tvTime = view.findViewById(R.id.tv_time);
    }
}
