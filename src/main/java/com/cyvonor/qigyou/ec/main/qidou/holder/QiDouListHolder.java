/*
 * Keeps the three text views of one list row: a name, a time and a number. They are found once in
 * the constructor, so an adapter can fill them on every bind without searching the row again.
 */
package com.cyvonor.qigyou.ec.main.qidou.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class QiDouListHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvQiDouName=null;

    public AppCompatTextView tvQiDouTime=null;

    public AppCompatTextView tvQiDouNum=null;

    public QiDouListHolder(View itemView) {
        super(itemView);
        tvQiDouName=(AppCompatTextView) itemView.findViewById(R.id.tv_qidou_name);
        tvQiDouTime=(AppCompatTextView) itemView.findViewById(R.id.tv_time);
        tvQiDouNum = (AppCompatTextView)itemView.findViewById(R.id.tv_qidou_num);
    }
}
