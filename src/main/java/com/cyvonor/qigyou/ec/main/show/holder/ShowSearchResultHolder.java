/*
 * Caches the result label and its enclosing layout for one search-result row.
 */
package com.cyvonor.qigyou.ec.main.show.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class ShowSearchResultHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvSearchResultName ;
    public LinearLayoutCompat mLinearLayoutCompat ;

    public ShowSearchResultHolder(View itemView) {
        super(itemView);
        tvSearchResultName = (AppCompatTextView) itemView.findViewById(R.id.tv_show_search_result);
        // Looked up once; if the layout lacks lin_search_result, this field stays null.
        mLinearLayoutCompat = (LinearLayoutCompat) itemView.findViewById(R.id.lin_search_result);
    }
}
