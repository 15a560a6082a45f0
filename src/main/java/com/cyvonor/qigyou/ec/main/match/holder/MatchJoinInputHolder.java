/*
 * View holder for a text input row in a sign-up form, caching the edit box and its required
 * marker.
 */
package com.cyvonor.qigyou.ec.main.match.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MatchJoinInputHolder extends RecyclerView.ViewHolder {

    public AppCompatEditText etInput;//输入框
    public AppCompatTextView tvMust;//是否必填

    public MatchJoinInputHolder(View itemView) {
        super(itemView);
        // etInput is an AppCompatEditText, so the layout's et_input must be that class or a
        // subclass for the cast to succeed.
        etInput = (AppCompatEditText) itemView.findViewById(R.id.et_input);
        tvMust = (AppCompatTextView) itemView.findViewById(R.id.tv_must);
    }

}
