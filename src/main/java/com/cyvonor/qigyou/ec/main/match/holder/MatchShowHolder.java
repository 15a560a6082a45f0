/*
 * Holds the views of one match-show list item. They are looked up by id once, when the holder is
 * created, so the adapter can refill them on every bind without searching the layout again. Each
 * cast fixes the view's type, so a layout whose ids point at other widget classes fails here with
 * a ClassCastException.
 */
package com.cyvonor.qigyou.ec.main.match.holder;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchShowHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivShowPic;
    public AppCompatTextView tvDesc;
    public CircleImageView civHead;
    public AppCompatTextView tvUserName;
    public AppCompatTextView tvPraise;
    public LinearLayoutCompat linContent;

    public MatchShowHolder(@NonNull View itemView) {
        super(itemView);
        // An id that is absent from the item layout leaves its field null.
        ivShowPic = (AppCompatImageView)itemView.findViewById(R.id.iv_show_pic);
        tvDesc = (AppCompatTextView)itemView.findViewById(R.id.tv_show_desc);
        civHead = (CircleImageView)itemView.findViewById(R.id.civ_head);
        tvUserName = (AppCompatTextView)itemView.findViewById(R.id.tv_show_user_name);
        tvPraise = (AppCompatTextView)itemView.findViewById(R.id.tv_praise);
        linContent = (LinearLayoutCompat)itemView.findViewById(R.id.lin_content);
    }
}
