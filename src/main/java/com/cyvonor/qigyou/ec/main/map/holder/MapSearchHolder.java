/*
 * Looks up a search row's name text, address text and clickable container once, when the holder is
 * created. Both map adapters then fill these views and attach click handlers to them without
 * repeating the lookups. The row layout must contain those ids with matching view types.
 */
package com.cyvonor.qigyou.ec.main.map.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MapSearchHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvSearchName=null;
    public AppCompatTextView tvSearchAddress=null;
    public ConstraintLayout clContent=null;

    public MapSearchHolder(View itemView) {
        super(itemView);

        tvSearchName=(AppCompatTextView)itemView.findViewById(R.id.tv_search_name);
        tvSearchAddress=(AppCompatTextView)itemView.findViewById(R.id.tv_search_address);
        clContent=(ConstraintLayout)itemView.findViewById(R.id.cl_content);
    }
}
