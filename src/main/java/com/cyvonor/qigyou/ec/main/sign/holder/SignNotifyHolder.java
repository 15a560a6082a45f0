/*
 * View holder for a notice row. Its one text field is bound to the view with id tv_time, not
 * tv_times.
 */
package com.cyvonor.qigyou.ec.main.sign.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class SignNotifyHolder extends RecyclerView.ViewHolder {


    public AppCompatTextView tvTimes;

    public SignNotifyHolder(View itemView) {
        super(itemView);
        tvTimes = itemView.findViewById(R.id.tv_time);
    }
}
