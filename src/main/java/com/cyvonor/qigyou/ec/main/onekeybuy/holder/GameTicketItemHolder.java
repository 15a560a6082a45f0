/*
 * Wraps a single-text row: the constructor finds one text view by id and keeps it in a public
 * field, so binding only needs to set its text.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class GameTicketItemHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvTicketItemName;

    public GameTicketItemHolder(@NonNull View itemView) {
        super(itemView);
        tvTicketItemName = itemView.findViewById(R.id.tv_ticket_item_name);
    }
}
