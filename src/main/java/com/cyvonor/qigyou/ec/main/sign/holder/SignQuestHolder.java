/*
 * View holder that looks up no child views, so any binding must work on itemView directly.
 */
package com.cyvonor.qigyou.ec.main.sign.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SignQuestHolder extends RecyclerView.ViewHolder {


    public SignQuestHolder(View itemView) {
        super(itemView);
    }
}
