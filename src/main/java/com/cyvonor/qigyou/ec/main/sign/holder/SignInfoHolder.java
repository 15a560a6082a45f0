/*
 * View holder for a row that shows a single line of text. Binding code writes to it through
 * tvInfo.
 */
package com.cyvonor.qigyou.ec.main.sign.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class SignInfoHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvInfo;

    public SignInfoHolder(View itemView) {
        super(itemView);
        tvInfo = itemView.findViewById(R.id.tv_info);
    }
}
