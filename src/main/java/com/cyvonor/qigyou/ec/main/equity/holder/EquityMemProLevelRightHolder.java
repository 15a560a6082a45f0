/*
 * Caches a container and a nested RecyclerView, so a row of this type can host a list of its own
 * inside the outer list.
 */
package com.cyvonor.qigyou.ec.main.equity.holder;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class EquityMemProLevelRightHolder extends RecyclerView.ViewHolder {
    public LinearLayoutCompat linContent;
    public RecyclerView rlvlist;

    public EquityMemProLevelRightHolder(View view) {
        super(view);
        linContent = (LinearLayoutCompat) view.findViewById(R.id.lin_content);
        rlvlist = (RecyclerView) view.findViewById(R.id.rlv_list);
    }
}
