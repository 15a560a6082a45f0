/*
 * Holds the one title view of a topic-search row, which the layout names tv_hot_search; it is
 * found once when the holder is created.
 */
package com.cyvonor.qigyou.ec.main.show.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class ShowTopicSearchHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvTitle ;

    public ShowTopicSearchHolder(View itemView) {
        super(itemView);
        tvTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_hot_search);
    }
}
