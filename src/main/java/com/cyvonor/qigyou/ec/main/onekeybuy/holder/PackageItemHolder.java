/*
 * Keeps one text view found by the id tv_package_item at creation, the same shape as
 * PackageDetailItemHolder, so changing that id affects both.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class PackageItemHolder extends RecyclerView.ViewHolder {
    public TextView mTextView;
    public PackageItemHolder(@NonNull View itemView) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.tv_package_item);
    }
}
