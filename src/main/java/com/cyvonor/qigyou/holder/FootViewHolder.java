/*
 * RecyclerView holder that only wraps the given item view, adding no fields or bindings.
 */
package com.cyvonor.qigyou.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FootViewHolder extends RecyclerView.ViewHolder {

    public FootViewHolder(View itemView) {
        super(itemView);
    }

}
