/*
 * View holder for the top of a sign-up info list, caching a team member's name and phone text
 * views.
 */
package com.cyvonor.qigyou.ec.main.match.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MatchJoinInfoTopHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvJoinName;//队员姓名
    public AppCompatTextView tvJoinPhone;//队员手机号

    public MatchJoinInfoTopHolder(View itemView) {
        super(itemView);
        // The ids are tv_teamer_mame and tv_teamer_phone, exactly as spelled in the layout.
        tvJoinName = (AppCompatTextView) itemView.findViewById(R.id.tv_teamer_mame);
        tvJoinPhone = (AppCompatTextView) itemView.findViewById(R.id.tv_teamer_phone);
    }

}
