/*
 * Keeps one text view for a single-line row, found once when the holder is created.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class LimitSuitUseMachineHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvMachineName;

    public LimitSuitUseMachineHolder(@NonNull View itemView) {
        super(itemView);
        // The id tv_machine_item does not match the field name, so a rename of either must be
        // carried to both.
        tvMachineName = itemView.findViewById(R.id.tv_machine_item);
    }
}
