/*
 * View holder for a choice row in a sign-up form, holding the required marker and the option
 * label.
 */
package com.cyvonor.qigyou.ec.main.match.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MatchJoinCheckHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvMust;//是否必选
    public AppCompatTextView tvCheck;//选项名

    public MatchJoinCheckHolder(View itemView) {
        super(itemView);
        // tv_must is also looked up by the image and input holders, each within its own row.
        tvMust = (AppCompatTextView) itemView.findViewById(R.id.tv_must);
        tvCheck = (AppCompatTextView) itemView.findViewById(R.id.tv_check);
    }

}
