/*
 * View holder for a single chip in a selection list, caching its one text view at creation.
 */
package com.cyvonor.qigyou.ec.main.match.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MatchSelectHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvSelect;//比赛类型

    public MatchSelectHolder(View itemView) {
        super(itemView);
        tvSelect = (AppCompatTextView) itemView.findViewById(R.id.tv_select);
    }

}
