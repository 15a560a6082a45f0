/*
 * View holder for one day's entry. It keeps only the background image view that binding code
 * changes to show that day's state.
 */
package com.cyvonor.qigyou.ec.main.sign.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class SignDaysHolder extends RecyclerView.ViewHolder {

    //每天状态
    public AppCompatImageView ivBg;

    public SignDaysHolder(View itemView) {
        super(itemView);
        ivBg = itemView.findViewById(R.id.iv_bg);
    }
}
