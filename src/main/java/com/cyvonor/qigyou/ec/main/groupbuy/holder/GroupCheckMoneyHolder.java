/*
 * Keeps the tv_check_money text view of a single-text row, looked up once when the holder is
 * created.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class GroupCheckMoneyHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvCheckMoney;
    public GroupCheckMoneyHolder(View view) {
        super(view);
        tvCheckMoney = (AppCompatTextView) view.findViewById(R.id.tv_check_money);
    }
}
