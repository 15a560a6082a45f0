/*
 * Holds one text view found under the id tv_test; this holder has no other fields.
 */
package com.cyvonor.qigyou.ec.main.index.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class IndexDataHolder extends RecyclerView.ViewHolder{

    public AppCompatTextView text;

    public IndexDataHolder(View itemView) {
        super(itemView);

        // The explicit cast throws ClassCastException if that id holds another widget type.
        text = (AppCompatTextView) itemView.findViewById(R.id.tv_test);
    }
}
