/*
 * View holder for a ticket item that caches its picture, title, date and hot-count views once, at
 * creation.
 */
package com.cyvonor.qigyou.ec.main.match.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MatchHomeTicketHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivTicketPic;//订票图片
    public AppCompatTextView tvTicketTitle;//标题
    public AppCompatTextView tvTicketDate;//时间
    public AppCompatTextView tvTicketHotNum;//热点数量

    public MatchHomeTicketHolder(View itemView) {
        super(itemView);
        // Binding code writes to these public fields directly, so these field types must match the
        // view classes in the item layout or the casts fail.
        ivTicketPic = (AppCompatImageView) itemView.findViewById(R.id.iv_ticket_pic);
        tvTicketTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_ticket_title);
        tvTicketDate = (AppCompatTextView) itemView.findViewById(R.id.tv_ticket_date);
        tvTicketHotNum = (AppCompatTextView) itemView.findViewById(R.id.tv_ticket_hot_num);
    }

}
