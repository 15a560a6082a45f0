/*
 * Wraps one inflated row view for a RecyclerView adapter and adds no fields or lookups of its own.
 */
package com.cyvonor.qigyou.ec.main.team.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TeamHomeGiftHolder extends RecyclerView.ViewHolder {
    public TeamHomeGiftHolder(@NonNull View itemView) {
        super(itemView);
    }
}
