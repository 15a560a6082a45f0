/*
 * Keeps one text view found by the id tv_package_item when the holder is created;
 * PackageItemHolder looks up that same id, so a layout carrying it suits either holder.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class PackageDetailItemHolder extends RecyclerView.ViewHolder {
    public TextView mTextView;
    public PackageDetailItemHolder(@NonNull View itemView) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.tv_package_item);
    }
}
