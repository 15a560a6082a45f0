/*
 * Holds the single text view of one search-history entry, looked up once when the holder is
 * created so each rebind only sets its text.
 */
package com.cyvonor.qigyou.ec.main.show.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class ShowHistoryHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvShowSearchHistory ;

    public ShowHistoryHolder(View itemView) {
        super(itemView);
        tvShowSearchHistory = (AppCompatTextView) itemView.findViewById(R.id.tv_show_search_history);
    }
}
